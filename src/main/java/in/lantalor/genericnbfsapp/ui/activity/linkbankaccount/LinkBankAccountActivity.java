/*
 * Hosts the bank account linking flow as three fragments swapped into link_bank_account_container:
 * the linked account list, the new account form and OTP validation. onCreate binds the toolbar and
 * opens the list without a back stack entry. openFragment builds the chosen fragment, sets this
 * activity as its listener and replaces the current fragment. The listener callbacks set the
 * toolbar title for each step, and showLinkResultDialog reports the outcome of a link attempt and
 * finishes the activity when it is dismissed. presenter and linkState are exposed through getters,
 * and linkState's flags also steer the result dialog.
 */
package in.lantalor.genericnbfsapp.ui.activity.linkbankaccount;

import androidx.fragment.app.FragmentTransaction;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import nbfs.app.shared.ui.activity.linkbankaccount.BankAccountContract;
import nbfs.app.shared.ui.activity.linkbankaccount.LinkBankAccountModule;
import app.core.common.ui.fragment.BaseActivityFragment;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.api.response.UpdateNsdlDataResponse;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.fragment.LinkNewBankAccountFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LinkNewBankOTPFragment;
import in.lantalor.genericnbfsapp.ui.fragment.LinkedBankAccountListingFragment;

import z.sye.space.library.PageStateLayout;

