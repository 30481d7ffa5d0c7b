package goldcointype;

import android.app.Activity;
import android.view.View;

/** The gold coin type screen's toolbar back arrow: the activity's own back handling. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
