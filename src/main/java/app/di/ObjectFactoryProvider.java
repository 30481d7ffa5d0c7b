/*
 * Returns a new retained lifecycle object on each get; callers cache it.
 */
package app.di;

public final class ObjectFactoryProvider implements dagger.internal.Provider {

  @Override
  public final Object get() {
    return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
  }
}
