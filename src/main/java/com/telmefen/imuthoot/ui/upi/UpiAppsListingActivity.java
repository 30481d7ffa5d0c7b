/*
 * Builds a screen where the user picks one of six options (five app rows or a free-entry row) and
 * then, for an app, a handle from a spinner. onCreate inflates the layout and checks that every
 * required view exists before storing the views in a binding. It then copies payment values from
 * the launching intent, sets up the toolbar, and wires click, spinner and LiveData listeners.
 * Selection goes through the static selectUpiOption: it resets every row icon and the shared
 * spinner list, marks one row, refills the list from the view model's handle lists and switches
 * sections with setSectionVisibility. The binding, spinnerList and spinnerAdapter are shared state
 * that every one of these methods needs onCreate to have set first.
 */
package com.telmefen.imuthoot.ui.upi;

import androidx.lifecycle.ViewModelLazy;

import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.TaskCallbackAdapter;

import observers.LiveDataObserver;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import dagger.hilt.android.AndroidEntryPoint;

import databinding.ToolbarBinding;
import databinding.UpiAppsListingBinding;

import listeners.BackPressDialogListener;
import listeners.ClickListener;
import listeners.ViewModelProducer;

import spinner.SpinnerItemListener;

import navigation.NavigationClickListener;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Activity for listing UPI apps and handling UPI-related actions.
 * This activity allows users to select a UPI app and one of its handles,
 * or to enter another UPI ID.
 */
@AndroidEntryPoint
public final class UpiAppsListingActivity extends Hilt_UpiAppsListingActivity {
    /**
     * Stays null until onCreate finishes its view lookups. Every later read checks it and throws
     * UninitializedPropertyAccessException naming "binding", so none of the methods below may run
     * before onCreate.
     */
    public UpiAppsListingBinding binding;
    /**
     * Set in onCreate from the "amount" and "transaction_id" intent extras. A missing extra
     * becomes the text "null", never a Java null.
     */
    public String amount, transactionId;
    /**
     * Filled from intent extras in onCreate the same way, so an absent extra is also stored as the
     * text "null".
     */
    public String rabbitmqIpAddress, rabbitmqUsername, rabbitmqPassword, techProcessToken;
    /**
     * Backing list handed to the spinner adapter in onCreate. It holds the handles of the app
     * chosen last and is emptied on every new selection.
     */
    public ArrayList<String> spinnerList;
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * Reset to empty whenever setSectionVisibility(false) switches to the other-UPI section.
     */
    public String searchQuery = "";
    /**
     * Becomes true on the first selectUpiOption call, whatever number is passed, including numbers
     * the switch ignores.
     */
    public boolean dataLoaded = false;
    public static final int DEFAULT_INDEX = 0;
    public Loader selectedApp;

