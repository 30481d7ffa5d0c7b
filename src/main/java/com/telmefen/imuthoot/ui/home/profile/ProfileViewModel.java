/*
 * Holds the profile screen's state: the user repository and preference it is built with, three
 * MutableLiveData the fragment observes, and a DataStore built from the app context's data flow.
 * getDisplayName formats the current user's name for the fragment.
 */
package com.telmefen.imuthoot.ui.home.profile;

import kotlinx.coroutines.flow.Flow;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.data.model.User;

import g8.DataStore;
import g8.EntryPointHelper;
import preferences.UserPreference;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModel extends ViewModel {
   public final UserRepository userRepository;
   public final UserPreference userPreference;
   public final MutableLiveData profileLiveData;
   public final int maxLength;
   public final DataStore dataStore;
   public final MutableLiveData pointsLiveData;
   public final MutableLiveData messageLiveData;

   public ProfileViewModel(UserRepository userRepository, UserPreference userPreference) {
      super();
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      Intrinsics.checkNotNullParameter(userPreference, "userPreference");
      this.userRepository = userRepository;
      this.userPreference = userPreference;
      this.profileLiveData = new MutableLiveData();
      this.maxLength = 100;
      // The preference's appContext must be non-null, or construction throws before the data flow
      // is read.
      Context appContext = userPreference.appContext;
      Intrinsics.checkNotNullExpressionValue(appContext, "appContext");
      Flow data = EntryPointHelper.getDataStore(appContext).getData();
      this.dataStore = new DataStore(data, 2);
      this.pointsLiveData = new MutableLiveData();
      this.messageLiveData = new MutableLiveData();
   }

   /**
    * Prefers the profile's first, middle and last names. Without a profile it uses the user's
    * first and last names with a null middle name. UserRepository.formatName joins the parts in
    * both cases.
    */
   public final String getDisplayName() {
      User user = this.userRepository.user;
      Intrinsics.checkNotNullParameter(user, "user");
      Profile profile = user.getProfile();
      return profile == null ? UserRepository.formatName(user.getFirst_name(), null, user.getLast_name())
            : UserRepository.formatName(profile.getFirst_name(), profile.getMiddle_name(), profile.getLast_name());
   }
}
