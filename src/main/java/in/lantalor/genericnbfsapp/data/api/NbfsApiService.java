package in.lantalor.genericnbfsapp.data.api;

import in.lantalor.genericnbfsapp.data.api.request.LoginRequest;
import in.lantalor.genericnbfsapp.data.api.request.Request;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.model.User;

import io.reactivex.Observable;
import shared.app.core.data.remote.model.ApiError;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The older generation's calls: each takes its request class in the Request envelope (meta + data)
 * and answers an APIResponse, as an Rx Observable (its presenters are RxJava 2 code). Paths follow
 * the project's scheme, api/ plus the request's name in kebab case, under "nbfs/".
 */
public interface NbfsApiService {
    /** response_code of a good answer; anything else carries the server's message. */
    int OK = 200;

    /** The answer's data, or an ApiError with the server's code and message when it refused. */
    static <T> T data(APIResponse<T> response) {
        if (response.response_code != OK || response.data == null) {
            throw new ApiError.ApiException(new ApiError(response.response_code, response.message));
        }
        return response.data;
    }

    @POST("api/nbfs/login")
    Observable<APIResponse<User>> login(@Body Request<LoginRequest> request);
}
