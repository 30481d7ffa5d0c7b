/*
 * Handles the FAQ screen's clicks and load result, with one instance per kind serving as both
 * click listener and observer; onClick passes the clicked view to invoke. Retry (kind 2) calls
 * load, which shows the progress bar and starts FaqLoadCoroutine in the view model's scope; that
 * coroutine publishes either the question list or a message to the view model's resultLiveData.
 * Kind 0 handles that value: it stores the list in activity.faqItems and runs it through filter.
 * Filter reads activity.faqItems, sets activity.searching and rebuilds the list adapter, and the
 * search icon (kind 3) calls it too.
 */
package faqscreen;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.FAQResponse;
import com.telmefen.imuthoot.ui.faq.FAQActivity;
import com.telmefen.imuthoot.ui.faq.FAQViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import utils.ViewUtils;

/**
 * The FAQ screen's callbacks. 0: the load's result: the questions fill the list and the search
 * field's suggestions and the search is enabled; a message shows the retry layout. 1: the clear icon
 * empties the search. 2: retry loads again. 3: the search icon filters the list by the text entered.
 * 4: the toolbar's back arrow.
 */
public final class FaqClickListener implements Function1<Object, Unit>, View.OnClickListener {
    public final FAQActivity activity;
    public final int kind;

    public FaqClickListener(FAQActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Shows the questions whose question or category holds the text (all of them for an empty text). */
    @SuppressWarnings("unchecked")
    public static void filter(FAQActivity activity, String text) {
        // A null text counts as empty. Trimming and lower-casing with Locale.ROOT make the match
        // case-insensitive and independent of the device locale, so "  Loan " becomes "loan"; an
        // empty string is contained in every string, so an empty search keeps every item.
        String wanted = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        // This flag decides whether the clear icon shows and whether the no-match toast can
        // appear.
        activity.searching = !wanted.isEmpty();
        List<FAQResponse> shown = new ArrayList<>();
        for (Object o : activity.faqItems) {
            // Every element of faqItems must be a FAQResponse, or this cast throws
            // ClassCastException.
            FAQResponse item = (FAQResponse) o;
            if (item.getQuestion().toLowerCase(Locale.ROOT).contains(wanted)
                    || item.getCategory_name().toLowerCase(Locale.ROOT).contains(wanted)) {
                shown.add(item);
            }
        }
        // Each call installs a new adapter holding only the matches, in faqItems order.
        activity.binding.recyclerView.setAdapter(new FaqAdapter(shown));
        ViewUtils.setVisible(activity.binding.closeIcon, activity.searching);
        // The toast needs both a non-empty search and no match, so an empty FAQ list with an empty
        // search shows nothing.
        if (activity.searching && shown.isEmpty()) {
            Toast.makeText(activity, R.string.faq_no_match, Toast.LENGTH_SHORT).show();
        }
    }

    private void load() {
        FAQViewModel model = activity.getViewModel();
        // The progress bar shows and the retry layout hides before the request starts, so the
        // retry layout is not left on screen under the spinner.
        ViewUtils.setVisible(activity.binding.progressBar, true);
        ViewUtils.setVisible(activity.findViewById(R.id.rl_container), false);
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FaqLoadCoroutine(model, null));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                // The progress bar is hidden for either kind of result; a value that is neither a
                // List nor a String changes nothing else.
                ViewUtils.setVisible(activity.binding.progressBar, false);
                if (value instanceof List) {
                    // The list is copied, so later changes to the view model's list do not alter
                    // what the activity filters.
                    activity.faqItems = new ArrayList<>((List<Object>) value);
                    List<String> questions = new ArrayList<>();
                    for (Object o : activity.faqItems) {
                        questions.add(((FAQResponse) o).getQuestion());
                    }
                    // The suggestions are the question texts in load order.
                    activity.binding.searchField.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, questions));
                    ViewUtils.setVisible(activity.findViewById(R.id.rl_container), false);
                    activity.setInputEnabled(true);
                    // Whatever is already typed in the search field is applied to the fresh list
                    // at once.
                    filter(activity, activity.binding.searchField.getText().toString());
                } else if (value instanceof String) {
                    ((TextView) activity.findViewById(R.id.empty_desc_text)).setText((String) value);
                    ViewUtils.setVisible(activity.findViewById(R.id.rl_container), true);
                }
                break;
            case 1:
                activity.binding.searchField.setText("");
                break;
            case 2:
                load();
                break;
            case 3:
                // The keyboard is hidden before the list is rebuilt for the entered text.
                ViewUtils.hideKeyboard(activity);
                filter(activity, activity.binding.searchField.getText().toString());
                break;
            // Kind 4 and any other unmatched kind land here.
            default:
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
