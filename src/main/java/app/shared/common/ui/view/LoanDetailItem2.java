package app.shared.common.ui.view;

import android.content.res.Resources;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISubItem;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.math.BigDecimal;

import app.core.common.util.FormatUtils;
import in.lantalor.genericnbfsapp.data.model.Loan;
import in.lantalor.genericnbfsapp.ui.adapter.LoanEMIItem;
import in.lantalor.genericnbfsapp.ui.adapter.LoanNormalItem;

/**
 * The payment card shown under a loan on the my-loans list: EMI loans (trans mode 2) choose a
 * number of instalments, the others an amount. Holds what both kinds write into their views.
 */
public abstract class LoanDetailItem2<Item extends LoanDetailItem2<Item, VH>, VH extends RecyclerView.ViewHolder>
        extends AbstractItem<Item, VH> implements ISubItem {

    /** The list position of the loan this card belongs to. */
    public int position;

    /** The loan's row the card opens under: closing that row closes this card and stops there. */
    public IItem parent;

    @Override
    public Object withParent(IItem parent) {
        this.parent = parent;
        return this;
    }

    public static IItem create(Loan loan, int position, Resources resources, LoanActionListener listener) {
        LoanDetailItem2 item;
        if (loan.transMode == 2) {
            item = new LoanEMIItem().setLoan(loan).setType(loan.transMode).setResources(resources).setCallback(listener);
        } else {
            item = new LoanNormalItem().setLoan(loan).setRowIndex(position).setResources(resources).setPaymentListener(listener);
        }
        item.position = position;
        return item;
    }

    public abstract Loan getLoan();

    public abstract Resources getResources();

    public abstract IItem getParent();

    public int getPosition() {
        return position;
    }

    public int getRowIndex() {
        return position;
    }

    public int getLoanType() {
        return getLoan().transMode;
    }

    // ---- amount card ----

    public void setAmountText(TextView view, double amount) {
        view.setText(FormatUtils.formatCurrency(amount));
    }

    public void setLabelledAmountText(TextView view, int labelId, double amount) {
        view.setText(getResources().getString(labelId) + FormatUtils.formatCurrency(amount));
    }

    public void setPaidUptoText(TextView view, String date) {
        view.setText(FormatUtils.formatDate(date));
    }

    public void setHtmlText(TextView view, Spanned text) {
        view.setText(text);
    }

    /** The amount as typed: two places, no grouping, so it parses back. */
    public void setAmountInput(EditText view, double amount) {
        view.setText(new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    public void setInputText(EditText view, String text) {
        view.setText(text);
    }

    /** The typed amount; an empty field is 0, and so is text that is no number (a lone "."), so the stream goes on. */
    public Double parseAmount(CharSequence text) {
        String value = text.toString().trim();
        try {
            return value.isEmpty() ? 0d : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    // ---- EMI card ----

    public void bindDate(TextView view, String date) {
        view.setText(FormatUtils.formatDate(date));
    }

    public void bindAmount(TextView view, double amount) {
        setAmountText(view, amount);
    }

    public void bindSpanned(TextView view, Spanned text) {
        view.setText(text);
    }

    public void bindFormatted(TextView view, int templateId, double amount) {
        view.setText(getResources().getString(templateId) + FormatUtils.formatCurrency(amount));
    }

    public void bindInstallments(EditText view, int installments) {
        view.setText(String.valueOf(installments));
    }

    public void bindText(EditText view, String text) {
        view.setText(text);
    }

    /** The typed number of instalments; an empty field is 0. */
    public Double parseInstallmentCount(CharSequence text) {
        String value = text.toString().trim();
        return value.isEmpty() ? 0d : Double.valueOf(Integer.parseInt(value));
    }
}