    /**
     * Creates the view model lazily. Following the ViewModelLazy constructor order, the three
     * producers supply the store, the factory and the creation extras, tagged 1, 0 and 2.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UpiAppsListingViewModel.class), new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));

    /**
     * The first call creates or fetches the view model from the activity's store, and later calls
     * return the same cached instance. The handle lists read from it therefore outlive a
     * configuration change along with that store.
     */
    public final UpiAppsListingViewModel getViewModel() {
        return (UpiAppsListingViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Registered in a field initializer, so registration happens at construction, before the
     * activity is started, as registerForActivityResult requires. Results go to a
     * TaskCallbackAdapter tagged 12.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskCallbackAdapter(this, 12));

    /**
     * Initializes the UI components and sets up click listeners.
     * This method is called when the activity is created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs first so the superclass finishes its own setup before any view or the view model is
        // touched.
        super.onCreate(savedInstanceState);
        // These eight constants are the tags handed to the listener constructors below. Tags 0 to
        // 5 go to the six option rows, 6 to the proceed button and the spinner, and 7 to the
        // LiveData observer and its click listener.
        final int i = 7;
        final int i2 = 6;
        final int i3 = 5;
        final int i4 = 4;
        final int i5 = 3;
        final int i6 = 2;
        final int i7 = 1;
        final int i8 = 0;

        // Inflated with no parent and without attaching, so the root reaches the window only
        // through setContentView further down.
        View view = getLayoutInflater().inflate(2131558483, null, false);

        // Looks up every required view; the first one missing aborts with its id
        int missingId;
        bindViews:
        {
            // missingId is updated before each lookup, so a break out of the block reports exactly
            // the view that was not found.
            missingId = 2131362237;
            AppCompatButton proceedButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362237);
            if (proceedButton == null) {
                break bindViews;
            }
            missingId = 2131362264;
            // Some views, such as these cards, are only checked for presence. The found view is
            // discarded and is not stored in the binding.
            if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131362264) == null) {
                break bindViews;
            }
            missingId = 2131362265;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, 2131362265) == null) {
                break bindViews;
            }
            missingId = 2131362301;
            // Views that are kept are held in locals until every lookup has passed, and only then
            // go into the binding constructor.
            ConstraintLayout bhimLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362301);
            if (bhimLayout == null) {
                break bindViews;
            }
            missingId = 2131362338;
            ConstraintLayout googlePayLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362338);
            if (googlePayLayout == null) {
                break bindViews;
            }
            missingId = 2131362380;
            ConstraintLayout otherUpiLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362380);
            if (otherUpiLayout == null) {
                break bindViews;
            }
            missingId = 2131362385;
            ConstraintLayout paytmLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362385);
            if (paytmLayout == null) {
                break bindViews;
            }
            missingId = 2131362387;
            ConstraintLayout phonePeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362387);
            if (phonePeLayout == null) {
                break bindViews;
            }
            missingId = 2131362415;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362415) == null) {
                break bindViews;
            }
            missingId = 2131362441;
            ConstraintLayout iciciLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362441);
            if (iciciLayout == null) {
                break bindViews;
            }
            missingId = 2131362697;
            CustomizedEditText upiIdInput = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362697);
            if (upiIdInput == null) {
                break bindViews;
            }
            missingId = 2131362698;
            CustomizedEditText upiPrefixInput = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362698);
            if (upiPrefixInput == null) {
                break bindViews;
            }
            missingId = 2131363070;
            AppCompatImageView bhimCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363070);
            if (bhimCheck == null) {
                break bindViews;
            }
            missingId = 2131363071;
            AppCompatImageView googlePayCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363071);
            if (googlePayCheck == null) {
                break bindViews;
            }
            missingId = 2131363072;
            AppCompatImageView otherUpiCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363072);
            if (otherUpiCheck == null) {
                break bindViews;
            }
            missingId = 2131363073;
            AppCompatImageView paytmCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363073);
            if (paytmCheck == null) {
                break bindViews;
            }
            missingId = 2131363074;
            AppCompatImageView phonePeCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363074);
            if (phonePeCheck == null) {
                break bindViews;
            }
            missingId = 2131363075;
            AppCompatImageView iciciCheck = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363075);
            if (iciciCheck == null) {
                break bindViews;
            }
            missingId = 2131363436;
            LinearLayout handleSection = (LinearLayout) ViewBindings.findChildViewById(view, 2131363436);
            if (handleSection == null) {
                break bindViews;
            }
            missingId = 2131363450;
            LinearLayout otherUpiSection = (LinearLayout) ViewBindings.findChildViewById(view, 2131363450);
            if (otherUpiSection == null) {
                break bindViews;
            }
            missingId = 2131363485;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363485) == null) {
                break bindViews;
            }
            missingId = 2131363486;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363486) == null) {
                break bindViews;
            }
            missingId = 2131363488;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363488) == null) {
                break bindViews;
            }
            missingId = 2131363489;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363489) == null) {
                break bindViews;
            }
            missingId = 2131363490;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363490) == null) {
                break bindViews;
            }
            missingId = 2131363491;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363491) == null) {
                break bindViews;
            }
            missingId = 2131364240;
            AppCompatSpinner handleSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, 2131364240);
            if (handleSpinner == null) {
                break bindViews;
            }
            missingId = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
            if (toolbarView == null) {
                break bindViews;
            }
            // The toolbar is an included layout, so it gets its own nested binding, whose title
            // and toolbar views are used below.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131364453;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364453) == null) {
                break bindViews;
            }
            missingId = 2131365152;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365152) == null) {
                break bindViews;
            }
            // The inflated root is cast directly, so the layout's root element must be a
            // ConstraintLayout or this throws ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            // Built only after every lookup succeeded, so the binding field never holds a partly
            // found set of views.
            this.binding = new UpiAppsListingBinding(root, proceedButton, bhimLayout, googlePayLayout,
                    otherUpiLayout, paytmLayout, phonePeLayout, iciciLayout, upiIdInput, upiPrefixInput,
                    bhimCheck, googlePayCheck, otherUpiCheck, paytmCheck, phonePeCheck, iciciCheck,
                    handleSection, otherUpiSection, handleSpinner, toolbarBinding);

            // Reached only when all views exist. With a missing view the exception below is thrown
            // and the screen never gets content.
            setContentView(root);
            // String.valueOf on a String-typed null picks the Object overload. An intent without
            // "amount" therefore leaves amount as the four-character text "null".
            amount = String.valueOf(getIntent().getStringExtra("amount"));

            transactionId = String.valueOf(getIntent().getStringExtra("transaction_id"));

            rabbitmqIpAddress = String.valueOf(getIntent().getStringExtra("rabbitmq_ip_address"));

            rabbitmqUsername = String.valueOf(getIntent().getStringExtra("rabbitmq_username"));

            rabbitmqPassword = String.valueOf(getIntent().getStringExtra("rabbitmq_password"));

            techProcessToken = String.valueOf(getIntent().getStringExtra("tech_process_token"));

            // Starts empty, so the adapter built around it shows nothing until selectUpiOption
            // adds handles.
            spinnerList = new ArrayList();
            spinnerAdapter = ViewUtils.createSpinnerAdapter(this, spinnerList);

            UpiAppsListingBinding upiAppsListingBinding = binding;

            // This check repeats before every binding read in the class. If it fires it throws
            // UninitializedPropertyAccessException, and the throw null after it only ends the
            // branch.
            if (upiAppsListingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                throw null;
            }
            upiAppsListingBinding.toolbarBinding.title.setText(getString(R.string.choose_upi));
            UpiAppsListingBinding upiAppsListingBinding2 = binding;
            if (upiAppsListingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                throw null;
            }
            // Must come before the getSupportActionBar calls, which return the toolbar-backed
            // action bar only after this. Each of those calls is null-checked in case no action
            // bar is returned.
            setSupportActionBar(upiAppsListingBinding2.toolbarBinding.toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                // The action bar title is left empty so that only the toolbar's own title view
                // shows the choose_upi text set above.
                supportActionBar.setTitle("");
            }
            ActionBar supportActionBar2 = getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.show();
            }
            ActionBar supportActionBar3 = getSupportActionBar();
            if (supportActionBar3 != null) {
                // Shows the up arrow, whose clicks go to the NavigationClickListener attached to
                // the toolbar just below, tagged 14.
                supportActionBar3.setDisplayHomeAsUpEnabled(true);
            }
            UpiAppsListingBinding upiAppsListingBinding3 = binding;

            if (upiAppsListingBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");

                throw null;
            }
            upiAppsListingBinding3.toolbarBinding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 14));
            UpiAppsListingBinding upiAppsListingBinding4 = binding;

            if (upiAppsListingBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The option rows get ClickListeners tagged 0 to 5 in this order: phonePeLayout,
            // googlePayLayout, paytmLayout, bhimLayout, iciciLayout, otherUpiLayout. The proceed
            // button gets 6.
            ViewUtils.setClickListener(upiAppsListingBinding4.phonePeLayout, new ClickListener(this, i8));
            UpiAppsListingBinding upiAppsListingBinding5 = binding;

            if (upiAppsListingBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setClickListener(upiAppsListingBinding5.googlePayLayout, new ClickListener(this, i7));
            UpiAppsListingBinding upiAppsListingBinding6 = binding;

            if (upiAppsListingBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setClickListener(upiAppsListingBinding6.paytmLayout, new ClickListener(this, i6));
            UpiAppsListingBinding upiAppsListingBinding7 = binding;

            if (upiAppsListingBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setClickListener(upiAppsListingBinding7.bhimLayout, new ClickListener(this, i5));
            UpiAppsListingBinding upiAppsListingBinding8 = binding;

            if (upiAppsListingBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setClickListener(upiAppsListingBinding8.iciciLayout, new ClickListener(this, i4));
            UpiAppsListingBinding upiAppsListingBinding9 = binding;

            if (upiAppsListingBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setClickListener(upiAppsListingBinding9.otherUpiLayout, new ClickListener(this, i3));
            UpiAppsListingBinding upiAppsListingBinding10 = binding;

            if (upiAppsListingBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setClickListener(upiAppsListingBinding10.proceedButton, new ClickListener(this, i2));
            UpiAppsListingBinding upiAppsListingBinding11 = binding;

            if (upiAppsListingBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Spinner selections go to a SpinnerItemListener tagged 6, the same number the proceed
            // button uses but on a different listener class.
            upiAppsListingBinding11.handleSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, i2));

            // optionsLiveData starts with no value, so this observer runs only after a value is
            // set. It is tied to this activity's lifecycle and receives values only while the
            // activity is at least started.
            getViewModel().optionsLiveData.observe(this, new LiveDataObserver(new ClickListener(this, i), i));
            return;
        }
        // Reached only through a break in the labeled block. getResourceName turns missingId into
        // a readable resource name, so the message says which layout view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // When the activity is already finishing, no dialog is shown.
        if (isFinishing()) {
            return;
        }
        String str = getString(R.string.payment_pending);
        String str2 = getString(R.string.payment_pending_message);
        Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
        // The superclass is not called, so a back press by itself does not close the screen. It
        // shows a dialog whose OK button runs BackPressDialogListener and whose cancel button has
        // no listener.
        ViewUtils.showAlertDialog(this, str, str2, true, R.string.ok, new BackPressDialogListener(this, 0), R.string.cancel, null);
    }

    /**
     * Returns the selection UI to its neutral state before a new option is applied. It empties the
     * handle list and the adapter and writes ic_tick to all six row icons, so after
     * selectUpiOption exactly one row icon has been written since the reset.
     */
    public final void resetSpinnerAndIcons() {
        ArrayList arrayList = spinnerList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerList");
            throw null;
        }
        arrayList.clear();
        ArrayAdapter arrayAdapter = spinnerAdapter;
        if (arrayAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
            throw null;
        }
        arrayAdapter.clear();

        UpiAppsListingBinding upiAppsListingBinding = binding;
        if (upiAppsListingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // All six rows are reset, otherUpiCheck included, so no earlier choice stays marked when
        // another row is picked.
        upiAppsListingBinding.phonePeCheck.setImageResource(R.drawable.ic_tick);
        UpiAppsListingBinding upiAppsListingBinding2 = binding;
        if (upiAppsListingBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        upiAppsListingBinding2.googlePayCheck.setImageResource(R.drawable.ic_tick);
        UpiAppsListingBinding upiAppsListingBinding3 = binding;
        if (upiAppsListingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        upiAppsListingBinding3.paytmCheck.setImageResource(R.drawable.ic_tick);
        UpiAppsListingBinding upiAppsListingBinding4 = binding;
        if (upiAppsListingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        upiAppsListingBinding4.bhimCheck.setImageResource(R.drawable.ic_tick);
        UpiAppsListingBinding upiAppsListingBinding5 = binding;
        if (upiAppsListingBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        upiAppsListingBinding5.iciciCheck.setImageResource(R.drawable.ic_tick);
        UpiAppsListingBinding upiAppsListingBinding6 = binding;
        if (upiAppsListingBinding6 != null) {
            upiAppsListingBinding6.otherUpiCheck.setImageResource(R.drawable.ic_tick);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Sets the visibility of the UPI handle section and the other-UPI section.
     * This method toggles between the two sections based on the given visibility state.
     */
    public final void setSectionVisibility(boolean isFixedVisible) {
        // true shows the handle section, hides the other-UPI section and empties upiPrefixInput.
        // false does the reverse and also drops the spinner's entries.
        if (isFixedVisible) {
            UpiAppsListingBinding upiAppsListingBinding = binding;
            if (upiAppsListingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(upiAppsListingBinding.handleSection, true);
            UpiAppsListingBinding upiAppsListingBinding2 = binding;
            if (upiAppsListingBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(upiAppsListingBinding2.otherUpiSection, false);
            UpiAppsListingBinding upiAppsListingBinding3 = binding;
            if (upiAppsListingBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            upiAppsListingBinding3.upiPrefixInput.getText().clear();
        } else {
            // Switching to free entry clears searchQuery, upiIdInput and the adapter. The spinner
            // then has nothing selectable while its section is hidden.
            searchQuery = "";
            UpiAppsListingBinding upiAppsListingBinding4 = binding;
            if (upiAppsListingBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            upiAppsListingBinding4.upiIdInput.getText().clear();
            ArrayAdapter arrayAdapter = spinnerAdapter;
            if (arrayAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                throw null;
            }
            arrayAdapter.clear();
            ArrayAdapter arrayAdapter2 = spinnerAdapter;
            if (arrayAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                throw null;
            }
            // Notifies the spinner that the adapter is now empty before the sections swap.
            arrayAdapter2.notifyDataSetChanged();
            UpiAppsListingBinding upiAppsListingBinding5 = binding;
            if (upiAppsListingBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(upiAppsListingBinding5.handleSection, false);
            UpiAppsListingBinding upiAppsListingBinding6 = binding;
            if (upiAppsListingBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ViewUtils.setVisible(upiAppsListingBinding6.otherUpiSection, true);
        }
    }

    /**
     * Marks the chosen UPI app (1 to 5) as selected and fills the handle spinner
     * with its handles; option 6 switches to entering another UPI ID.
     */
    public static final void selectUpiOption(UpiAppsListingActivity activity, int option) {
        // Set before the switch, so it becomes true even for a number outside 1 to 6.
        activity.dataLoaded = true;
        // Cases 1 to 5 share one shape: reset, mark the row, append that app's handles, notify the
        // adapter, set it on the spinner again, and show the handle section. For example, option 1
        // leaves two entries, "@ybl" and "Other UPI", while option 2 leaves five.
        switch (option) {
            case 1: {
                activity.resetSpinnerAndIcons();
                UpiAppsListingBinding upiAppsListingBinding = activity.binding;
                if (upiAppsListingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Overwrites the ic_tick that resetSpinnerAndIcons just wrote for this row, so
                // this row alone has been updated since the reset.
                upiAppsListingBinding.phonePeCheck.setImageResource(2131231679);
                ArrayList arrayList = activity.spinnerList;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerList");
                    throw null;
                }
                // addAll copies the view model's elements into spinnerList. The later clear in
                // resetSpinnerAndIcons therefore empties only the activity's list and leaves the
                // view model's list intact.
                arrayList.addAll(activity.getViewModel().phonePeHandles);
                ArrayAdapter arrayAdapter = activity.spinnerAdapter;
                if (arrayAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    throw null;
                }
                // The adapter is notified after the list changes, then set on the spinner again,
                // so the spinner is bound to the refreshed entries.
                arrayAdapter.notifyDataSetChanged();
                UpiAppsListingBinding upiAppsListingBinding2 = activity.binding;
                if (upiAppsListingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ArrayAdapter arrayAdapter2 = activity.spinnerAdapter;
                if (arrayAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    throw null;
                }
                upiAppsListingBinding2.handleSpinner.setAdapter(arrayAdapter2);
                // Shows the handle section and empties upiPrefixInput.
                activity.setSectionVisibility(true);
                break;
            }
            case 2: {
                activity.resetSpinnerAndIcons();
                UpiAppsListingBinding upiAppsListingBinding = activity.binding;
                if (upiAppsListingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                upiAppsListingBinding.googlePayCheck.setImageResource(2131231679);
                ArrayList arrayList = activity.spinnerList;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerList");
                    throw null;
                }
                // googlePayHandles holds five entries, so the spinner offers four handles plus
                // "Other UPI".
                arrayList.addAll(activity.getViewModel().googlePayHandles);
                ArrayAdapter arrayAdapter = activity.spinnerAdapter;
                if (arrayAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    throw null;
                }
                arrayAdapter.notifyDataSetChanged();
                UpiAppsListingBinding upiAppsListingBinding2 = activity.binding;
                if (upiAppsListingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ArrayAdapter arrayAdapter2 = activity.spinnerAdapter;
                if (arrayAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    throw null;
                }
                upiAppsListingBinding2.handleSpinner.setAdapter(arrayAdapter2);
                activity.setSectionVisibility(true);
                break;
            }
            case 3: {
                activity.resetSpinnerAndIcons();
                UpiAppsListingBinding upiAppsListingBinding = activity.binding;
                if (upiAppsListingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                upiAppsListingBinding.paytmCheck.setImageResource(2131231679);
                ArrayList arrayList = activity.spinnerList;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerList");
                    throw null;
                }
                // paytmHandles holds two entries, the single handle and "Other UPI".
                arrayList.addAll(activity.getViewModel().paytmHandles);
                ArrayAdapter arrayAdapter = activity.spinnerAdapter;
                if (arrayAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    throw null;
                }
                arrayAdapter.notifyDataSetChanged();
                UpiAppsListingBinding upiAppsListingBinding2 = activity.binding;
                if (upiAppsListingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ArrayAdapter arrayAdapter2 = activity.spinnerAdapter;
                if (arrayAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    throw null;
                }
                upiAppsListingBinding2.handleSpinner.setAdapter(arrayAdapter2);
                activity.setSectionVisibility(true);
                break;
            }
            case 4: {
                activity.resetSpinnerAndIcons();
                UpiAppsListingBinding upiAppsListingBinding = activity.binding;
                if (upiAppsListingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                upiAppsListingBinding.bhimCheck.setImageResource(2131231679);
                ArrayList arrayList = activity.spinnerList;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerList");
                    throw null;
                }
                // bhimHandles also holds two entries, one handle and "Other UPI".
                arrayList.addAll(activity.getViewModel().bhimHandles);
                ArrayAdapter arrayAdapter = activity.spinnerAdapter;
                if (arrayAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    throw null;
                }
                arrayAdapter.notifyDataSetChanged();
                UpiAppsListingBinding upiAppsListingBinding2 = activity.binding;
                if (upiAppsListingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ArrayAdapter arrayAdapter2 = activity.spinnerAdapter;
                if (arrayAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    throw null;
                }
                upiAppsListingBinding2.handleSpinner.setAdapter(arrayAdapter2);
                activity.setSectionVisibility(true);
                break;
            }
            case 5: {
                activity.resetSpinnerAndIcons();
                UpiAppsListingBinding upiAppsListingBinding = activity.binding;
                if (upiAppsListingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                upiAppsListingBinding.iciciCheck.setImageResource(2131231679);
                ArrayList arrayList = activity.spinnerList;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerList");
                    throw null;
                }
                // iciciHandles holds five entries, four handles followed by "Other UPI".
                arrayList.addAll(activity.getViewModel().iciciHandles);
                ArrayAdapter arrayAdapter = activity.spinnerAdapter;
                if (arrayAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    throw null;
                }
                arrayAdapter.notifyDataSetChanged();
                UpiAppsListingBinding upiAppsListingBinding2 = activity.binding;
                if (upiAppsListingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ArrayAdapter arrayAdapter2 = activity.spinnerAdapter;
                if (arrayAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spinnerAdapter");
                    throw null;
                }
                upiAppsListingBinding2.handleSpinner.setAdapter(arrayAdapter2);
                activity.setSectionVisibility(true);
                break;
            }
            // No handles are loaded for this option. The reset has already emptied the list, and
            // setSectionVisibility(false) clears the adapter again and swaps to the other-UPI
            // section.
            case 6: {
                activity.resetSpinnerAndIcons();
                UpiAppsListingBinding upiAppsListingBinding = activity.binding;
                if (upiAppsListingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                upiAppsListingBinding.otherUpiCheck.setImageResource(2131231679);
                activity.setSectionVisibility(false);
                break;
            }
            // Any other number leaves the views untouched, though dataLoaded was already set
            // above.
            default:
                break;
        }
    }
}
