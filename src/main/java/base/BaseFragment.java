package base;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import di.ApplicationComponentHolder;

/**
 * The Hilt base of the screens that pass a number to super(n) instead of a layout id: one class
 * for all of them, the number telling which screen it is. It gives the fragment its component
 * (FragmentComponentManager on the host activity's component, di.ApplicationComponentHolder), the
 * component's context wrapper and view-model factory, inflates the screen's layout, and calls
 * {@link #inject(ApplicationComponentHolder)} once on attach: each screen that has injected fields
 * overrides it and fills them there.
 *
 * Screens by number and their layout (looked up by name, so a screen's layout can come into the
 * build with its part): 1 my loans' gold-loan list, 2 the pre-login dashboard (inflates its own),
 * 3 locate us, 4 the post-login dashboard, 5 loan products, 6 the loans tab, 7 services.
 */
public class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    private static final String[] LAYOUTS = {
        null,
        "fragment_gold_loans",
        "fragment_dashboard",
        "fragment_locate_us",
        "fragment_dashboard_post_login",
        "fragment_loan_products",
        "fragment_my_loans",
        "fragment_services",
    };

    public final int index;
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    public BaseFragment(int index) {
        this.index = index;
    }

    /** The screen's injected fields are set here; the component is the fragment's. */
    protected void inject(ApplicationComponentHolder component) {
    }

    /** The layout of this screen: 0 when it has none (the screen inflates its own). */
    public int getLayoutId(Context context) {
        if (index <= 0 || index >= LAYOUTS.length || LAYOUTS[index] == null) {
            return 0;
        }
        return context.getResources().getIdentifier(LAYOUTS[index], "layout", context.getPackageName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutId(inflater.getContext());
        if (layout == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(layout, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
        }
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
