/*
 * Collects a loan id in three parts (branch code, type code and GL number) and asks the host
 * activity to search for it, while listing recently used loans kept in shared preferences.
 * onAttach binds the host as the search callback. onActivityCreated sets up error views, an
 * uppercase filter on the type field, automatic focus moves from branch to type to GL, the search
 * button, and a one-time load of recents for each view. Recents are stored as an encoded string
 * under quick_pay_recents; the codec decodes it and Gson parses it into list items. Validation
 * errors from the host appear on the field mapped to each error key.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.LoanCallback;
import app.core.common.util.RecentItemsCodec;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import in.lantalor.genericnbfsapp.data.model.QuickPayRecentItem;
import in.lantalor.genericnbfsapp.ui.activity.quickpayloan.QuickPayActivity;
import in.lantalor.genericnbfsapp.ui.adapter.QuickPayRecentAdapterItem;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class QuickPayLoanIdFragment extends BaseActivityFragment<QuickPayActivity> {

    public interface OnLoginActionListener {
        void onLoanSearchRequested(String brCode, String typeCode, String glNo, boolean searchByCustomerId);
    }

    /**
     * Set in onAttach and cleared in onDetach. It is also handed to each recent item, so tapping
     * an item reaches the host.
     */
    public OnLoginActionListener listener;

    @BindView(R.id.br_code_edit_text)
    public EditText loanIdBRET;
    /**
     * Subscription created in onActivityCreated and disposed in onDetach.
     */
    public DisposableObserver brCodeWatcher;

    @BindView(R.id.type_edit_text)
    public EditText loanIdTypeET;
    public DisposableObserver typeCodeWatcher;

    @BindView(R.id.gl_no_edit_text)
    public EditText loanIdGLET;


    @BindView(R.id.ll_recent_items)
    public LinearLayout llRecentItems;

    @BindView(R.id.rv_recent_items)
    public RecyclerView recyclerView;

    @BindView(com.razorpay.R.id.search_button)
    public Button searchButton;


    public Gson gson;
    public SharedPreferences prefs;
    public RecentItemsCodec recentItemsCodec;
    /**
     * Guards loadRecentItems; it is reset in onDestroyView so a new view loads recents again.
     */
    public boolean recentsLoaded;

    /**
     * Maps a validation id to the input view that shows its error; filled in
     * {@link #initErrorViews()}.
     */
    public final SimpleArrayMap<Integer, TextView> errorViews = new SimpleArrayMap<>(3);

    /**
     * With this constructor gson, prefs and the codec stay null, so loadRecentItems does nothing.
     */
    public QuickPayLoanIdFragment() {
        // Required empty public constructor
    }

    /**
     * Supplies the dependencies used to read, decode and parse the stored recents.
     */
    public QuickPayLoanIdFragment(Gson gson, RecentItemsCodec recentItemsCodec, SharedPreferences prefs) {
        this.gson = gson;
        this.recentItemsCodec = recentItemsCodec;
        this.prefs = prefs;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_pay_loan_id;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps the soft keyboard from opening automatically on this screen.
        getHostActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before any onAmountsLoaded call, since error lookup depends on the map filled
        // here.
        initErrorViews();

        applyUppercaseFilter();

        // Example: once the branch field reaches 5 characters focus moves to the type field, and
        // once the type field reaches 3 focus moves to the GL field.
        brCodeWatcher = watchLengthAndAdvance(loanIdBRET, 5, loanIdTypeET);
        typeCodeWatcher = watchLengthAndAdvance(loanIdTypeET, 3, loanIdGLET);
        searchButton.setOnClickListener(this::onSearchClicked);

        //recyclerview
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        // Recent items are loaded only once per view, even if onActivityCreated runs again.
        // Later updates go through refreshRecentItemsView.
        if(!recentsLoaded) {
            loadRecentItems();
            recentsLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recentsLoaded = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLoginActionListener) {
            listener = (OnLoginActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLoginActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        brCodeWatcher.dispose();
        typeCodeWatcher.dispose();
    }

    private void onSearchClicked(View v) {
        hideKeyboard(v);
        // The final false marks this as a loan-id search rather than a customer-id one. All three
        // fields are passed as typed, with no trimming or validation here.
        listener.onLoanSearchRequested(loanIdBRET.getText().toString(),
                loanIdTypeET.getText().toString(),
                loanIdGLET.getText().toString(),false);
    }

    /**
     * Shows each validation error message on the input field its key maps to.
     */
    @Override
    public void onAmountsLoaded(ArrayMap<Integer, Integer> validationErrors) {
        // Example: an entry with key 2 shows its message on the GL number field, because
        // initErrorViews maps 0, 1 and 2 to the branch, type and GL fields. Each value is a string
        // resource id resolved with getString.
        for (Map.Entry<Integer, Integer> entry : validationErrors.entrySet()) {
            final int errorMessageId = entry.getValue();
            final String errorMessage = getString(errorMessageId);
            // get the correct error view from the map and show the error
            errorViews.get(entry.getKey()).setError(errorMessage);
        }

    }

    /** The host hands field errors on under the base's name; this screen shows them here. */
    @Override
    public void showFieldErrors(ArrayMap<Integer, Integer> errors) {
        onAmountsLoaded(errors);
    }

    public void loadRecentItems() {
        // Without prefs nothing happens, and neither the banner nor the list visibility changes.
        if(prefs != null) {
            String recents = prefs.getString("quick_pay_recents", null);
            List<QuickPayRecentItem> recentItems = readRecentItems(recents);

            // Non-empty recents show the list and hide the host banner; null or empty recents do
            // the reverse.
            if (recentItems != null && recentItems.size() > 0) {
                if(llRecentItems != null)
                    llRecentItems.setVisibility(View.VISIBLE);

                getHostActivity().setBannerVisibility(View.GONE);
                showRecentItems(recentItems);
            } else {
                if(llRecentItems != null)
                    llRecentItems.setVisibility(View.GONE);

                getHostActivity().setBannerVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Unlike loadRecentItems, this checks neither prefs nor llRecentItems for null, so it needs
     * the dependency constructor and a bound view.
     */
    public void refreshRecentItemsView() {
        String recents = prefs.getString("quick_pay_recents", null);
        List<QuickPayRecentItem> recentItems = readRecentItems(recents);

        if (recentItems != null && recentItems.size() > 0) {
            llRecentItems.setVisibility(View.VISIBLE);
            getHostActivity().setBannerVisibility(View.GONE);
            showRecentItems(recentItems);
        } else {
            llRecentItems.setVisibility(View.GONE);
            getHostActivity().setBannerVisibility(View.VISIBLE);
        }
    }

    public final void showRecentItems(List<QuickPayRecentItem> recentItems) {
        // A new adapter is built on each call, replacing the previous list rather than updating
        // it.
        com.mikepenz.fastadapter.commons.adapters.FastItemAdapter recentsAdapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();

        for(int i = 0; i < recentItems.size(); i++) {
            QuickPayRecentAdapterItem item = new QuickPayRecentAdapterItem();
            item.setLoanNumber(recentItems.get(i).loan_number);
            item.setListener(listener);
            recentsAdapter.add(item);
        }
        recyclerView.setAdapter(recentsAdapter);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        // When loading ends, all three fields are cleared and focus returns to the first so a new
        // id can be entered.
        if (!isLoading) {
            loanIdBRET.setText("");
            loanIdTypeET.setText("");
            loanIdGLET.setText("");
            loanIdBRET.requestFocus();
        }
    }

    public void initErrorViews() {
        errorViews.put(0, loanIdBRET);
        errorViews.put(1, loanIdTypeET);
        errorViews.put(2, loanIdGLET);
    }

    // Moves focus to the next field once the text reaches the given length
    public final DisposableObserver watchLengthAndAdvance(EditText edittext,
                                             int targetLength,
                                             final EditText nextField) {

        // skip(1) drops the current text that RxBinding emits on subscription, so focus moves only
        // after user edits. debounce waits for a 100 ms pause, and the filter passes lengths at or
        // above the target; with a target of 5, lengths 5, 6 and up pass.
        final Observable<Integer> observable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges(edittext)
                .skip(1L)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .map(CharSequence::length)
                .filter(length -> targetLength <= length)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        LoanCallback<Integer> observer = new LoanCallback<Integer>() {
            @Override
            public void onSuccess(Integer length) {
                super.onSuccess(length);
                nextField.requestFocus();
            }
        };
        observable.subscribe(observer);

        // The caller keeps this return value so it can dispose the subscription in onDetach.
        return (DisposableObserver) observer;
    }

    public final List<QuickPayRecentItem> readRecentItems(String recentItems) {
        // A NullPointerException during decoding leaves the text null, and parseRecentItems then
        // returns null instead of failing.
        String decodedRecentItems = null;
        try {
            decodedRecentItems = recentItemsCodec.decode(recentItems);
        } catch (NullPointerException ignored) {}
        return parseRecentItems(decodedRecentItems, gson);
    }

    public final List<QuickPayRecentItem> parseRecentItems(String recentItems, Gson gson) {
        // Null or empty text yields null rather than an empty list, which the callers treat as
        // having no recents.
        if (TextUtils.isEmpty(recentItems)) {
            return null;
        }

        Type ty = new TypeToken<List<QuickPayRecentItem>>(){}.getType();
        return gson.fromJson(recentItems, ty);
    }

    public final void applyUppercaseFilter() {
        InputFilter lengthFilters[] = loanIdTypeET.getFilters();
        // Existing filters are kept first and two slots are appended. With one existing filter,
        // the array becomes length 3 and the new filters go at indices 1 and 2.
        InputFilter modifiedFilters[] = Arrays.copyOf(lengthFilters, lengthFilters.length + 2);
        modifiedFilters[modifiedFilters.length - 2] = new InputFilter.AllCaps();
        modifiedFilters[modifiedFilters.length - 1] = getHostActivity().uppercaseFilter;

        loanIdTypeET.setFilters(modifiedFilters);
    }
}
