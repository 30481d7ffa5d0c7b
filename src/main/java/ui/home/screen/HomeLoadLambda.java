/*
 * Coroutine body that starts loading home data in the view model's own scope. When run,
 * invokeSuspend first rethrows any failure carried in its result. It then launches LoadHomeData
 * with the stored HomeViewModel in ViewModelKt.getViewModelScope and returns Unit at once. Because
 * that launch is not a child of the calling coroutine, cancelling the caller does not cancel the
 * load.
 */
package ui.home.screen;

import androidx.lifecycle.ViewModelKt;
import com.telmefen.imuthootwear.ui.home.HomeViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class HomeLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public HomeLoadLambda(HomeViewModel homeViewModel, Continuation continuation) {
        // Arity 2 matches invoke's scope and continuation.
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeObj;
        // invoke never runs invokeSuspend on this instance. It builds a fresh copy through create with the given
        // continuation and runs that copy, so no state carries over between calls.
        HomeLoadLambda lambda = (HomeLoadLambda) create(coroutineScope, (Continuation) continuationObj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored. Only the view model and the new continuation carry into
        // the copy.
        return new HomeLoadLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is thrown here, before any launch, so no load starts after an error.
        ResultKt.throwOnFailure(result);
        HomeViewModel viewModel = this.viewModel;
        // The returned Job is not kept, so nothing in this lambda waits for or cancels
        // LoadHomeData.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHomeData(viewModel, null));
        return Unit.INSTANCE;
    }
}
