/*
 * Adds the header card, its two text views and the close button to the views the loan screen's
 * binding already finds, and clears the same four again when unbound, before the parent's fields.
 */
package in.lantalor.genericnbfsapp.ui.activity.quickpayloan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.ui.activity.loan.LoanActivity_ViewBinding;

public class QuickPayLoanActivity_ViewBinding extends LoanActivity_ViewBinding {

    public QuickPayLoanActivity target;

    public QuickPayLoanActivity_ViewBinding(QuickPayLoanActivity target, View source) {
        super(target, source);
        this.target = target;

        // `findRequiredViewAsType` throws if the id is missing or the view has another type; the
        // quoted text is used in that error.
        target.loansHeader = Utils.findRequiredViewAsType(source, R.id.customer_id_loans_header, "field 'loansHeader'",
                CardView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.loan_card_title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.loan_card_sub_title, "field 'subTitle'",
                TextView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_button, "field 'closeButton'",
                ImageView.class);

    }

    @Override
    public void unbind() {

        QuickPayLoanActivity target = this.target;
        // `target` is nulled on the first unbind, so a second call fails here instead of clearing
        // the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loansHeader = null;
        target.title = null;
        target.subTitle = null;
        target.closeButton = null;

        // The parent's fields are cleared last, after this class's own four.
        super.unbind();
    }
}
