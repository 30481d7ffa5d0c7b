package app.di;

public final class ObjectFactoryProvider implements W1.a_2 {

  @Override
  public final Object get() {
    return new S1.h_2();
  }
}
