/*
 * One class serves both as a value callback and as a click listener, and kind, fixed at
 * construction, chooses the behaviour. onClick passes the clicked view to invoke. Deletion reads
 * its ids from the adapter that kind 0 last installed and launches DeleteNotificationsBlock, which
 * writes its result to the view model's notifications.
 */
package notifications;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.response.NotificationResponse;
import com.telmefen.imuthoot.ui.notification.NotificationActivity;
import com.telmefen.imuthoot.ui.notification.NotificationViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import personalloan.ApplyPersonalLoanBinding;
import utils.ViewUtils;

/**
 * The notifications screen's callbacks. 0: the list's answer: the notifications fill the list (none
 * shows the empty layout; a failed load shows its message). 1: the delete text deletes the
 * notifications shown. 2: the back arrow closes the screen.
 */
public final class NotificationAction implements Function1<Object, Unit>, View.OnClickListener {
    public final NotificationActivity activity;
    public final int kind;

    public NotificationAction(NotificationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                // The progress bar is hidden for any value, even one that is neither a List nor a
                // String, in which case nothing else changes.
                ViewUtils.setVisible(activity.binding.progressBar, false);
                if (value instanceof List) {
                    List<NotificationResponse> shown = (List<NotificationResponse>) value;
                    activity.notificationAdapter = new ApplyPersonalLoanBinding(shown, activity);
                    activity.binding.recyclerView.setAdapter(activity.notificationAdapter);
                    // Example: an empty list hides the list and the delete text and shows
                    // contentLayout, while a list of two items does the reverse.
                    ViewUtils.setVisible(activity.binding.recyclerView, !shown.isEmpty());
                    ViewUtils.setVisible(activity.binding.actionText, !shown.isEmpty());
                    ViewUtils.setVisible(activity.binding.contentLayout, shown.isEmpty());
                } else if (value instanceof String) {
                    Toast.makeText(activity, (String) value, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                ApplyPersonalLoanBinding adapter = activity.notificationAdapter;
                // When there is no adapter yet or it has no items, no request is sent and the
                // progress bar stays hidden.
                if (adapter == null || adapter.getItemCount() == 0) {
                    break;
                }
                List<String> ids = new ArrayList<>();
                // Every notification in the adapter is deleted, and each id is sent as the string
                // form of getId().
                for (NotificationResponse notification : adapter.notifications) {
                    ids.add(String.valueOf(notification.getId()));
                }
                ViewUtils.setVisible(activity.binding.progressBar, true);
                NotificationViewModel model = (NotificationViewModel) activity.viewModel$delegate.getValue();
                // viewModelScope is cancelled when the view model is cleared, so the delete
                // outlives a rotation but not the screen.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DeleteNotificationsBlock(model, ids, null));
                break;
            default:
                activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
