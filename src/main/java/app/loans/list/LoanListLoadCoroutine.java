package app.loans.list;

import androidx.lifecycle.K_2;

import com.telmefen.imuthootwear.ui.loan_list.LoanListViewModel;

import continuations.Continuation;

import core.Unit;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;

import functions.Function2;

import suspending.SuspendLambda;

import util.Helpers;

/**
 * Starts the loan list load by launching LoanListViewModelTask in a scope taken from the view
 * model. It does not wait for that task.
 */
public final class LoanListLoadCoroutine extends SuspendLambda implements Function2 {
    public final LoanListViewModel viewModel;

    public LoanListLoadCoroutine(LoanListViewModel loanListViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = loanListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the scope and obj2 the continuation. Every call runs a fresh instance built by
        // create.
        return ((LoanListLoadCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Only the view model is carried over to the new instance. The scope argument is not kept.
        return new LoanListLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Helpers.throwOnFailure(obj);
        LoanListViewModel loanListViewModel = this.viewModel;
        // Nothing here suspends, so this coroutine completes as soon as the task is launched.
        CoroutineLauncher.launch(K_2.i(loanListViewModel), null, 0, new LoanListViewModelTask(loanListViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
