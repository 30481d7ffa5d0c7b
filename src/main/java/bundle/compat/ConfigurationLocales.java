/*
 * Static helpers over Configuration locales: getLocales returns the configuration's LocaleList,
 * and setLocales throws NullPointerException on a null StaticInitHolder before calling
 * Configuration.setLocales.
 */
package bundle.compat;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationLocales {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration, StaticInitHolder staticInitHolder) {
        staticInitHolder.getClass();
        configuration.setLocales(null);
    }
}
