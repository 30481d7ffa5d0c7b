/*
 * Runs a Hilt-managed form screen that lets the user choose a home or branch visit, fill the
 * matching detail panel, pick a date, a document and a photo, and submit. The screen binds the
 * fragment_new_appointment layout by hand and fills its header with the current user's name,
 * masked email and masked mobile number. Field values, list data and the home-or-branch choice
 * live in a BookAppointmentViewModel. A NewAppointmentViewModel supplies status, message, result
 * and error streams, and the screen observes streams from both. The static helpers and reset
 * methods write the view-model fields and the bound widgets together so the two stay in step.
 * Injection happens on attach and the binding is created in onViewCreated, so any code that
 * touches loader or binding must run after those callbacks.
 */
package com.telmefen.imuthoot.ui.bookappointment.newappointment;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dialogs.DialogDismissListener;
import common.LazyFunction;
import observers.LiveDataObserver;
import common.OwnerFactoryProvider;
import common.StoreOwnerSupplier;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import contracts.PickContract;



import listeners.AppointmentCoroutine;
import listeners.CheckedChangeListener;
import banklisting.ComponentHolder;
import listeners.ConfirmDialogListener;
import listeners.ExtrasProvider;
import listeners.FragmentClickListener;
import listeners.ImagePickCallback;
import listeners.ItemSelectedListener;
import listeners.OwnerProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.ui.bookappointment.BookAppointmentViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.text.StringsKt;

import validation.InputValidator;

import databinding.NewAppointmentBinding;

import di.ApplicationComponentHolder;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import utils.StringMasker;
import utils.ViewUtils;

import repository.UserRepository;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import layouts.ToolbarBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements GeneratedComponentManager so that Hilt can reach this fragment's component through
 * generatedComponent(). The component is built lazily on first use.
 */
public final class NewAppointmentFragment extends Fragment implements GeneratedComponentManager<Object> {

    public boolean firstLoad;
    /**
     * Supplied by inject() on the first attach. It is null until then.
     */
    public Loader loader;
    /**
     * Created once in inject(), together with loader.
     */
    public InputValidator resultCache;
    /**
     * Wraps the host context for Hilt. initComponentManager() builds it once, and getContext()
     * returns it in place of the plain context.
     */
    public ContextWrapper viewComponentManager;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled(), which is read
     * once in initComponentManager(). getContext() consults it only when the base context is null.
     */
    public boolean contextInitialized;
    /**
     * Volatile so that the double-checked locking in generatedComponent() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean formSubmitted;
    /**
     * Assigned in onViewCreated. The helpers dereference it without null checks, so they must not
     * be called before the view exists.
     */
    public NewAppointmentBinding binding;
    /**
     * Private monitor for generatedComponent(). Creation is serialized on this object instead of
     * on the fragment itself.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject(). Both onAttach overloads call inject(), but only the first call does any
     * work.
     */
    public boolean injected = false;

    /**
     * Resolved on the first getBookAppointmentViewModel() call through the three OwnerProvider
     * producers: store, factory and extras, in that order.
     */
    public final ViewModelLazy bookAppointmentViewModel;
    /**
     * Backed by a single lazily resolved owner (see the constructor), which provides the store,
     * the factory and the extras.
     */
    public final ViewModelLazy newAppointmentViewModel;

    /**
     * Registered in the constructor and routed to ImagePickCallback variant 0.
     */
    public final ActivityResultLauncher imagePickerLauncher;

    /**
     * Uses the same PickContract as the image launcher but routes results to ImagePickCallback
     * variant 1.
     */
    public final ActivityResultLauncher documentPickerLauncher;


