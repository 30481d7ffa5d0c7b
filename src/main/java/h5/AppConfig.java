package h5;

import com.telmefen.imuthoot.data.api.response.ConfigValues;
import com.telmefen.imuthoot.data.api.response.Offers;
import com.telmefen.imuthoot.data.api.response.PersonalisedOffer;
import com.telmefen.imuthoot.data.model.User;

import java.util.ArrayList;

/**
 * The app's state shared between screens for the life of the process: server settings and
 * messages, offers and banners, where the user came from (push, deep link) and dialog flags.
 */
public final class AppConfig {
    private AppConfig() {
    }

    // ---- server settings and messages ----
    public static ConfigValues configValues;
    public static boolean isForceUpdate;
    public static boolean isUpdateAvailable;
    public static String updateMessage;
    /** Null: no maintenance (the screens show a notice, with a default text when empty, whenever it is not null). */
    public static String maintenanceMessage;
    public static String serverMessage = "";
    public static String status = "";
    public static String dialogState = "";
    /** 1 or 2 show the payment-PIN rows in settings. */
    public static int appMode;

    // ---- offers and banners ----
    public static ArrayList<Offers> offerList;
    public static ArrayList<Offers> offerBanners;
    public static ArrayList<Offers> banners;
    public static ArrayList<PersonalisedOffer> personalisedOffers;
    public static boolean skipOffers;
    public static boolean scratchCardShown;
    public static boolean scratchCardPending;

    // ---- how the user arrived and where to go ----
    public static String navigationSource = "";
    public static int navigationSource2;
    public static long trackingSource;
    public static int launchSource;
    public static int currentScreen;
    public static int selectedTab;
    public static int transactionType;
    public static int pendingTransactionType;
    public static int lastTransactionType;
    public static int autoTransactionTypeId;
    public static long pendingLoanAdvanceId;
    public static long lastLoanAdvanceId;
    public static long pendingTimer;
    public static long pendingTimeout;
    public static int lockType;
    public static User cachedUserData;

    // ---- dialogs ----
    public static boolean isAlertShown;
    public static boolean isDialogShowing;
}
