/*
 * Runs the screen where the customer supplies a PAN card image. ImageChooserListener callbacks
 * start the camera or gallery launchers, and launchCrop feeds an image URI to the crop launcher.
 * setLoadingState swaps the content and loading layouts and flips the submit button. The fragment
 * builds its own component: a lazily created FragmentComponentManager, a wrapped context, and
 * one-time injection of the loader on attach. It reads two view models through ViewModelLazy. It
 * observes AddPanImageViewModel.uploadResult and LinkPanViewModel.resultLiveData for the lifetime
 * of the view.
 */
package com.telmefen.imuthoot.ui.linkpan.uploadpan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import dialogs.DialogDismissListener;
import observers.ObserverAdapter;
import callbacks.StoreOwnerProducer;
import delegates.ViewModelFactoryProducer;

import clicklisteners.ActivityNavigationListener;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.ui.camera.CameraIntermediateActivity;
import com.telmefen.imuthoot.ui.linkpan.LinkPanViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import di.FragmentComponent;

import fragmentbinding.AddPanImageBinding;

import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import imagecrop.ResultContracts;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import producers.ViewModelStoreProducer;

import sharedbinding.ToolbarBinding;

import uploadpanactions.ActivityResultAction;
import uploadpanactions.AddPanImageAction;
import uploadpanactions.AddPanImageFragmentInjector;
import uploadpanactions.FragmentProducer;
import uploadpanactions.ImageChooserListener;

import viewtools.ViewFinder;

import utils.ViewUtils;

import loading.Loader;

/**
 * Implements ImageChooserListener so the chooser sheet can call back onCameraChosen or
 * onGalleryChosen. Implements GeneratedComponentManager so injection can reach generatedComponent.
 */