    /**
     * Passing the layout id to super lets Fragment inflate the view itself, so onViewCreated only
     * has to bind it. Both result launchers are registered here because registerForActivityResult
     * must be called before the fragment reaches the CREATED state.
     */
    public NewAppointmentFragment() {
        super(R.layout.fragment_new_appointment);

        // ViewModelLazy defers the lookup until getValue(). The OwnerProvider indices 0, 2 and 1
        // select the store, factory and extras producers respectively.
        this.bookAppointmentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BookAppointmentViewModel.class),
                new OwnerProvider(this, 0), new OwnerProvider(this, 2), new OwnerProvider(this, 1));

        // The owner is computed once and shared by all three producers below. NONE mode skips
        // synchronization, so this lazy must only be read from the main thread, as the fragment's
        // lifecycle calls are.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyFunction(new OwnerProvider(this, 3), 19));

        // Each producer takes the same lazy owner, so the store, the factory and the extras all
        // come from one owner object.
        this.newAppointmentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NewAppointmentViewModel.class),
                new StoreOwnerSupplier(lazy, 29), new OwnerFactoryProvider(14, this, lazy), new ExtrasProvider(lazy, 0));


        // The returned launcher must not be null; the Kotlin intrinsic check below throws with the
        // given text if it is.
        ActivityResultLauncher imagePicer = this.registerForActivityResult(new PickContract(4),
                new ImagePickCallback(this, 0));
        Intrinsics.checkNotNullExpressionValue(imagePicer, "registerForActivityResult(...)");
        this.imagePickerLauncher = imagePicer;
        // The second registration gets a separate request code from the registry, so image and
        // document results never collide.
        ActivityResultLauncher documentPicer = this.registerForActivityResult(new PickContract(4),
                new ImagePickCallback(this, 1));
        Intrinsics.checkNotNullExpressionValue(documentPicer, "registerForActivityResult(...)");
        this.documentPickerLauncher = documentPicer;
    }

    /**
     * Applies the home-or-branch toggle. isNone wins over isAtHome. The cases are: none gives
     * index 0, with both buttons grey and both panels hidden; home gives index 1, with the home
     * panel shown; otherwise branch gives index 2, with the branch panel shown.
     */
    public static final void applyToggleState(NewAppointmentFragment fragment, boolean isNone, boolean isAtHome) {
        // Example: (false, true) selects home, and (false, false) selects branch. When isNone is
        // true, isAtHome is ignored.
        if (!isNone) {
            if (isAtHome) {
                fragment.getBookAppointmentViewModel().selectedBranchIndex = 1;
                fragment.binding.rbHome.setBackgroundResource(R.drawable.button_rounded_green);
                fragment.binding.rbBranch.setBackgroundResource(R.drawable.button_grey);
                ViewUtils.setVisible(fragment.binding.clLoanAtHomeDetails, true);
                ViewUtils.setVisible(fragment.binding.clLoanAtBranchDetails, false);
                // The email row is offered only when the view model has no valid email on file, so
                // a user with a stored email never sees the entry field.
                if (!fragment.getBookAppointmentViewModel().hasValidEmail()) {
                    ViewUtils.setVisible(fragment.binding.llHomeEmail, true);
                } else {
                    ViewUtils.setVisible(fragment.binding.llHomeEmail, false);
                }

                // Selecting home resets the home-panel widgets and the shared view-model fields.
                // Stale values from an earlier home visit therefore never carry over.
                fragment.clearAddressFields();
            } else {
                fragment.getBookAppointmentViewModel().selectedBranchIndex = 2;
                fragment.binding.rbHome.setBackgroundResource(R.drawable.button_grey);
                fragment.binding.rbBranch.setBackgroundResource(R.drawable.button_rounded_green);
                ViewUtils.setVisible(fragment.binding.clLoanAtHomeDetails, false);
                ViewUtils.setVisible(fragment.binding.clLoanAtBranchDetails, true);
                if (!fragment.getBookAppointmentViewModel().hasValidEmail()) {
                    ViewUtils.setVisible(fragment.binding.llBranchEmail, true);
                } else {
                    ViewUtils.setVisible(fragment.binding.llBranchEmail, false);
                }

                // Selecting branch resets the branch-panel widgets and the shared fields. Both
                // branches also reset the photo and the category spinner through these clear
                // methods.
                fragment.clearFormFields();
            }
        } else {
            // The none case leaves the fields, the email rows and the radio checks as they are.
            // Only the index, the backgrounds and the panel visibility change.
            fragment.getBookAppointmentViewModel().selectedBranchIndex = 0;
            fragment.binding.rbBranch.setBackgroundResource(R.drawable.button_grey);
            fragment.binding.rbHome.setBackgroundResource(R.drawable.button_grey);
            ViewUtils.setVisible(fragment.binding.clLoanAtHomeDetails, false);
            ViewUtils.setVisible(fragment.binding.clLoanAtBranchDetails, false);
        }
    }

    /**
     * Chooses how to surface an error. An exact match with the pincode-rejection text shows a
     * snackbar with a localized message, and anything else goes to an alert dialog.
     */
    public static final void showPincodeError(NewAppointmentFragment fragment, String errorMessage) {
        StringBuilder builder = new StringBuilder("Invalid value ");
        Editable pincode = fragment.binding.etPincode.getText();
        Intrinsics.checkNotNullExpressionValue(pincode, "getText(...)");
        // The expected text is rebuilt from the trimmed pincode field and ends with CR LF. For
        // example, a field holding " 123 " produces "Invalid value 123 of Corres Pincode_L.\r\n".
        // Any difference in spacing or line ending falls through to the dialog.
        String pincodeError =
                builder.append(StringsKt.trim(pincode)).append(" of Corres Pincode_L.\r\n").toString();
        // A null message cannot match, so it always reaches the dialog branch.
        if (errorMessage != null && errorMessage.equals(pincodeError)) {
            ConstraintLayout root = fragment.binding.rootView;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            String message = fragment.getString(R.string.error_invalid_property);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ViewUtils.showSnackbar(root, message);
        } else {
            // Null, empty or whitespace-only messages are replaced with the generic
            // unexpected-error string. Otherwise the server text is shown as received.
            String message = errorMessage == null || StringsKt.trim(errorMessage).toString().equals("")
                    ? fragment.getString(R.string.unexpectedError) : errorMessage;
            FragmentActivity activity = fragment.getActivity();
            // Without a host activity, no dialog can be built, so the error is dropped silently.
            if (activity != null) {
                ViewUtils.showAlertDialog(activity, fragment.getString(R.string.Error), message, false, R.string.ok,
                        new DialogDismissListener(18), 0, null);
            }
        }

    }

    /**
     * Shows the success alert with a single yes button. What happens after confirmation is decided
     * by ConfirmDialogListener variant 0. Nothing is shown if the fragment is detached.
     */
    public static final void showConfirmDialog(NewAppointmentFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            String title = fragment.getString(R.string.alert);
            String message = fragment.getString(R.string.loanSuccess);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            // The listener receives the fragment, so its action can reach this screen's state
            // after the user taps yes.
            ConfirmDialogListener listener = new ConfirmDialogListener(fragment, 0);
            ViewUtils.showAlertDialog(activity, title, message, false, R.string.yes, listener, 0, null);
        }
    }

    /**
     * Gives both date spinners adapters built from the same dateList. Each spinner gets its own
     * adapter instance.
     */
    public static final void setLoanAdapters(NewAppointmentFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // If the fragment has no activity, the adapter is null, and setAdapter(null) leaves the
        // spinner empty instead of failing.
        ArrayAdapter homeAdapter = activity != null
                ? ViewUtils.createSpinnerAdapter(activity, fragment.getBookAppointmentViewModel().dateList) : null;
        fragment.binding.spinnerHomeDate.setAdapter(homeAdapter);
        FragmentActivity activity1 = fragment.getActivity();
        ArrayAdapter branchAdapter = activity1 != null
                ? ViewUtils.createSpinnerAdapter(activity1, fragment.getBookAppointmentViewModel().dateList) : null;
        fragment.binding.spinnerBranchDate.setAdapter(branchAdapter);
    }

    /**
     * The same pattern as setLoanAdapters, applied to documentList for the branch and home
     * document spinners.
     */
    public static final void setBranchAdapters(NewAppointmentFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        ArrayAdapter branchAdapter = activity != null
                ? ViewUtils.createSpinnerAdapter(activity, fragment.getBookAppointmentViewModel().documentList) : null;
        fragment.binding.spinnerBranchDocument.setAdapter(branchAdapter);
        FragmentActivity activity1 = fragment.getActivity();
        ArrayAdapter homeAdapter = activity1 != null
                ? ViewUtils.createSpinnerAdapter(activity1, fragment.getBookAppointmentViewModel().documentList) : null;
        fragment.binding.spinnerHomeDocument.setAdapter(homeAdapter);
    }

    /**
     * The first call resolves the view model through the owner producers. Later calls return the
     * cached instance.
     */
    public final BookAppointmentViewModel getBookAppointmentViewModel() {
        return (BookAppointmentViewModel)this.bookAppointmentViewModel.getValue();
    }

    public final Loader getLoader() {
        return loader;
    }

    /**
     * The first call forces the shared lazy owner and then the view model. It must run on the main
     * thread because that lazy is unsynchronized.
     */
    public final NewAppointmentViewModel getNewAppointmentViewModel() {
        return (NewAppointmentViewModel)this.newAppointmentViewModel.getValue();
    }

    /**
     * true only reveals the photo container. false restores the placeholder image, the dashed
     * outline and the tap-to-capture label, clears the stored URI and comments, and then hides the
     * container.
     */
    public final void updatePhotoState(boolean hasPhoto) {
        if (hasPhoto) {
            ViewUtils.setVisible(this.binding.clPhoto, true);
        } else {
            // The view-model state is reset along with the widgets, so a later submit cannot send
            // a photo the user has discarded.
            binding.clPhoto.setBackgroundResource(R.drawable.button_rounded_green_dashed_outline);
            binding.tvCaptureLabel.setText(getString(R.string.lbl_tap_to_capture));
            this.getBookAppointmentViewModel().selectedImageUri = null;
            this.getBookAppointmentViewModel().comments = "";
            this.getBookAppointmentViewModel();
            binding.ivPhoto.setImageResource(R.drawable.appicon2);
            ViewUtils.setVisible(this.binding.clPhoto, false);
        }
    }

    /**
     * Called once a pick finishes. It always hides the spinner first, then either shows the
     * selected image or reports an error if no URI was stored.
     */
    public final void loadPhoto() {
        // The progress indicator is cleared before the null check, so the failure path also stops
        // showing a spinner.
        this.setPhotoLoading(false);
        if (this.getBookAppointmentViewModel().selectedImageUri != null) {
            // Glide.with(requireView()) ties the request to this view's lifecycle. The error
            // drawable is shown if the URI cannot be decoded.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.requireView())
                    .load(this.getBookAppointmentViewModel().selectedImageUri)
                    .error(R.drawable.appicon2);
            requestBuilder.into(this.binding.ivPhoto);
            binding.clPhoto.setBackgroundResource(R.drawable.button_rounded_green_filled);
            String retakeLabel = this.getString(R.string.lbl_retake);
            binding.tvCaptureLabel.setText(retakeLabel);
        } else {
            // requireView throws if the view has already been destroyed. This method is only valid
            // while the view exists.
            View rootView = this.requireView();
            Intrinsics.checkNotNullExpressionValue(rootView, "requireView(...)");
            String message = this.getString(R.string.unexpectedError);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ViewUtils.showSnackbar(rootView, message);
        }
    }

    /**
     * Keeps the progress bar and the image mutually exclusive: exactly one of them is visible.
     */
    public final void setPhotoLoading(boolean isLoading) {
        ViewUtils.setVisible(this.binding.progressPhoto, isLoading);
        ViewUtils.setVisible(this.binding.ivPhoto, !isLoading);
    }

    /**
     * Creates the Hilt context wrapper on first use only. A later call keeps the first wrapper,
     * even if the base context has changed.
     */
    public final void initComponentManager() {
        if (this.viewComponentManager == null) {
            Context context = super.getContext();
            this.viewComponentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Read once together with the wrapper and used by getContext() to decide whether a
            // missing base context should yield null.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * Performs field injection once per fragment instance, pulling the loader from the generated
     * component.
     */
    public final void inject() {
        // Both onAttach overloads can run during one attach. This flag turns every call after the
        // first into a no-op.
        if (!this.injected) {
            this.injected = true;
            // The generated component is cast to the application-level holder that
            // ScreenHelpers.provideLoader expects. A component of another type would fail here
            // with a ClassCastException.
            this.loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (ComponentHolder) this.generatedComponent());
            this.resultCache = new InputValidator(20);
        }

    }

    /**
     * Returns the category spinner to its first entry and then empties the category and purpose
     * lists held in the view model.
     */
    public final void resetSpinners() {
        // The selection is reset before the lists are cleared, so the selection index refers to
        // the list contents as they were at that moment.
        this.binding.spinnerCategory.setSelection(0);
        this.getBookAppointmentViewModel().categoryList.clear();
        this.getBookAppointmentViewModel().purposeList.clear();
    }

    /**
     * A full reset of both panels. It clears the branch and home inputs, unchecks and greys both
     * toggles, and hides both detail panels. selectedBranchIndex is left as it was.
     */
    public final void resetPaymentOptions() {
        this.clearFormFields();
        this.clearAddressFields();
        // Unchecking both buttons leaves the service-mode group with no checked item.
        binding.rbHome.setChecked(false);
        binding.rbBranch.setChecked(false);
        binding.rbHome.setBackgroundResource(R.drawable.button_grey);
        binding.rbBranch.setBackgroundResource(R.drawable.button_grey);
        ViewUtils.setVisible(this.binding.clLoanAtHomeDetails, false);
        ViewUtils.setVisible(this.binding.clLoanAtBranchDetails, false);
    }

    /**
     * Resets the shared view-model fields and the branch-panel widgets. The home-panel widgets are
     * left alone, because clearAddressFields covers those.
     */
    public final void clearFormFields() {
        this.getBookAppointmentViewModel().emailAddress = "";
        this.getBookAppointmentViewModel().address = "";
        this.getBookAppointmentViewModel().city = "";
        // The numeric fields go back to the string "0", not "", so code reading them sees a zero
        // value rather than blank text.
        this.getBookAppointmentViewModel().goldWeight = "0";

        this.getBookAppointmentViewModel().loanAmount = "0";
        this.getBookAppointmentViewModel().remarks = "";
        this.getBookAppointmentViewModel().interestRate = "0";
        this.getBookAppointmentViewModel().branchName = "";
        this.getBookAppointmentViewModel().tenure = "0";

        // Resetting the count to zero in the same pass keeps it consistent with the cleared field
        // values.
        this.getBookAppointmentViewModel().pendingCount = 0;
        // Clearing the Editable in place keeps the existing text watchers attached to the field.
        this.binding.etBranchEmail.getText().clear();
        this.binding.spinnerBranchDocument.setSelection(0);
        this.binding.spinnerBranchOption.setSelection(0);
        this.binding.spinnerBranchDate.setSelection(0);
        this.binding.tvBranchDate.setText("");
        this.binding.tvBranchTime.setText("");
        this.binding.clPhoto.setBackgroundResource(R.drawable.button_rounded_green_dashed_outline);
        this.binding.ivPhoto.setImageResource(R.drawable.appicon2);
        String captureLabel = this.getString(R.string.lbl_tap_to_capture);
        this.binding.tvCaptureLabel.setText(captureLabel);
        this.getBookAppointmentViewModel().selectedImageUri = null;
        this.getBookAppointmentViewModel().comments = "";
        this.getBookAppointmentViewModel();
        // Also resets the category spinner and the lists, so a toggle switch makes the user choose
        // a category again.
        this.resetSpinners();
    }

    /**
     * Resets the same view-model fields as clearFormFields, but clears the home-panel inputs
     * (landmark, address, email, city and the home spinners) instead of the branch ones.
     */
    public final void clearAddressFields() {
        this.getBookAppointmentViewModel().emailAddress = "";
        this.getBookAppointmentViewModel().address = "";
        this.getBookAppointmentViewModel().city = "";
        this.getBookAppointmentViewModel().goldWeight = "0";

        this.getBookAppointmentViewModel().loanAmount = "0";
        this.getBookAppointmentViewModel().remarks = "";
        this.getBookAppointmentViewModel().interestRate = "0";
        this.getBookAppointmentViewModel().branchName = "";
        this.getBookAppointmentViewModel().tenure = "0";

        this.getBookAppointmentViewModel().pendingCount = 0;

        // Each home input is cleared in place. The view-model values were already reset above, so
        // widgets and stored values agree afterwards.
        this.binding.etHomeLandmark.getText().clear();
        this.binding.spinnerHomeDocument.setSelection(0);
        this.binding.spinnerHomeOption.setSelection(0);
        this.binding.spinnerHomeDate.setSelection(0);
        this.binding.etHomeAddress.getText().clear();
        this.binding.etHomeEmail.getText().clear();
        this.binding.etHomeCity.getText().clear();
        this.binding.clPhoto.setBackgroundResource(R.drawable.button_rounded_green_dashed_outline);
        this.binding.ivPhoto.setImageResource(R.drawable.appicon2);
        String captureLabel = this.getString(R.string.lbl_tap_to_capture);
        this.binding.tvCaptureLabel.setText(captureLabel);
        this.getBookAppointmentViewModel().selectedImageUri = null;
        this.getBookAppointmentViewModel().comments = "";
        this.getBookAppointmentViewModel();
        this.resetSpinners();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call delegates to the single manager, which returns the same component for this
        // fragment.
        return this.componentManager.generatedComponent();
    }

    /**
     * Returns the Hilt wrapper so that injected code and inflation see the component-aware
     * context. It returns null only when the base context is missing and the flag read at init is
     * false.
     */
    @Override
    public final Context getContext() {
        // Before attach, with the flag false, callers get null, matching plain Fragment behaviour.
        // With the flag true, the method goes on to build the wrapper.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        this.initComponentManager();
        return this.viewComponentManager;
    }

    /**
     * Wraps the default factory with Hilt's fragment factory. View models obtained through the
     * default factory can then be built from this fragment's component.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs Hilt setup after the base attach, so the wrapper and injection are ready before
     * onCreate and view creation.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper creation must come before inject(), which reaches the component through
        // generatedComponent().
        this.initComponentManager();
        this.inject();
    }

    /**
     * Clones the inflater with a Hilt context wrapper, so that views inflated for this fragment
     * resolve their context through the fragment component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Binds every view by id, fails fast if one is missing, fills the user header, starts
     * observing both view models, launches the initial coroutine, and attaches all widget
     * listeners.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Every view of the layout must be present; the id of the first missing one is reported.
        int id = 2131362244;
        // Stays null unless every lookup in the labeled block succeeds. The check after the block
        // uses that to decide whether to throw.
        NewAppointmentBinding newBinding = null;
        // A break leaves id holding the id that just failed, which the error message then names.
        lookup:
        {
            // Lookups run in a fixed order, and the first null aborts the rest. Views that are
            // only null-checked and not kept still make the binding fail if they are absent.
            AppCompatButton btnSubmit = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (btnSubmit == null) break lookup;
            id = 2131362291;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362295;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362296;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362297;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362299;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362329;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362330;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362333;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362348;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362351;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362352;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362353;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362355;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362356;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362359;
            ConstraintLayout clLoanAtBranchDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clLoanAtBranchDetails == null) break lookup;
            id = 2131362360;
            ConstraintLayout clLoanAtHomeDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clLoanAtHomeDetails == null) break lookup;
            id = 2131362386;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362389;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362404;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362412;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362413;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362416;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362429;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131362436;
            ConstraintLayout clPhoto = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clPhoto == null) break lookup;
            id = 2131362617;
            CustomizedEditText etHomeCity = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
            if (etHomeCity == null) break lookup;
            id = 2131362618;
            CustomizedEditText etBranchCode = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
            if (etBranchCode == null) break lookup;
            id = 2131362632;
            CustomizedEditText etHomeAddress = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
            if (etHomeAddress == null) break lookup;
            id = 2131362638;
            CustomizedEditText etBranchEmail = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
            if (etBranchEmail == null) break lookup;
            id = 2131362639;
            CustomizedEditText etHomeLandmark = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
            if (etHomeLandmark == null) break lookup;
            id = 2131362683;
            CustomizedEditText etPincode = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
            if (etPincode == null) break lookup;
            id = 2131362692;
            CustomizedEditText etHomeEmail = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
            if (etHomeEmail == null) break lookup;
            id = 2131362693;
            TypefacedTextView tvBranchTime = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (tvBranchTime == null) break lookup;
            id = 2131362700;
            CustomizedEditText etNotes = (CustomizedEditText) ViewBindings.findChildViewById(view, id);
            if (etNotes == null) break lookup;
            id = 2131362955;
            AppCompatImageView ivPickImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivPickImage == null) break lookup;
            id = 2131362956;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363104;
            AppCompatImageView ivPickDocument = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivPickDocument == null) break lookup;
            id = 2131363105;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363112;
            CircleImageView ivPhoto = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (ivPhoto == null) break lookup;
            id = 2131363167;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363169;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363189;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363191;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363235;
            LinearLayout llBranchEmail = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llBranchEmail == null) break lookup;
            id = 2131363236;
            LinearLayout llHomeEmail = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llHomeEmail == null) break lookup;
            id = 2131363280;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363281;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363282;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363283;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363286;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363287;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363288;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363289;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363361;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363465;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363742;
            ProgressBar progressPhoto = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressPhoto == null) break lookup;
            id = 2131363811;
            RadioButton rbFirstOption = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbFirstOption == null) break lookup;
            id = 2131363812;
            RadioButton rbSecondOption = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbSecondOption == null) break lookup;
            id = 2131363828;
            RadioButton rbBranch = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbBranch == null) break lookup;
            id = 2131363829;
            RadioButton rbHome = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbHome == null) break lookup;
            id = 2131363834;
            RadioButton rbThirdOption = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbThirdOption == null) break lookup;
            id = 2131363835;
            RadioButton rbFourthOption = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbFourthOption == null) break lookup;
            id = 2131363839;
            RadioButton rbFifthOption = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbFifthOption == null) break lookup;
            id = 2131363842;
            RadioButton rbSixthOption = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbSixthOption == null) break lookup;
            id = 2131363843;
            RadioButton rbSeventhOption = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbSeventhOption == null) break lookup;
            id = 2131363862;
            RadioButton rbEighthOption = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbEighthOption == null) break lookup;
            id = 2131363895;
            RadioGroup rgBranchOptions = (RadioGroup) ViewBindings.findChildViewById(view, id);
            if (rgBranchOptions == null) break lookup;
            id = 2131363897;
            RadioGroup rgHomeOptions = (RadioGroup) ViewBindings.findChildViewById(view, id);
            if (rgHomeOptions == null) break lookup;
            id = 2131363898;
            RadioGroup rgServiceMode = (RadioGroup) ViewBindings.findChildViewById(view, id);
            if (rgServiceMode == null) break lookup;
            id = 2131363901;
            RadioGroup rgServiceType = (RadioGroup) ViewBindings.findChildViewById(view, id);
            if (rgServiceType == null) break lookup;
            id = 2131363941;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131363942;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131364062;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131364063;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131364197;
            AppCompatSpinner spinnerCategory = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
            if (spinnerCategory == null) break lookup;
            id = 2131364203;
            AppCompatSpinner spinnerBranchDate = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
            if (spinnerBranchDate == null) break lookup;
            id = 2131364204;
            AppCompatSpinner spinnerHomeDate = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
            if (spinnerHomeDate == null) break lookup;
            id = 2131364223;
            AppCompatSpinner spinnerBranchDocument = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
            if (spinnerBranchDocument == null) break lookup;
            id = 2131364224;
            AppCompatSpinner spinnerHomeDocument = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
            if (spinnerHomeDocument == null) break lookup;
            id = 2131364232;
            AppCompatSpinner spinnerBranchOption = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
            if (spinnerBranchOption == null) break lookup;
            id = 2131364233;
            AppCompatSpinner spinnerHomeOption = (AppCompatSpinner) ViewBindings.findChildViewById(view, id);
            if (spinnerHomeOption == null) break lookup;
            id = 2131364367;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView == null) break lookup;
            // The included toolbar is bound as its own sub-binding. The fragment later reaches its
            // title and back button through it.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = 2131364562;
            TypefacedTextView tvMuthootId = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (tvMuthootId == null) break lookup;
            id = 2131364572;
            TypefacedTextView tvUserName = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (tvUserName == null) break lookup;
            id = 2131364573;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131364575;
            TypefacedTextView tvCustomerName = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (tvCustomerName == null) break lookup;
            id = 2131364577;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131364578;
            TypefacedTextView tvBranchDate = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (tvBranchDate == null) break lookup;
            id = 2131364579;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131364625;
            TypefacedTextView tvEmail = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (tvEmail == null) break lookup;
            id = 2131364743;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131364755;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131364838;
            TypefacedTextView tvMobileNumber = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (tvMobileNumber == null) break lookup;
            id = 2131364948;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131364949;
            TypefacedTextView tvProfileAddress = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (tvProfileAddress == null) break lookup;
            id = 2131364964;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131364965;
            TypefacedTextView tvHomeAddress = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (tvHomeAddress == null) break lookup;
            id = 2131365076;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131365095;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) break lookup;
            id = 2131365153;
            TypefacedTextView tvCaptureLabel = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (tvCaptureLabel == null) break lookup;
            // Reached only when every lookup succeeded. The root cast requires the fragment's view
            // to be a ConstraintLayout.
            newBinding = new NewAppointmentBinding((ConstraintLayout) view, btnSubmit,
                    clLoanAtBranchDetails, clLoanAtHomeDetails, clPhoto, etHomeCity, etBranchCode,
                    etHomeAddress, etBranchEmail, etHomeLandmark, etPincode, etHomeEmail,
                    tvBranchTime, etNotes, ivPickImage, ivPickDocument, ivPhoto,
                    llBranchEmail, llHomeEmail, progressPhoto, rbFirstOption, rbSecondOption,
                    rbBranch, rbHome, rbThirdOption, rbFourthOption,
                    rbFifthOption, rbSixthOption, rbSeventhOption, rbEighthOption,
                    rgBranchOptions, rgHomeOptions, rgServiceMode, rgServiceType, spinnerCategory,
                    spinnerBranchDate, spinnerHomeDate, spinnerBranchDocument, spinnerHomeDocument,
                    spinnerBranchOption, spinnerHomeOption, toolbar, tvMuthootId, tvUserName,
                    tvCustomerName, tvBranchDate, tvEmail, tvMobileNumber, tvProfileAddress,
                    tvHomeAddress, tvCaptureLabel);
        }
        // The error names the missing view by its resource entry name rather than by its raw
        // number, for example "…:id/btnSubmit" style.
        if (newBinding == null) {
            // getResourceName throws Resources.NotFoundException if the id is unknown to the
            // view's resources.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Assigned before any of the code below, because the helpers and listeners it wires up all
        // read binding.
        binding = newBinding;

        // The user object must be non-null. The intrinsic check below throws an
        // IllegalArgumentException naming "user" otherwise.
        UserRepository userRepository = this.getBookAppointmentViewModel().userRepository;
        User user = userRepository.user;
        Intrinsics.checkNotNullParameter(user, "user");
        String displayName = UserRepository.getDisplayName(user);
        binding.tvUserName.setText(displayName);

        // A valid email is copied into the view model's userEmail and shown masked. Without one,
        // the email line is hidden completely.
        if (this.getBookAppointmentViewModel().hasValidEmail()) {
            BookAppointmentViewModel viewModel = this.getBookAppointmentViewModel();
            String email = this.getBookAppointmentViewModel().userRepository.user.getEmail();
            // Throws if hasValidEmail() was true while getEmail() returned null, so the two must
            // stay consistent.
            Intrinsics.checkNotNull(email);
            viewModel.userEmail = email;
            String emailLabel = this.getString(R.string.email_address);
            binding.tvEmail.setText(emailLabel + " : " + StringMasker.maskEmail(this.getBookAppointmentViewModel().userEmail));
        } else {
            ViewUtils.setVisible(binding.tvEmail, false);
        }

        // The mobile number must be non-null, because the check below throws on null. The number
        // is shown only after passing through StringMasker.maskNumber.
        String mobileLabel = this.getString(R.string.mobileNumber);
        String mobileNumber =
                this.getBookAppointmentViewModel().userRepository.user.getMobile_number();
        Intrinsics.checkNotNull(mobileNumber);
        binding.tvMobileNumber.setText(mobileLabel + " : " + StringMasker.maskNumber(mobileNumber, 2, 2));
        // The ID value is concatenated as returned, so a null value would show as the text "null".
        binding.tvMuthootId.setText(this.getString(R.string.muthoot_id) + " :  " + this.getBookAppointmentViewModel().userRepository.user.getMuthootId());
        BookAppointmentViewModel viewModel = this.getBookAppointmentViewModel();
        User currentUser = this.getBookAppointmentViewModel().userRepository.user;
        Intrinsics.checkNotNullParameter(currentUser, "user");
        viewModel.userRepository.getClass();
        String displayName1 = UserRepository.getDisplayName(currentUser);
        binding.tvCustomerName.setText(displayName1);

        // A missing profile yields null, which a TextView displays as empty text. The home and
        // profile address fields both show the same profile address.
        Profile profile = this.getBookAppointmentViewModel().userRepository.user.getProfile();
        binding.tvHomeAddress.setText(profile != null ? profile.getAddress() : null);
        Profile profile1 = this.getBookAppointmentViewModel().userRepository.user.getProfile();
        binding.tvProfileAddress.setText(profile1 != null ? profile1.getAddress() : null);
        binding.toolbar.tvTitle.setText(this.getString(R.string.appointment_report));
        // Every observer uses the view lifecycle owner. Observers stop when the view is destroyed,
        // and a recreated view registers fresh ones without duplicates. Each FragmentClickListener
        // index selects which handler reacts.
        this.getNewAppointmentViewModel().statusLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(27, new FragmentClickListener(this, 14)));
        this.getNewAppointmentViewModel().messageLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(27, new FragmentClickListener(this, 1)));
        this.getNewAppointmentViewModel().resultLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(27, new FragmentClickListener(this, 0)));
        this.getBookAppointmentViewModel().loadingLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(27, new FragmentClickListener(this, 16)));
        this.getBookAppointmentViewModel().errorLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(27, new FragmentClickListener(this, 15)));
        this.getNewAppointmentViewModel().errorLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(27, new FragmentClickListener(this, 12)));
        this.getBookAppointmentViewModel().successLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(27, new FragmentClickListener(this, 2)));
        this.getBookAppointmentViewModel().imageLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(27, new FragmentClickListener(this, 13)));
        NewAppointmentViewModel newAppointmentModel = this.getNewAppointmentViewModel();
        // Launched in the view model's scope, so the coroutine outlives this view but is cancelled
        // when the view model is cleared. It starts again each time the view is created.
        BuildersKt.launch(ViewModelKt.getViewModelScope(newAppointmentModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppointmentCoroutine(newAppointmentModel, null));
        // The index passed to each FragmentClickListener picks its action: 7 for back, 8 for
        // submit, and others for the date, time, pickers and photo.
        ViewUtils.setOnClickListener(binding.toolbar.ivBack, new FragmentClickListener(this, 7));
        ViewUtils.setOnClickListener(binding.btnSubmit, new FragmentClickListener(this, 8));
        // Four radio groups share CheckedChangeListener, and the index selects which group's logic
        // runs.
        binding.rgServiceMode.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        binding.rgServiceType.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        binding.rgBranchOptions.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
        binding.rgHomeOptions.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
        ViewUtils.setOnClickListener(binding.tvBranchDate, new FragmentClickListener(this, 9));
        ViewUtils.setOnClickListener(binding.ivPickImage, new FragmentClickListener(this, 10));
        ViewUtils.setOnClickListener(binding.ivPickDocument, new FragmentClickListener(this, 11));
        ViewUtils.setOnClickListener(binding.tvBranchTime, new FragmentClickListener(this, 3));
        // Text changes on the branch-code and pincode fields go to their own listener variants, so
        // edits are handled as the user types.
        ViewUtils.setOnTextChanged(binding.etBranchCode, new FragmentClickListener(this, 4));
        ViewUtils.setOnTextChanged(binding.etPincode, new FragmentClickListener(this, 5));
        ViewUtils.setOnClickListener(binding.clPhoto, new FragmentClickListener(this, 6));
        // Spinner selections are routed by index. Category uses 0, the date spinners use 1 and 2,
        // the document spinners 3 and 4, and the option spinners 5 and 6.
        binding.spinnerBranchOption.setOnItemSelectedListener(new ItemSelectedListener(this, 5));
        binding.spinnerHomeOption.setOnItemSelectedListener(new ItemSelectedListener(this, 6));
        binding.spinnerBranchDate.setOnItemSelectedListener(new ItemSelectedListener(this, 1));
        binding.spinnerHomeDate.setOnItemSelectedListener(new ItemSelectedListener(this, 2));
        binding.spinnerCategory.setOnItemSelectedListener(new ItemSelectedListener(this, 0));
        binding.spinnerHomeDocument.setOnItemSelectedListener(new ItemSelectedListener(this, 3));
        binding.spinnerBranchDocument.setOnItemSelectedListener(new ItemSelectedListener(this, 4));
    }

    /**
     * This overload receives the host activity. It repeats the Hilt setup, which the guards make
     * harmless when it has already run.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.viewComponentManager;
        // Throws if an existing wrapper belongs to a different activity. This is what happens when
        // a retained fragment is reattached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // If the wrapper already exists, this call and inject() below do nothing, so running both
        // overloads leaves a single setup.
        this.initComponentManager();
        this.inject();
    }

}
