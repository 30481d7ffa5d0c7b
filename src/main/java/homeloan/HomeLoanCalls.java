package homeloan;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.MutableLiveData;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.APIResponse;

import java.util.function.Consumer;

import repository.UserRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a call of the home loan application in the background: the loading flag is set while it runs, the
 * answer's data goes to onData, a refusal's message (or the unreachable-server one) to onError. Both are
 * handed to the main thread, in the order the answers come, as the steps' lists they fill back its spinners.
 */
public final class HomeLoanCalls {
    private HomeLoanCalls() {
    }

    public static <T> void run(UserRepository repository, Call<APIResponse<T>> call, MutableLiveData<Boolean> loading,
            Consumer<T> onData, Consumer<String> onError) {
        loading.postValue(true);
        Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<APIResponse<T>>() {
            @Override
            public void onResponse(Call<APIResponse<T>> c, Response<APIResponse<T>> response) {
                main.post(() -> {
                    loading.postValue(false);
                    APIResponse<T> body = response.body();
                    if (body != null && body.getResponse_code() == 0 && body.getData() != null) {
                        onData.accept(body.getData());
                    } else {
                        String message = body == null ? response.message() : body.getMessage();
                        onError.accept(message == null || message.isEmpty()
                                ? repository.context.getString(R.string.something_went_wrong_please_try_again_later) : message);
                    }
                });
            }

            @Override
            public void onFailure(Call<APIResponse<T>> c, Throwable t) {
                main.post(() -> {
                    loading.postValue(false);
                    onError.accept(repository.context.getString(R.string.unable_to_reach_server));
                });
            }
        });
    }
}
