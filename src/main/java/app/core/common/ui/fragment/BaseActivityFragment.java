package app.core.common.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.myloadingbutton.MyLoadingButton;

/**
 * Base of the older generation's screen fragments: inflates getLayoutId() and binds its views,
 * gives the typed host activity, and receives the host's loading state and field errors (keys
 * are the fragment's field indexes, values string resources).
 */
public abstract class BaseActivityFragment<T extends Activity> extends Fragment {
    public boolean isLoading;
    private Unbinder unbinder;

    /** The fragment's layout; some screens name it getLayoutResId. */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        throw new IllegalStateException("no layout");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @SuppressWarnings("unchecked")
    public T getHostActivity() {
        return (T) getActivity();
    }

    public T getBaseActivity() {
        return getHostActivity();
    }

    /** The host activity, under the name the personal loan steps use. */
    public T getPresenter() {
        return getHostActivity();
    }

    /** The host activity, under the name the home loan's last step uses. */
    public T getParentActivity() {
        return getHostActivity();
    }

    /** A step's result from the host (the home loan's last step). */
    public void setStepResult(ArrayMap<Integer, Integer> result) {
    }

    /** A pair of values from the host (the personal loan's last step). */
    public void onPairResult(ArrayMap<Integer, Integer> pair) {
    }

    /** Shows the button's progress; the host's onLoadingChanged(false) ends it. */
    public void startLoading(MyLoadingButton button) {
        isLoading = true;
        button.showLoadingButton();
    }

    public void onLoadingChanged(boolean loading) {
        isLoading = loading;
    }

    public void showFieldErrors(ArrayMap<Integer, Integer> errors) {
    }

    // The same two hooks under the names some screens give them.
    public void onDataReceived(ArrayMap<Integer, Integer> errors) {
        showFieldErrors(errors);
    }

    public void applyValues(ArrayMap<Integer, Integer> errors) {
        showFieldErrors(errors);
    }

    public void showValidationErrors(ArrayMap<Integer, Integer> errors) {
        showFieldErrors(errors);
    }

    /** Told when the fragment's page is shown or hidden in a pager. */
    /** Screens that keep state put it into the map; most keep none. */
    public void collectState(ArrayMap outStates) {
    }

    public void onVisibilityChanged(boolean isVisibleToParent) {
    }

    /** The profile tabs' name for the same hook. */
    public void onResultReceived(ArrayMap<Integer, Integer> results) {
        showFieldErrors(results);
    }

    public void onValidationErrors(ArrayMap<Integer, Integer> errors) {
        showFieldErrors(errors);
    }

    public void onCustomEventReceived(ArrayMap<Integer, Integer> errors) {
        showFieldErrors(errors);
    }

    public void onLoadingStateChanged(boolean loading) {
        onLoadingChanged(loading);
    }

    public void setLoginEnabled(boolean loading) {
        onLoadingChanged(loading);
    }

    public void onRestarted(boolean loading) {
        onLoadingChanged(loading);
    }

    // The link-product screens' names for the same two.
    public void onMapUpdated(ArrayMap<Integer, Integer> errors) {
        showFieldErrors(errors);
    }

    public void bindResults(ArrayMap<Integer, Integer> errors) {
        showFieldErrors(errors);
    }

    public void setProgressVisible(boolean loading) {
        onLoadingChanged(loading);
    }

    // The featured loan details' names for the same two.
    public void onPermissionResults(ArrayMap<Integer, Integer> errors) {
        showFieldErrors(errors);
    }

    public void onPermissionChecked(boolean loading) {
        onLoadingChanged(loading);
    }

    // The gold loan steps' names for the error map and the pager visibility.
    public void onStepStateChanged(ArrayMap<Integer, Integer> errors) {
        showFieldErrors(errors);
    }

    public void onUserVisibilityChanged(boolean isVisibleToParent) {
        onVisibilityChanged(isVisibleToParent);
    }

    public void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboard() {
        View view = getView();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** A screen's busy state (the appointment form has none to show). */
    public void setBusy(boolean busy) {
        onLoadingChanged(busy);
    }

    public void setLoadingState(boolean loading) {
        onLoadingChanged(loading);
    }

    /** Field errors by the screen's field keys. */
    public void showErrors(ArrayMap<Integer, Integer> errors) {
        showFieldErrors(errors);
    }

    /** The presenters a screen is handed, by key (none of these screens keeps one). */
    public void attachPresenter(ArrayMap presenter) {
    }

    /** Field errors under the quick-pay screens' name. */
    public void onAmountsLoaded(ArrayMap<Integer, Integer> errors) {
        showFieldErrors(errors);
    }

    /** The host ends (or starts) the fragment's progress. */
    public void toggleLoader(boolean loading) {
        onLoadingChanged(loading);
    }

    /** The vehicle loan's last step's name for a result map; nothing by default. */
    public void setResultCallback(ArrayMap<Integer, Integer> results) {
    }
}
