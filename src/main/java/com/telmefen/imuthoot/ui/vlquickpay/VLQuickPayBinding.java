package com.telmefen.imuthoot.ui.vlquickpay;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import layouts.ToolbarBinding;

/**
 * The vehicle-loan quick-pay form's binding (fragment_vl_quick_pay), under the short names the form reads:
 * a the submit button, b the EMI, c the date of birth, d the loan number, e the mobile number, f the help
 * icon, g the calendar icon, h the progress bar, i the root, j the toolbar.
 */
public final class VLQuickPayBinding {
    public final AppCompatButton a;
    public final CustomizedEditText b;
    public final CustomizedEditText c;
    public final CustomizedEditText d;
    public final CustomizedEditText e;
    public final ImageView f;
    public final ImageView g;
    public final ProgressBar h;
    public final RelativeLayout i;
    public final ToolbarBinding j;

    public VLQuickPayBinding(AppCompatButton a, CustomizedEditText b, CustomizedEditText c, CustomizedEditText d, CustomizedEditText e,
            ImageView f, ImageView g, ProgressBar h, RelativeLayout i, ToolbarBinding j) {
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
