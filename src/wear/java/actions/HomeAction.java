package actions;

import android.content.Context;

import androidx.navigation.NavHostController;

import com.telmefen.imuthootwear.ui.home.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Click actions of the home screen; kind 3 opens the loan calculator with the gold rate that the phone sent.
 */
public final class HomeAction extends Lambda implements Function0 {
    public final HomeViewModel viewModel;
    public final NavHostController navController;
    public final Context context;
    public final int kind;

    public HomeAction(HomeViewModel viewModel, NavHostController navController, Context context, int kind) {
        super(0);
        this.viewModel = viewModel;
        this.navController = navController;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        navController.navigate("LoanCalculator/" + viewModel.userRepository.user.getGoldRate());
        return Unit.INSTANCE;
    }
}
