/*
 * Runs a gold-loan calculator screen. onCreate inflates and binds the layout, stores the required
 * "market_rate" extra in the view model, and wires the toolbar, the two mode toggles, the slider,
 * the purity picker, the wallet sheet and manual entry. Both modes share one slider: amount mode
 * uses 500–1,000,000 with a rupee prefix, and gram mode uses 0–1000 with a gram suffix. Each
 * toggle sets the view model's inputMode and isPrefixSymbol, then calls refreshDisplay, which
 * redraws the step indicators and the formatted amountInput. resetCalculator reads binding, so it
 * can only run after inflation; values typed on the manual entry screen come back through
 * onNewIntent.
 */
package com.telmefen.imuthoot.ui.goldloancalculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import p2.ResultCallback;

import com.google.android.material.slider.Slider;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.activity.result.contract.ActivityResultContracts;

import databinding.ActivityGoldLoanCalculatorBinding;
import databinding.ToolbarBinding;

import goldloancalculator.ClickListener;
import goldloancalculator.SliderChangeListener;
import goldloancalculator.ViewModelProducer;

import java.util.Objects;

import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

public final class GoldLoanCalculatorActivity extends Hilt_GoldLoanCalculatorActivity {

    /**
     * inputMode value for amount mode; gram mode is INITIAL_STATE + 1, which is 1, as the toggle
     * handlers set it.
     */
    public static final int INITIAL_STATE = 0;
    public ActivityGoldLoanCalculatorBinding binding;
    /**
     * Read by refreshDisplay: true puts "₹ " before amountInput, false puts " g" after it.
     */
    public boolean isPrefixSymbol;
    public final String rupeePrefix = "₹ ";
    public final String gramSuffix = " g";
    /**
     * The view model is created on the first getViewModel call, and that same instance is returned
     * afterwards.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GoldLoanCalculatorViewModel.class), new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));

    public final GoldLoanCalculatorViewModel getViewModel() {
        return (GoldLoanCalculatorViewModel) this.viewModelLazy.getValue();
    }
    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * registerForActivityResult requires; the purity row launches CalculatePurityActivity through
     * it.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 17));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inflate the layout and bind its views; the first missing view is reported by its id
        View view = getLayoutInflater().inflate(2131558450, null, false);
        ActivityGoldLoanCalculatorBinding inflated = null;
        int missingId;
        // Each lookup sets missingId before it searches, so a break leaves the id of the first
        // absent view for the error message. Several lookups only check that a view exists and do
        // not pass it to the binding.
        lookup:
        {
            missingId = 2131362174;
            AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
            if (actionButton == null) break lookup;
            missingId = 2131362637;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131362644;
            CustomizedEditText etAmount = (CustomizedEditText) ViewBindings.findChildViewById(view, missingId);
            if (etAmount == null) break lookup;
            missingId = 2131362645;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131362656;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131362659;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131362990;
            ImageButton ibAmount = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (ibAmount == null) break lookup;
            missingId = 2131363049;
            ImageButton ibGram = (ImageButton) ViewBindings.findChildViewById(view, missingId);
            if (ibGram == null) break lookup;
            missingId = 2131363050;
            ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(view, missingId);
            if (ivRefresh == null) break lookup;
            missingId = 2131363194;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131363244;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131363337;
            if (ViewBindings.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131363927;
            RelativeLayout purityLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
            if (purityLayout == null) break lookup;
            missingId = 2131364054;
            RelativeLayout walletLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
            if (walletLayout == null) break lookup;
            missingId = 2131364077;
            RelativeLayout optionLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
            if (optionLayout == null) break lookup;
            // The layout's top view must be a RelativeLayout, or this cast throws
            // ClassCastException.
            RelativeLayout root = (RelativeLayout) view;
            missingId = 2131364180;
            Slider slider = (Slider) ViewBindings.findChildViewById(view, missingId);
            if (slider == null) break lookup;
            missingId = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, missingId);
            if (toolbarView == null) break lookup;
            // The included toolbar gets its own binding, which supplies the toolbarview, titletext
            // and backBtnImageview used below.
            ToolbarBinding toolbarCalculator = ToolbarBinding.bind(toolbarView);
            missingId = 2131364428;
            TypefacedTextView tvAmount = (TypefacedTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvAmount == null) break lookup;
            missingId = 2131364505;
            TypefacedTextView tvFirstStep = (TypefacedTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvFirstStep == null) break lookup;
            missingId = 2131364619;
            TypefacedTextView tvDescription = (TypefacedTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvDescription == null) break lookup;
            missingId = 2131364649;
            TypefacedTextView tvHeading = (TypefacedTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvHeading == null) break lookup;
            missingId = 2131365063;
            TypefacedTextView tvSecondStep = (TypefacedTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvSecondStep == null) break lookup;
            missingId = 2131365176;
            TypefacedTextView tvThirdStep = (TypefacedTextView) ViewBindings.findChildViewById(view, missingId);
            if (tvThirdStep == null) break lookup;
            missingId = 2131365270;
            View firstStepIndicator = ViewBindings.findChildViewById(view, missingId);
            if (firstStepIndicator == null) break lookup;
            missingId = 2131365277;
            View secondStepIndicator = ViewBindings.findChildViewById(view, missingId);
            if (secondStepIndicator == null) break lookup;
            missingId = 2131365279;
            View thirdStepIndicator = ViewBindings.findChildViewById(view, missingId);
            if (thirdStepIndicator == null) break lookup;
            inflated = new ActivityGoldLoanCalculatorBinding(root, actionButton, etAmount, ibAmount, ibGram,
                    ivRefresh, purityLayout, walletLayout, optionLayout, slider, toolbarCalculator, tvAmount,
                    tvFirstStep, tvDescription, tvHeading, tvSecondStep, tvThirdStep, firstStepIndicator,
                    secondStepIndicator, thirdStepIndicator);
        }
        // inflated stays null only when some lookup broke out of the block.
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        // set content view to binding's root
        setContentView(view);

        GoldLoanCalculatorViewModel model = getViewModel();
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle or missing key makes requireNonNull throw NullPointerException;
        // a non-numeric string makes parseInt throw NumberFormatException. For example, "5400"
        // gives marketRate 5400.
        String marketRate = extras != null ? extras.getString("market_rate") : null;
        model.marketRate = Integer.parseInt(Objects.requireNonNull(marketRate));

        setSupportActionBar(binding.toolbarCalculator.toolbarview);
        ActionBar supportActionBar = getSupportActionBar();
        // The built-in title is blanked so only the custom titletext shows; the back arrow is
        // wired only when an action bar exists.
        if (supportActionBar != null) {
            supportActionBar.setTitle("");

            binding.toolbarCalculator.titletext.setText(getString(R.string.gold_loan_calculator));
            ViewUtils.setVisible(binding.toolbarCalculator.backBtnImageview, true);
            ViewUtils.setClickListener(binding.toolbarCalculator.backBtnImageview, view1 -> onBackPressed());
        }

        // Starts with "0 g" in the entry field and "₹ 0" in the result text; resetCalculator sets
        // the same values again below.
        isPrefixSymbol = true;
        binding.etAmount.setText("0" + gramSuffix);
        binding.tvAmount.setText(rupeePrefix + "0");

        getViewModel().inputValue = "0";

        ((Slider) binding.slider).addOnChangeListener(new SliderChangeListener(this));

        // Runs after the slider listener is attached, so the listener is already in place when the
        // range and value change.
        resetCalculator();

        //set click listeners
        ViewUtils.setClickListener(binding.ibAmount, view1 -> {
            // Switches to amount mode. The value is moved to the new lower bound, so 500 stays
            // inside 500–1,000,000 whatever the old value was.
            getViewModel().inputMode = INITIAL_STATE;
            // The selected toggle gets the thumb drawable and the other gets its inactive cover.
            binding.ibAmount.setBackgroundResource(R.drawable.calculator_slider_thumb);
            binding.ibGram.setBackgroundResource(R.drawable.ic_calculator_amount_inactive_switch_cover);

            //refresh UI
            isPrefixSymbol = true;
            ((Slider) binding.slider).setValueFrom(500);
            ((Slider) binding.slider).setValueTo(1000000);
            ((Slider) binding.slider).setValue(((Slider) binding.slider).getValueFrom());
            // amountInput is not changed here, so the same figure is shown again with the mode's
            // prefix or suffix.
            refreshDisplay();
        });
        ViewUtils.setClickListener(binding.ibGram, view1 -> {
            // Switches to gram mode, 0–1000, with the suffix format; it mirrors the amount
            // handler.
            getViewModel().inputMode = INITIAL_STATE + 1;
            binding.ibGram.setBackgroundResource(R.drawable.calculator_slider_thumb);
            binding.ibAmount.setBackgroundResource(R.drawable.ic_calculator_gram_inactive_switch_cover);

            //refresh UI
            isPrefixSymbol = false;
            ((Slider) binding.slider).setValueFrom(0);
            ((Slider) binding.slider).setValueTo(1000);
            ((Slider) binding.slider).setValue(((Slider) binding.slider).getValueFrom());
            refreshDisplay();
        });
        // The purity screen's result comes back through resultLauncher.
        ViewUtils.setClickListener(binding.purityLayout, view1 -> resultLauncher.launch(new Intent(this, CalculatePurityActivity.class), null));
        ViewUtils.setClickListener(binding.walletLayout, view1 -> {
            // The sheet's callback receives the chosen amount as a string, switches to gram mode
            // and its range, stores the string as inputValue, then moves the slider to it.
            WalletAmountBottomSheetFragment walletAmountBottomSheetFragment = new WalletAmountBottomSheetFragment(amt -> {
                getViewModel().inputMode = INITIAL_STATE + 1;
                binding.ibGram.setBackgroundResource(R.drawable.calculator_slider_thumb);
                binding.ibAmount.setBackgroundResource(R.drawable.ic_calculator_gram_inactive_switch_cover);

                ((Slider) binding.slider).setValueFrom(0);
                ((Slider) binding.slider).setValueTo(1000);
                ((Slider) binding.slider).setValue(((Slider) binding.slider).getValueFrom());

                getViewModel().inputValue = amt;
                refreshDisplay();
                // amt must parse as a double, or parseDouble throws NumberFormatException; for
                // example, "12.5" puts the slider at 12.5.
                double walletValue = Double.parseDouble(getViewModel().inputValue);
                ((Slider) binding.slider).setValue((float) walletValue);
                return null;
            });
            // The tag names this fragment in the fragment manager.
            walletAmountBottomSheetFragment.show(getSupportFragmentManager(), "DialogFragmentTag");
        });
        ViewUtils.setClickListener(binding.optionLayout, new ClickListener(this, 4));
        ViewUtils.setClickListener(binding.actionButton, new ClickListener(this, 5));
        // Tapping the entry field opens CalculatorEditTextActivity with InputType "amount" and the
        // field's current text; the edited value returns through onNewIntent.
        ViewUtils.setInputClickListener(binding.etAmount, view1 -> {

            String inputTypeValue = "amount";
            Intent intent = new Intent(GoldLoanCalculatorActivity.this, CalculatorEditTextActivity.class);
            intent.setData(Uri.parse("input_value"));
            Bundle bd = new Bundle();
            bd.putString("InputType",inputTypeValue);
            // The field text keeps its suffix, so inputValue becomes, for example, "0 g".
            getViewModel().inputValue = binding.etAmount.getText().toString();
            bd.putString("InputValue", getViewModel().inputValue);
            intent.putExtras(bd);
            startActivity(intent);

        });
    }

    /**
     * The value typed on the manual entry screen (CalculatorEditTextActivity), which brings this
     * screen back with it: the slider takes it in the current mode.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new extras.
        setIntent(intent);
        String typed = intent.getStringExtra("InputValue");
        // Intents without InputValue leave the slider untouched.
        if (typed != null) {
            SliderChangeListener.enter(this, typed);
        }
    }

    public final void refreshDisplay() {

        // Always marks step one active and steps two and three pending, whatever the current
        // state.
        binding.tvFirstStep.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        binding.tvSecondStep.setTextColor(ContextCompat.getColor(this, R.color.body_text));
        binding.tvThirdStep.setTextColor(ContextCompat.getColor(this, R.color.body_text));
        binding.firstStepIndicator.setBackgroundResource(R.drawable.input_bg_active);
        binding.secondStepIndicator.setBackgroundResource(R.color.pending_input_color);
        binding.thirdStepIndicator.setBackgroundResource(R.color.pending_input_color);

        // A null or empty amountInput leaves tvAmount as it was. For example, "25000" shows "₹
        // 25000" in amount format and "25000 g" in gram format.
        if (getViewModel().amountInput != null && !getViewModel().amountInput.isEmpty()) {
            if (isPrefixSymbol) {
                binding.tvAmount.setText(rupeePrefix + getViewModel().amountInput);
            } else {
                binding.tvAmount.setText(getViewModel().amountInput + gramSuffix);
            }
        }
    }

    /**
     * Resets to a 0–1000 range at 0 while keeping the rupee prefix, sets the first-step heading
     * texts, and finishes with refreshDisplay.
     */
    public final void resetCalculator() {
        isPrefixSymbol = true;
        ((Slider) binding.slider).setValueFrom(0);
        ((Slider) binding.slider).setValueTo(1000);
        ((Slider) binding.slider).setValue(0);

        binding.etAmount.setText("0" + gramSuffix);

        getViewModel().inputValue = "0";
        binding.tvAmount.setText(rupeePrefix + "0");
        binding.ibAmount.setBackgroundResource(R.drawable.ic_calculator_gram_active_switch_cover);
        binding.ibGram.setBackgroundResource(R.drawable.ic_calculator_amount_inactive_switch_cover);
        binding.tvHeading.setText(R.string.enter_loan_amount);
        binding.tvDescription.setText(R.string.this_will_determine_your_eligible);
        binding.ivRefresh.setBackgroundResource(R.drawable.ic_refresh_blue);
        refreshDisplay();
        // Puts the cursor before the two-character " g" suffix: "0 g" has length 3, so the
        // selection is 1. The length check stops a negative index when the text is shorter than 2.
        if (binding.etAmount.getText().length() >= 2)
            binding.etAmount.setSelection(binding.etAmount.getText().toString().length() - 2);
    }

}
