package core.app.base.util;

import android.content.SharedPreferences;

import app.core.common.util.RecentItemsCodec;

/** Quick pay's store of recent loan numbers: the codec of the encrypted "quick_pay_recents". */
public class QuickPayDataSource extends RecentItemsCodec {
    public QuickPayDataSource(SharedPreferences preferences) {
        super(preferences);
    }
}
