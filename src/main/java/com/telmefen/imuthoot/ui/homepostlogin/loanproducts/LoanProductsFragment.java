/*
 * Builds the loan products screen from a comma-separated product order kept in the home view
 * model's offer config, and routes taps on the product cards to the matching loan flow.
 * onViewCreated looks up every view, packs them into the binding, and rebuilds the fragment view
 * model's searchText, filteredItems and items in that order. It then fills up to nine cards from
 * items and hides any unused cards. onProductClicked gates each product behind a feature flag, and
 * for most products also behind login. It then logs an event and opens lead creation, the
 * apply-loan flow, an embedded Flutter screen or the zero zone screen. The binding must be
 * assigned in onViewCreated before any getBinding call, and the offer config must already be
 * loaded when the view is created.
 */
package com.telmefen.imuthoot.ui.homepostlogin.loanproducts;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import androidx.activity.result.contract.ActivityResultContracts;

import base.BaseFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.response.ConfigValues;
import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.data.model.LoanProducts;
import com.telmefen.imuthoot.ui.applyloan.ApplyLoanActivity;
import com.telmefen.imuthoot.ui.homepostlogin.HomePostLoginViewModel;
import com.telmefen.imuthoot.ui.leadcreation.LeadCreationActivity;
import com.telmefen.imuthoot.ui.zerozone.ZeroZoneActivity;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import dialogs.AlertDialogBuilder;

import e8.LoanProductsBinding;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import h5.AppConfig;
import utils.ViewUtils;
import kotlin.LazyKt;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

import repository.UserRepository;

import java.security.SecureRandom;
import java.util.ArrayList;

import ja.ChannelCallHandler;

import loading.Loader;

import p2.ResultCallback;

import pa.LazyOwnerAccessor;

import r9.BottomSheetFragment;

import ta.LazyInitializer;

import u9.FactoryAccessor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import x9.FragmentAction;
import x9.FragmentProducer;
import x9.NoOpListener;
import x9.ScratchCardAction;

import kotlin.text.StringsKt;

import observers.LiveDataObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Fragment whose view state lives in a LoanProductsFragmentViewModel, and which reads offer config
 * and user data from the shared HomePostLoginViewModel.
 */
public final class LoanProductsFragment extends BaseFragment {
    /**
     * Assigned only in onViewCreated; reading it through getBinding before then throws an
     * uninitialized-property exception.
     */
    public LoanProductsBinding binding;
    public Loader dialogHelper;
    /**
     * Resolved on first getValue, so the view model is created only when the fragment first asks
     * for it, not in the constructor.
     */
    public final ViewModelLazy loanProductsViewModel$delegate;
    /**
     * Supplies the offer config used to order the products, and the userRepository used for
     * feature flags, login state and the user's ids.
     */
    public final ViewModelLazy homeViewModel$delegate;
    /**
     * Launches ApplyLoanActivity for the vehicle and gold products so that its result comes back
     * to the ResultCallback registered in the constructor.
     */
    public final ActivityResultLauncher applyLoanLauncher;

