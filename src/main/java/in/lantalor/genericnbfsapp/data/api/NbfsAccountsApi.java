package in.lantalor.genericnbfsapp.data.api;

import java.util.List;

import in.lantalor.genericnbfsapp.data.api.request.Request;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.FaqResponse;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The older generation's calls for its account, application and information screens (issue 14):
 * the same server, base-URL setting and envelope as NbfsApiService (whose data and request helpers
 * these calls use), one method per request class under api/nbfs/.
 */
public interface NbfsAccountsApi {
    /** The questions and answers of the FAQ screen. */
    @POST("api/nbfs/faq")
    Observable<APIResponse<List<FaqResponse>>> faqs(@Body Request<Object> request);
}
