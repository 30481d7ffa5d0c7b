package com.telmefen.imuthoot.ui;

/**
 * View binding that several screens of unrelated layouts build with ten of their views, in the
 * order they look them up (a to j): the change-password form, the quick-pay OTP form, the top-up
 * result and the renewal screen. The screens cast what they read.
 */
public final class TenViewBinding {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;

    public TenViewBinding(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, Object j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
