package app.network

import com.telmefen.imuthootwear.data.api.request.LoanDetailsRequest
import com.telmefen.imuthootwear.data.api.request.LoansListRequest
import com.telmefen.imuthootwear.data.api.request.LoginRequest
import com.telmefen.imuthootwear.data.api.request.Request
import com.telmefen.imuthootwear.data.api.response.APIResponse
import com.telmefen.imuthootwear.data.api.response.LoanDetailsResponse
import com.telmefen.imuthootwear.data.api.response.LoansListResponse
import com.telmefen.imuthootwear.data.api.response.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The watch app's requests: one path per request class, api/<request name in kebab case>, the paths of the phone
 * app's requests of the same name.
 */
interface ApiService {

    @POST("api/login")
    suspend fun login(@Body request: Request<LoginRequest>): Response<APIResponse<LoginResponse>>

    @POST("api/loans-list")
    suspend fun loansList(@Body request: Request<LoansListRequest>): Response<APIResponse<ArrayList<LoansListResponse>>>

    @POST("api/loan-details")
    suspend fun loanDetails(@Body request: Request<LoanDetailsRequest>): Response<APIResponse<LoanDetailsResponse>>
}
