/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, in either order, and builds a SlotSet of
 * view-model providers over the singleton component. build() checks that both were set and fails
 * otherwise. Each call makes a new SlotSet with new providers, so no two view-model components
 * share them.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component (SlotSet): one view-model binding of the singleton component per slot.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Both requirements are checked before any provider is made, so a missing setter leaves no
        // half-filled SlotSet.
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        SlotSet slots = new SlotSet();
        // Slots first to fifth get ids 0 to 4 in order, and the last constructor argument is 1 for
        // all five.
        slots.first = new ComponentProvider(singletonComponent, 0, 1);
        slots.second = new ComponentProvider(singletonComponent, 1, 1);
        slots.third = new ComponentProvider(singletonComponent, 2, 1);
        slots.fourth = new ComponentProvider(singletonComponent, 3, 1);
        slots.fifth = new ComponentProvider(singletonComponent, 4, 1);
        return slots;
    }
}
