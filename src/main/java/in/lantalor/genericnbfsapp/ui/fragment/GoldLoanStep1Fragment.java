/*
 * Runs the first step of a gold-loan form. Tapping one of three categories adds a row that has a
 * name autocomplete and a count stepper. Continue moves to step 2 only while at least one row is
 * visible; otherwise it plays a tap-target walkthrough pointing at the category picker. itemCount
 * tracks the visible rows, the host holds a flag that limits the items walkthrough to its first
 * showing, and onResume calls the listener, so setListener must come before the fragment resumes.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;

import in.lantalor.genericnbfsapp.ui.activity.goldloan.GoldLoanActivity;
import in.lantalor.genericnbfsapp.ui.view.DigitTextView;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class GoldLoanStep1Fragment extends BaseActivityFragment<GoldLoanActivity> {

    public interface Step1Listener {
        void onResumed();

        void onItemsCleared();

        void onLoanSubmitted();

        void onWalkthroughFinished();
    }

    @BindView(R.id.ll_gold_items_container)
    public LinearLayout llGoldItemsContainer;

    @BindView(R.id.ll_walkthrough_container)
    public LinearLayout llWalkthroughContainer;

    /**
     * Suggestion lists for the row name fields. They are built in onActivityCreated and must exist
     * before addGoldItemRow attaches them.
     */
    public ArrayAdapter<String> goldItemNames;
    public ArrayAdapter<String> ornamentNames;
    public ArrayAdapter<String> stoneItemNames;
    /**
     * Counts visible rows: addGoldItemRow raises it, a stepper going below one lowers it, and
     * Reset zeroes it. Rows hidden by the stepper stay in the container as GONE views.
     */
    public int itemCount = 0;
    public Step1Listener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gold_loan_step1;
    }

    @Override
    public void showFieldErrors(androidx.collection.ArrayMap<Integer, Integer> errors) {

    }

    @Override
    public void onLoadingStateChanged(boolean isLoading) {

    }

    public void setListener(Step1Listener listener) {
        this.listener = listener;
    }

    /**
     * itemType 1, 2 and 3 choose the icon and suggestion list for solid items, ornaments and items
     * with stones. Any other value keeps the layout's defaults and sets no adapter.
     */
    public final void addGoldItemRow(int itemType) {
        itemCount++;
        // The items walkthrough is tried only when the count goes from zero to one, including
        // after a Reset. showItemsWalkthrough then checks the host flag.
        if(itemCount == 1) {
            showItemsWalkthrough();
        }

        // Hides the empty-state walkthrough area once a row is added.
        llWalkthroughContainer.setVisibility(View.GONE);
        LayoutInflater inflater = getLayoutInflater();
        // Inflating with the container but without attaching gives the row the container's layout
        // params, and the addView call at the end inserts it.
        View goldItemAddView = inflater.inflate(R.layout.view_gold_items_add,
                llGoldItemsContainer,
                false);
        AutoCompleteTextView etGoldItemName = goldItemAddView.findViewById(R.id.et_gold_item);
        ImageView ivNatureOfItem = goldItemAddView.findViewById(R.id.iv_nature_of_item);
        switch (itemType) {
            case 1:
                ivNatureOfItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_solid_items));
                etGoldItemName.setAdapter(goldItemNames);
                break;
            case 2:
                ivNatureOfItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_ornaments));
                etGoldItemName.setAdapter(ornamentNames);
                break;
            case 3:
                etGoldItemName.setAdapter(stoneItemNames);
                ivNatureOfItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_gold_with_stones));
                break;
        }
        // A threshold of 1 shows suggestions after the first typed character.
        etGoldItemName.setThreshold(1);

        ImageView ivMinus = goldItemAddView.findViewById(R.id.iv_minus_gold_item);
        DigitTextView tvCount = goldItemAddView.findViewById(R.id.tv_gold_item_count);
        ImageView ivPlus = goldItemAddView.findViewById(R.id.iv_plus_gold_item);

        // The lambdas capture this row's views, so each row's stepper changes only its own count.
        ivMinus.setOnClickListener( v -> decrementItemCount(tvCount, goldItemAddView, v));
        // The count is kept as text, so plus parses it and adds one; a value of 2 becomes 3.
        ivPlus.setOnClickListener(v -> tvCount.setValue(Integer.parseInt(tvCount.getValue())+1));
        etGoldItemName.requestFocus();
        llGoldItemsContainer.addView(goldItemAddView);
    }

    /**
     * A count above one drops by one. At one, the row is hidden rather than removed and itemCount
     * falls, while the count text stays 1.
     */
    private void decrementItemCount(DigitTextView textView, View parent, View clickedView) {
        int count = Integer.parseInt(textView.getValue());
        if(count > 1) {
            textView.setValue(count - 1);
        } else {
            parent.setVisibility(View.GONE);
            itemCount--;
        }
    }

    public final void onContinueClicked() {
        // With at least one visible row, shows step 2 in main_layout. With none, it replays the
        // category walkthrough.
        if(itemCount > 0) {
            getHostActivity().showStep(2, true, null, R.id.main_layout, "GoldLoanStep2Fragment");
        } else {
            showLoanWalkthrough();
        }
    }

    public final void initItemAdapters() {
        String [] items = {"Gold Coin", "Gold Biscuit", "Golden Plate"};
        goldItemNames = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                items);
        String [] ornaments = {"Ring", "Chain", "Bracelet", "Bangle", "Ear rings", "Nose ring"};
        ornamentNames = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                ornaments);
        String [] stones = {"Ring", "Chain", "Bracelet", "Bangle", "Ear rings", "Nose ring"};
        stoneItemNames = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                stones);

    }

    public final void showItemsWalkthrough() {
        // The host flag makes this prompt appear until a closing state has been seen once.
        if(getHostActivity().areItemsNotified()) {
            return;
        }

        new MaterialTapTargetPrompt.Builder(getHostActivity())
                .setTarget(R.id.ll_gold_items_container)
                .setPrimaryText(R.string.gold_loan_material_tap_3)
                .setSecondaryText(R.string.gold_loan_material_tap_4)
                .setBackgroundColour(getResources().getColor(R.color.transparent_grey))
                .setPromptStateChangeListener((prompt, state) -> {
                    onItemsTutorialDismissed(prompt, state);
                })
                .show();
    }

    public final void showLoanWalkthrough() {
        // The empty-state area is hidden while the prompt shows, and onLoanTutorialDismissed shows
        // it again.
        llWalkthroughContainer.setVisibility(View.GONE);

        new MaterialTapTargetPrompt.Builder(getHostActivity())
                .setTarget(R.id.ll_nature)
                .setPrimaryText(R.string.gold_loan_material_tap_1)
                .setSecondaryText(R.string.gold_loan_material_tap_2)
                .setBackgroundColour(getResources().getColor(R.color.transparent_grey))
                .setPromptBackground(new uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground())
                .setPromptFocal(new uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal())
                .setPromptStateChangeListener((prompt, state) -> {
                    onLoanTutorialDismissed(prompt, state);
                })
                .show();
    }

    // prompt states 6 and 3 close the walkthrough
    private void onItemsTutorialDismissed(MaterialTapTargetPrompt prompt, int state) {
        if(state == 6 || state == 3) {
            // Setting the host flag here stops later first rows from showing the items prompt
            // again.
            getHostActivity().markItemsNotified();
        }
    }

    private void onLoanTutorialDismissed(MaterialTapTargetPrompt prompt, int state) {
        if(state == 6 || state == 3) {
            // Shows the empty-state area again after the category prompt has closed.
            llWalkthroughContainer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_solid_items,
        R.id.ll_gold_with_stones,
        R.id.ll_ornaments,
        R.id.btn_continue,
        R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_solid_items:
                addGoldItemRow(1);
                break;

            case R.id.ll_ornaments:
                addGoldItemRow(2);
                break;

            case R.id.ll_gold_with_stones:
                addGoldItemRow(3);
                break;

            case R.id.btn_continue:
                onContinueClicked();
                break;

            case R.id.btn_reset:
                // Removes every row, including hidden ones, shows the empty-state area again and
                // zeroes the counter, so the next row repeats the walkthrough check.
                llGoldItemsContainer.removeAllViews();
                llWalkthroughContainer.setVisibility(View.VISIBLE);
                itemCount = 0;
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapters need the activity as context, so they are built once the activity exists.
        initItemAdapters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so setListener must have supplied a listener before the fragment
        // resumes.
        listener.onResumed();
    }
}
