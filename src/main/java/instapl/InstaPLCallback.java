package instapl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telmefen.imuthoot.data.api.response.GetIplLinkResponse;
import com.telmefen.imuthoot.ui.instapl.InstaPLActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Insta PL screen's callbacks. 0: the link's answer: the Insta PL page opens in the browser and the
 * load counts as done (a message is shown instead when the load failed); 1: the back button closes the screen.
 */
public final class InstaPLCallback implements Function1<Object, Unit>, View.OnClickListener {
    public final InstaPLActivity activity;
    public final int kind;

    public InstaPLCallback(InstaPLActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            if (value instanceof GetIplLinkResponse) {
                String url = ((GetIplLinkResponse) value).getUrl();
                if (url.length() != 0) {
                    activity.getViewModel().dataLoaded = true;
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } else if (value instanceof String) {
                Toast.makeText(activity, (String) value, Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }
}
