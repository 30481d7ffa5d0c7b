package com.telmefen.imuthoot.ui.homepostlogin

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.telmefen.imuthoot.data.api.ApiService
import com.telmefen.imuthoot.data.api.request.SaveCustomerFeedbackRequest
import com.telmefen.imuthoot.data.api.response.OffersResponse
import com.telmefen.imuthoot.data.api.response.PersonalisedOffer
import com.telmefen.imuthoot.data.home.HomeData
import com.telmefen.imuthoot.data.model.LoanProducts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.UserRepository
import utils.ViewUtils

/**
 * State of the post-login home, shared by its tabs: the dashboard's sections and products from the
 * server's offers answer, the loan products the customer holds, the route a notification asked for,
 * and the home's flags.
 */
class HomePostLoginViewModel(
    @JvmField val userRepository: UserRepository,
    private val apiService: ApiService,
    private val homeData: HomeData,
) : ViewModel() {

    val repository: UserRepository get() = userRepository
    val octetStream: UserRepository get() = userRepository

    /** Request code of the location-settings resolution the tabs start. */
    val requestCode = 1001

    // The route a notification opened the home with (application_page_num and its extras).
    var applicationPageNum = 0
    var internalScreenId = 0
    var loanAdvanceId: String? = null

    val profileImage = MutableLiveData<String?>()
    val ewireEligible = MutableLiveData<Boolean>()
    val navigationPermission = MutableLiveData<Boolean>()

    @JvmField
    var pushToken: String = ""

    var walletUrl: String? = null
    var pendingScroll = false
    var shouldRefresh = true
    var isRefreshing = false
    var isOfferClicked = false
    var isLoading = false

    // Loan-type tabs that removeLoanTypeFilter takes out of the dues header.
    var loanTypeFilters = ""
    val loanTypeKeys = ArrayList<String>()
    val tabTypes = ArrayList<String>()

    /** Product tiles of the dashboard's loan-products section, filled as it is built. */
    val services = ArrayList<LoanProducts>()

    fun hasLoanData() = homeData.isLoaded

    fun hasOfferResponse() = homeData.offers != null

    val offerResponse: OffersResponse
        get() = homeData.offers!!

    fun getGoldRateData(): OffersResponse = offerResponse

    /** Today's gold rate per gram, as the server sent it. */
    val goldPrice: String?
        get() = homeData.offers?.current_gold_rate?.toString()

    /** The gold rate the calculator and appointment screens are opened with; "0" before the load. */
    val marketRate: String
        get() = goldPrice ?: "0"

    fun getRate2(): String? = homeData.offers?.rate

    /** The dashboard's sections in the order config_values.dashboard_order lists them. */
    val searchQuery: String
        get() = homeData.offers?.config_values?.dashboard_order.orEmpty()

    val categories: List<String?>
        get() = split(searchQuery)

    val sectionOrder: List<String?>
        get() = categories

    val sectionKeys: List<String?>
        get() = categories

    /** Product keys of the dashboard's loan-products section (config_values.product_listing_order). */
    val notices: List<String>
        get() = split(homeData.offers?.config_values?.product_listing_order.orEmpty())

    /** Loan product types the customer holds (1 gold, 2 instant PL, 4 PL, 5 vehicle, 6 SBL, 7 BNPL, 8 gold). */
    val offers: List<Int>
        get() = homeData.details?.other_vertical_loan.orEmpty()
            .filter { (it.loan_count ?: 0.0) > 0 }
            .mapNotNull { it.loan_type?.toIntOrNull() }

    val loanTypes: List<Int>
        get() = offers

    val offersList: List<PersonalisedOffer>
        get() = homeData.details?.personalised_offer.orEmpty()

    fun isSessionActive() = userRepository.isLoggedIn()

    /** KYC is done when the profile's kyc_status is "active". */
    fun isKycVerified() = userRepository.isEKyc()

    fun hasMuthootId() = !userRepository.user.muthootId.isNullOrEmpty()

    fun isCustomerLinked() = hasMuthootId()

    /** EezyEMI is offered to customers who hold a gold loan. */
    fun isEezyEmiEligible() = offers.contains(1) || offers.contains(8)

    /** "0" when the server turned personal-loan leads off. */
    fun getPersonalLoanStatus(): String = homeData.offers?.config_values?.pl_banner_lead_creation ?: "1"

    /** eWire money transfer, unless the server blocked it (page 61). */
    val isEwireEnabled: Boolean
        get() = !UserRepository.isFeatureBlocked(61)

    /** Sending money by eWire needs a KYC-verified customer. */
    fun canUseEwire() = isKycVerified()

    fun exitApp(activity: Activity) {
        activity.finishAffinity()
    }

    /**
     * Signs out as the sign-in screen's session-expired dialog does: the push token is deleted, the
     * stored user and tokens go with the quick-unlock credentials, and the app starts again at sign-in.
     */
    fun logout(activity: Activity) {
        FirebaseMessaging.getInstance().deleteToken()
        userRepository.clearUserData()
        userRepository.clearAppCredentials()
        homeData.clear()
        ViewUtils.restartToLogin(activity)
    }

    /** Sends the app feedback: the question's code, the comment, and the two ratings. */
    suspend fun submitFeedback(code: Int, feedback: String, storeRating: Int, appRating: Int) {
        val user = userRepository.user
        val request = SaveCustomerFeedbackRequest(
            appRating, feedback, code, storeRating, user.customerId, user.mobile_number,
            listOfNotNull(user.first_name, user.last_name).joinToString(" ")
        )
        withContext(Dispatchers.IO) {
            runCatching { UserRepository.execute(apiService.saveCustomerFeedback(userRepository.request(request))) }
        }
    }

    private fun split(text: String): List<String> =
        text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
}
