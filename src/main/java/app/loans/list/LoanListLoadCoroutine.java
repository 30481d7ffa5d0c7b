/*
 * Coroutine body that, when run, launches LoanListViewModelTask in the view model's own scope and
 * finishes at once without waiting for it.
 */
package app.loans.list;

import androidx.lifecycle.ViewModelKt;
import com.telmefen.imuthootwear.ui.loan_list.LoanListViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LoanListLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoanListViewModel viewModel;

    public LoanListLoadCoroutine(LoanListViewModel loanListViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loanListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh instance through create so no state is shared with an earlier
        // run, then starts it with Unit.
        return ((LoanListLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoanListLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure; otherwise the incoming value is ignored.
        ResultKt.throwOnFailure(obj);
        LoanListViewModel loanListViewModel = this.viewModel;
        // Because it is launched with default start in viewModelScope, the task lasts as long as
        // the view model rather than the caller's scope. It is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(loanListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoanListViewModelTask(loanListViewModel, null));
        return Unit.INSTANCE;
    }
}