public class LinkBankAccountActivity extends AbstractBaseAppCompatActivity implements LinkNewBankAccountFragment.BankFormListener,
        LinkedBankAccountListingFragment.AccountListener,LinkNewBankOTPFragment.OtpFlowListener{

    public PageStateLayout pageStateLayout;

    public UserSession presenter;

    /**
     * Its esignRequired and billdeskRequired flags choose among the pending messages in
     * showLinkResultDialog when statusCode is 20.
     */
    public BankAccountContract linkState;

    @BindView(R.id.link_bank_account_toolbar)
    public Toolbar toolbar;

    @Override
    public void setupViews() {
        // Builds the bank account subcomponent from the user component with a module bound to this
        // activity, then injects this activity.
        NBFSApplication.getInstance(this)
                .getUserComponent()
                .plusLinkBankAccountComponent(new LinkBankAccountModule(this))
                .inject(this);
    }

    /**
     * Sets the title for the linked account list; this and each other title change is skipped when
     * no action bar is set.
     */
    @Override
    public void onReady() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.linked_bank_accounts_title);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_bank_account);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The first screen is not put on the back stack, so pressing back from it leaves the
        // activity.
        openFragment(1, false, "LinkedBankAccountListingFragment");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Replaces whatever fragment is in the container; with isBackStack the transaction is recorded
     * under tag, so back restores the previous fragment.
     */
    public final void showFragment(BaseActivityFragment fragment, boolean isBackStack, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.link_bank_account_container,
                fragment,
                tag);
        if (isBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }

    /**
     * Returns the UserSession held in presenter.
     */
    public UserSession getPresenter() {
        return presenter;
    }

    public BankAccountContract getLinkState() {
        return linkState;
    }

    /**
     * Picks the icon, title, colour and text from statusCode: 1 is success, 20 is one of three
     * pending states, 21 is approval pending and anything else is failure. A null or blank message
     * selects the branch's built-in text; otherwise message is shown.
     */
    public void showLinkResultDialog(final UpdateNsdlDataResponse updateNsdlDataResponse,int statusCode, String message){
        final Dialog dialog = new Dialog(this, com.razorpay.R.style.Theme_AppCompat_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_success_link_bank);
        // Back presses and outside touches cannot close the dialog; only the OK view does, and it
        // also finishes the activity.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ImageView visible=(ImageView) dialog.findViewById(R.id.iv_status);
        TextView title=(TextView) dialog.findViewById(R.id.tv_title);
        TextView description=(TextView) dialog.findViewById(R.id.tv_description);

        boolean isDefaultMessage = false;

        if(message==null || message.trim().equals("")){
            isDefaultMessage=true;
        }

        if(statusCode==1){
            visible.setImageResource(R.drawable.like);
            title.setText(getString(R.string.success));
            title.setTextColor(getResources().getColor(R.color.success_green));
            if (isDefaultMessage) {
                description.setText("Your Bank account has been linked with Example Lending Successfully.");
            } else {
                description.setText(message);
            }
        }
        else if(statusCode==20){
            // Checked in order: eSign pending first, then bank verification, then a generic
            // pending state. Each of the first two needs its linkState flag set to 1 and a
            // non-null response.
            if (linkState.esignRequired == 1 && updateNsdlDataResponse != null && updateNsdlDataResponse.isEsigned != 1) {
                visible.setImageResource(R.drawable.dislike_red);
                title.setText(getString(R.string.esign_pending));
                title.setTextColor(getResources().getColor(R.color.failure_red));
                if (isDefaultMessage) {
                    description.setText("Esign Verification is Pending. Please try again later.");
                } else {
                    description.setText(message);
                }
            } else if (linkState.billdeskRequired == 1 && updateNsdlDataResponse != null && updateNsdlDataResponse.billdeskVerificationStatus != 1) {
                title.setTextColor(getResources().getColor(R.color.pending_blue));
                if (isDefaultMessage) {
                    description.setText("Bank Verification is Pending. Please try again later.");
                } else {
                    description.setText(message);
                }
                // Status 2 overrides the title, icon and description set above and drops any
                // message. Example: status 20, billdeskRequired 1, billdeskVerificationStatus 2
                // and message "X" end with the approval pending title, the triangle icon and the
                // fixed approval text.
                if (updateNsdlDataResponse.billdeskVerificationStatus == 2) {
                    title.setText(getString(R.string.approval_pending));
                    visible.setImageResource(R.drawable.ic_pending_triangle);
                    description.setText("Your request for linking banking account is pending. Need approval for the completion.");
                } else {
                    title.setText(getString(R.string.bank_verification_pending));
                    visible.setImageResource(R.drawable.dislike_blue);
                }
            } else {
                visible.setImageResource(R.drawable.dislike_red);
                title.setText(getString(R.string.verification_pending));
                title.setTextColor(getResources().getColor(R.color.failure_red));
                if (isDefaultMessage) {
                    description.setText("Verification is Pending. Please try again later.");
                } else {
                    description.setText(message);
                }
            }
        }
        else if(statusCode==21){
            visible.setImageResource(R.drawable.ic_pending_triangle);
            title.setText(getString(R.string.approval_pending));
            title.setTextColor(getResources().getColor(R.color.pending_blue));
            if (isDefaultMessage) {
                description.setText("Your request for linking banking account is pending. Need approval for the completion.");
            } else {
                description.setText(message);
            }
        }
        else {
            visible.setImageResource(R.drawable.dislike_red);
            title.setText(getString(R.string.failure));
            title.setTextColor(getResources().getColor(R.color.failure_red));
            if (isDefaultMessage) {
                description.setText("Failed to Link bank account. Please try again later." );
            } else {
                description.setText(message);
            }
        }


        TextView tv_okBtn = (TextView)dialog.findViewById(R.id.tv_ok_btn);
        tv_okBtn.setOnClickListener(v ->dismissAndFinish(dialog,v));
        dialog.show();

    }

    private void dismissAndFinish(Dialog dialog,View view){
        dialog.dismiss();
        finish();
    }

    /** The fragments' name for showErrorMessage. */
    public void showErrorMessage4(String message) {
        showErrorMessage(message);
    }

    /** The form's name for onAccountFormShown. */
    @Override
    public void onReady2() {
        onAccountFormShown();
    }

    public void showErrorMessage(String message) {
        showSnackbarMessage(message);
    }

    // 1: linked account list, 2: new account details, 3: OTP validation
    public void openFragment(int fragmentType, boolean isBackStack, String tag) {
        // Each fragment is given this activity through setListener before it is shown.
        BaseActivityFragment fragment = null;
        switch (fragmentType) {
            case 1:
                fragment = new LinkedBankAccountListingFragment();
                ((LinkedBankAccountListingFragment)fragment).setListener(LinkBankAccountActivity.this);
                break;
            case 2:
                fragment = new LinkNewBankAccountFragment();
                ((LinkNewBankAccountFragment)fragment).setListener(this);
                break;
            case 3:
                fragment = new LinkNewBankOTPFragment();
                ((LinkNewBankOTPFragment)fragment).setListener(this);
                break;
        }

        showFragment(fragment, isBackStack, tag);
    }

    /**
     * Sets the toolbar title for the OTP validation step.
     */
    @Override
    public void onFlowStart() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.linked_bank_validate_otp_title);
        }
    }

    /**
     * Only shows or hides the loading indicator; no button is toggled here.
     */
    public void setLoadingState(boolean isBlocking) {
        if (isBlocking) {
            showLoading(false);
        } else {
            dismissLoading();
        }
    }

    /**
     * Sets the toolbar title for the new account form; onReady2 also routes here.
     */
    @Override
    public void onAccountFormShown() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.link_bank_account_title);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
