/*
 * Runs a multi-step gold loan application on one screen by swapping step fragments into the main
 * container and showing progress on four numbered indicators. showStep builds the fragment for a
 * step number, gives it this activity as its callback, and hands it to replaceFragment, which
 * animates the swap and can put it on the back stack. The listener callbacks onResumed,
 * onLoanSubmitted, onItemsCleared and onWalkthroughFinished recolour the indicators. One GoldLoan
 * object is shared with the steps through getGoldLoan and setGoldLoan and is kept when the screen
 * is rebuilt. Back presses from the toolbar and from the system both go through handleBackPress,
 * which acts differently for each step.
 */
package in.lantalor.genericnbfsapp.ui.activity.goldloan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.GoldLoan;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.addbankaccount.AddBankAccountActivity;
import in.lantalor.genericnbfsapp.ui.activity.locateus.LocateUsActivity;
import in.lantalor.genericnbfsapp.ui.fragment.AadharScanFragment;
import app.core.common.ui.fragment.BaseActivityFragment;
import in.lantalor.genericnbfsapp.ui.fragment.GoldLoanStep1Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.GoldLoanStep2Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.GoldLoanStep3Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.GoldLoanStep4Fragment;
import in.lantalor.genericnbfsapp.ui.fragment.OtherKycUploadFragment;
import nbfs.app.core.util.UserSession;

import net.glxn.qrgen.android.QRCode;

public class GoldLoanActivity extends AbstractBaseAppCompatActivity implements GoldLoanStep1Fragment.Step1Listener {

    /**
     * view1 to view4 and tv1 to tv4 make up the four step indicators: a circle drawable with white
     * text marks a step as reached, and circle_white with red text marks it as not reached.
     */
    @BindView(R.id.view_1)
    public ImageView view1;
    @BindView(R.id.view_2)
    public ImageView view2;
    @BindView(R.id.view_3)
    public ImageView view3;
    @BindView(R.id.view_4)
    public ImageView view4;
    @BindView(R.id.tv_1)
    public TextView tv1;
    @BindView(R.id.tv_2)
    public TextView tv2;
    @BindView(R.id.tv_3)
    public TextView tv3;
    @BindView(R.id.tv_4)
    public TextView tv4;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public UserSession repository;
    public GoldLoanPresenter presenter;
    public GoldLoan goldLoan;
    public SharedPreferences preferences;
    /**
     * Written only through setCurrentStep and read only through getCurrentStep. showStep does not
     * change it.
     */
    public int currentStep;
    /**
     * Nothing in this class reads this flag except its getter.
     */
    public boolean loanConfirmed;

    public boolean isLoanConfirmed() {
        return loanConfirmed;
    }

    public void setLoanConfirmed(boolean loanConfirmed) {
        this.loanConfirmed = loanConfirmed;
    }

