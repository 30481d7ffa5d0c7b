package lazyviewmodel;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Two things under one name, as the appointment view (AppointmentListFragment) uses it: a view model made
 * on first use from its class and its store, factory and extras producers (Kotlin's "by viewModels()"),
 * and the screen's binding: a the root, b the appointment's details, c the appointment button, d the
 * passcode button, e the toolbar.
 */
public final class ViewModelLazy {
    private final androidx.lifecycle.ViewModelLazy lazy;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public ViewModelLazy(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.a = null;
        this.b = null;
        this.c = null;
        this.d = null;
        this.e = null;
    }

    public ViewModelLazy(ConstraintLayout root, Object details, Object appointmentButton, Object passcodeButton, Object toolbar) {
        this.lazy = null;
        this.a = root;
        this.b = details;
        this.c = appointmentButton;
        this.d = passcodeButton;
        this.e = toolbar;
    }

    public ViewModel getValue() {
        return lazy.getValue();
    }
}
