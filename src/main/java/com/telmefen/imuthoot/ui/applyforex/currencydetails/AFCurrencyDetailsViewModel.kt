package com.telmefen.imuthoot.ui.applyforex.currencydetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telmefen.imuthoot.data.api.response.LeptaPurposeResponse
import data.Repository
import repository.UserRepository

/**
 * The forex request's currency step: the currency spinner's lists (ids, codes and the desk's rate, index 0 the
 * prompt), the country spinner's lists (ids, names, ISO codes), the purposes of the purpose type asked for last,
 * and the customer's forex card summary.
 */
class AFCurrencyDetailsViewModel(val userRepository: UserRepository, val repository: Repository) : ViewModel() {
    val currencyCodeIdList = ArrayList<String>()
    val currencyCodeList = ArrayList<String>()
    val currencyRateList = ArrayList<Double>()
    val currencyVswithoutElementList = ArrayList<String>()
    val currencyItemList = ArrayList<String>()
    val currencyItemCodeList = ArrayList<String>()

    val totalForexAmont = MutableLiveData<String>()
    val forexBalanceAmont = MutableLiveData<String>()
    val expiryDate = MutableLiveData<String>()
    val traveller_status = MutableLiveData<String>()
    /** The country to preselect once the lists are in ("" for none); set after every load of the lists. */
    val resCountryCode = MutableLiveData<String>()
    val isNewTraveller = MutableLiveData<Boolean>()
    /** The purposes of a purpose type (the row's index with the list), for the selection dialog. */
    val purposes = MutableLiveData<Pair<Int, List<LeptaPurposeResponse>>?>()
    val errorMessage = MutableLiveData<String?>()
}
