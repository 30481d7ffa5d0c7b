package app.core.common.ui.fragment;

import android.content.Context;

import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;

/** A form step of the older generation's multi-step screens (forgot password): a screen fragment of any host. */
public abstract class BaseFormFragment extends BaseActivityFragment<AbstractBaseAppCompatActivity> {
    public Context getHostContext() {
        return getActivity();
    }
}
