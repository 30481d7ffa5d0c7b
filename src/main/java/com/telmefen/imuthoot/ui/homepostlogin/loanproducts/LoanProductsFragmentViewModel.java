/*
 * Holds state for a loan-products list: the user repository, a full item list, a search string
 * that starts empty, a filtered list that, unlike the others, can be replaced outright, and a
 * LiveData for the products.
 */
package com.telmefen.imuthoot.ui.homepostlogin.loanproducts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import java.util.ArrayList;

public final class LoanProductsFragmentViewModel extends ViewModel {
    public String searchText;
    public final UserRepository userRepository;
    public final ArrayList items;
    public ArrayList filteredItems;
    public final MutableLiveData loanProducts;

    public LoanProductsFragmentViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        items = new ArrayList();
        searchText = "";
        filteredItems = new ArrayList();
        loanProducts = new MutableLiveData();
    }
}
