package in.lantalor.genericnbfsapp.data.api;

import java.util.List;
import java.util.Map;

import in.lantalor.genericnbfsapp.data.api.request.ApplyLoanSaveRequest;
import in.lantalor.genericnbfsapp.data.api.request.Request;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.FaqResponse;
import in.lantalor.genericnbfsapp.data.model.BankBranchDetails;
import in.lantalor.genericnbfsapp.data.model.BankCityDetails;
import in.lantalor.genericnbfsapp.data.model.BankStateDetails;
import in.lantalor.genericnbfsapp.data.model.BanksDetails;
import in.lantalor.genericnbfsapp.data.model.IfscDetails;
import in.lantalor.genericnbfsapp.data.api.request.LoanEligibilityCalculatorRequest;
import in.lantalor.genericnbfsapp.data.model.LoanEligibilityCalculator;
import in.lantalor.genericnbfsapp.data.model.LoanAtHome;
import in.lantalor.genericnbfsapp.data.model.LoanAtHomeResponse;
import in.lantalor.genericnbfsapp.data.api.request.EmploymentTypeRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdateProfileCRMRequest;
import in.lantalor.genericnbfsapp.data.api.request.NotificationRequest;
import in.lantalor.genericnbfsapp.data.api.request.LinkCustomerRequest;
import in.lantalor.genericnbfsapp.data.api.request.VerifyLinkCustomerRequest;
import in.lantalor.genericnbfsapp.data.api.response.LinkCustomerResponse;
import in.lantalor.genericnbfsapp.data.api.response.LinkCustomerWithMobileResponse;
import in.lantalor.genericnbfsapp.data.api.response.LinkProductResponse;
import in.lantalor.genericnbfsapp.data.api.request.InsuranceUrlRequest;
import in.lantalor.genericnbfsapp.data.api.response.InsuranceListResponse;
import in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse;
import in.lantalor.genericnbfsapp.data.api.response.NotificationResponse;
import in.lantalor.genericnbfsapp.data.api.response.CommonStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.CommonValueDetIdListValueResponse;
import in.lantalor.genericnbfsapp.data.api.response.EmploymentTypeResponse;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The older generation's calls for its account, application and information screens:
 * the same server, base-URL setting and envelope as NbfsApiService (whose data and request helpers
 * these calls use), one method per request class under api/nbfs/.
 */
public interface NbfsAccountsApi {
    /** The questions and answers of the FAQ screen. */
    @POST("api/nbfs/faq")
    Observable<APIResponse<List<FaqResponse>>> faqs(@Body Request<Object> request);

    /** Add a bank account, IFSC finder: the banks. */
    @POST("api/nbfs/banks-details")
    Observable<APIResponse<List<BanksDetails>>> banks(@Body Request<BanksDetails> request);

    /** The states where a bank (bank_id) has branches. */
    @POST("api/nbfs/bank-state-details")
    Observable<APIResponse<List<BankStateDetails>>> bankStates(@Body Request<BankStateDetails> request);

    /** The cities of a bank's state. */
    @POST("api/nbfs/bank-city-details")
    Observable<APIResponse<List<BankCityDetails>>> bankCities(@Body Request<BankCityDetails> request);

    /** The branches of a bank in a city, each with its IFSC. */
    @POST("api/nbfs/bank-branch-details")
    Observable<APIResponse<List<BankBranchDetails>>> bankBranches(@Body Request<BankBranchDetails> request);

    /** The branch of an IFSC. */
    @POST("api/nbfs/ifsc-details")
    Observable<APIResponse<IfscDetails>> ifscDetails(@Body Request<IfscDetails> request);

    /** Eligibility calculator: the amount a gold weight raises, or the gold an amount needs. */
    @POST("api/nbfs/loan-eligibility-calculator")
    Observable<APIResponse<LoanEligibilityCalculator>> loanEligibility(@Body Request<LoanEligibilityCalculatorRequest> request);

    /** Loan@Home: whether a branch serves the PIN code (preturn "1"). */
    @POST("api/nbfs/loan-at-home-pincode")
    Observable<APIResponse<LoanAtHomeResponse>> loanAtHomePincode(@Body Request<LoanAtHome> request);

    /** Loan@Home: the request, answered with its reference in the message. */
    @POST("api/nbfs/loan-at-home")
    Observable<APIResponse<LoanAtHomeResponse>> loanAtHome(@Body Request<LoanAtHome> request);

    /** One of the CRM's value lists by its name ({"list_name": "annual_income"}): labels with their ids. */
    @POST("api/nbfs/common-value-det-id-list-value")
    Observable<APIResponse<List<CommonValueDetIdListValueResponse>>> crmValueList(@Body Request<Map<String, String>> request);

    /** The CRM's employment types of a project, agency and category. */
    @POST("api/nbfs/employment-type")
    Observable<APIResponse<List<EmploymentTypeResponse>>> employmentTypes(@Body Request<EmploymentTypeRequest> request);

    /** Edit CRM profile: the customer's marital status, family, income, vehicle, residence and employment. */
    @POST("api/nbfs/update-profile-c-r-m")
    Observable<APIResponse<CommonStatusResponse>> updateProfileCrm(@Body Request<UpdateProfileCRMRequest> request);

    /** Inbox: the user's messages (1001 when there are none). */
    @POST("api/nbfs/notification")
    Observable<APIResponse<List<NotificationResponse>>> notifications(@Body Request<NotificationRequest> request);

