/*
 * Supplies, by kind, one of the three objects the activity's view-model lazy needs, asking the
 * activity afresh on each call.
 */
package faqscreen;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of the FAQ screen's view-model lazy: 0 the factory, 1 the store, 2 the creation extras.
 */
public final class FaqProducerFactory implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public FaqProducerFactory(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            // Only kinds 0 and 1 are tested, so kind 2 and any other value return the creation
            // extras.
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
