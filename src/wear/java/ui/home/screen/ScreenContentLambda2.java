/*
 * Composable lambda that, by kind, calls one of three content composables with the objects it was
 * built with, passing its composer through. The first constructor takes the kind from the caller
 * along with a scroll state; the second fixes kind 1 and takes a list state, the loans and the nav
 * controller.
 */
package ui.home.screen;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import androidx.wear.compose.foundation.lazy.ScalingLazyListState;

import app.loans.list.LoanListScreens;

import com.telmefen.imuthootwear.data.api.response.LoanDetailsResponse;
import com.telmefen.imuthootwear.ui.loan_details.LoanDetailsViewModel;
import com.telmefen.imuthootwear.ui.qrcode.QRCodeViewModel;

import home.LoanDetailsScreens;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import qrcode.QrCodeScreens;

/**
 * Scaffold content of the screens whose Scaffold ComposableContentLambda draws: kind 2 the loan details, kind 4
 * the QR code (both with the screen's scroll state), kind 1 the loan list (with the list's state).
 */
public final class ScreenContentLambda2 extends Lambda implements Function2 {
    public final int kind;
    /**
     * Untyped so it can hold a ScrollState or a ScalingLazyListState; invoke casts it to the type
     * its kind expects, so a mismatch throws ClassCastException.
     */
    public final Object state;
    public final Object first;
    public final Object second;

    public ScreenContentLambda2(ScrollState scrollState, Object first, Object second, int kind) {
        super(2);
        this.kind = kind;
        this.state = scrollState;
        this.first = first;
        this.second = second;
    }

    public ScreenContentLambda2(ScalingLazyListState listState, ArrayList loans, NavHostController navController) {
        super(2);
        this.kind = 1;
        this.state = listState;
        this.first = loans;
        this.second = navController;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Masked flags equal to 2 with a skipping composer mean no input changed, so the previous
        // content stays.
        if ((((Number) changedObj).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 2:
                LoanDetailsScreens.loanDetailsContent((ScrollState) state, (LoanDetailsResponse) first,
                        (LoanDetailsViewModel) second, composer, 0);
                break;
            case 4:
                QrCodeScreens.qrCodeContent((ScrollState) state, (QRCodeViewModel) first, (State) second, composer, 0);
                break;
            // Any kind other than 2 or 4, including 1 from the list constructor, draws the loan
            // list.
            default:
                LoanListScreens.loanListContent((ScalingLazyListState) state, (ArrayList) first, (NavHostController) second, composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