    /** Inbox: deletes the user's messages of these ids; answers those left. */
    @POST("api/nbfs/notification-delete")
    Observable<APIResponse<List<NotificationResponse>>> deleteNotifications(@Body Request<NotificationRequest> request);

    /** Insurance: the vendors. */
    @POST("api/nbfs/insurance-list")
    Observable<APIResponse<List<InsuranceListResponse>>> insuranceVendors(@Body Request<Object> request);

    /** Insurance: the customer's page at a vendor. */
    @POST("api/nbfs/insurance-url")
    Observable<APIResponse<InsuranceUrlResponse>> insuranceUrl(@Body Request<InsuranceUrlRequest> request);

    /** Link product: the customer ids registered with a mobile number. */
    @POST("api/nbfs/link-customer-with-mobile")
    Observable<APIResponse<List<LinkCustomerWithMobileResponse>>> customersWithMobile(@Body Request<LinkCustomerRequest> request);

    /** Link product: an OTP texted to the customer's registered mobile number. */
    @POST("api/nbfs/link-customer")
    Observable<APIResponse<LinkCustomerResponse>> linkCustomer(@Body Request<LinkCustomerRequest> request);

    /** Link product: links the customer to the user once the OTP is right. */
    @POST("api/nbfs/verify-link-customer")
    Observable<APIResponse<LinkProductResponse>> verifyLinkCustomer(@Body Request<VerifyLinkCustomerRequest> request);

    /** Locate us: the branches and ATMs of a type (null: both) whose city, name or address holds the filter, nearest first. */
    @POST("api/nbfs/locations")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.model.MapLocation>>> locations(@Body Request<in.lantalor.genericnbfsapp.data.api.request.LocationsRequest> request);

    /** Book a branch appointment: the booking, answered with its status. */
    @POST("api/nbfs/book-appointment")
    Observable<APIResponse<in.lantalor.genericnbfsapp.data.model.BookAppointment>> bookAppointment(@Body Request<in.lantalor.genericnbfsapp.data.api.request.BookAppointmentRequest> request);

    /** Locate us: a branch made one of the user's preferred ones, or dropped when it already is; answers the user's preferred branches. */
    @POST("api/nbfs/preferred-location")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.model.MapLocation>>> preferredLocation(@Body Request<in.lantalor.genericnbfsapp.data.api.request.PreferredLocationRequest> request);

    // Loan applications: featured loans and the loan they create.

    /** The featured loan schemes, with their rate slabs by zone and their benefits. */
    @POST("api/nbfs/featured-loans")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.model.FeaturedLoan>>> featuredLoans(@Body Request<Object> request);

    /** Create loan: the states of the address (those the branches are in). */
    @POST("api/nbfs/state-details")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.model.StateDetails>>> states(@Body Request<in.lantalor.genericnbfsapp.data.model.StateDetails> request);

    /** Create loan: the cities of an address state (field "state"). */
    @POST("api/nbfs/city-detail")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.model.CityDetail>>> cities(@Body Request<in.lantalor.genericnbfsapp.data.model.CityDetail> request);

    /** Create loan: a featured loan scheme's request, answered with its lead number and status. */
    @POST("api/nbfs/create-loan-details")
    Observable<APIResponse<in.lantalor.genericnbfsapp.data.model.CreateLoanDetails>> createLoan(@Body Request<in.lantalor.genericnbfsapp.data.model.CreateLoanDetails> request);

    /** Gold loan: the request the steps filled in, answered with its reference id. */
    @POST("api/nbfs/gold-loan")
    Observable<APIResponse<String>> goldLoan(@Body Request<in.lantalor.genericnbfsapp.data.model.GoldLoan> request);

    // Personal loan application.

    /** The CRM's customer records of a mobile number. */
    @POST("api/nbfs/customer-search")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.api.response.CustomerSearchResponse>>> customerSearch(@Body Request<in.lantalor.genericnbfsapp.data.api.request.CustomerSearchRequest> request);

    /** The districts of a state (state_id). */
    @POST("api/nbfs/district-details")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.model.DistrictDetails>>> districts(@Body Request<in.lantalor.genericnbfsapp.data.model.DistrictDetails> request);

    /** The designations a personal loan lead may give. */
    @POST("api/nbfs/designation-details")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.model.DesignationDetails>>> designations(@Body Request<in.lantalor.genericnbfsapp.data.model.DesignationDetails> request);

    /** Saves a loan lead (personal, home or vehicle by its project id), answered with its lead id. */
    @POST("api/nbfs/apply-loan-save")
    Observable<APIResponse<String>> applyLoanSave(@Body Request<ApplyLoanSaveRequest> request);

    // Home loan application.

    /** The CRM's customer records of a mobile number, as the home loan reads them (customerSearch's path). */
    @POST("api/nbfs/customer-search")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.api.response.HomeLoanGetCustomerListResponse>>> homeLoanCustomers(@Body Request<in.lantalor.genericnbfsapp.data.api.request.CustomerSearchRequest> request);

    /** Refused when the PAN is registered to another customer. */
    @POST("api/nbfs/home-loan-pan-duplication")
    Observable<APIResponse<String>> homeLoanPanDuplication(@Body Request<in.lantalor.genericnbfsapp.data.api.request.HomeLoanPanDuplicationRequest> request);
}
