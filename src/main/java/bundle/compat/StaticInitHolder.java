/*
 * Loading this class runs LocaleSupport.init once through its static initializer. It keeps no
 * fields, and ConfigurationLocales.setLocales requires a non-null instance of it.
 */
package bundle.compat;

public final class StaticInitHolder {
    static {
        LocaleSupport.init();
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof StaticInitHolder) {
            ((StaticInitHolder) object).getClass();
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
