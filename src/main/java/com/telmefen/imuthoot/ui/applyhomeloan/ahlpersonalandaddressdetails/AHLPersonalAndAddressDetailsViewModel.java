package com.telmefen.imuthoot.ui.applyhomeloan.ahlpersonalandaddressdetails;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Personal and address details state. All lists start empty, and only stateList and cityList can
 * be replaced by new lists.
 */
public final class AHLPersonalAndAddressDetailsViewModel extends ViewModel {
  public final UserRepository userRepository;
  public final MutableLiveData loadingLiveData;
  public final MutableLiveData errorLiveData;
  public final MutableLiveData successLiveData;
  public final MutableLiveData stateListLiveData;
  public final MutableLiveData cityListLiveData;
  public ArrayList stateList;
  public ArrayList cityList;
  public Integer selectedStateIndex;
  public Integer selectedCityIndex;
  public final ArrayList titleList;
  public final ArrayList genderList;
  public final ArrayList relationList;
  public final ArrayList addressTypeList;
  public final ArrayList documentList;
  public final ArrayList bankList;
  /**
   * The title, gender, address and relation selections start as null. The state and city indices
   * start at 0.
   */
  public Integer selectedTitleIndex;
  public String selectedTitle;
  public Integer selectedGenderIndex;
  public String selectedGender;
  public Integer selectedAddressIndex;
  public String selectedAddressType;
  public Integer selectedRelationIndex;
  public String selectedRelation;

  public AHLPersonalAndAddressDetailsViewModel(UserRepository userRepository) {
    super();
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.loadingLiveData = new MutableLiveData();
    this.errorLiveData = new MutableLiveData();
    this.successLiveData = new MutableLiveData();
    this.stateListLiveData = new MutableLiveData();
    this.cityListLiveData = new MutableLiveData();
    this.stateList = new ArrayList();
    this.cityList = new ArrayList();
    this.selectedStateIndex = 0;
    this.selectedCityIndex = 0;
    this.titleList = new ArrayList();
    this.genderList = new ArrayList();
    this.relationList = new ArrayList();
    this.addressTypeList = new ArrayList();
    this.documentList = new ArrayList();
    this.bankList = new ArrayList();
  }
}
