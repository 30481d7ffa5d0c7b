package com.telmefen.imuthoot.ui.applypersonalloan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import repository.UserRepository;

/**
 * The personal loan form's state: the lists of the cascading location spinners (state, city with its
 * CRM code, serviceable location) and of the choice spinners (title, gender, employment category,
 * salary paid through), each with its ids parallel to its labels; the customer's names; the pincode
 * the server found; the streams the form observes (master values loaded, the request's answer, a
 * refusal). selectedType is the master group being loaded (1 the states and the choices, 2 the cities,
 * 3 the locations).
 */
public final class ApplyPersonalLoanViewModel extends ViewModel {
    public final UserRepository userRepository;
    public int selectedType;
    public final ArrayList<String> levelOneIds = new ArrayList<>();
    public final ArrayList<String> levelOneLabels = new ArrayList<>();
    public final ArrayList<String> levelTwoIds = new ArrayList<>();
    public final ArrayList<String> levelTwoLabels = new ArrayList<>();
    public final ArrayList<String> levelTwoCodes = new ArrayList<>();
    public final ArrayList<String> levelThreeIds = new ArrayList<>();
    public final ArrayList<String> levelThreeLabels = new ArrayList<>();
    /** The choice spinners' ids and labels: title, gender, employment category, salary paid through. */
    public final ArrayList<ArrayList<String>> choiceIds = new ArrayList<>();
    public final ArrayList<ArrayList<String>> choiceLabels = new ArrayList<>();
    public String firstName = "";
    public String lastName = "";
    /** The pincode that the server found (its id), "0" until the pincode is checked. */
    public String pincodeId = "0";
    /** Master values loaded: a pair of the master group and its values. */
    public final MutableLiveData<Object> userLiveData = new MutableLiveData<>();
    /** The answer of the pincode check or of the request. */
    public final MutableLiveData<Object> statusLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public ApplyPersonalLoanViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        for (int i = 0; i < 4; i++) {
            choiceIds.add(new ArrayList<>());
            choiceLabels.add(new ArrayList<>());
        }
    }
}
