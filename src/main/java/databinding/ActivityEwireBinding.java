package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * A screen that opens a page elsewhere (activity_ewire): its back button (also actionView) and a panel
 * (refreshLayout) with a title and a button (submitButton). The screens that use it name the root root or
 * rootView.
 */
public final class ActivityEwireBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final AppCompatImageView backButton;
    public final AppCompatImageView actionView;
    public final RelativeLayout refreshLayout;
    public final TypefacedTextView submitButton;

    public ActivityEwireBinding(ConstraintLayout root, RelativeLayout refreshLayout, TypefacedTextView submitButton) {
        this.root = root;
        this.rootView = root;
        this.backButton = root.findViewById(R.id.iv_page_back);
        this.actionView = backButton;
        this.refreshLayout = refreshLayout;
        this.submitButton = submitButton;
    }

    public static ActivityEwireBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_ewire, null, false);
        return new ActivityEwireBinding((ConstraintLayout) root, root.findViewById(R.id.refreshLayout), root.findViewById(R.id.submit));
    }
}
