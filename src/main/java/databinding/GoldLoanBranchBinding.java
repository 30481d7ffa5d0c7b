/*
 * Binds the branch tab's address text and its four action icons to typed fields. bind looks up
 * each one under the root by id and rejects a missing one through required with a
 * NullPointerException that names the resource. It then casts the root to LinearLayout before
 * calling the private constructor, so any returned binding has all six fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

/**
 * View binding of the gold-loan details' branch tab (layout layout_gold_loan_branch).
 */
public final class GoldLoanBranchBinding implements ViewBinding {
    public final LinearLayout root;
    public final TypefacedTextView tvBranchAddress;
    public final ImageView ivCall;
    public final ImageView ivDirections;
    public final ImageView ivEmail;
    public final ImageView ivShare;

    private GoldLoanBranchBinding(LinearLayout root, TypefacedTextView tvBranchAddress, ImageView ivCall, ImageView ivDirections, ImageView ivEmail, ImageView ivShare) {
        this.root = root;
        this.tvBranchAddress = tvBranchAddress;
        this.ivCall = ivCall;
        this.ivDirections = ivDirections;
        this.ivEmail = ivEmail;
        this.ivShare = ivShare;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in field order and stop at the first missing id, so the exception reports only
     * that one even if later views are also absent.
     */
    public static GoldLoanBranchBinding bind(View view) {
        TypefacedTextView tvBranchAddress = required(view.findViewById(R.id.glb_branch_address), view, R.id.glb_branch_address);
        ImageView ivCall = required(view.findViewById(R.id.glb_call), view, R.id.glb_call);
        ImageView ivDirections = required(view.findViewById(R.id.glb_directions), view, R.id.glb_directions);
        ImageView ivEmail = required(view.findViewById(R.id.glb_email), view, R.id.glb_email);
        ImageView ivShare = required(view.findViewById(R.id.glb_share), view, R.id.glb_share);
        // The root must be the layout's top LinearLayout; any other class throws
        // ClassCastException here.
        return new GoldLoanBranchBinding((LinearLayout) view, tvBranchAddress, ivCall, ivDirections, ivEmail, ivShare);
    }

    /**
     * Passes found through when it is present; the message uses the resource entry name of id, so
     * a missing view is identified by name.
     */
    private static <T extends View> T required(T found, View root, int id) {
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return found;
    }
}
