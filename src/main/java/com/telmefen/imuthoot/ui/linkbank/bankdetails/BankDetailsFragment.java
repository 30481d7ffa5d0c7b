/*
 * Shows one linked bank account's details and status, and offers document upload when the
 * account's state allows it. onViewCreated binds the layout and reads two flags from the
 * arguments. It then takes the account at LinkBankViewModel's retryCount index, stores it in
 * BankDetailsViewModel, and derives the status text, edit icon, upload section and
 * uploaded-document preview from that account's string fields. Document picking uses three
 * activity-result launchers registered in the constructor; slow work runs on a single-thread
 * executor, and showDocumentPreview and updateDocumentSelection redraw the selection area. Hilt
 * setup lives in the class itself: a lazily built component manager, a wrapped context, and a
 * loader injected on the first attach only.
 */
package com.telmefen.imuthoot.ui.linkbank.bankdetails;


import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import bankdetails.BankDetailsCallback;
import bankdetails.BankDetailsFragmentInjector;
import bankdetails.DocumentImageTransform;
import bankdetails.DocumentResultCallback;
import bankdetails.FragmentProvider;
import bankdetails.PdfDownloadTask;

import pub.devrel.easypermissions.helper.PermissionHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.github.barteksc.pdfviewer.PDFView;
import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.BankAccountDetail;
import com.telmefen.imuthoot.ui.linkbank.LinkBankViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.activity.result.contract.ActivityResultContracts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import databinding.BankDetailsBinding;
import databinding.ToolbarBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import di.FragmentComponentImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import lambdas.BankDetailsFactoryProvider;
import delegates.LazyInitializer;
import lambdas.LazyOwnerProvider;
import observers.LiveDataObserver;
import lambdas.SpinnerItemListener;

import loading.Loader;

import pdfloading.PdfLoadRequest;

import permissions.PermissionResultCallbacks;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import sources.UriSource;

import tasks.DocumentCopyTask;

import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;

/**
 * Passed as the callback receiver to EasyPermissions in onRequestPermissionsResult, so
 * denied-permission results come back to onPermissionsDenied below.
 */
public final class BankDetailsFragment extends Fragment implements GeneratedComponentManager<Object>, PermissionResultCallbacks {
    /**
     * Cleared to null by updateDocumentSelection when it gets an empty or null bank id.
     */
    public Uri selectedDocumentUri;
    /**
     * Hilt context wrapper around the base context, built once by initHiltComponent and returned
     * by getContext from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Read together with componentContext; when true, getContext skips the null return it would
     * otherwise give before the fragment has a base context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile because generatedComponent checks it without the lock before entering the
     * synchronized block.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null only when the fragment has no arguments bundle. Bundle.getInt returns 0 for a missing
     * key, so an absent "is_esign_enabled" gives 0, not null. Only the value 1 can produce "e-Sign
     * Pending" in the "20" status branch.
     */
    public Integer esignEnabled;
    /**
     * Assigned at the end of the lookups in onViewCreated; every method that touches a view goes
     * through it, so none of them may run before onViewCreated.
     */
    public BankDetailsBinding binding;
    /**
     * Same rule as esignEnabled, for "is_pennydrop_enabled"; only 1 lets the "20" branch show
     * "Bank verification Pending".
     */
    public Integer pennyDropEnabled;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads can run for one attach, so this flag makes the loader lookup happen
     * only once.
     */
    public boolean injected = false;
    /**
     * Resolved on the first getLinkBankViewModel call, then cached by ViewModelLazy.
     */
    public final ViewModelLazy linkBankViewModelProvider;
    public final ViewModelLazy bankDetailsViewModelProvider;
    /**
     * One worker thread, so PDF downloads and document copy tasks run one at a time in the order
     * submitted; shut down in onDestroy.
     */
    public final ExecutorService executor;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public final Handler mainHandler;
    /**
     * The permission that onActivityResult checks again after the user returns from the app
     * settings screen.
     */
    public final String readStoragePermission;
    public final int permissionRequestCode;