public final class AddPanImageFragment extends Fragment implements ImageChooserListener, GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, not whether a
     * wrapper exists. getContext uses it to decide whether to return the wrapper when the base
     * context is null.
     */
    public boolean hasContextWrapper;
    /**
     * Volatile, so the double-checked locking in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Filled in by onAttach. getLoader throws if it is read before then.
     */
    public Loader loader;
    public AddPanImageBinding binding;
    public final Object componentLock = new Object();
    /**
     * Guards injection, because both onAttach overloads run the same injection block.
     */
    public boolean injected = false;
    /**
     * This view model is created on first getValue from a store owner resolved through
     * FragmentProducer(this, 3). It holds the chosen URI and the upload result.
     */
    public final ViewModelLazy viewModel;
    /**
     * LinkPanViewModel is resolved through its own store, extras and factory producers, separately
     * from the owner used for viewModel.
     */
    public final ViewModelLazy linkPanViewModel;
    /**
     * The camera and gallery launchers share a contract kind, and the crop launcher uses a
     * different one. Each reports to its own ActivityResultAction.
     */
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher cropLauncher;

    /**
     * All three launchers are registered here because AndroidX requires registerForActivityResult
     * before the fragment reaches the created state.
     */
    public AddPanImageFragment() {
        super(2131558542);

        FragmentProducer ownerProducer = new FragmentProducer(this, 3);

        // LazyThreadSafetyMode.NONE means the owner is computed without synchronization on first
        // access. The same lazy feeds the store, extras and factory producers, so all three see
        // one owner.
        Lazy viewModelStoreOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProducer(ownerProducer, 20));

        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AddPanImageViewModel.class);
        ViewModelStoreProducer storeProducer = new ViewModelStoreProducer(viewModelStoreOwner, 1);
        ViewModelStoreProducer extrasProducer = new ViewModelStoreProducer(viewModelStoreOwner, 2);
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(15, this, viewModelStoreOwner);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        KClass linkPanViewModelClass = Reflection.getOrCreateKotlinClass(LinkPanViewModel.class);
        FragmentProducer activityStoreProducer = new FragmentProducer(this, 0);
        FragmentProducer activityExtrasProducer = new FragmentProducer(this, 1);
        FragmentProducer activityFactoryProducer = new FragmentProducer(this, 2);
        this.linkPanViewModel = new ViewModelLazy(linkPanViewModelClass, activityStoreProducer, activityFactoryProducer, activityExtrasProducer);

        ActivityResultLauncher registerForActivityResult = this.registerForActivityResult(new ResultContracts(4), new ActivityResultAction(this, 0));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.cameraLauncher = registerForActivityResult;

        ActivityResultLauncher registerForActivityResult2 = this.registerForActivityResult(new ResultContracts(4), new ActivityResultAction(this, 1));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "registerForActivityResult(...)");
        this.galleryLauncher = registerForActivityResult2;

        ActivityResultLauncher registerForActivityResult3 = this.registerForActivityResult(new ResultContracts(0), new ActivityResultAction(this, 2));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult3, "registerForActivityResult(...)");
        this.cropLauncher = registerForActivityResult3;
    }

    /**
     * Builds a bundle with a title, the given message and a button text, then navigates to a fixed
     * destination with it. It is static and takes the fragment as an argument, so it needs that
     * fragment's NavController.
     */
    public static final void showMessageDialog(AddPanImageFragment fragment, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("title", fragment.getString(2132017724));
        bundle.putString("description", message);
        bundle.putString("button_text", fragment.getString(2132017292));
        FragmentKt.findNavController(fragment).navigate(2131361856, bundle, null);
    }

    /** The source sheet's camera choice: the in-app camera, its photo to the cropper. */
    @Override
    public final void onCameraChosen() {
        this.cameraLauncher.launch(new android.content.Intent(requireContext(), CameraIntermediateActivity.class));
    }

    /** The source sheet's gallery choice: an image from the gallery, to the cropper. */
    @Override
    public final void onGalleryChosen() {
        this.galleryLauncher.launch(new android.content.Intent(android.content.Intent.ACTION_PICK).setType("image/*"));
    }

    /**
     * The first call creates or fetches the view model from its store, and later calls return the
     * cached instance.
     */
    public final LinkPanViewModel getLinkPanViewModel() {
        return (LinkPanViewModel) this.linkPanViewModel.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException when onAttach has not yet injected the loader.
     * The return of null after it is never reached.
     */
    public final Loader getLoader() {
        Loader loaded = this.loader;
        if (loaded != null) return loaded;

        Intrinsics.throwUninitializedPropertyAccessException("loader");
        return null;
    }

    public final AddPanImageViewModel getViewModel() {
        return (AddPanImageViewModel) this.viewModel.getValue();
    }

    /**
     * Shows the loader before branching. With no URI selected, clearImage puts the screen back to
     * the placeholder with submit disabled, and a snackbar shows the prompt string. With a URI
     * selected, it switches to the loading layout through setLoadingState(true).
     */
    public final void submitImage() {
        this.getLoader().show();

        if (getViewModel().selectedImageUri == null) {
            this.clearImage();

            View view = this.requireView();
            Intrinsics.checkNotNullExpressionValue(view, "requireView(...)");

            String pleaseAddPanImage = this.getString(2132018802);
            Intrinsics.checkNotNullExpressionValue(pleaseAddPanImage, "getString(...)");
            ViewUtils.showSnackbar(view, pleaseAddPanImage);
        } else {
            this.setLoadingState(true);
        }
    }

    /**
     * The loader is hidden and the image cleared even when the fragment has no activity. Only the
     * alert itself is skipped in that case.
     */
    public final void showFailureDialog() {
        this.getLoader().hide();
        this.clearImage();

        FragmentActivity activity = this.getActivity();

        if (activity != null) {
            String title = this.getString(2132017724);
            String tryAgainLater = this.getString(2132017936);
            Intrinsics.checkNotNullExpressionValue(tryAgainLater, "getString(...)");
            ViewUtils.showAlertDialog(activity, title, tryAgainLater, false, 2132018326, new DialogDismissListener(18), 0, null);
        }
    }

    /**
     * Creates the wrapper only once. Later calls keep the first wrapper and the first flag value,
     * so repeat attaches reuse them.
     */
    public final void initComponent() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Resets the screen in this order: layouts and buttons through setLoadingState(false), then
     * the stored URI, then the placeholder drawable. It requires a bound view and an attached
     * context, and throws otherwise.
     */
    public final void clearImage() {
        this.setLoadingState(false);
        this.getViewModel().selectedImageUri = null;

        AddPanImageBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Drawable placeholder = requireContext().getDrawable(2131232094);
        ((ImageView) viewBinding.imageView).setImageDrawable(placeholder);
    }

    /**
     * Asks the cropper to show guidelines and return PNG output. The crop result goes to the
     * handler registered for cropLauncher in the constructor.
     */
    public final void launchCrop(Uri imageUri) {
        CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        CropImageOptions options = new CropImageOptions();
        options.guidelines = guidelines;
        options.outputCompressFormat = format;
        CropImageContractOptions input = new CropImageContractOptions(imageUri, options);

        this.cropLauncher.launch(input);
    }

    /**
     * With true, the content layout is hidden, the loading layout shown, the image view disabled,
     * and the submit button given one background and enabled. With false, each step is mirrored:
     * the other background is used and submit is disabled. So after onViewCreated calls this with
     * false, submit stays disabled until a call with true, for example from submitImage when a URI
     * is set. Each step re-reads binding and throws if it is not yet bound.
     */
    public final void setLoadingState(boolean isLoading) {
        if (isLoading) {
            AddPanImageBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ViewUtils.setVisible((LinearLayout) viewBinding.contentLayout, false);

            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ViewUtils.setVisible((LinearLayout) viewBinding.loadingLayout, true);

            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((ImageView) viewBinding.imageView).setEnabled(false);

            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((AppCompatButton) viewBinding.submitButton).setBackgroundResource(2131232134);

            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((AppCompatButton) viewBinding.submitButton).setEnabled(true);
        } else {
            AddPanImageBinding viewBinding2 = this.binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ViewUtils.setVisible((LinearLayout) viewBinding2.contentLayout, true);

            viewBinding2 = this.binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ViewUtils.setVisible((LinearLayout) viewBinding2.loadingLayout, false);

            viewBinding2 = this.binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((ImageView) viewBinding2.imageView).setEnabled(true);

            viewBinding2 = this.binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((AppCompatButton) viewBinding2.submitButton).setBackgroundResource(2131231073);

            viewBinding2 = this.binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((AppCompatButton) viewBinding2.submitButton).setEnabled(false);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock builds at most one FragmentComponentManager,
        // even if several threads ask at once.
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is gone and the flag is false. Otherwise it
        // makes sure the wrapper exists and returns it, so with the flag true the earlier wrapper
        // is still returned after detach.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }
        initComponent();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so view models resolved from this
        // fragment's owner go through the injected factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The wrapper is prepared before injection, because generatedComponent and the loader lookup
     * run against this attached fragment.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponent();
        if (!this.injected) {
            this.injected = true;
            this.loader = ScreenHelpers.provideLoader((FragmentComponent) (AddPanImageFragmentInjector) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned with the component-aware context, so views inflated for this
        // fragment see the wrapped context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // id is set to each view's id just before its lookup, so the final exception names the
        // first missing view. For example, if the image view lookup returns null, id still holds
        // 2131363037.
        int id = 2131362170;
        AppCompatButton submitButton = (AppCompatButton) ViewFinder.findChildViewById(2131362170, view);
        if (submitButton != null) {
            id = 2131363037;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(2131363037, view);
            if (imageView != null) {
                id = 2131363392;
                LinearLayout loadingLayout = (LinearLayout) ViewFinder.findChildViewById(2131363392, view);
                if (loadingLayout != null) {
                    id = 2131363451;
                    LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(2131363451, view);
                    if (contentLayout != null) {
                        id = 2131363771;
                        // The progress bar only has to exist, and it is not kept in the binding.
                        if ((ProgressBar) ViewFinder.findChildViewById(2131363771, view) != null) {
                            RelativeLayout rootLayout = (RelativeLayout) view;
                            id = 2131364368;
                            View toolbarView = ViewFinder.findChildViewById(2131364368, view);
                            if (toolbarView != null) {
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                this.binding = new AddPanImageBinding(rootLayout, submitButton, imageView, loadingLayout, contentLayout, toolbarBinding);

                                // The toolbar becomes the action bar only when the fragment has an
                                // activity. The title text and navigation listener are set only
                                // when that activity then reports an action bar.
                                AppCompatActivity appCompatActivity = (AppCompatActivity) this.getActivity();
                                if (appCompatActivity != null) {
                                    AddPanImageBinding viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    appCompatActivity.setSupportActionBar((Toolbar) ((ToolbarBinding) viewBinding.toolbarBinding).headerView);
                                }

                                ActionBar supportActionBar;
                                if (appCompatActivity != null) {
                                    supportActionBar = appCompatActivity.getSupportActionBar();
                                } else {
                                    supportActionBar = null;
                                }
                                if (supportActionBar != null) {
                                    ScreenHelpers.setupActionBar(supportActionBar, true, "");

                                    AddPanImageBinding viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TypefacedTextView) ((ToolbarBinding) viewBinding.toolbarBinding).bodyView).setText(this.getString(2132018368));

                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Toolbar) ((ToolbarBinding) viewBinding.toolbarBinding).headerView).setNavigationOnClickListener(new ActivityNavigationListener(appCompatActivity, 12));
                                }
                                // Starts in the non-loading state, with content shown and submit
                                // disabled, before any listeners can fire.
                                this.setLoadingState(false);

                                AddPanImageBinding viewBinding = this.binding;
                                if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Separate AddPanImageAction handlers, selected by index, are
                                // attached to the image, the content layout, the loading layout
                                // and the submit button.
                                ViewUtils.setClickListener((ImageView) viewBinding.imageView, new AddPanImageAction(this, 1));

                                viewBinding = this.binding;
                                if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewUtils.setClickListener((LinearLayout) viewBinding.contentLayout, new AddPanImageAction(this, 2));

                                viewBinding = this.binding;
                                if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewUtils.setClickListener((LinearLayout) viewBinding.loadingLayout, new AddPanImageAction(this, 3));

                                viewBinding = this.binding;
                                if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewUtils.setClickListener((AppCompatButton) viewBinding.submitButton, new AddPanImageAction(this, 4));

                                // Both observers are tied to getViewLifecycleOwner, so they stop
                                // when the view is destroyed and are attached again on the next
                                // onViewCreated.
                                LiveData uploadResult = this.getViewModel().uploadResult;
                                LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                AddPanImageAction uploadAction = new AddPanImageAction(this, 0);
                                uploadResult.observe(viewLifecycleOwner, new ObserverAdapter(28, uploadAction));

                                LiveData resultLiveData = this.getLinkPanViewModel().resultLiveData;
                                LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
                                AddPanImageAction resultAction = new AddPanImageAction(this, 5);
                                resultLiveData.observe(viewLifecycleOwner2, new ObserverAdapter(28, resultAction));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing, and reports the id held at that
        // moment.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach to a different activity throws here. The first attach, with no wrapper
        // yet, always passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponent();
        // When onAttach(Context) has already injected, the flag makes this block a no-op.
        if (!this.injected) {
            this.injected = true;
            this.loader = ScreenHelpers.provideLoader((FragmentComponent) (AddPanImageFragmentInjector) generatedComponent());
        }
    }
}
