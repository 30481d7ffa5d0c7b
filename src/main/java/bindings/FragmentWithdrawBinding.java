/*
 * Holds four views of the withdrawal screen as passed in, with no lookup or check.
 */
package bindings;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import toolbar.ToolbarBinding;

/** The Scan & Pay withdrawal screen (fragment_muthoot_pay_withdraw): the amount, the withdraw button, root, toolbar. */
public final class FragmentWithdrawBinding {
    public final TextInputEditText inputText;
    public final LinearLayout container;
    public final ConstraintLayout root;
    /**
     * The imported toolbar.ToolbarBinding, not binding.ToolbarBinding or layouts.ToolbarBinding.
     */
    public final ToolbarBinding toolbarBinding;

    public FragmentWithdrawBinding(TextInputEditText inputText, LinearLayout container, ConstraintLayout root,
            ToolbarBinding toolbarBinding) {
        this.inputText = inputText;
        this.container = container;
        this.root = root;
        this.toolbarBinding = toolbarBinding;
    }
}
