/*
 * Sets the quick pay activity's layout once the base onCreate has run.
 */
package com.telmefen.imuthoot.ui.quickpay;

import android.os.Bundle;

public final class QuickPayActivity extends Hilt_QuickPayActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558472);
    }
}
