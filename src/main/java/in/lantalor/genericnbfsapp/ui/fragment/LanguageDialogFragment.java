/*
 * Shows a non-cancelable bottom sheet that lists the languages from two parallel string-array
 * resources, checks one row, and reports the chosen language code to the host context.
 * onCreateView binds the views, then setupRecyclerView builds the adapter and calls loadLanguages.
 * loadLanguages zips names with ids, adds each item on the main thread, and checks the row at
 * selectedPosition once the stream completes. Clicks move selectedPosition and the check mark. The
 * OK button passes the code of the row at selectedPosition to the listener that onAttach requires
 * the host to implement. setLanguageSource must be called before items are built, because each
 * code is compared with its current language.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import lib.nbfs.app.util.LanguageSource;
import app.core.common.util.LoanCallback;

import in.lantalor.genericnbfsapp.ui.adapter.LanguageItem;

import java.util.ArrayList;
import java.util.List;

public class LanguageDialogFragment extends BottomSheetDialogFragment {

    /**
     * Index of the checked row. While items are built it is set to the row whose code matches the
     * current language; if none matches it stays at 0, the first row.
     */
    public int selectedPosition = 0;

    @BindView(R.id.languages_rv)
    public RecyclerView recyclerView;

    public LanguageSource languageSource;
    public FastItemAdapter<LanguageItem> adapter;

    public LanguageActionListener listener;

    public LanguageDialogFragment setLanguageSource(LanguageSource languageSource) {
        this.languageSource = languageSource;
        return this;
    }

    public void loadLanguages() {

        // A one-element array lets the zip lambda bump a shared index. Pairs arrive in order, so
        // the nth item sees n.
        final int[] counter = {0};
        // zip pairs names and ids by position and stops at the shorter array, so the two resources
        // must line up one to one.
        io.reactivex.Observable.zip(
                io.reactivex.Observable.fromArray(this.getResources().getStringArray(R.array.languages)),
                io.reactivex.Observable.fromArray(this.getResources().getStringArray(R.array.language_ids)),
                (s, s2) -> createLanguageItem(counter, s, s2))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<LanguageItem>() {
                    @Override
                    public void onSuccess(LanguageItem item) {
                        super.onSuccess(item);
                        adapter.add(item);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs after every item has been added, so selectedPosition already points
                        // at the matching language when its row is checked.
                        adapter.getAdapterItem(getSelectedPosition(LanguageDialogFragment.this)).checked = true;
                        adapter.notifyAdapterDataSetChanged();
                    }
                });

    }

    public void setupRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        adapter = new FastItemAdapter<>();
        recyclerView.setAdapter(adapter);
        loadLanguages();
        adapter.withOnClickListener((view1, holder, item, position) -> onLanguageClicked(view1, holder, item, position));

    }

    private boolean onLanguageClicked(View view, IAdapter holder, LanguageItem item, int position) {

        // Tapping the row that is already checked does nothing. Otherwise the check moves from the
        // old row to the tapped one and the whole list is redrawn.
        if (selectedPosition != position) {
            LanguageItem selectedItem = adapter.getAdapterItem(selectedPosition);
            item.checked = true;
            selectedItem.checked = false;
            selectedPosition = position;
            adapter.notifyAdapterDataSetChanged();
        }
        // Returning false leaves the click unconsumed.
        return false;

    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The hosting context must implement LanguageActionListener; any other host fails at
        // attach time with a RuntimeException.
        if (context instanceof LanguageActionListener) {
            listener = (LanguageActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnLanguageActionListener");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_language, container, false);
        ButterKnife.bind(this, view);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.language_ok)
    public void onLanguagOk() {
        if (listener != null) {
            // Sends the code of the checked row, not its display name.
            listener.onLanguageSelected(adapter.getAdapterItem(selectedPosition).code);
        }
    }

    private LanguageItem createLanguageItem(int[] counter, String language, String code) throws Exception {

        List<LanguageItem> langList = new ArrayList<>(1);

        LanguageItem item = new LanguageItem();
        item.setText(language);
        item.setCode(code);

        // Example: with ids en and hi and a current language of hi, counter is 1 on the second
        // call, so selectedPosition becomes 1.
        if (code.equals(languageSource.getCurrentLanguage())) {
            selectedPosition = counter[0];
        }

        langList.add(item);

        counter[0]++;

        final LanguageItem languageItem = new LanguageItem();

        languageItem.setText(language);
        languageItem.setCode(code);

        return languageItem;

    }

    public static int getSelectedPosition(LanguageDialogFragment fragment) {
        return fragment.selectedPosition;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = getDialog().getWindow();
            // Back presses and outside taps will not dismiss the sheet.
            getDialog().setCancelable(false);
            if (window != null) {
                // Full screen width, with height fitted to the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public interface LanguageActionListener {

        void onLanguageSelected(String language);
    }

}
