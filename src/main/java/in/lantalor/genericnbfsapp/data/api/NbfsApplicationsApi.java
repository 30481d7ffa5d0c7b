package in.lantalor.genericnbfsapp.data.api;

import java.util.List;

import in.lantalor.genericnbfsapp.data.api.request.GoldLoanHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.GoldLoanHistoryStatusRequest;
import in.lantalor.genericnbfsapp.data.api.request.HistoryListRequest;
import in.lantalor.genericnbfsapp.data.api.request.HomeLoanHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.Request;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanLeadHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryResponse;
import in.lantalor.genericnbfsapp.data.api.response.GoldLoanHistoryStatusResponse;
import in.lantalor.genericnbfsapp.data.api.response.HistoryListResponse;
import in.lantalor.genericnbfsapp.data.api.response.HomeLoanHistoryResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanLeadHistoryResponse;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The older generation's calls for its lead, history, offers and bank-account screens (issue 14,
 * second half): the same server, base-URL setting and envelope as NbfsApiService (whose data and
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
}
