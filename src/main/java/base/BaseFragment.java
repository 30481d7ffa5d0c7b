package base;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import di.ApplicationComponentHolder;

/**
 * The base of the screens that are built with a number instead of their layout: the number names the
 * screen, and the screen's view is its layout. 2 - the guest dashboard (fragment_dashboard); 3 - the branch
 * locator (fragment_locate_us). A screen
 * whose number has no layout here gets none from this class.
 */
/*
 * My loans: 1 - the gold-loans list.
 * Post-login: 4 - the post-login dashboard, 5 - loan products, 6 - the loans tab, 7 - services.
 * It is also the screens' Hilt base (the number told the merged Hilt_ classes apart): the fragment's
 * component on the host activity's (di.ApplicationComponentHolder), its context wrapper and Hilt's
 * view-model factory, and inject(component) once on attach, which a screen with injected fields
 * overrides. The host must be a Hilt activity (its component is what the fragment's hangs on).
 */
public class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    public final int kind;

    public BaseFragment() {
        this(0);
    }

    public BaseFragment(int kind) {
        this.kind = kind;
    }

    /** The layout of screen number {@code kind}, 0 for none. */
    public static int layoutOf(int kind) {
        switch (kind) {
            case 1:
                return R.layout.gold_loans;
            case 2:
                return R.layout.fragment_dashboard;
            case 3:
                return R.layout.fragment_locate_us;
            case 4:
                return R.layout.fragment_dashboard_post_login;
            case 5:
                return R.layout.fragment_loan_products;
            case 6:
                return R.layout.fragment_my_loans;
            case 7:
                return R.layout.fragment_services;
            default:
                return 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = layoutOf(kind);
        return layout != 0 ? inflater.inflate(layout, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    /** The screen's injected fields are set here, once, from the fragment's component. */
    protected void inject(ApplicationComponentHolder component) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!injected) {
            injected = true;
            inject((ApplicationComponentHolder) generatedComponent());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
