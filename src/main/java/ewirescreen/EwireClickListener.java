package ewirescreen;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telmefen.imuthoot.data.api.response.EwireUrlResponse;
import com.telmefen.imuthoot.ui.ewire.EwireActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The eWire screen's callbacks. 0: the campaign's answer: the eWire page opens in the
 * browser (a message is shown instead when the load failed); 1: the back button closes the screen.
 */
public final class EwireClickListener implements Function1<Object, Unit>, View.OnClickListener {
    public final EwireActivity activity;
    public final int kind;

    public EwireClickListener(EwireActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            if (value instanceof EwireUrlResponse) {
                String url = ((EwireUrlResponse) value).getEwire_url();
                if (url != null && url.length() != 0) {
                    activity.getViewModel().loaded = true;
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } else if (value instanceof String) {
                Toast.makeText(activity, (String) value, Toast.LENGTH_SHORT).show();
            }
        } else if (kind == 1) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
