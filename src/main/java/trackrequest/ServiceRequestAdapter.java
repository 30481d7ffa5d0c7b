/*
 * Lists the service requests of one tab, showing each one's number, loan and status. It is built
 * over the view model's selectedRequests list, which ListClickHandler fills and hands over with a
 * fresh adapter on each tab change. A tap on a row takes the shown request's id to the status
 * screen through the fragment's navigation controller.
 */
package trackrequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.VirtualAccountDetailResponse;
import com.telmefen.imuthoot.ui.trackservicerequest.ServiceRequestListFragment;

import java.util.List;

/**
 * The service requests of a tab: number, loan and status of each; a tap opens the request's status
 * (SRStatusFragment, argument service_request_id).
 */
public final class ServiceRequestAdapter extends RecyclerView.Adapter<ServiceRequestAdapter.Row> {
    /**
     * The list is raw; each element is cast to VirtualAccountDetailResponse on bind, so any other
     * element type throws ClassCastException there.
     */
    private final List requests;
    private final ServiceRequestListFragment fragment;

    public ServiceRequestAdapter(List requests, ServiceRequestListFragment fragment) {
        this.requests = requests;
        this.fragment = fragment;
    }

    /**
     * The holder looks up the three text views once per row, so binding does not search the view
     * tree again.
     */
    static final class Row extends RecyclerView.ViewHolder {
        final TextView number;
        final TextView loan;
        final TextView status;

        Row(View view) {
            super(view);
            number = view.findViewById(R.id.service_request_number);
            loan = view.findViewById(R.id.service_request_loan);
            status = view.findViewById(R.id.service_request_status);
        }
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, while the parent still
        // supplies layout params for the inflated row.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_request, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        VirtualAccountDetailResponse request = (VirtualAccountDetailResponse) requests.get(position);
        row.number.setText(request.getServicerequest());
        row.loan.setText(request.getLoannumber());
        row.status.setText(request.getStatus());
        // The listener is set again on every bind because rows are recycled. The lambda captures
        // the request bound at this position.
        row.itemView.setOnClickListener(v -> {
            Bundle arguments = new Bundle();
            // The id passed on is servicerequestid, not the servicerequest number the row shows.
            arguments.putString("service_request_id", request.getServicerequestid());
            NavHostFragment.findNavController(fragment).navigate(R.id.SRStatusFragment, arguments);
        });
    }

    @Override
    public int getItemCount() {
        // The size is read from the shared list on each call.
        return requests.size();
    }
}