    public LoanProductsFragment() {
        super(5);
        FragmentProducer ownerProducer = new FragmentProducer(this, 3);
        // LazyThreadSafetyMode.NONE does no locking, so the owner must first be resolved from a
        // single thread, normally the main thread where fragment callbacks run.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(ownerProducer, 4));
        this.loanProductsViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LoanProductsFragmentViewModel.class), new LazyOwnerAccessor(ownerLazy, 21), new FactoryAccessor(this, ownerLazy, 3), new LazyOwnerAccessor(ownerLazy, 22));
        this.homeViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(HomePostLoginViewModel.class), new FragmentProducer(this, 0), new FragmentProducer(this, 2), new FragmentProducer(this, 1));
        // AndroidX only allows registerForActivityResult while the fragment is being created, so
        // registration happens in the constructor rather than at click time.
        ActivityResultLauncher launch = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 10));
        Intrinsics.checkNotNullExpressionValue(launch, "registerForActivityResult(...)");
        this.applyLoanLauncher = launch;
    }

    public final LoanProductsFragmentViewModel getLoanProductsViewModel() {
        // The first call creates or fetches the view model; later calls return the same instance
        // while the owner lives.
        return (LoanProductsFragmentViewModel)this.loanProductsViewModel$delegate.getValue();
    }

    public final HomePostLoginViewModel getHomeViewModel() {
        return (HomePostLoginViewModel)this.homeViewModel$delegate.getValue();
    }

    /**
     * Fails fast with a named exception instead of returning null when the view has not been
     * created yet.
     */
    public final LoanProductsBinding getBinding() {
        LoanProductsBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Unreachable, because the preceding call always throws; it only tells the compiler
            // that this path ends.
            throw null;
        }

        return current;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Views whose lookups are discarded are still required, so a layout missing any of them
        // fails here with the id's resource name instead of later.
        requireView(view, 2131362327);
        requireView(view, 2131362335);
        requireView(view, 2131362337);
        requireView(view, 2131362379);
        requireView(view, 2131362397);
        requireView(view, 2131362398);
        requireView(view, 2131362399);
        requireView(view, 2131362400);
        requireView(view, 2131362423);
        requireView(view, 2131362426);
        requireView(view, 2131362430);
        requireView(view, 2131362435);
        ConstraintLayout layout0 = (ConstraintLayout) requireView(view, 2131362517);
        ConstraintLayout layout1 = (ConstraintLayout) requireView(view, 2131362518);
        ConstraintLayout layout2 = (ConstraintLayout) requireView(view, 2131362519);
        ConstraintLayout layout3 = (ConstraintLayout) requireView(view, 2131362520);
        ConstraintLayout layout4 = (ConstraintLayout) requireView(view, 2131362521);
        ConstraintLayout layout5 = (ConstraintLayout) requireView(view, 2131362522);
        ConstraintLayout layout6 = (ConstraintLayout) requireView(view, 2131362523);
        ConstraintLayout layout7 = (ConstraintLayout) requireView(view, 2131362524);
        ConstraintLayout layout8 = (ConstraintLayout) requireView(view, 2131362540);
        ImageView image0 = (ImageView) requireView(view, 2131362900);
        ImageView image1 = (ImageView) requireView(view, 2131362942);
        ImageView image2 = (ImageView) requireView(view, 2131362943);
        ImageView image3 = (ImageView) requireView(view, 2131362944);
        ImageView image4 = (ImageView) requireView(view, 2131362945);
        ImageView image5 = (ImageView) requireView(view, 2131362946);
        ImageView image6 = (ImageView) requireView(view, 2131362947);
        ImageView image7 = (ImageView) requireView(view, 2131362948);
        ImageView image8 = (ImageView) requireView(view, 2131362949);
        ImageView image9 = (ImageView) requireView(view, 2131363011);
        requireView(view, 2131363053);
        requireView(view, 2131363054);
        requireView(view, 2131363055);
        requireView(view, 2131363056);
        requireView(view, 2131363057);
        requireView(view, 2131363058);
        requireView(view, 2131363059);
        requireView(view, 2131363060);
        requireView(view, 2131363061);
        TypefacedTextView text0 = (TypefacedTextView) requireView(view, 2131364543);
        TypefacedTextView text1 = (TypefacedTextView) requireView(view, 2131364544);
        TypefacedTextView text2 = (TypefacedTextView) requireView(view, 2131364545);
        TypefacedTextView text3 = (TypefacedTextView) requireView(view, 2131364546);
        TypefacedTextView text4 = (TypefacedTextView) requireView(view, 2131364547);
        TypefacedTextView text5 = (TypefacedTextView) requireView(view, 2131364548);
        TypefacedTextView text6 = (TypefacedTextView) requireView(view, 2131364549);
        TypefacedTextView text7 = (TypefacedTextView) requireView(view, 2131364550);
        TypefacedTextView text8 = (TypefacedTextView) requireView(view, 2131364811);
        TypefacedTextView text9 = (TypefacedTextView) requireView(view, 2131364812);
        requireView(view, 2131365079);
        requireView(view, 2131365103);
        // The binding constructor is positional: 9 layouts, then 10 images, then 10 texts, so
        // reordering these lookups silently swaps views.
        this.binding = new LoanProductsBinding(layout0, layout1, layout2, layout3, layout4, layout5, layout6, layout7,
                layout8, image0, image1, image2, image3, image4, image5, image6, image7, image8, image9, text0, text1,
                text2, text3, text4, text5, text6, text7, text8, text9);
        LoanProductsFragmentViewModel viewModel = this.getLoanProductsViewModel();
        // The offer response must already carry config values, otherwise checkNotNull throws
        // before anything is shown.
        ConfigValues config = this.getHomeViewModel().getOfferResponse().getConfig_values();
        Intrinsics.checkNotNull(config);
        String productOrder = config.getProduct_details_order();
        Intrinsics.checkNotNull(productOrder);
        // The raw order string is kept on the view model so it outlives this view.
        viewModel.searchText = productOrder;
        // Clearing first keeps a re-created view from appending to the list built last time.
        viewModel.filteredItems.clear();
        // For example "gold_loan,home_loan" becomes ["gold_loan", "home_loan"], and a string
        // without a comma becomes a one-element list. Parts are not trimmed, so " home_loan" would
        // match no product.
        if (StringsKt.contains(viewModel.searchText, ",", false)) {
            viewModel.filteredItems = new ArrayList<>(StringsKt.split(viewModel.searchText, new String[]{","}, false, 0));
        } else {
            viewModel.filteredItems.add(viewModel.searchText);
        }

        viewModel = this.getLoanProductsViewModel();
        // Cleared so that entries from an earlier view creation are not duplicated.
        viewModel.items.clear();
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

        // Iteration order decides card order, so the first key in the config string fills card 0.
        // A key repeated in config adds a repeated entry.
        for (String element : (ArrayList<String>) viewModel.filteredItems) {
            String name;
            String subTitle;
            // Switching on hashCode and then checking equals keeps exact matching, so unknown
            // keys, and any string that merely shares a hash, add nothing.
            switch (element.hashCode()) {
                case -2030007773:
                    if (!element.equals("vehicle_loan")) {
                        break;
                    }

                    name = context.getString(2132018993);
                    subTitle = context.getString(2132018948);
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(subTitle);
                    // The first argument is one of 1 to 9, the same values onProductClicked
                    // switches on. The second is the card's image, and the last two are the
                    // localized name and subtitle.
                    viewModel.items.add(new LoanProducts(5, 2131231707, name, subTitle));
                    break;
                case -1359534889:
                    if (!element.equals("small_business_loan")) {
                        break;
                    }

                    name = context.getString(2132018797);
                    subTitle = context.getString(2132018798);
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(subTitle);
                    viewModel.items.add(new LoanProducts(9, 2131232112, name, subTitle));
                    break;
                case -1328567215:
                    if (!element.equals("eezi_emi")) {
                        break;
                    }

                    name = context.getString(2132017569);
                    subTitle = context.getString(2132017286);
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(subTitle);
                    viewModel.items.add(new LoanProducts(3, 2131231365, name, subTitle));
                    break;
                case -1285670545:
                    if (!element.equals("gold_loan")) {
                        break;
                    }

                    name = context.getString(2132017806);
                    subTitle = context.getString(2132018945);
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(subTitle);
                    viewModel.items.add(new LoanProducts(6, 2131231057, name, subTitle));
                    break;
                case 106907:
                    if (!element.equals("lap")) {
                        break;
                    }

                    name = context.getString(2132018006);
                    subTitle = context.getString(2132018005);
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(subTitle);
                    viewModel.items.add(new LoanProducts(8, 2131231474, name, subTitle));
                    break;
                case 580992911:
                    if (!element.equals("personal_loan")) {
                        break;
                    }

                    name = context.getString(2132018434);
                    subTitle = context.getString(2132018947);
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(subTitle);
                    viewModel.items.add(new LoanProducts(2, 2131231314, name, subTitle));
                    break;
                case 1219025297:
                    if (!element.equals("zero_interest_product")) {
                        break;
                    }

                    name = context.getString(2132019085);
                    subTitle = context.getString(2132017345);
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(subTitle);
                    viewModel.items.add(new LoanProducts(7, 2131232270, name, subTitle));
                    break;
                case 1592478363:
                    if (!element.equals("gold_loan_at_home")) {
                        break;
                    }

                    name = context.getString(2132017802);
                    subTitle = context.getString(2132018944);
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(subTitle);
                    viewModel.items.add(new LoanProducts(1, 2131231394, name, subTitle));
                    break;
                case 2117975120:
                    if (!element.equals("home_loan")) {
                        break;
                    }

                    name = context.getString(2132017848);
                    subTitle = context.getString(2132018946);
                    Intrinsics.checkNotNull(name);
                    Intrinsics.checkNotNull(subTitle);
                    viewModel.items.add(new LoanProducts(4, 2131231432, name, subTitle));
            }
        }

        // Only card 0 shows a subtitle. With three items, cards 0 to 2 are filled and cards 3 to 8
        // are hidden. Any items past index 8 are never shown.
        if (this.getLoanProductsViewModel().items.size() > 0) {
            this.getBinding().productImage0.setImageResource(((LoanProducts)this.getLoanProductsViewModel().items.get(0)).getDrawableId());
            this.getBinding().productName0.setText(((LoanProducts)this.getLoanProductsViewModel().items.get(0)).getLoanProductName());
            this.getBinding().productSubtitle.setText(((LoanProducts)this.getLoanProductsViewModel().items.get(0)).getSubTitle());
        } else {
            ViewUtils.hide(this.getBinding().productCard0);
        }

        if (this.getLoanProductsViewModel().items.size() > 1) {
            this.getBinding().productImage1.setImageResource(((LoanProducts)this.getLoanProductsViewModel().items.get(1)).getDrawableId());
            this.getBinding().productName1.setText(((LoanProducts)this.getLoanProductsViewModel().items.get(1)).getLoanProductName());
        } else {
            ViewUtils.hide(this.getBinding().productCard1);
        }

        if (this.getLoanProductsViewModel().items.size() > 2) {
            this.getBinding().productImage2.setImageResource(((LoanProducts)this.getLoanProductsViewModel().items.get(2)).getDrawableId());
            this.getBinding().productName2.setText(((LoanProducts)this.getLoanProductsViewModel().items.get(2)).getLoanProductName());
        } else {
            ViewUtils.hide(this.getBinding().productCard2);
        }

        if (this.getLoanProductsViewModel().items.size() > 3) {
            this.getBinding().productImage3.setImageResource(((LoanProducts)this.getLoanProductsViewModel().items.get(3)).getDrawableId());
            this.getBinding().productName3.setText(((LoanProducts)this.getLoanProductsViewModel().items.get(3)).getLoanProductName());
        } else {
            ViewUtils.hide(this.getBinding().productCard3);
        }

        if (this.getLoanProductsViewModel().items.size() > 4) {
            this.getBinding().productImage4.setImageResource(((LoanProducts)this.getLoanProductsViewModel().items.get(4)).getDrawableId());
            this.getBinding().productName4.setText(((LoanProducts)this.getLoanProductsViewModel().items.get(4)).getLoanProductName());
        } else {
            ViewUtils.hide(this.getBinding().productCard4);
        }

        if (this.getLoanProductsViewModel().items.size() > 5) {
            this.getBinding().productImage5.setImageResource(((LoanProducts)this.getLoanProductsViewModel().items.get(5)).getDrawableId());
            this.getBinding().productName5.setText(((LoanProducts)this.getLoanProductsViewModel().items.get(5)).getLoanProductName());
        } else {
            ViewUtils.hide(this.getBinding().productCard5);
        }

        if (this.getLoanProductsViewModel().items.size() > 6) {
            this.getBinding().productImage6.setImageResource(((LoanProducts)this.getLoanProductsViewModel().items.get(6)).getDrawableId());
            this.getBinding().productName6.setText(((LoanProducts)this.getLoanProductsViewModel().items.get(6)).getLoanProductName());
        } else {
            ViewUtils.hide(this.getBinding().productCard6);
        }

        if (this.getLoanProductsViewModel().items.size() > 7) {
            this.getBinding().productImage7.setImageResource(((LoanProducts)this.getLoanProductsViewModel().items.get(7)).getDrawableId());
            this.getBinding().productName7.setText(((LoanProducts)this.getLoanProductsViewModel().items.get(7)).getLoanProductName());
        } else {
            ViewUtils.hide(this.getBinding().productCard7);
        }

        if (this.getLoanProductsViewModel().items.size() > 8) {
            this.getBinding().productImage8.setImageResource(((LoanProducts)this.getLoanProductsViewModel().items.get(8)).getDrawableId());
            this.getBinding().productName8.setText(((LoanProducts)this.getLoanProductsViewModel().items.get(8)).getLoanProductName());
        } else {
            ViewUtils.hide(this.getBinding().productCard8);
        }

        // Each card gets its own FragmentAction index, and the back button gets another, so
        // changing an index here changes which action a tap runs.
        ViewUtils.setClickAction(this.getBinding().backButton, new FragmentAction(this, 2));
        ViewUtils.setClickAction(this.getBinding().productCard0, new FragmentAction(this, 3));
        ViewUtils.setClickAction(this.getBinding().productCard1, new FragmentAction(this, 4));
        ViewUtils.setClickAction(this.getBinding().productCard2, new FragmentAction(this, 5));
        ViewUtils.setClickAction(this.getBinding().productCard3, new FragmentAction(this, 6));
        ViewUtils.setClickAction(this.getBinding().productCard4, new FragmentAction(this, 7));
        ViewUtils.setClickAction(this.getBinding().productCard5, new FragmentAction(this, 8));
        ViewUtils.setClickAction(this.getBinding().productCard6, new FragmentAction(this, 9));
        ViewUtils.setClickAction(this.getBinding().productCard7, new FragmentAction(this, 10));
        ViewUtils.setClickAction(this.getBinding().productCard8, new FragmentAction(this, 1));
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, even
        // though the fragment itself may live on.
        this.getLoanProductsViewModel().loanProducts.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new FragmentAction(this, 0), 24));
    }

    // Returns the child view with the given id, failing like a generated view binding when it is absent.
    private static View requireView(View root, int id) {
        // Searches the root and its descendants for the id, returning null rather than throwing
        // when it is absent.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            // The exception message carries the id's resource name so that the failing view can be
            // identified.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Static helper that builds a two-button alert from string resources; the positive and
     * negative buttons run FragmentAction indices 11 and 12 on the given fragment.
     */
    public static final void showConfirmDialog(LoanProductsFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        String text = fragment.getString(2132017993);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        builder.title = text;
        // Applies the builder's default styling; the title text is set before this call.
        builder.useDefaultStyle();
        builder.setIcon(2131232140);
        text = fragment.getString(2132017996);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        builder.positiveText = text;
        builder.positiveAction = new FragmentAction(fragment, 11);
        text = fragment.getString(2132018793);
        Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
        builder.negativeText = text;
        builder.negativeAction = new FragmentAction(fragment, 12);
        builder.show();
    }

    // Handles a tap on a product; productId is the id the product was listed with.
    public static final void onProductClicked(LoanProductsFragment fragment, int productId) {
        // Every case first checks its own feature flag and shows the same toast when the feature
        // is disabled. Most cases then require login, log an analytics event with the user's uuid,
        // and open a screen.
        switch (productId) {
            case 1: {
                if (UserRepository.isFeatureDisabled(25)) {
                    ViewUtils.showToast(fragment.requireActivity(), 2132017733);
                    break;
                }
                // A logged-out user gets the sign-in bottom sheet instead of the lead flow, and no
                // event is logged.
                if (!fragment.getHomeViewModel().userRepository.isLoggedIn()) {
                    fragment.showBottomSheet();
                    break;
                }
                ViewUtils.logEvent(fragment.requireActivity(), "loan_products_details_screen_lath_clicked", fragment.getHomeViewModel().userRepository.user.getUuid(), null, 12);
                // The lead creation product id differs from the listing id: listing 1 opens lead
                // product 4.
                fragment.openLeadCreation(4);
                break;
            }
            // Listing 2 maps to lead product 6, using the same flag, login and event sequence as
            // listing 1.
            case 2: {
                if (UserRepository.isFeatureDisabled(22)) {
                    ViewUtils.showToast(fragment.requireActivity(), 2132017733);
                    break;
                }
                if (!fragment.getHomeViewModel().userRepository.isLoggedIn()) {
                    fragment.showBottomSheet();
                    break;
                }
                ViewUtils.logEvent(fragment.requireActivity(), "loan_products_details_screen_apply_pl_clicked", fragment.getHomeViewModel().userRepository.user.getUuid(), null, 12);
                fragment.openLeadCreation(6);
                break;
            }
            // Case 3 uses getActivity with a null check instead of requireActivity, so a tap while
            // detached skips the toast instead of throwing.
            case 3: {
                if (UserRepository.isFeatureDisabled(46)) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        ViewUtils.showToast(activity, 2132017733);
                    }
                    break;
                }
                // Any isEezyEmi value other than "0", including null, counts as enabled; for
                // example null gives "true" and "0" gives "false".
                String eezyEmiEnabled = !Intrinsics.areEqual(fragment.getHomeViewModel().userRepository.user.isEezyEmi(), "0") ? "true" : "false";
                if (eezyEmiEnabled.equalsIgnoreCase("true")) {
                    ViewUtils.logEvent(fragment.requireActivity(), "loan_products_details_screen_eezy_emi_clicked", fragment.getHomeViewModel().userRepository.user.getUuid(), null, 12);
                    // A linked customer goes straight into the embedded Flutter screen; an
                    // unlinked one gets a dialog instead.
                    if (fragment.getHomeViewModel().isCustomerLinked()) {
                        SecureRandom random = new SecureRandom();
                        random.nextBytes(new byte[20]);
                        // engineId is a single digit from "0" to "8", the same range of keys the
                        // loop below clears.
                        String engineId = String.valueOf(random.nextInt(9));
                        // Every cached engine under keys "0" to "8" is destroyed and removed
                        // first, so at most one engine from this flow stays cached after the put
                        // below.
                        for (int i = 0; i < 9; i++) {
                            FlutterEngine cachedEngine = FlutterEngineCache.getInstance().get(String.valueOf(i));
                            if (cachedEngine != null) {
                                cachedEngine.destroy();
                                FlutterEngineCache.getInstance().remove(String.valueOf(i));
                            }
                        }
                        Context context = fragment.requireContext();
                        FlutterEngine flutterEngine = new FlutterEngine(context);
                        // The engine starts running the default Dart entrypoint before it is
                        // cached and launched, so the Flutter side is already running when the
                        // activity attaches.
                        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
                        flutterEngine.getNavigationChannel().setInitialRoute("/");
                        FlutterEngineCache.getInstance().put(engineId, flutterEngine);
                        DartExecutor dartExecutor = flutterEngine.getDartExecutor();
                        // The channel runs on this engine's Dart executor, so only the Dart code
                        // inside this engine receives the callBack message.
                        MethodChannel methodChannel = new MethodChannel(dartExecutor, "com.eezyemi.muthoot/sendData");
                        methodChannel.setMethodCallHandler(new ChannelCallHandler(19));
                        // The customer id is concatenated unquoted, so a customer id of 123 yields
                        // {"customer_id":123}.
                        String methodChannelCallBack = "{\"customer_id\":" + fragment.getHomeViewModel().userRepository.user.getCustomerId() + "}";
                        methodChannel.invokeMethod("callBack", methodChannelCallBack);
                        // withCachedEngine looks the engine up by engineId, so the put above must
                        // happen before this launch.
                        fragment.startActivity(FlutterActivity.withCachedEngine(engineId).build(fragment.requireContext()));
                        break;
                    }
                    // The dialog's positive button runs FragmentAction index 14, and its negative
                    // button does nothing beyond closing.
                    AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireActivity());
                    builder.setTitle(2132017999);
                    builder.useDefaultStyle();
                    builder.setIcon(2131232140);
                    builder.positiveText = fragment.getString(2132017996);
                    builder.positiveAction = new FragmentAction(fragment, 14);
                    builder.negativeText = fragment.getString(2132018311);
                    builder.negativeAction = NoOpListener.INSTANCE;
                    builder.show();
                    break;
                }
                // Reached when the isEezyEmi value is "0"; the user gets the same toast as when
                // the feature is disabled.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ViewUtils.showToast(activity, 2132017733);
                }
                break;
            }
            // Listing 4 maps to lead product 1 after the flag and login checks.
            case 4: {
                if (UserRepository.isFeatureDisabled(21)) {
                    ViewUtils.showToast(fragment.requireActivity(), 2132017733);
                    break;
                }
                if (!fragment.getHomeViewModel().userRepository.isLoggedIn()) {
                    fragment.showBottomSheet();
                    break;
                }
                ViewUtils.logEvent(fragment.requireActivity(), "loan_products_detail_screen_apply_hl_clicked", fragment.getHomeViewModel().userRepository.user.getUuid(), null, 12);
                fragment.openLeadCreation(1);
                break;
            }
            // Vehicle and gold products go through applyLoanLauncher instead of lead creation, so
            // their result returns to the constructor's callback.
            case 5: {
                if (UserRepository.isFeatureDisabled(23)) {
                    ViewUtils.showToast(fragment.requireActivity(), 2132017733);
                    break;
                }
                if (!fragment.getHomeViewModel().userRepository.isLoggedIn()) {
                    fragment.showBottomSheet();
                    break;
                }
                ViewUtils.logEvent(fragment.requireActivity(), "loan_products_detail_screen_apply_vl_clicked", fragment.getHomeViewModel().userRepository.user.getUuid(), null, 12);
                Intent intent = new Intent(fragment.requireActivity(), ApplyLoanActivity.class);
                // ApplyLoanActivity receives product_id 35 here and 9 for the gold product, values
                // distinct from the listing ids 5 and 6.
                intent.putExtra("product_id", 35);
                fragment.applyLoanLauncher.launch(intent);
                break;
            }
            case 6: {
                if (UserRepository.isFeatureDisabled(20)) {
                    ViewUtils.showToast(fragment.requireActivity(), 2132017733);
                    break;
                }
                if (!fragment.getHomeViewModel().userRepository.isLoggedIn()) {
                    fragment.showBottomSheet();
                    break;
                }
                ViewUtils.logEvent(fragment.requireActivity(), "loan_products_detail_screen_apply_gl_clicked", fragment.getHomeViewModel().userRepository.user.getUuid(), null, 12);
                Intent intent = new Intent(fragment.requireActivity(), ApplyLoanActivity.class);
                intent.putExtra("product_id", 9);
                fragment.applyLoanLauncher.launch(intent);
                break;
            }
            // Case 7 needs no login check; it depends on profile fields, and on a null profile the
            // flow falls through to the toast.
            case 7: {
                if (UserRepository.isFeatureDisabled(29)) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        ViewUtils.showToast(activity, 2132017733);
                    }
                    break;
                }
                Profile profile = fragment.getHomeViewModel().userRepository.user.getProfile();
                // A null or empty is_zip_enabled is treated as "false", and the comparison ignores
                // case, so "TRUE" enables it.
                String zipEnabled = profile != null ? profile.is_zip_enabled() : null;
                if ((zipEnabled != null && zipEnabled.length() != 0 ? zipEnabled : "false").equalsIgnoreCase("true")) {
                    ViewUtils.logEvent(fragment.requireActivity(), "loan_products_detail_screen_zip_clicked", fragment.getHomeViewModel().userRepository.user.getUuid(), null, 12);
                    Profile currentProfile = fragment.getHomeViewModel().userRepository.user.getProfile();
                    // The profile is read again here; only an is_scratch_card value of exactly "1"
                    // takes the scratch-card path.
                    if (Intrinsics.areEqual(currentProfile != null ? currentProfile.is_scratch_card() : null, "1")) {
                        // Resets the static AppConfig.scratchCardShown flag before the coroutine
                        // runs, so the scratch card logic sees it as not yet shown.
                        AppConfig.scratchCardShown = false;
                        LoanProductsFragmentViewModel model = fragment.getLoanProductsViewModel();
                        // Launched in viewModelScope, so the work outlives this view and is
                        // cancelled only when the view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScratchCardAction(model, null));
                        break;
                    }
                    // openZeroZoneScreen checks feature flag 29 again before starting the
                    // activity.
                    fragment.openZeroZoneScreen();
                    break;
                }
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ViewUtils.showToast(activity, 2132017733);
                }
                break;
            }
            case 8: {
                // Cases 8 and 9 skip the login check that most other products perform.
                if (UserRepository.isFeatureDisabled(58)) {
                    ViewUtils.showToast(fragment.requireActivity(), 2132017733);
                    break;
                }
                ViewUtils.logEvent(fragment.requireActivity(), "loan_products_detail_screen_lap_clicked", fragment.getHomeViewModel().userRepository.user.getUuid(), null, 12);
                // Listing 8 maps to lead product 2, and listing 9 below maps to 5.
                fragment.openLeadCreation(2);
                break;
            }
            case 9: {
                if (UserRepository.isFeatureDisabled(62)) {
                    ViewUtils.showToast(fragment.requireActivity(), 2132017733);
                    break;
                }
                ViewUtils.logEvent(fragment.requireActivity(), "loan_products_detail_screen_sbl_clicked", fragment.getHomeViewModel().userRepository.user.getUuid(), null, 12);
                fragment.openLeadCreation(5);
                break;
            }
            // Ids outside 1 to 9 are ignored without any feedback.
            default:
                break;
        }
    }

    /**
     * Opens ZeroZoneActivity only when feature 29 is enabled; otherwise it shows the toast if an
     * activity is attached.
     */
    public final void openZeroZoneScreen() {
        if (UserRepository.isFeatureDisabled(29)) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                ViewUtils.showToast(activity, 2132017733);
            }
        } else {
            this.startActivity(new Intent(this.getActivity(), ZeroZoneActivity.class));
        }

    }

    /**
     * The sheet can be dismissed by the user and is shown with the activity's fragment manager and
     * no tag.
     */
    public final void showBottomSheet() {
        BottomSheetFragment bottomSheet = new BottomSheetFragment();
        bottomSheet.cancelable = true;
        bottomSheet.showSheet(this.requireActivity().getSupportFragmentManager(), null);
    }

    /**
     * Starts LeadCreationActivity with the caller's product id and a campaign_id that is 2 on
     * every call.
     */
    public final void openLeadCreation(int finacialProd) {
        Intent intent = new Intent(this.requireActivity(), LeadCreationActivity.class);
        intent.putExtra("product_id", finacialProd);
        intent.putExtra("campaign_id", 2);
        this.startActivity(intent);
    }
}
