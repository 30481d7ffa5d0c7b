/*
 * A RecyclerView adapter that shows NotificationResponse items in the given list, in list order,
 * with one item_notification row each. Each Row looks up its three text views once, and
 * onBindViewHolder fills them for a position, formatting the date through AmountFormatter. The
 * adapter keeps the caller's list, so the count follows whatever that list holds.
 */
package personalloan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.NotificationResponse;

import java.util.List;

import formatting.AmountFormatter;
import notifications.NotificationListener;

/**
 * The notifications list: subject, message and date of each; an unread one (status "0") in bold.
 */
public final class ApplyPersonalLoanBinding extends RecyclerView.Adapter<ApplyPersonalLoanBinding.Row> {
    public final List<NotificationResponse> notifications;
    /**
     * Stored here; this adapter's code does not call it.
     */
    public final NotificationListener listener;

    public ApplyPersonalLoanBinding(List<NotificationResponse> notifications, NotificationListener listener) {
        this.notifications = notifications;
        this.listener = listener;
    }

    /**
     * The row's text views are looked up once when the holder is made and reused on every bind.
     */
    static final class Row extends RecyclerView.ViewHolder {
        final TextView subject;
        final TextView message;
        final TextView date;

        Row(View view) {
            super(view);
            subject = view.findViewById(R.id.notification_subject);
            message = view.findViewById(R.id.notification_message);
            date = view.findViewById(R.id.notification_date);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        NotificationResponse notification = notifications.get(position);
        row.subject.setText(notification.getSubject());
        // Both branches set a typeface, so a recycled row never keeps the last item's bold; a null
        // status shows as normal.
        row.subject.setTypeface(null, "0".equals(notification.getStatus()) ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        row.message.setText(notification.getNotification_msg());
        row.date.setText(AmountFormatter.formatDate(notification.getCreated_on()));
    }

    @Override
    public int getItemCount() {
        // Counted from the live list, so a change to it shows only after the adapter is notified.
        return notifications.size();
    }
}
