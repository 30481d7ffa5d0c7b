/*
 * Keeps FAQ state across recreation: the constructor-supplied repository, the observed
 * resultLiveData, and an item list that starts empty.
 */
package com.telmefen.imuthoot.ui.faq;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import java.util.ArrayList;

public final class FAQViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public ArrayList faqItems = new ArrayList<>();

    public FAQViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
