/*
 * Shows a bottom sheet that lists the languages from two parallel string-array resources and marks
 * the one saved under the "locale" preference. On Done it applies the picked locale to the app's
 * resources and tells the listener. onCreateView builds LanguageOption pairs and streams them
 * through RxJava into LanguageSettingsItem rows, recording the saved language's index in
 * selectedPosition. Taps move the selection through updateSelection and record selectedLanguage.
 * Done applies a language only if a row was tapped; otherwise it just dismisses. onCreateDialog
 * hooks configureBottomSheet, so the sheet opens expanded and is set back to expanded on every
 * drag.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import shared.app.core.data.remote.model.ApiError;
import androidx.recyclerview.widget.DividerItemDecoration;
import app.core.common.util.LoanCallback;

import in.lantalor.genericnbfsapp.ui.adapter.LanguageSettingsItem;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageSettingsFragment extends BottomSheetDialogFragment {

    @BindView(R.id.language_setting_rv)
    public RecyclerView recyclerView;
    public LanguageSelectionListener listener;
    public FastItemAdapter<LanguageSettingsItem> adapter;
    public LanguageOption selectedLanguage;
    /**
     * -1 means no row is selected yet; updateSelection skips clearing the old row in that case.
     */
    public int selectedPosition = -1;

    public void setLanguageListener(LanguageSelectionListener languageListener) {
        this.listener = languageListener;
    }

    @OnClick(R.id.back)
    public void onBack() {
        dismiss();
    }

    @OnClick(R.id.done_view)
    public void onSkip() {
        // selectedLanguage is set only by a tap. Pressing Done without tapping just dismisses,
        // even when a saved language is shown as selected.
        if (selectedLanguage != null) {
            // The code from the language_ids array becomes the Locale's language. Updating the
            // Resources configuration makes later resource lookups use it.
            Locale locale = new Locale(selectedLanguage.locale);
            Configuration config = getResources().getConfiguration();
            config.locale = locale;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            getResources().updateConfiguration(config, displayMetrics);
            // The sheet is dismissed before the listener hears about the change, and the listener
            // receives the locale code.
            dismiss();

            if (listener != null) {
                listener.onLanguageSelected(selectedLanguage.locale);
            }
        } else {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(di -> configureBottomSheet(di));
        return dialog;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_language_settings, container, false);
        ButterKnife.bind(this, view);
        adapter = new FastItemAdapter<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The saved language code, or an empty string when none is stored. selectedPosition stays
        // -1 unless some id equals it, ignoring case.
        final String language = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("locale", "");
        // Starts at -1 because createLanguageSettingsItem increments before comparing, so the
        // first option gets index 0.
        final int[] counter = {-1};


        // buildLanguageOptions runs right here on the calling thread, since just takes an already
        // built list. flatMapIterable and map run on the main thread after observeOn, so
        // selectedPosition and the adapter are touched only there.
        io.reactivex.Observable.just(buildLanguageOptions())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMapIterable(list -> toIterable(list)).map(languageOption -> createLanguageSettingsItem(counter, language, languageOption)).subscribe(new LoanCallback<LanguageSettingsItem>() {
            @Override
            public void onApiError(ApiError error) {
                super.onApiError(error);
            }

            @Override
            public void onNextItem(LanguageSettingsItem item) {
                super.onNextItem(item);
                getAdapter(LanguageSettingsFragment.this).add(item);
            }
        });

        adapter.withOnClickListener((view1, holder, item, position) -> onItemClicked(view1, holder, item, position));

        return view;
    }

    private LanguageSettingsItem createLanguageSettingsItem(int[] counter, String language, LanguageOption languageOption) throws Exception {

        // Incremented before the comparison. Example: for ids en and hi with a saved hi, the
        // second call sees counter 1 and sets selectedPosition to 1.
        counter[0]++;

        if (languageOption.locale.equalsIgnoreCase(language)) {
            selectedPosition = counter[0];
        }

        final LanguageSettingsItem item = new LanguageSettingsItem();
        item.setLanguage(languageOption);
        // Each row receives the saved code along with its own option.
        item.setSelectedCode(language);
        return item;


    }

    private boolean onItemClicked(View view, IAdapter holder, LanguageSettingsItem item, int position) {
        // Only a change of row triggers a redraw. Either way the tapped option becomes
        // selectedLanguage, so re-tapping the saved row still lets Done apply it.
        if (position != selectedPosition) {
            updateSelection(position, selectedPosition);
            selectedPosition = position;
        }
        selectedLanguage = item.language;
        return false;
    }

    /**
     * Marks the new row and, when there was one, unmarks the old. Each change is notified by
     * position, so only those two rows redraw.
     */
    public final void updateSelection(int newPosition, int oldPosition) {
        adapter.getAdapterItem(newPosition).setSelected(true);
        adapter.notifyAdapterItemChanged(newPosition);
        if (oldPosition >= 0) {
            adapter.getAdapterItem(oldPosition).setSelected(false);
            adapter.notifyAdapterItemChanged(oldPosition);
        }
    }

    public static FastItemAdapter getAdapter(LanguageSettingsFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Pairs names and ids by index while walking the names array, so language_ids needs at least
     * as many entries as languages.
     */
    public final ArrayList<LanguageOption> buildLanguageOptions() {
        ArrayList<LanguageOption> list = new ArrayList<>();
        String[] languages = getResources().getStringArray(R.array.languages);
        String[] language_ids = getResources().getStringArray(R.array.language_ids);
        for (int i = 0; i < languages.length; i++) {
            list.add(new LanguageOption(languages[i], language_ids[i]));
        }
        return list;
    }

    // Emits the options of the list one by one.
    public static Iterable<LanguageOption> toIterable(ArrayList<LanguageOption> list) throws Exception {
        return list;
    }

    private void configureBottomSheet(DialogInterface di) {
        // The cast holds because BottomSheetDialogFragment.onCreateDialog produces a
        // BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) di;
        FrameLayout bottomSheetLayout =
                dialog.findViewById(R.id.design_bottom_sheet);
        // Opens fully expanded rather than at the peek height.
        BottomSheetBehavior.from(bottomSheetLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
        // On every state change and every slide callback, the state is set back to expanded.
        BottomSheetBehavior.from(bottomSheetLayout).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    public interface LanguageSelectionListener {

        void onLanguageSelected(String language);

    }

    /**
     * Inner, non-static class, so each option holds a reference to the fragment. name is the shown
     * label and locale the code from language_ids.
     */
    public class LanguageOption {
        public String name;
        public String locale;

        public LanguageOption(String name, String locale) {
            this.name = name;
            this.locale = locale;
        }
    }
}
