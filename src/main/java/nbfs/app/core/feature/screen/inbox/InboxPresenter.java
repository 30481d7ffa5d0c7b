/*
 * Loads and deletes the user's inbox messages through the API and reports the results to the inbox
 * activity. Each request runs on the io scheduler, and its answer comes back on the main thread.
 * loadMessages rebuilds the view's list from scratch, and delete removes ids from it once the
 * server accepts. Both send a failure to the view's onInboxResult with the error's message and
 * code. The activity's itemIds set is shared between them: loadMessages empties it, and delete
 * reads it after removing items.
 */
package nbfs.app.core.feature.screen.inbox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.common.util.LoanCallback;
import in.lantalor.genericnbfsapp.data.api.NbfsAccountsApi;
import in.lantalor.genericnbfsapp.data.api.NbfsApiService;
import in.lantalor.genericnbfsapp.data.api.request.NotificationRequest;
import in.lantalor.genericnbfsapp.data.api.response.APIResponse;
import in.lantalor.genericnbfsapp.data.api.response.NotificationResponse;
import in.lantalor.genericnbfsapp.ui.activity.inbox.InboxActivity;
import in.lantalor.genericnbfsapp.ui.adapter.InboxItem;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import nbfs.app.core.util.UserSession;
import shared.app.core.data.remote.model.ApiError;

/**
 * The inbox: the user's messages from the server (an item's subtitle is the message id), and
 * deleting one or all of them there. The server answers 1001 when there are no messages.
 */
public class InboxPresenter {
    private final InboxActivity view;
    private final NbfsAccountsApi api;
    private final UserSession session;

    public InboxPresenter(InboxActivity view, NbfsAccountsApi api, UserSession session) {
        this.view = view;
        this.api = api;
        this.session = session;
    }

    /**
     * Each load replaces the list on screen. The view is cleared and its itemIds emptied, then the
     * messages are added in server order, each titled with its text and subtitled with its id.
     */
    public void loadMessages(String uuid) {
        NotificationRequest request = new NotificationRequest();
        request.uuid = uuid;
        api.notifications(NbfsApiService.request(session, view, request))
                .map(NbfsApiService::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<List<NotificationResponse>>() {
                    @Override
                    public void onSuccess(List<NotificationResponse> messages) {
                        view.clearInbox();
                        view.itemIds.clear();
                        for (NotificationResponse message : messages) {
                            view.addInboxItem(new InboxItem().setTitle(message.message).setSubtitle(message.id));
                        }
                        view.onInboxLoaded();
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.onInboxResult(error.getMessage(), error.getCode());
                    }
                });
    }

    public void deleteMessage(String uuid, String messageId) {
        // Wraps the one id in an immutable single-element list.
        delete(uuid, Collections.singletonList(messageId));
    }

    public void deleteMessages(String uuid, List<String> messageIds) {
        // A copy, so later changes to the caller's list don't change what is sent or what is
        // removed from the view when the server answers.
        delete(uuid, new ArrayList<>(messageIds));
    }

    /**
     * Shared by single and bulk delete. The same list is sent as the request's notification ids
     * and used again in onSuccess to remove those ids from the view.
     */
    private void delete(String uuid, List<String> messageIds) {
        NotificationRequest request = new NotificationRequest();
        request.uuid = uuid;
        request.notification_ids = messageIds;
        api.deleteNotifications(NbfsApiService.request(session, view, request))
                .map(response -> {
                    NbfsApiService.data(response);
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanCallback<APIResponse<List<NotificationResponse>>>() {
                    @Override
                    public void onSuccess(APIResponse<List<NotificationResponse>> answer) {
                        for (String id : messageIds) {
                            view.removeInboxItem(id);
                        }
                        // When no ids remain after the removals, the view is cleared as well.
                        if (view.itemIds.isEmpty()) {
                            view.clearInbox();
                        }
                        view.onInboxResult(answer.message, answer.response_code);
                    }

                    @Override
                    public void onError(ApiError error) {
                        view.onInboxResult(error.getMessage(), error.getCode());
                    }
                });
    }
}
