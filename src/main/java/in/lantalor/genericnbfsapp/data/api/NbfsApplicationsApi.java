package in.lantalor.genericnbfsapp.data.api;

import java.util.List;

import in.lantalor.genericnbfsapp.data.api.request.AddBankOtpRequest;
import in.lantalor.genericnbfsapp.data.api.request.AddCustomerBankAccountRequest;
import in.lantalor.genericnbfsapp.data.api.request.CustomerBankAccountDetailRequest;
import in.lantalor.genericnbfsapp.data.api.request.UpdateNsdlDataRequest;
import in.lantalor.genericnbfsapp.data.api.response.AddBankOtpResponse;
import in.lantalor.genericnbfsapp.data.api.response.AddCustomerBankAccountResponse;
import in.lantalor.genericnbfsapp.data.api.response.CustomerBankAccountDetailResponse;
import in.lantalor.genericnbfsapp.data.api.response.UpdateNsdlDataResponse;
import in.lantalor.genericnbfsapp.data.model.VasCategory;
import in.lantalor.genericnbfsapp.data.model.VasCoupon;
import in.lantalor.genericnbfsapp.data.model.VasCreativeImage;
import in.lantalor.genericnbfsapp.data.model.VasLocation;
import in.lantalor.genericnbfsapp.data.model.VasOffers;
import in.lantalor.genericnbfsapp.data.model.VasRequest;
import in.lantalor.genericnbfsapp.data.model.VasStates;
import in.lantalor.genericnbfsapp.data.api.request.ApplyLoanCRMRequest;
import in.lantalor.genericnbfsapp.data.api.response.ApplyLoanCRMResponse;
import in.lantalor.genericnbfsapp.data.api.request.GoldLoanHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.GoldLoanHistoryStatusRequest;
import in.lantalor.genericnbfsapp.data.api.request.HistoryListRequest;
import in.lantalor.genericnbfsapp.data.api.request.HomeLoanHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.Request;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanLeadHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanManufacturerRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanOnRoadPriceRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleNamesRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicletypeRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryResponse;
import in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.HistoryListResponse;
import in.lantalor.genericnbfsapp.data.api.response.HomeLoanHistoryResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanLeadHistoryResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanManufacturerResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanOnRoadPriceResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleNamesResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleTypeResponse;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The older generation's calls for its lead, history, offers and bank-account screens:
 * the same server, base-URL setting and envelope as NbfsApiService (whose data and
 * request helpers these calls use), one method per request class under api/nbfs/.
 */
public interface NbfsApplicationsApi {
    /** Personal loan leads of a mobile number. */
    @POST("api/nbfs/history-list")
    Observable<APIResponse<List<HistoryListResponse>>> historyList(@Body Request<HistoryListRequest> request);

    @POST("api/nbfs/home-loan-history")
    Observable<APIResponse<List<HomeLoanHistoryResponse>>> homeLoanHistory(@Body Request<HomeLoanHistoryRequest> request);

    @POST("api/nbfs/vehicle-loan-lead-history")
    Observable<APIResponse<List<VehicleLoanLeadHistoryResponse>>> vehicleLoanLeadHistory(@Body Request<VehicleLoanLeadHistoryRequest> request);

    /** CRM leads of a mobile number for one product. */
    @POST("api/nbfs/gold-loan-history")
    Observable<APIResponse<List<GoldLoanHistoryResponse>>> goldLoanHistory(@Body Request<GoldLoanHistoryRequest> request);

    /** The status of one CRM lead (empty when the CRM has none yet). */
    @POST("api/nbfs/gold-loan-history-status")
    Observable<APIResponse<List<GoldLoanHistoryStatusResponse>>> goldLoanHistoryStatus(@Body Request<GoldLoanHistoryStatusRequest> request);

    /** The customer's bank accounts (is_non_active_required "1": those still pending too) and whether eSign and penny drop apply. */
    @POST("api/nbfs/customer-bank-account-detail")
    Observable<APIResponse<CustomerBankAccountDetailResponse>> customerBankAccountDetail(@Body Request<CustomerBankAccountDetailRequest> request);

    /** Without an OTP it sends one for the account being added; with one it checks it. */
    @POST("api/nbfs/add-bank-otp")
    Observable<APIResponse<AddBankOtpResponse>> addBankOtp(@Body Request<AddBankOtpRequest> request);

