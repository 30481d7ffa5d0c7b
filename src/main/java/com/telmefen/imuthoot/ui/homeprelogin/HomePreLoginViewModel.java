package com.telmefen.imuthoot.ui.homeprelogin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.ApiService;
import com.telmefen.imuthoot.data.api.request.UserByDeviceIdRequest;
import com.telmefen.imuthoot.data.api.response.APIResponse;
import com.telmefen.imuthoot.data.api.response.OffersResponse;
import com.telmefen.imuthoot.data.api.response.UserByDeviceIdResponse;

import h5.AppConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import repository.UserRepository;

/**
 * Pre-login screen state. The three LiveData fields carry loading, error and result to observers.
 */
public final class HomePreLoginViewModel extends ViewModel {

    public final UserRepository userRepository;

    public HomePreLoginViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Starts as "0", not null, so reads before any assignment get a string.
     */
    public String pinCode = "0";
    public String sessionToken;
    public String customerName;
    public String mobileNumber;
    public boolean isVerified;
    public boolean isLoggedIn;
    public double latitude;
    public double longitude;

    public final int maxAttempts = 100;

    public String errorMessage = "";

    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData errorState = new MutableLiveData();
    public final MutableLiveData resultState = new MutableLiveData();

    /** The mobile number of the customer registered on this device, null when none is. */
    public String enteredMobileId;
    /** The market gold rate that the calculator opens with, null until the home data came. */
    public String marketRate;
    public String fcmToken;
    /** True for two seconds after a back press: a second one closes the app. */
    public boolean isExitPending;

    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Loads the landing's data off the main thread: the offers answer (banners, gold rate, blocked
     * features, config messages) and the customer registered on this device (name and mobile). The
     * result goes to resultState, a failure's message to errorState; loadingState is true meanwhile.
     */
    public void loadHomeData() {
        loadingState.setValue(true);
        ApiService api = userRepository.apiService;
        worker.execute(() -> {
            try {
                APIResponse<OffersResponse> offers = UserRepository.execute(api.offers(userRepository.request(new Object())));
                if (offers.getResponse_code() != 0 || offers.getData() == null) {
                    errorState.postValue(offers.getMessage());
                } else {
                    OffersResponse data = offers.getData();
                    UserRepository.setBlockedFeatures(data.getBlocked_features());
                    AppConfig.configValues = data.getConfig_values();
                    AppConfig.offerBanners = data.getOffers();
                    // The update the server asks for (its message, none when empty): the landing's and the guest
                    // home's resume prompt it.
                    AppConfig.updateMessage = data.getApp_version_update();
                    AppConfig.isForceUpdate = AppConfig.isUpdateAvailable = AppConfig.updateMessage != null && !AppConfig.updateMessage.isEmpty();
                    marketRate = data.getRate();
                    APIResponse<UserByDeviceIdResponse> device = UserRepository.execute(api.userByDeviceId(
                            userRepository.request(new UserByDeviceIdRequest(userRepository.androidIdManager.uuid))));
                    if (device.getResponse_code() == 0 && device.getData() != null) {
                        enteredMobileId = device.getData().getMobile_no();
                        customerName = device.getData().getCust_name();
                    }
                    resultState.postValue(data);
                }
            } catch (Exception e) {
                errorState.postValue(e.getMessage());
            }
            loadingState.postValue(false);
        });
    }
}
