package ui.home.screen;

import androidx.lifecycle.K_2;

import com.telmefen.imuthootwear.ui.home.HomeViewModel;

import t2.v_2;
import t2.w_2;

/**
 * Two-argument suspend body whose only state is the view model.
 */
public final class HomeLoadLambda extends d2.i_2 implements j2.e_2 {
    public final HomeViewModel viewModel;

    public HomeLoadLambda(HomeViewModel homeViewModel, b2.d_2 continuation) {
        this.viewModel = homeViewModel;
        super(2, continuation);
    }

    @Override
    public final Object X(Object scopeObj, Object continuationObj) {
        v_2 coroutineScope = (v_2) scopeObj;
        // X never runs d on this instance. It builds a fresh copy through b with the given
        // continuation and runs that copy, so no state carries over between calls.
        HomeLoadLambda lambda = (HomeLoadLambda) b((b2.d_2) continuationObj, coroutineScope);
        X1.l_2 unit = X1.l_2.a;
        lambda.d(unit);
        return unit;
    }

    @Override
    public final b2.d_2 b(b2.d_2 continuation, Object value) {
        return new HomeLoadLambda(this.viewModel, continuation);
    }

    @Override
    public final Object d(Object result) {
        o1.a_2.Y(result);
        HomeViewModel viewModel = this.viewModel;
        // LoadHomeData receives the same view model and null.
        w_2.p(K_2.i(viewModel), null, 0, new LoadHomeData(viewModel, null), 3);
        return X1.l_2.a;
    }
}
