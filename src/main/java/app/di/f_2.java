/*
 * Holds a mutable static M2.i_2 and a constant one built from three nulls.
 */
package app.di;

public abstract class f_2 {
    public static M2.i_2 b;

    public static final M2.i_2 a = new M2.i_2(null, null, null);
}
