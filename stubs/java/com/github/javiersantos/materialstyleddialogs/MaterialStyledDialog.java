// Stand-in for the styled-dialogs library (not served): a plain alert dialog with the header
// picture, title, description and one button; the called members only.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class MaterialStyledDialog {
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence description;
        private int icon;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private MaterialDialog.SingleButtonCallback positive;
        private CharSequence negativeText;
        private MaterialDialog.SingleButtonCallback negative;
        private CharSequence neutralText;
        private MaterialDialog.SingleButtonCallback neutral;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setDescription(int description) {
            this.description = context.getString(description);
            return this;
        }

        public Builder setNegative(CharSequence text, MaterialDialog.SingleButtonCallback callback) {
            negativeText = text;
            negative = callback;
            return this;
        }

        public Builder setNeutral(CharSequence text, MaterialDialog.SingleButtonCallback callback) {
            neutralText = text;
            neutral = callback;
            return this;
        }

        /**
         * The drawable is ignored in this stub, so no header picture shows; the library draws it
         * in the dialog's header.
         */
        public Builder setHeaderDrawable(Integer drawable) {
            return this;
        }

        /**
         * Ignored in this stub, unlike the library, where the style picks the header's layout.
         */
        public Builder setStyle(Style style) {
            return this;
        }

        public Builder setIcon(Integer icon) {
            this.icon = icon;
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositive(CharSequence text, MaterialDialog.SingleButtonCallback callback) {
            positiveText = text;
            positive = callback;
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(description).setCancelable(cancelable);
            // Here the icon becomes the whole custom view of a plain alert dialog, not part of a
            // coloured header as in the library.
            if (icon != 0) {
                ImageView header = new ImageView(context);
                header.setImageResource(icon);
                builder.setView(header);
            }
            AlertDialog[] shown = new AlertDialog[1];
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (d, which) -> {
                    if (positive != null) {
                        positive.onClick(new MaterialDialog(shown[0]), DialogAction.POSITIVE);
                    }
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, (d, which) -> {
                    if (negative != null) {
                        negative.onClick(new MaterialDialog(shown[0]), DialogAction.NEGATIVE);
                    }
                });
            }
            if (neutralText != null) {
                builder.setNeutralButton(neutralText, (d, which) -> {
                    if (neutral != null) {
                        neutral.onClick(new MaterialDialog(shown[0]), DialogAction.NEUTRAL);
                    }
                });
            }
            shown[0] = builder.show();
            return shown[0];
        }
    }
}