    /**
     * Steps 1 to 5 get this activity as their callback before they are shown, and step 6 gets
     * none. args becomes the fragment's arguments and may be null, as it is on the first start.
     */
    public void showStep(int stepNumber, boolean addToBackStack, Bundle args, int layoutId, String tag) {
        BaseActivityFragment fragment = null;
        switch (stepNumber) {
            case 1:
                fragment = new GoldLoanStep1Fragment();
                ((GoldLoanStep1Fragment) fragment).setListener(this);
                break;
            case 2:
                fragment = new GoldLoanStep2Fragment();
                ((GoldLoanStep2Fragment) fragment).setStepCallback(this);
                break;
            case 3:
                fragment = new GoldLoanStep3Fragment();
                ((GoldLoanStep3Fragment) fragment).setStepCallback(this);
                break;
            case 4:
                fragment = new GoldLoanStep4Fragment();
                ((GoldLoanStep4Fragment) fragment).setStepCallback(this);
                break;
            case 5:
                fragment = new AadharScanFragment();
                ((AadharScanFragment) fragment).setStepListener(this);
                break;
            case 6:
                fragment = new OtherKycUploadFragment();
                break;

        }
        if (fragment != null)
            fragment.setArguments(args);
        replaceFragment(fragment, addToBackStack, layoutId, tag);
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public GoldLoan getGoldLoan() {
        return goldLoan;
    }

    public void setGoldLoan(GoldLoan goldLoan) {
        this.goldLoan = goldLoan;
    }


    /**
     * The flag lives in preferences under goldItemsNotified, so it lasts across launches of this
     * screen. It reads false until markItemsNotified has run.
     */
    public boolean areItemsNotified() {
        return preferences.getBoolean("goldItemsNotified", false);
    }

    /**
     * apply updates the value in memory at once and writes it to disk in the background, so a read
     * right after this returns true.
     */
    public void markItemsNotified() {
        preferences.edit().putBoolean("goldItemsNotified", true).apply();
    }


    /**
     * Fills indicator 3 and resets 4. Indicators 1 and 2 keep whatever earlier callbacks set, so
     * indicator 2 shows as filled only if onLoanSubmitted already ran.
     */
    @Override
    public void onItemsCleared() {
        view3.setBackground(getResources().getDrawable(R.drawable.circle));
        tv3.setTextColor(Color.WHITE);
        view4.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv4.setTextColor(Color.RED);
    }

    /**
     * Fills indicator 2 and resets 3 and 4. Reaching this point again after later steps therefore
     * clears their progress marks.
     */
    @Override
    public void onLoanSubmitted() {
        view2.setBackground(getResources().getDrawable(R.drawable.circle));
        tv2.setTextColor(Color.WHITE);
        view3.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv3.setTextColor(Color.RED);
        view4.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv4.setTextColor(Color.RED);
    }

    /**
     * Fills only indicator 4 and leaves 1 to 3 as they were.
     */
    @Override
    public void onWalkthroughFinished() {
        view4.setBackground(getResources().getDrawable(R.drawable.circle));
        tv4.setTextColor(Color.WHITE);
    }

    /**
     * Only swaps in the main container slide. The four animations are enter, exit, pop enter and
     * pop exit, so going back slides the other way. The tag names both the fragment and its back
     * stack entry. commit runs later and throws if the activity state has already been saved.
     */
    public void replaceFragment(BaseActivityFragment fragment, boolean addToBackStack, int layoutId, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (layoutId == R.id.main_layout) {
            transaction.setCustomAnimations(
                    R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_left, R.anim.exit_to_right);
        }
        transaction.replace(layoutId, fragment, tag);
        if (addToBackStack)
            transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_loan);
        // Views must be bound before setSupportActionBar reads toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.gold_loan);
        }
        // A new start begins with an empty GoldLoan. Step 1 is not put on the back stack, so
        // back from it goes through the exit dialog in handleBackPress. A screen made again (turned)
        // keeps its GoldLoan and the steps restored.
        goldLoan = (GoldLoan) getLastCustomNonConfigurationInstance();
        if (goldLoan == null) {
            goldLoan = new GoldLoan();
            showStep(1, false, null, R.id.main_layout, "GoldLoanStep1Fragment");
        }

    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return goldLoan;
    }

    /**
     * Steps restored when the screen is made again get this activity back as their callback, as
     * showStep gives it to new ones.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof GoldLoanStep1Fragment) {
            ((GoldLoanStep1Fragment) fragment).setListener(this);
        } else if (fragment instanceof GoldLoanStep2Fragment) {
            ((GoldLoanStep2Fragment) fragment).setStepCallback(this);
        } else if (fragment instanceof GoldLoanStep3Fragment) {
            ((GoldLoanStep3Fragment) fragment).setStepCallback(this);
        } else if (fragment instanceof GoldLoanStep4Fragment) {
            ((GoldLoanStep4Fragment) fragment).setStepCallback(this);
        } else if (fragment instanceof AadharScanFragment) {
            ((AadharScanFragment) fragment).setStepListener(this);
        }
    }


    /**
     * Puts the indicators back to the start: only indicator 1 is filled, and 2 to 4 are reset.
     */
    @Override
    public void onResumed() {
        view1.setBackground(getResources().getDrawable(R.drawable.circle));
        tv1.setTextColor(Color.WHITE);
        view2.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv2.setTextColor(Color.RED);
        view3.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv3.setTextColor(Color.RED);
        view4.setBackground(getResources().getDrawable(R.drawable.circle_white));
        tv4.setTextColor(Color.RED);
    }

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent().addModule(new GoldLoanModule(this)).inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow follows the same per-step rules as the system back key.
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public void openAddBankAccount() {
        startActivity(new Intent(this, AddBankAccountActivity.class));
    }

    /**
     * Acts on the fragment in the main container. Step 1 asks before leaving, steps 2 and 4 pop to
     * the previous entry, and step 3 saves its KYC document before popping. For any other fragment
     * in that container, or for none, the press does nothing.
     */
    public final void handleBackPress() {
        Fragment curFragment = getSupportFragmentManager().findFragmentById(R.id.main_layout);
        if (curFragment instanceof GoldLoanStep1Fragment) {
            showAlertDialog(null, getResources().getString(R.string.home_loan_backpress_message),
                    false, R.string.yes, (dialog, which) -> confirmExit(dialog, which), R.string.no,
                    (dialog, which) -> dialog.dismiss());
        } else if (curFragment instanceof GoldLoanStep2Fragment) {
            // super is called because this class's own onBackPressed would lead straight back into
            // handleBackPress.
            super.onBackPressed();
        } else if (curFragment instanceof GoldLoanStep3Fragment) {
            // Saving happens before the pop, while step 3 is still attached.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.ll_fragment_container);
            ((GoldLoanStep3Fragment) curFragment).saveKycDocument(fragment);
            super.onBackPressed();
        } else if (curFragment instanceof GoldLoanStep4Fragment) {
            super.onBackPressed();
        }

    }

    /**
     * Calls super directly, skipping the dialog. Step 1 was shown with no back stack entry, so
     * when no entry is left this finishes the activity.
     */
    private void confirmExit(DialogInterface dialog, int which) {
        dialog.dismiss();
        super.onBackPressed();
    }

    public void openLocateUs() {
        Intent intent = new Intent(this, LocateUsActivity.class);
        intent.putExtra("launchType", "BookAppointment");
        startActivityForResult(intent, 1);
    }


    /**
     * The dialog cannot be closed with back or by tapping outside it, so its two buttons are the
     * only way out, and both end this activity. The reference id is shown both as text and as a QR
     * code.
     */
    public void showSuccessDialog(String referenceId) {
        Dialog dialog = new Dialog(this, com.razorpay.R.style.Theme_AppCompat_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_success_gold_loan);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView referenceTextView = dialog.findViewById(R.id.tv_reference_id);
        referenceTextView.setText(referenceId);
        ImageView imageView = dialog.findViewById(R.id.imv_qr_code);
        // QR code of the reference id
        imageView.setImageBitmap(QRCode.from(referenceId).bitmap());
        TextView description = dialog.findViewById(R.id.tv_description);
        description.setText(getString(R.string.gold_loan_success_msg));
        dialog.findViewById(R.id.bt_ok_btn).setOnClickListener(view -> {
            dialog.dismiss();
            closeSuccessDialog(view);
        });
        // Locate Us is started before finish, so it opens while this screen closes.
        dialog.findViewById(R.id.bt_locate_us).setOnClickListener(view -> {
            dialog.dismiss();
            openLocateUsFromDialog(view);
        });
        dialog.show();
    }

    private void openLocateUsFromDialog(View view) {
        openLocateUs();
        finish();
    }

    private void closeSuccessDialog(View view) {
        finish();
    }


}
