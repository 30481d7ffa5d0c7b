package clicklisteners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telmefen.imuthoot.ui.trackservicerequest.ServiceRequestsActivity;

/**
 * A result screen's button with the values its arguments gave. 4: the service request's result opens
 * the customer's service requests, where the new one (its id and number) is followed.
 */
public final class ArgumentsClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final String first;
    public final int kind;
    public final String second;

    public ArgumentsClickListener(Fragment fragment, String first, int kind, String second) {
        this.fragment = fragment;
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4 && fragment.getActivity() != null) {
            Intent intent = new Intent(fragment.getActivity(), ServiceRequestsActivity.class);
            intent.putExtra("service_request_id", first);
            intent.putExtra("service_request_number", second);
            fragment.startActivity(intent);
        }
    }
}
