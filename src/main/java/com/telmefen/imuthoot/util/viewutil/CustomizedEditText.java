/*
 * An EditText subclass with no added behavior; its constructors pass their arguments straight to
 * EditText for creation from code or XML.
 */
package com.telmefen.imuthoot.util.viewutil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CustomizedEditText extends EditText {
    public CustomizedEditText(Context context) {
        super(context);

    }
    public CustomizedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
