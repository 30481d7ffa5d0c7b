/*
 * Serves the service-request list screen in two roles: it listens for clicks on the two tab
 * buttons, and it receives the answer of the list load. Both roles work on the view model's shared
 * requests and selectedRequests lists. A load's list replaces requests and shows the open tab. A
 * tab click only filters the requests already held, without loading again. Each time, show
 * rebuilds the adapter over selectedRequests.
 */
package trackrequest;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.telmefen.imuthoot.data.api.response.VirtualAccountDetailResponse;
import com.telmefen.imuthoot.ui.trackservicerequest.ServiceRequestListFragment;
import com.telmefen.imuthoot.ui.trackservicerequest.ServiceRequestViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import layouts.FragmentWithdrawBinding;
import utils.ViewUtils;

/**
 * The service-request list's callbacks. 0: the first tab shows the open requests; 1: the second tab
 * the closed (completed, status 3) ones. 2: the load's answer: the requests, shown under the open tab
 * (a failed load shows its message).
 */
public final class ListClickHandler implements Function1<Object, Unit>, View.OnClickListener {
    /**
     * Compared as COMPLETED.equals(statusid), so a null status id counts as open and throws
     * nothing.
     */
    public static final String COMPLETED = "3";

    public final ServiceRequestListFragment fragment;
    public final int kind;

    public ListClickHandler(ServiceRequestListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Object value) {
        ServiceRequestViewModel model = fragment.getViewModel();
        // The list is cleared before adding so a repeated load replaces the old requests instead
        // of appending. A String answer leaves the list and the tab as they were.
        if (kind == 2) {
            if (value instanceof List) {
                model.requests.clear();
                model.requests.addAll((List) value);
                show(false);
            } else if (value instanceof String) {
                Toast.makeText(fragment.requireContext(), (String) value, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Kind 1 shows the closed tab; kind 0, and any kind other than 1 or 2, shows the open
            // tab.
            show(kind == 1);
        }
        return Unit.INSTANCE;
    }

    /** Fills the list with the closed requests or the open ones and marks the tab. */
    private void show(boolean closed) {
        ServiceRequestViewModel model = fragment.getViewModel();
        model.selectedRequests.clear();
        for (Object item : model.requests) {
            VirtualAccountDetailResponse request = (VirtualAccountDetailResponse) item;
            // Each request lands in exactly one tab. For example, statusid "3" matches when closed
            // is true, while "1" or null matches when closed is false.
            if (COMPLETED.equals(request.getStatusid()) == closed) {
                model.selectedRequests.add(request);
            }
        }
        FragmentWithdrawBinding binding = fragment.binding;
        binding.recyclerView.setAdapter(new ServiceRequestAdapter(model.selectedRequests, fragment));
        // An empty tab hides the list and shows contentLayout in its place.
        ViewUtils.setVisible(binding.recyclerView, !model.selectedRequests.isEmpty());
        ViewUtils.setVisible(binding.contentLayout, model.selectedRequests.isEmpty());
        // Bold marks the active tab: primary for open, secondary for closed.
        binding.primaryButton.setTypeface(null, closed ? Typeface.NORMAL : Typeface.BOLD);
        binding.secondaryButton.setTypeface(null, closed ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onClick(View view) {
        // The view is passed on only to reuse invoke; for a tab's kind, only kind decides what is
        // shown.
        invoke(view);
    }
}