    /** Adds an account once its OTP was checked (cust_bank_det_id "0"), or opens a new eSign round for a listed one. */
    @POST("api/nbfs/add-customer-bank-account")
    Observable<APIResponse<AddCustomerBankAccountResponse>> addCustomerBankAccount(@Body Request<AddCustomerBankAccountRequest> request);

    /** Deletes an account the customer added in the app. */
    @POST("api/nbfs/delete-customer-bank-account")
    Observable<APIResponse<AddCustomerBankAccountResponse>> deleteCustomerBankAccount(@Body Request<AddCustomerBankAccountRequest> request);

    /** The end of an eSign round: the signed response (empty when not signed) decides the account's state. */
    @POST("api/nbfs/update-nsdl-data")
    Observable<APIResponse<UpdateNsdlDataResponse>> updateNsdlData(@Body Request<UpdateNsdlDataRequest> request);

    /** Coupon Khazana (all its calls take VasRequest): the states with offers. */
    @POST("api/nbfs/vas-states")
    Observable<APIResponse<List<VasStates>>> vasStates(@Body Request<VasRequest> request);

    /** The cities with offers in a state (state_code). */
    @POST("api/nbfs/vas-cities")
    Observable<APIResponse<List<VasLocation>>> vasCities(@Body Request<VasRequest> request);

    /** The business categories with offers at a place (state_code, city). */
    @POST("api/nbfs/vas-categories")
    Observable<APIResponse<List<VasCategory>>> vasCategories(@Body Request<VasRequest> request);

    /** One page (page_index, from 1) of a category's merchants at a place; result_count is their total. */
    @POST("api/nbfs/vas-offers")
    Observable<APIResponse<List<VasOffers>>> vasOffers(@Body Request<VasRequest> request);

    /** The creative images of an offer (offer_id). */
    @POST("api/nbfs/vas-creative")
    Observable<APIResponse<List<VasCreativeImage>>> vasCreative(@Body Request<VasRequest> request);

    /** A coupon for a merchant's offer, texted to the customer (an empty prefix when the merchant has none left). */
    @POST("api/nbfs/vas-coupon")
    Observable<APIResponse<List<VasCoupon>>> vasCoupon(@Body Request<VasRequest> request);

    /** A loan lead for the CRM (gold 9, personal 402, home 20, vehicle 35), answered with the application's lead id and the CRM's. */
    @POST("api/nbfs/apply-loan-c-r-m")
    Observable<APIResponse<ApplyLoanCRMResponse>> applyLoanCrm(@Body Request<ApplyLoanCRMRequest> request);

    /** The vehicle types offered under a vehicle loan product. */
    @POST("api/nbfs/vehicletype")
    Observable<APIResponse<List<VehicleTypeResponse>>> vehicleTypes(@Body Request<VehicletypeRequest> request);

    /** The manufacturers of a vehicle type. */
    @POST("api/nbfs/vehicle-loan-manufacturer")
    Observable<APIResponse<List<VehicleLoanManufacturerResponse>>> vehicleManufacturers(@Body Request<VehicleLoanManufacturerRequest> request);

    /** The models of a vehicle type by one manufacturer. */
    @POST("api/nbfs/vehicle-names")
    Observable<APIResponse<List<VehicleNamesResponse>>> vehicleNames(@Body Request<VehicleNamesRequest> request);

    /** A model's on-road price in a state and district (empty where none is known). */
    @POST("api/nbfs/vehicle-loan-on-road-price")
    Observable<APIResponse<List<VehicleLoanOnRoadPriceResponse>>> vehicleOnRoadPrice(@Body Request<VehicleLoanOnRoadPriceRequest> request);

    /** The CRM's customer records of a mobile number, as the vehicle loan reads them (customer-search's path). */
    @POST("api/nbfs/customer-search")
    Observable<APIResponse<List<in.lantalor.genericnbfsapp.data.api.response.VehicleLoanCustomerListResponse>>> vehicleLoanCustomers(@Body Request<in.lantalor.genericnbfsapp.data.api.request.VehicleLoanCustomerListRequest> request);

    /** The vehicle loan's PIN code check: "1" served, "2" a negative area, anything else unknown. */
    @POST("api/nbfs/vehicle-loan-pincode")
    Observable<APIResponse<String>> vehicleLoanPincode(@Body Request<java.util.Map<String, String>> request);

    /** Refused when the PAN is registered to another customer (the home loan's check). */
    @POST("api/nbfs/home-loan-pan-duplication")
    Observable<APIResponse<String>> vehicleLoanPanDuplication(@Body Request<in.lantalor.genericnbfsapp.data.api.request.VehicleLoanPanDuplicationRequest> request);
}
