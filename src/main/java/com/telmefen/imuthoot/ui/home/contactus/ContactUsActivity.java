/*
 * Contact-us activity that runs the base class's creation steps, then sets activity_contact_us as
 * its content view.
 */
package com.telmefen.imuthoot.ui.home.contactus;

import android.os.Bundle;

import com.telmefen.imuthoot.R;

public final class ContactUsActivity extends Hilt_ContactUsActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_contact_us);
    }
}
