package com.example.myloadingbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for the loading-button library (not served): a button that reports clicks to its
 * listener and, while loading, is disabled and shows "…". Only the members the app calls.
 */
public class MyLoadingButton extends AppCompatButton {
    private MyLoadingButtonClick listener;
    private CharSequence normalText;

    public MyLoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onMyLoadingButtonClick();
            }
        });
    }

    public void setMyButtonClickListener(MyLoadingButtonClick listener) {
        this.listener = listener;
    }

    public void setAnimationDuration(int duration) {
    }

    public void setBackgroundColorResource(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setProgressColor(int color) {
    }

    public void showLoadingButton() {
        if (normalText == null) {
            normalText = getText();
        }
        setEnabled(false);
        setText("\u2026");
    }

    public void showNormalButton() {
        if (normalText != null) {
            setText(normalText);
            normalText = null;
        }
        setEnabled(true);
    }

    public interface MyLoadingButtonClick {
        void onMyLoadingButtonClick();
    }
}