    /**
     * Builds the two lazy view models and the activity-result launchers; nothing here touches
     * views, which do not exist until onViewCreated.
     */
    public BankDetailsFragment() {
        // The Fragment(int) constructor takes a layout resource, so the framework inflates that
        // layout and hands its root to onViewCreated.
        super(2131558565);
        KClass linkBankViewModelClass = Reflection.getOrCreateKotlinClass(LinkBankViewModel.class);
        FragmentProvider provider1 = new FragmentProvider(this, 0);
        FragmentProvider provider2 = new FragmentProvider(this, 1);
        FragmentProvider provider3 = new FragmentProvider(this, 2);
        // ViewModelLazy takes the class, then the store producer, factory producer and extras
        // producer in that order, so provider1 supplies the store, provider3 the factory and
        // provider2 the extras.
        linkBankViewModelProvider = new ViewModelLazy(linkBankViewModelClass, provider1, provider3, provider2);
        FragmentProvider provider4 = new FragmentProvider(this, 3);
        // LazyThreadSafetyMode.NONE does no locking, so this lazy must be first read from a single
        // thread, as the main-thread view model lookups do.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(provider4, 14));
        KClass bankDetailsViewModelClass = Reflection.getOrCreateKotlinClass(BankDetailsViewModel.class);
        LazyOwnerProvider lazyEntryPoint1 = new LazyOwnerProvider(lazy, 21);
        LazyOwnerProvider lazyEntryPoint2 = new LazyOwnerProvider(lazy, 22);
        BankDetailsFactoryProvider bankDetailsEntryPoint = new BankDetailsFactoryProvider(10, this, lazy);
        // The store producer and the extras producer both read the same lazy value, so the
        // BankDetailsViewModel's store and extras come from the one object that lazy resolves to.
        bankDetailsViewModelProvider = new ViewModelLazy(bankDetailsViewModelClass, lazyEntryPoint1, bankDetailsEntryPoint, lazyEntryPoint2);
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());
        readStoragePermission = "android.permission.READ_EXTERNAL_STORAGE";
        permissionRequestCode = 100;
        // registerForActivityResult must be called before the fragment is created; doing it in the
        // constructor meets that rule. Each DocumentResultCallback gets its own index, so each
        // launcher's result takes its own path.
        ActivityResultLauncher launcher1 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DocumentResultCallback(this, 0));
        galleryLauncher = launcher1;

        ActivityResultLauncher launcher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DocumentResultCallback(this, 1));
        cameraLauncher = launcher2;

        ActivityResultLauncher launcher3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DocumentResultCallback(this, 2));
        pdfChooserLauncher = launcher3;
    }

    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher pdfChooserLauncher;

    /**
     * Only the upload icon changes: it is hidden while visible is true and shown when false. The
     * progressBar view is not touched here.
     */
    public final void setProgressVisible(boolean visible) {
        ViewUtils.setVisible(this.binding.uploadIcon, !visible);
    }

    /**
     * type 0 hides the preview area. Type 1 renders the uri as a PDF. Types 2 and 3 show it as an
     * image. Any other type leaves the views unchanged.
     */
    public final void showDocumentPreview(Uri input, int type) {
        switch (type) {
            case 0:
                ViewUtils.setVisible(this.binding.previewLayout, false);
                break;
            case 1:
                ViewUtils.setVisible(this.binding.previewLayout, true);

                PDFView pdfView = this.binding.previewPdf;
                UriSource source = new UriSource(17);
                source.uri = input;
                // The PDF is read straight from the uri; unlike the image cases, it is not copied
                // to a file first.
                new PdfLoadRequest(pdfView, source).load();

                ViewUtils.setVisible(this.binding.previewPdf, true);
                ViewUtils.setVisible(this.binding.previewImage, false);
                ViewUtils.setVisible(this.binding.clearPreviewIcon, true);
                break;
            case 2:
            case 3:
                // For image types, a null uri returns early and leaves the preview exactly as it
                // was.
                if (input == null) {
                    return;
                }

                BankDetailsViewModel model1 = this.getBankDetailsViewModel();
                Context context = this.requireContext();
                // Glide loads from the File returned by copyToCacheFile rather than from the
                // content uri itself.
                File file = model1.copyToCacheFile(context, input);

                FragmentActivity thisRequiredActivity = this.requireActivity();
                com.bumptech.glide.util.Preconditions.checkNotNull(thisRequiredActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestManager requestManager = Glide.with(thisRequiredActivity);
                RequestBuilder glideRequest = requestManager.load(file)
                        .transform(new DocumentImageTransform());
                // The load finishes asynchronously; the visibility changes below take effect at
                // once, before the image arrives.
                glideRequest.into(this.binding.previewImage);

                ViewUtils.setVisible(this.binding.previewLayout, true);
                ViewUtils.setVisible(this.binding.previewPdf, false);
                ViewUtils.setVisible(this.binding.previewImage, true);
                ViewUtils.setVisible(this.binding.clearPreviewIcon, true);
                break;
        }
    }

    /**
     * A non-empty bankId puts the view model in mode 1 and enables the upload icon with its active
     * image. A null or empty bankId (for example "") sets mode 0, clears selectedDocumentUri,
     * disables the icon and empties customerName and accountNumber. The select-document row stays
     * enabled in both cases.
     */
    public final void updateDocumentSelection(String bankId) {
        if (bankId != null && bankId.length() != 0) {
            this.getBankDetailsViewModel();
            this.getBankDetailsViewModel();
            this.getBankDetailsViewModel().mode = 1;

            CircleImageView uploadIcon = this.binding.uploadIcon;
            uploadIcon.setEnabled(true);
            uploadIcon.setImageResource(2131231348);

            ConstraintLayout selectDocumentLayout = this.binding.selectDocumentLayout;
            selectDocumentLayout.setEnabled(true);

            String value = this.getString(2132018854);
            this.binding.selectDocumentText.setText(value);

            this.binding.selectDocumentLayout.setBackgroundResource(2131231287);
        } else {
            this.selectedDocumentUri = null;
            this.getBankDetailsViewModel();
            this.getBankDetailsViewModel().mode = 0;
            this.getBankDetailsViewModel();

            CircleImageView uploadIcon = this.binding.uploadIcon;
            uploadIcon.setEnabled(false);
            uploadIcon.setImageResource(2131231099);

            ConstraintLayout selectDocumentLayout = this.binding.selectDocumentLayout;
            selectDocumentLayout.setEnabled(true);

            String value = this.getString(2132018847);
            this.binding.selectDocumentText.setText(value);

            this.binding.selectDocumentLayout.setBackgroundResource(2131231284);
            // Only the empty-id branch sets clickable explicitly; the non-empty branch leaves
            // clickability as it was.
            this.binding.selectDocumentLayout.setClickable(true);

            // Reset so details typed for the previous document type cannot carry over once the
            // selection is cleared.
            this.getBankDetailsViewModel().customerName = "";
            this.getBankDetailsViewModel().accountNumber = "";
        }
    }

    /**
     * The cheque path is preferred and the passbook path is the fallback; with both empty, nothing
     * happens. The ".pdf" test ignores case as false, so it is case-sensitive. For example, cheque
     * "" and passbook "doc.PDF" picks the passbook path, fails the test, and goes to
     * ViewUtils.openDocument instead of the navigation.
     */
    public static final void openSupportingDocument(BankDetailsFragment fragment) {
        String chequePath = fragment.getBankDetailsViewModel().getBankAccountDetail().getCheque_doc_path();
        String passbookPath = fragment.getBankDetailsViewModel().getBankAccountDetail().getPassbook_doc_path();
        if (chequePath != null && chequePath.length() != 0 || passbookPath != null && passbookPath.length() != 0) {
            if (chequePath == null || chequePath.length() == 0) {
                if (passbookPath != null && passbookPath.length() != 0) {
                    chequePath = passbookPath;
                } else {
                    chequePath = "";
                }
            }

            if (StringsKt.endsWith(chequePath, ".pdf", false)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", fragment.getString(2132018972));
                bundle.putString("url", chequePath);
                // The PDF case navigates to another destination, passing the path as "url" and a
                // string resource as "title".
                NavHostFragment.findNavController(fragment).navigate(2131361899, bundle, null);
            } else {
                FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, and then the non-PDF document is not
                // opened.
                if (activity != null) {
                    ViewUtils.openDocument(activity, chequePath);
                }
            }
        }
    }

    /**
     * ViewModelLazy.getValue creates the model on the first call and returns the same instance
     * after that, so calling this repeatedly is cheap.
     */
    public final BankDetailsViewModel getBankDetailsViewModel() {
        return (BankDetailsViewModel) this.bankDetailsViewModelProvider.getValue();
    }

    public final LinkBankViewModel getLinkBankViewModel() {
        return (LinkBankViewModel) this.linkBankViewModelProvider.getValue();
    }

    public final Loader getLoader() {
        return this.loader;
    }

    /**
     * Null until the first onAttach injects it from the generated component.
     */
    public Loader loader;

    /**
     * Runs only while componentContext is null, so the wrapper and the fix flag are set once per
     * fragment instance.
     */
    public final void initHiltComponent() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * second check inside the lock keeps two threads from each building one.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Before attach (no base context), this returns null unless the get-context fix is disabled.
     * Otherwise it makes sure the wrapper exists and returns it in place of the raw base context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initHiltComponent();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so view models requested without an
        // explicit factory are built through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The checkState rejects a second attach to a different activity: the existing wrapper belongs
     * to the first activity and must not be reused.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper safeContext = this.componentContext;
        Preconditions.checkState(safeContext == null || FragmentComponentManager.findActivity(safeContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initHiltComponent();
        if (!injected) {
            injected = true;
            // The generated component is cast down to the concrete component type that
            // ScreenHelpers needs in order to provide the loader.
            loader = ScreenHelpers.provideLoader((FragmentComponentImpl) (BankDetailsFragmentInjector) generatedComponent());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initHiltComponent();
        if (!injected) {
            injected = true;
            loader = ScreenHelpers.provideLoader((FragmentComponentImpl) (BankDetailsFragmentInjector) generatedComponent());
        }
    }

    /**
     * The inflater is cloned with the Hilt-wrapped context, so views inflated for this fragment
     * see that context rather than the plain activity.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so EasyPermissions can sort the results and call back this fragment, including
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every required child view is looked up in turn; the first missing one is reported below.
        BankDetailsBinding viewBinding = null;
        // Set just before each lookup, so when a lookup breaks out, it already holds the ID of the
        // view that was missing.
        int missingId;
        // Breaking out of this block leaves viewBinding null, which the check after the block
        // turns into an exception.
        lookup: {
            missingId = 2131362244;
            AppCompatButton uploadButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362244);
            if (uploadButton == null) {
                break lookup;
            }
            missingId = 2131362407;
            // Some views, like this one, are only checked for presence; they are required in the
            // layout but are not kept in the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362407) == null) {
                break lookup;
            }
            missingId = 2131362437;
            ConstraintLayout selectDocumentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362437);
            if (selectDocumentLayout == null) {
                break lookup;
            }
            missingId = 2131362438;
            ConstraintLayout previewLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362438);
            if (previewLayout == null) {
                break lookup;
            }
            missingId = 2131362501;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362501) == null) {
                break lookup;
            }
            missingId = 2131362525;
            ConstraintLayout documentTypeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362525);
            if (documentTypeLayout == null) {
                break lookup;
            }
            missingId = 2131362528;
            ConstraintLayout documentUploadLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362528);
            if (documentUploadLayout == null) {
                break lookup;
            }
            // The inflated root must be a LinearLayout, or this cast throws ClassCastException; it
            // is passed to the binding twice.
            LinearLayout root = (LinearLayout) view;
            missingId = 2131362958;
            AppCompatImageView editIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362958);
            if (editIcon == null) {
                break lookup;
            }
            missingId = 2131362959;
            AppCompatImageView clearPreviewIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362959);
            if (clearPreviewIcon == null) {
                break lookup;
            }
            missingId = 2131362983;
            AppCompatImageView previewImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362983);
            if (previewImage == null) {
                break lookup;
            }
            missingId = 2131363026;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131363026) == null) {
                break lookup;
            }
            missingId = 2131363089;
            AppCompatImageView statusIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363089);
            if (statusIcon == null) {
                break lookup;
            }
            missingId = 2131363115;
            CircleImageView uploadIcon = (CircleImageView) ViewBindings.findChildViewById(view, 2131363115);
            if (uploadIcon == null) {
                break lookup;
            }
            missingId = 2131363118;
            AppCompatImageView uploadedDocumentImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131363118);
            if (uploadedDocumentImage == null) {
                break lookup;
            }
            missingId = 2131363228;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363228) == null) {
                break lookup;
            }
            missingId = 2131363743;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363743);
            if (progressBar == null) {
                break lookup;
            }
            missingId = 2131363748;
            PDFView uploadedDocumentPdf = (PDFView) ViewBindings.findChildViewById(view, 2131363748);
            if (uploadedDocumentPdf == null) {
                break lookup;
            }
            missingId = 2131363749;
            PDFView previewPdf = (PDFView) ViewBindings.findChildViewById(view, 2131363749);
            if (previewPdf == null) {
                break lookup;
            }
            missingId = 2131364209;
            AppCompatSpinner documentTypeSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(view, 2131364209);
            if (documentTypeSpinner == null) {
                break lookup;
            }
            missingId = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
            if (toolbarView == null) {
                break lookup;
            }
            // The toolbar is an included layout, so it gets its own binding nested in
            // BankDetailsBinding.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131364407;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364407) == null) {
                break lookup;
            }
            missingId = 2131364408;
            TypefacedTextView accountNumberText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364408);
            if (accountNumberText == null) {
                break lookup;
            }
            missingId = 2131364473;
            TypefacedTextView bankNameText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364473);
            if (bankNameText == null) {
                break lookup;
            }
            missingId = 2131364482;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364482) == null) {
                break lookup;
            }
            missingId = 2131364485;
            TypefacedTextView branchText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364485);
            if (branchText == null) {
                break lookup;
            }
            missingId = 2131364588;
            TypefacedTextView statusText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364588);
            if (statusText == null) {
                break lookup;
            }
            missingId = 2131364691;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364691) == null) {
                break lookup;
            }
            missingId = 2131364692;
            TypefacedTextView ifscText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364692);
            if (ifscText == null) {
                break lookup;
            }
            missingId = 2131364855;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364855) == null) {
                break lookup;
            }
            missingId = 2131364985;
            TypefacedTextView uploadedDocumentLabel = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364985);
            if (uploadedDocumentLabel == null) {
                break lookup;
            }
            missingId = 2131365154;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365154) == null) {
                break lookup;
            }
            missingId = 2131365156;
            TypefacedTextView selectDocumentText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365156);
            if (selectDocumentText == null) {
                break lookup;
            }
            missingId = 2131365238;
            if (ViewBindings.findChildViewById(view, 2131365238) == null) {
                break lookup;
            }
            viewBinding = new BankDetailsBinding(root, uploadButton, selectDocumentLayout,
                    previewLayout, documentTypeLayout, documentUploadLayout, root,
                    editIcon, clearPreviewIcon, previewImage, statusIcon, uploadIcon,
                    uploadedDocumentImage, progressBar, uploadedDocumentPdf, previewPdf, documentTypeSpinner, toolbarBinding,
                    accountNumberText, bankNameText, branchText, statusText, ifscText,
                    uploadedDocumentLabel, selectDocumentText);
        }
        // A missing view fails fast with its resource name rather than causing a null dereference
        // later.
        if (viewBinding == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = viewBinding;

        BaseBundle args = this.getArguments();
        // args.getInt gives 0 for a missing key, so the value is Integer 0 in that case; it is
        // null only when getArguments() is null.
        this.esignEnabled = args != null ? Integer.valueOf(args.getInt("is_esign_enabled")) : null;

        BaseBundle args2 = this.getArguments();
        this.pennyDropEnabled = args2 != null ? Integer.valueOf(args2.getInt("is_pennydrop_enabled")) : null;

        // The host must be an AppCompatActivity or this cast throws ClassCastException; the value
        // is null when the fragment is detached.
        AppCompatActivity parentCompatActivity = (AppCompatActivity) this.getActivity();

        if (parentCompatActivity != null) {
            parentCompatActivity.setSupportActionBar(this.binding.toolbarLayout.toolbar);
        }

        ActionBar supportActionBar;
        if (parentCompatActivity != null) {
            supportActionBar = parentCompatActivity.getSupportActionBar();
        } else {
            supportActionBar = null;
        }

        if (supportActionBar != null) {
            // The action bar's own title is blanked so that only the toolbar layout's title text
            // shows.
            supportActionBar.setTitle("");
            this.binding.toolbarLayout.title.setText(this.getString(2132017300));
            ViewUtils.setVisible(this.binding.toolbarLayout.backIcon, true);
            ViewUtils.setOnClick(this.binding.toolbarLayout.backIcon, new BankDetailsCallback(this, 11));
        }

        // retryCount is used as a list index, so it must be within the account list's range or
        // List.get throws IndexOutOfBoundsException. The element must also be non-null, since its
        // getters are called right below.
        BankAccountDetail detail = (BankAccountDetail) this.getLinkBankViewModel().getBankAccountList()
                .get(this.getLinkBankViewModel().retryCount);
        // Stored on the view model so openSupportingDocument and the callbacks read the same
        // account that this screen shows.
        this.getBankDetailsViewModel().bankAccountDetail = detail;

        this.binding.bankNameText.setText(detail.getParent_bank_name());
        this.binding.accountNumberText.setText(detail.getAccount_number());
        this.binding.branchText.setText(detail.getBank_branch_name());
        this.binding.ifscText.setText(detail.getIfsc_code());

        // Status codes arrive as strings in both integer and decimal form, so every case matches
        // both "n" and "n.0". A null is_active would make this switch throw NullPointerException.
        String activeStatus = detail.is_active();
        switch (activeStatus) {
            case "21":
            case "21.0":
                this.binding.statusIcon.setImageResource(2131231709);
                this.binding.statusText.setText("Approval Pending");
                this.binding.statusText.setTextColor(Color.parseColor("#D89817"));
                break;

            // Priority in this branch is e-Sign Pending, then Bank verification Pending, then
            // Approval Pending. A name-mismatch verification status can then overwrite whichever
            // text was chosen.
            case "20":
            case "20.0": {
                Integer esign = this.esignEnabled;
                // True only when esignEnabled is 1 and is_esigned is neither "1" nor "1.0". For
                // example, is_esigned null gives true and is_esigned "1.0" gives false.
                boolean shouldShowEsignPending = esign != null && esign.intValue() == 1
                        && (detail.is_esigned() == null
                        || !detail.is_esigned().equals("1") && !detail.is_esigned().equals("1.0"));
                Integer pennyDrop = this.pennyDropEnabled;
                // Verification statuses "1" and "2" (and their ".0" forms) count as done. With
                // pennyDropEnabled 1 and status "5", this is true; with status "2", it is false.
                boolean showVerificationPending = pennyDrop != null && pennyDrop.intValue() == 1
                        && (detail.getBilldesk_verification_status() == null
                        || !detail.getBilldesk_verification_status().equals("1")
                        && !detail.getBilldesk_verification_status().equals("1.0")
                        && !detail.getBilldesk_verification_status().equals("2")
                        && !detail.getBilldesk_verification_status().equals("2.0"));

                if (shouldShowEsignPending) {
                    this.binding.statusIcon.setImageResource(2131231708);
                    this.binding.statusText.setText("e-Sign Pending");
                    this.binding.statusText.setTextColor(Color.parseColor("#D4282E"));
                } else if (showVerificationPending) {
                    this.binding.statusIcon.setImageResource(2131232203);
                    this.binding.statusText.setText("Bank verification Pending");
                    int parsedColor = Color.parseColor("#025E7B");
                    this.binding.statusText.setTextColor(parsedColor);
                } else {
                    this.binding.statusIcon.setImageResource(2131231709);
                    this.binding.statusText.setText("Approval Pending");
                    this.binding.statusText.setTextColor(Color.parseColor("#D89817"));
                }

                // Statuses 2, 5 and 7 replace the text chosen above. This includes "2", which did
                // not count as pending above.
                String verificationStatus = detail.getBilldesk_verification_status();
                if (verificationStatus != null) {
                    switch (verificationStatus) {
                        case "2":
                        case "5":
                        case "7":
                        case "2.0":
                        case "5.0":
                        case "7.0": {
                            String chequePath = detail.getCheque_doc_path();
                            String passbookPath = detail.getPassbook_doc_path();
                            // With either document path non-empty the text reads "approval
                            // pending", otherwise "document upload pending". For example, cheque
                            // null and passbook "p.jpg" gives "Name mismatch, approval pending".
                            String mismatchText = chequePath != null && chequePath.length() != 0
                                    || passbookPath != null && passbookPath.length() != 0
                                    ? "Name mismatch, approval pending"
                                    : "Name mismatch, document upload pending";
                            this.binding.statusIcon.setImageResource(2131231709);
                            this.binding.statusText.setText(mismatchText);
                            this.binding.statusText.setTextColor(Color.parseColor("#D89817"));
                            break;
                        }
                        default:
                            break;
                    }
                }
                break;
            }

            case "1":
            case "1.0": {
                this.binding.statusIcon.setImageResource(2131231710);
                this.binding.statusText.setText("Bank Verified");
                int parsedColor = Color.parseColor("#027B33");
                this.binding.statusText.setTextColor(parsedColor);
                break;
            }

            // Status "0" shows e-Sign Pending unless approval_status is "4" or "4.0"; in that case
            // the text is replaced but the red colour is kept.
            case "0":
            case "0.0":
                this.binding.statusIcon.setImageResource(2131231708);
                this.binding.statusText.setText("e-Sign Pending");
                this.binding.statusText.setTextColor(Color.parseColor("#D4282E"));
                if (Objects.equals(detail.getApproval_status(), "4") || Objects.equals(detail.getApproval_status(), "4.0")) {
                    String remarks = detail.getVerf_mismatch_remarks();
                    // Null or empty remarks become "", so the concatenations below never append
                    // "null".
                    if (remarks == null || remarks.length() == 0) {
                        remarks = "";
                    }
                    String verificationReason = detail.getVerification_reason();
                    // verification_reason is compared only with "5" and "6", with no ".0" forms.
                    // So "5.0" falls through to "Approval Rejected", while "5" gives the
                    // name-mismatch text followed by the remarks.
                    String rejectionText = Objects.equals(verificationReason, "5")
                            ? "Verification Failed\nAccount holder's name mismatch. Please upload document again to verify.\n"
                            .concat(remarks)
                            : Objects.equals(verificationReason, "6")
                            ? "Verification Failed\nAccount details mismatch. Please upload document again to verify.\n"
                            .concat(remarks)
                            : "Approval Rejected";
                    this.binding.statusText.setText(rejectionText);
                }
                break;

            // Every status string not listed above, such as "3", is shown as e-Sign Pending.
            default:
                this.binding.statusIcon.setImageResource(2131231708);
                this.binding.statusText.setText("e-Sign Pending");
                this.binding.statusText.setTextColor(Color.parseColor("#D4282E"));
                break;
        }

        // Editing is enabled only for accounts whose is_created_thru is 2, and not when such an
        // account is both inactive ("0") and rejected (approval "4"). For example, is_created_thru
        // 2 with status "0" and approval "1" stays editable.
        if (detail.is_created_thru() == 2) {
            if (!Objects.equals(detail.is_active(), "0.0") && !Objects.equals(detail.is_active(), "0")) {
                this.binding.editIcon.setEnabled(true);
                this.binding.editIcon.setImageResource(2131231349);
            } else if (!Objects.equals(detail.getApproval_status(), "4.0") && !Objects.equals(detail.getApproval_status(), "4")) {
                this.binding.editIcon.setEnabled(true);
                this.binding.editIcon.setImageResource(2131231349);
            } else {
                this.binding.editIcon.setEnabled(false);
                this.binding.editIcon.setImageResource(2131231350);
            }
        } else {
            this.binding.editIcon.setEnabled(false);
            this.binding.editIcon.setImageResource(2131231350);
        }

        this.getLinkBankViewModel();
        // For status "20", the upload section shows only when the verification status is 2, 5 or 7
        // and neither document path is set. For every other status, it shows only when the status
        // is "0" and approval is "4". For example, status "20" with verification "5" and a cheque
        // path already set stays hidden.
        boolean showUploadSection;
        if (!Objects.equals(detail.is_active(), "20.0") && !Objects.equals(detail.is_active(), "20")) {
            showUploadSection = (Objects.equals(detail.is_active(), "0.0") || Objects.equals(detail.is_active(), "0"))
                    && (Objects.equals(detail.getApproval_status(), "4.0") || Objects.equals(detail.getApproval_status(), "4"));
        } else {
            showUploadSection = false;
            String verificationStatus = detail.getBilldesk_verification_status();
            if (verificationStatus != null) {
                switch (verificationStatus) {
                    case "2":
                    case "5":
                    case "7":
                    case "2.0":
                    case "5.0":
                    case "7.0":
                        showUploadSection = true;
                        break;
                    default:
                        break;
                }
            }
            if (showUploadSection) {
                String chequePath = detail.getCheque_doc_path();
                String passbookPath = detail.getPassbook_doc_path();
                showUploadSection = (chequePath == null || chequePath.length() == 0)
                        && (passbookPath == null || passbookPath.length() == 0);
            }
        }

        if (showUploadSection) {
            ViewUtils.setVisible(this.binding.documentUploadLayout, true);
            ViewUtils.setVisible(this.binding.documentTypeLayout, true);
            ViewUtils.setVisible(this.binding.uploadButton, true);
        } else {
            ViewUtils.setVisible(this.binding.documentUploadLayout, false);
            ViewUtils.setVisible(this.binding.documentTypeLayout, false);
            ViewUtils.setVisible(this.binding.uploadButton, false);
        }

        // Verified accounts ("1" or "1.0") skip this block, so their document views keep whatever
        // visibility the layout gives them.
        if (!Objects.equals(detail.is_active(), "1") && !Objects.equals(detail.is_active(), "1.0")) {
            String chequePath = detail.getCheque_doc_path();
            String passbookPath = detail.getPassbook_doc_path();
            if ((chequePath == null || chequePath.length() == 0) && (passbookPath == null || passbookPath.length() == 0)) {
                ViewUtils.setVisible(this.binding.uploadedDocumentLabel, false);
                ViewUtils.setVisible(this.binding.uploadedDocumentImage, false);
            } else {
                String documentPath;
                // Same choice as openSupportingDocument: the cheque path wins, and the passbook
                // path is used only when the cheque path is empty.
                if (chequePath != null && chequePath.length() != 0) {
                    documentPath = chequePath;
                } else if (passbookPath == null || passbookPath.length() == 0) {
                    documentPath = "";
                } else {
                    documentPath = passbookPath;
                }

                if (documentPath != null && documentPath.length() != 0) {
                    ViewUtils.setVisible(this.binding.uploadedDocumentLabel, true);

                    // A path ending in lowercase ".pdf" is fetched by PdfDownloadTask on the
                    // executor. The PDF view is made visible at once, before the download
                    // finishes.
                    if (StringsKt.endsWith(documentPath, ".pdf", false)) {
                        PdfDownloadTask pdfDownloadTask = new PdfDownloadTask(documentPath, this);
                        executor.execute(pdfDownloadTask);
                        ViewUtils.setVisible(this.binding.uploadedDocumentPdf, true);
                    } else {
                        FragmentActivity glideActivity = this.requireActivity();
                        com.bumptech.glide.util.Preconditions.checkNotNull(glideActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        // Glide loads straight from the path string; there is no local copy as in
                        // showDocumentPreview.
                        RequestBuilder documentRequest = Glide.with(glideActivity).load(documentPath);

                        FragmentActivity progressActivity = this.requireActivity();
                        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(progressActivity);
                        // CircularProgressDrawable takes these sizes in pixels; start() is needed
                        // or the placeholder spinner stays still.
                        progressDrawable.setStrokeWidth(5.0F);
                        progressDrawable.setCenterRadius(30.0F);
                        progressDrawable.start();

                        // The spinner shows while the image loads, and the error drawable replaces
                        // it if the load fails.
                        RequestBuilder gRequest = (RequestBuilder) ((RequestBuilder) documentRequest.placeholder(progressDrawable)).error(2131231440);
                        gRequest.into(this.binding.uploadedDocumentImage);
                        ViewUtils.setVisible(this.binding.uploadedDocumentImage, true);
                    }
                } else {
                    ViewUtils.setVisible(this.binding.uploadedDocumentLabel, false);
                    ViewUtils.setVisible(this.binding.uploadedDocumentImage, false);
                }
            }
        }

        ViewUtils.setOnClick(this.binding.editIcon, new BankDetailsCallback(this, 3));
        ViewUtils.setOnClick(this.binding.uploadButton, new BankDetailsCallback(this, 4));
        ViewUtils.setOnClick(this.binding.uploadIcon, new BankDetailsCallback(this, 5));
        ViewUtils.setOnClick(this.binding.clearPreviewIcon, new BankDetailsCallback(this, 6));
        ViewUtils.setOnClick(this.binding.selectDocumentLayout, new BankDetailsCallback(this, 7));
        ViewUtils.setOnClick(this.binding.uploadedDocumentImage, new BankDetailsCallback(this, 8));
        ViewUtils.setOnClick(this.binding.uploadedDocumentPdf, new BankDetailsCallback(this, 9));
        ViewUtils.setOnClick(this.binding.uploadedDocumentImage, new BankDetailsCallback(this, 10));

        SpinnerItemListener spinnerListener = new SpinnerItemListener(this, 2);
        // Set before the adapter is attached, so the listener is already in place for the first
        // selection the spinner reports.
        this.binding.documentTypeSpinner.setOnItemSelectedListener(spinnerListener);

        // accountList holds the spinner labels and documentList the matching codes, kept index for
        // index. For example, position 2 is "Passbook Front Page" with code "2". Both lists are
        // cleared first because the view model outlives the view, and a recreated view would
        // otherwise append duplicates.
        BankDetailsViewModel model2 = this.getBankDetailsViewModel();
        ArrayList viewModelAccountList = model2.accountList;
        viewModelAccountList.clear();
        ArrayList itemDocumentList = model2.documentList;
        itemDocumentList.clear();

        viewModelAccountList.add("Select Document Nature");
        itemDocumentList.add("0");

        viewModelAccountList.add("Cancelled Cheque Leaf");
        itemDocumentList.add("1");

        viewModelAccountList.add("Passbook Front Page");
        itemDocumentList.add("2");

        FragmentActivity adapterActivity = this.getActivity();
        // When the fragment is detached, the adapter is null and the spinner is left with no
        // items.
        ArrayAdapter adapterSpinner = adapterActivity != null
                ? ViewUtils.createSpinnerAdapter(adapterActivity, this.getBankDetailsViewModel().accountList) : null;
        this.binding.documentTypeSpinner.setAdapter(adapterSpinner);

        LiveData detailLiveData = this.getBankDetailsViewModel().detailLiveData;
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed, and
        // avoids stacking observers when the view is recreated.
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        BankDetailsCallback detailCallback = new BankDetailsCallback(this, 0);
        detailLiveData.observe(viewLifecycleOwner, new LiveDataObserver(22, detailCallback));

        LiveData otpSent = this.getLinkBankViewModel().otpSent;
        LifecycleOwner viewLifecycleOwner1 = this.getViewLifecycleOwner();
        BankDetailsCallback otpCallback = new BankDetailsCallback(this, 2);
        otpSent.observe(viewLifecycleOwner1, new LiveDataObserver(22, otpCallback));

        LiveData errorLiveData = this.getBankDetailsViewModel().errorLiveData;
        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        BankDetailsCallback errorCallback = new BankDetailsCallback(this, 12);
        errorLiveData.observe(viewLifecycleOwner2, new LiveDataObserver(22, errorCallback));
    }

    @Override
    public final void onDestroy() {
        // shutdown lets queued downloads and copies finish but rejects new ones; submitting after
        // this point throws RejectedExecutionException.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * copyToCacheFile runs on the calling thread. The returned File and the uri are then handed to
     * DocumentCopyTask, which runs on the single executor thread.
     */
    public final void cacheSelectedDocument(Uri uri) {
        BankDetailsViewModel model = this.getBankDetailsViewModel();
        Context context = this.requireContext();
        File file = model.copyToCacheFile(context, uri);
        DocumentCopyTask copyTask = new DocumentCopyTask(this, uri, 4, file);
        executor.execute(copyTask);
    }

    /**
     * Requests openable, local-only PDFs through a system chooser; the result arrives in the
     * pdfChooserLauncher callback registered in the constructor.
     */
    public final void launchPdfPicker() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("application/pdf");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"application/pdf"});
        intent.addCategory("android.intent.category.OPENABLE");
        intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
        // Hides the upload icon while the chooser is open.
        this.setProgressVisible(true);
        Intent chooser = Intent.createChooser(intent, "Open Directory");
        this.pdfChooserLauncher.launch(chooser);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16061 is the request code of the app settings screen opened from onPermissionsDenied
        if (requestCode == 16061) {
            // Rechecks the permission on return from the settings screen, because the user may or
            // may not have granted it there.
            if (EasyPermissions.hasPermissions(this.requireContext(), this.readStoragePermission)) {
                View rootView = this.requireView();
                ViewUtils.showSnackbar(rootView, "File permission granted");
            } else {
                View rootView = this.requireView();
                ViewUtils.showSnackbar(rootView, "File permission denied");
            }
        }
    }

    /**
     * Logs the request code and the count, then offers the app settings screen if any denied
     * permission qualifies. An empty list shows nothing.
     */
    public final void onPermissionsDenied(List perms, int requestCode) {
        ViewUtils.log("onPermissionsDenied: " + requestCode + "  " + perms.size());
        PermissionHelper rationaleHelper = PermissionHelper.newInstance(this);

        // A denied permission without a rationale is permanently denied, so the app settings screen is offered
        for (String permission : (List<String>) perms) {
            if (rationaleHelper.shouldShowRequestPermissionRationale(permission)) {
                continue;
            }
            // The break means at most one settings dialog is shown, even when several permissions
            // are permanently denied.
            new AppSettingsDialog.Builder(this).setRequestCode(16061).build().show();
            break;
        }
    }
}
