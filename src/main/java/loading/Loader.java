package loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * The loading indicator that screens show while a request runs: a small dialog that cannot be cancelled, with a
 * spinner and, when given, a message. Each screen gets its own Loader; it shows on the activity that it was last
 * attached to or shown on. One that has none yet ({@link #show()} before any {@link #attach} or
 * {@link #show(Context)}) shows on the activity that any loader was last attached to or shown on, without taking it.
 */
public final class Loader {
    private static WeakReference<Activity> latestActivity = new WeakReference<>(null);
    private WeakReference<Activity> lastActivity = new WeakReference<>(null);

    public final int kind;
    private Dialog dialog;

    public Loader(int kind) {
        this.kind = kind;
    }

    public void attach(Activity activity) {
        lastActivity = new WeakReference<>(activity);
        latestActivity = lastActivity;
    }

    public void show() {
        WeakReference<Activity> own = lastActivity;
        Activity activity = activity();
        if (activity != null) {
            show(null, activity);
            lastActivity = own;
        }
    }

    public void show(Context context) {
        show(null, context);
    }

    public void show(CharSequence message, Context context) {
        Activity activity = activityOf(context);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        attach(activity);
        hide();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        if (message != null && message.length() > 0) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            content.addView(text);
        }
        Dialog created = new Dialog(activity);
        created.requestWindowFeature(Window.FEATURE_NO_TITLE);
        created.setContentView(content);
        created.setCancelable(false);
        created.show();
        dialog = created;
    }

    public void showLoading(boolean loading) {
        if (loading) {
            show();
        } else {
            hide();
        }
    }

    /** Shows the indicator (the quick-pay screens call it without an argument). */
    public void showLoading() {
        showLoading(true);
    }

    /** Ends the indicator and tells the user what went wrong. */
    public void showError(Object message) {
        showMessage(message);
    }

    /** Ends the indicator and shows the message to the user, on the activity it was shown on. */
    public void showMessage(Object message) {
        Activity activity = activity();
        hide();
        if (activity != null && !activity.isFinishing() && message != null && String.valueOf(message).length() > 0) {
            Toast.makeText(activity, String.valueOf(message), Toast.LENGTH_LONG).show();
        }
    }

    public void hide() {
        Dialog shown = dialog;
        dialog = null;
        if (shown != null && shown.isShowing()) {
            Activity owner = activityOf(shown.getContext());
            if (owner == null || !owner.isDestroyed()) {
                shown.dismiss();
            }
        }
    }

    /** Whether the indicator is up (shown and not hidden since). */
    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void hide(Activity activity) {
        hide();
    }

    public void dismiss() {
        hide();
    }

    private Activity activity() {
        Activity own = lastActivity.get();
        return own != null ? own : latestActivity.get();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
