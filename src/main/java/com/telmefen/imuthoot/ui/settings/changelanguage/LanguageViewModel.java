/*
 * Holds the fixed language choices for the language screen: three index-aligned lists of eight
 * entries each. It also holds the AppPreferences instance that LanguageFragment reads for the
 * saved language. All three lists are built in the constructor and assigned to final fields.
 */
package com.telmefen.imuthoot.ui.settings.changelanguage;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import storage.AppPreferences;

public final class LanguageViewModel extends ViewModel {
   public final List<String> englishNames;
   public final AppPreferences preferencesHelper;
   public final List<String> nativeNames;
   public final List<String> sampleLetters;
   /**
    * Starts as "English"; it is not final, so it can be reassigned after construction.
    */
   public String selectedLanguage;

   public LanguageViewModel(AppPreferences appPreferencesHelper) {
      super();
      Intrinsics.checkNotNullParameter(appPreferencesHelper, "appPreferencesHelper");
      this.preferencesHelper = appPreferencesHelper;
      this.selectedLanguage = "English";
      // Entry i of sampleLetters, nativeNames and englishNames belongs to the same language, so
      // reordering one list means reordering all three. LanguageFragment searches englishNames and
      // passes all three to the adapter.
      String[] values = new String[]{"A", "\u0905", "\u0d05", "\u0b85", "\u0c85", "\u0c05", "\u0a85", "\u0a05"};
      this.sampleLetters = CollectionsKt.listOf(values);
      values = new String[]{"English", "\u0939\u093f\u0902\u0926\u0940", "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02",
            "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd", "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1",
            "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41", "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0",
            "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40"};
      this.nativeNames = CollectionsKt.listOf(values);
      values = new String[]{"English", "Hindi", "Malayalam", "Tamil", "Kannada", "Telugu", "Gujarati", "Punjabi"};
      this.englishNames = CollectionsKt.listOf(values);
   }
}
