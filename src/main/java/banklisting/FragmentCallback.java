/*
 * Handles the bank accounts list's events by kind. The same object serves as an observer, where
 * invoke gets the emitted value, and, through onClick, as a click listener that passes the clicked
 * view. Kinds 0, 1 and the default use the fragment's binding, so they need its view to exist.
 * Kind 0 starts LoadBankAccountsTask in the view model's scope.
 */
package banklisting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.APIResponse;
import com.telmefen.imuthoot.data.api.response.LinkBankResponse;
import com.telmefen.imuthoot.data.api.response.ReverifyBankAccountResponse;
import com.telmefen.imuthoot.data.api.response.UpdateWithEsignResponse;
import com.telmefen.imuthoot.ui.linkbank.banklisting.BankAccountsFragment;
import com.telmefen.imuthoot.ui.linkbank.banklisting.BankAccountsViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import linkbankjobs.BankJobsKt;

import utils.ViewUtils;

/**
 * The bank accounts list's callbacks. 0: the bank-linking view model's accounts changed, the list
 * loads again. 1: the accounts fill the list (none: the empty layout), and whether eSign and the
 * penny-drop check apply is kept. 2, 3: "Add" opens the bank form. 4: an account's new eSign round
 * (the re-verify answer) starts the eSign page with that answer's ids; an account sent again with
 * its eSign: its result screen. 5: a failed load's message.
 */
public final class FragmentCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final BankAccountsFragment fragment;
    /**
     * Selects the branch in invoke: 0 to 4 have their own cases, and any other value takes the
     * message branch.
     */
    public final int kind;

    public FragmentCallback(BankAccountsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        BankAccountsViewModel viewModel = fragment.getBankAccountsViewModel();
        switch (kind) {
            case 0:
                // A null value does nothing; any non-null value shows the progress bar and
                // launches the load.
                if (value != null) {
                    ViewUtils.setVisible((ProgressBar) fragment.binding.progressBar, true);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new LoadBankAccountsTask(viewModel, null));
                }
                break;
            case 1: {
                ViewUtils.setVisible((ProgressBar) fragment.binding.progressBar, false);
                LinkBankResponse answer = (LinkBankResponse) value;
                // Kept on the view model, where the adapter's rows and the details navigation read
                // these eSign and penny-drop flags.
                viewModel.esignRequired = answer.is_esign_enabled();
                viewModel.billdeskRequired = answer.is_pennydrop_enabled();
                // Each answer gets a new adapter, which the fragment keeps in its adapter field.
                fragment.adapter = new BankAccountsAdapter(answer.getBank_account_details(), fragment);
                ((RecyclerView) fragment.binding.recyclerView).setAdapter(fragment.adapter);
                // An empty account list shows only the empty layout, and any accounts show only
                // the list frame.
                boolean empty = answer.getBank_account_details().isEmpty();
                ViewUtils.setVisible((RelativeLayout) fragment.binding.emptyLayout, empty);
                ViewUtils.setVisible((FrameLayout) fragment.binding.listFrame, !empty);
                break;
            }
            case 2:
            // Kinds 2 and 3 both open the add-bank form and ignore the value passed in.
            case 3:
                NavHostFragment.findNavController(fragment).navigate(R.id.linkBankAccountFragment);
                break;
            case 4: {
                APIResponse answer = (APIResponse) value;
                // A re-verify answer starts a new eSign round with the page built from its XML.
                // Any other data is taken as the resubmitted account's result.
                if (answer.getData() instanceof ReverifyBankAccountResponse) {
                    ReverifyBankAccountResponse round = (ReverifyBankAccountResponse) answer.getData();
                    fragment.custBankDetId = round.getCust_bank_det_id();
                    // The log id is cast to long before it becomes text, so only its whole part is
                    // kept.
                    fragment.nsdlLogId = String.valueOf((long) round.getNsdl_log_id());
                    fragment.startActivityForResult(BankJobsKt.esignIntent(fragment.requireContext(), round.getXml()),
                            viewModel.activityRequestCode);
                    break;
                }
                // Null data still reaches handleSubmitResult, with status 0 and the answer's own
                // message in place of the result's.
                UpdateWithEsignResponse result = (UpdateWithEsignResponse) answer.getData();
                fragment.handleSubmitResult(result, result == null ? 0 : result.getAdd_bank_status(),
                        result == null ? answer.getMessage() : result.getMessage());
                break;
            }
            default:
                // Ends the progress and shows the value's text as a long toast.
                ViewUtils.setVisible((ProgressBar) fragment.binding.progressBar, false);
                Toast.makeText(fragment.requireContext(), String.valueOf(value), Toast.LENGTH_LONG).show();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        // A click hands the clicked View to invoke. Kind 0 then reloads, since the view is
        // non-null, and kinds 2 and 3 navigate.
        invoke(view);
    }
}
