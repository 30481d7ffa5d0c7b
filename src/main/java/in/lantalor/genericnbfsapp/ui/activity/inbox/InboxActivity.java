/*
 * Shows the signed-in user's inbox messages in a swipeable list, driven by an injected presenter
 * that calls back into this activity to add items, clear the list, report results and signal that
 * loading has finished. onCreate uses injected fields such as pageStateLayout right after
 * super.onCreate, so the injection in setupViews has to have run by then. Swiping an item shows
 * its swipe state, then after a delay asks the presenter to delete it and removes it from the
 * adapter. itemIds holds each added item's subtitle, which serves as the message id for single and
 * bulk deletes. A one-time hint prompt is shown after loading until a preference records that it
 * was seen.
 */
package in.lantalor.genericnbfsapp.ui.activity.inbox;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter_extensions.swipe.SimpleSwipeDragCallback;

import nbfs.app.core.feature.screen.inbox.InboxModule;
import nbfs.app.core.feature.screen.inbox.InboxPresenter;
import app.core.common.util.LoanCallback;
import nbfs.app.core.util.UserSession;

import io.reactivex.Observable;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.adapter.InboxItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import z.sye.space.library.PageStateLayout;

public class InboxActivity extends AbstractBaseAppCompatActivity implements com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback, com.mikepenz.fastadapter_extensions.swipe.SimpleSwipeCallback.ItemSwipeCallback
{

	@Inject public InboxPresenter presenter;
	@Inject public UserSession userManager;
	@Inject public SharedPreferences preferences;
	@Inject public PageStateLayout pageStateLayout;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;

	@BindView(R.id.inbox_recycler_view)
	public RecyclerView inboxRV;

	@Inject public RecyclerView.LayoutManager layoutManager;
	@Inject public RecyclerView.ItemAnimator itemAnimator;
	@Inject public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<InboxItem> adapter;
	public SimpleSwipeDragCallback swipeCallback;
	public ItemTouchHelper itemTouchHelper;

	/**
	 * Subtitles of items added through addInboxItem, in insertion order; these are the message ids
	 * sent by the delete-all action.
	 */
	public List<String> itemIds = new ArrayList<>();

	@Override public boolean isEmptyStateEnabled()
	{
		return true;
	}

	@Override public void setupViews() {
		NBFSApplication.getInstance(this).getUserComponent().inboxComponent(new InboxModule(this)).inject(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		View inboxView = LayoutInflater.from(InboxActivity.this).inflate(R.layout.activity_inbox,null,false);
		pageStateLayout.e(InboxActivity.this,inboxView);
		// ButterKnife.bind(Activity) looks up toolbar and inbox_recycler_view in the activity's
		// window, so both views must already be in the window here or binding throws.
		ButterKnife.bind(InboxActivity.this);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(R.string.inbox_title);
		}
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		// The list has to be wired before fetchInbox, because the presenter's callbacks add items
		// straight to adapter.
		setupRecyclerView();
		fetchInbox();
	}

	public final void setupRecyclerView() {
		inboxRV.setLayoutManager(layoutManager);
		inboxRV.setItemAnimator(itemAnimator);
		inboxRV.setAdapter(adapter);
		com.mikepenz.iconics.IconicsDrawable builder = new com.mikepenz.iconics.IconicsDrawable(this);
		builder.icon(GoogleMaterial.Icon.gmd_delete);
		builder.color(Color.WHITE);
		builder.sizeDp(24);
		// This activity is both the drag and the swipe listener; the white 24dp delete icon and
		// dark red colour are drawn behind an item swiped left.
		swipeCallback =
				new SimpleSwipeDragCallback(
						this,
						this,
						builder,
						4, // swipe to the left
						androidx.core.content.ContextCompat.getColor(this, R.color.md_red_900));
		itemTouchHelper = new ItemTouchHelper(swipeCallback);
		itemTouchHelper.attachToRecyclerView(inboxRV);
	}

	public final void fetchInbox() {
		// The loading indicator starts before the request so onInboxLoaded or onInboxResult can
		// dismiss it when the presenter answers.
		showLoading(false);
		presenter.loadMessages(userManager.getUser().uuid);
	}

	/**
	 * The subtitle is recorded as the message id before the item is appended to the list.
	 */
	public void addInboxItem(InboxItem item) {
		itemIds.add(item.subtitle);
		adapter.add(item);
	}

	/**
	 * Drops the first equal subtitle from itemIds and redraws the whole list; the adapter's items
	 * are left as they are.
	 */
	public void removeInboxItem(String subject) {
		itemIds.remove(subject);
		adapter.notifyAdapterDataSetChanged();
	}

	public final boolean isSwipeHintShown()
	{
		// False until markSwipeHintShown stores true under the same "swipe" key.
		return preferences.getBoolean("swipe",false);
	}

	public final void markSwipeHintShown() { preferences.edit().putBoolean("swipe", true).apply();}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.inbox_menu, menu);
		return true;
	}

	public final void deleteItem(String agentId, String messageId)
	{
		presenter.deleteMessage(agentId,messageId);
	}

	public final void deleteAllMessages(String agentId, List<String> messageIds)
	{
		presenter.deleteMessages(agentId,messageIds);
	}

	@Override
	public void itemTouchDropped(int oldPosition, int newPosition) {

	}

	/**
	 * Returning false refuses every drag move, so items keep their order.
	 */
	@Override public boolean itemTouchOnMove(int oldPosition, int newPosition) {
		return false;
	}
	@Override
	public void itemSwiped(int swipedPosition, int swipeDir)
	{
		// The item is captured now because its position may shift during the delay; the removal
		// later looks it up again by identity.
		InboxItem item =  adapter.getAdapterItem(swipedPosition);
		item.setSwipeState(swipeDir);
		adapter.notifyItemChanged(swipedPosition);
		// give the swipe state time to show before the item is deleted
		Observable.just(Observable.empty())
		  .delay(800,TimeUnit.MILLISECONDS)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.subscribe(new LoanCallback<Object>() {
					// Runs on the main thread about 800 ms after the swipe: deletes on the server
					// by subtitle, then removes the item only if the adapter still holds it, so a
					// list cleared in the meantime is not touched.
					@Override
					public void onSuccess(Object t) {
						super.onSuccess(t);
						deleteItem(userManager.getUser().uuid,item.subtitle);
						int currentPosition = adapter.getAdapterPosition(item);
						if (currentPosition != RecyclerView.NO_POSITION) {
							adapter.remove(currentPosition);
						}
					}
				});

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				super.onBackPressed();
				return true;
			case R.id.delete_all:
				// With no items listed, the action does nothing and no dialog appears.
				if (adapter.getItemCount() == 0) {
					return true;
				}
				// Only the Yes button starts the bulk delete; No just closes the dialog.
				showAlertDialog(getString(R.string.inbox_title),getString(R.string.inbox_delete_all_confirmation_text),true,R.string.yes,(dialog,which) -> onDeleteAllConfirmed(dialog,which),R.string.no,(dialog,which) -> {});
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void onDeleteAllConfirmed(DialogInterface dialogInterface,int which)
	{
		deleteAllMessages(userManager.getUser().uuid,itemIds);
	}

	/**
	 * Hides the loading indicator, shows a snackbar when the list is empty, and shows the hint
	 * prompt only while the "swipe" flag is still false.
	 */
	public void onInboxLoaded() {
		dismissLoading();
		if (adapter.getItemCount() == 0) {
			showSnackbarResource(R.string.inbox_empty_message_text);
		}
		if(isSwipeHintShown()) {
			return;
		}
		// The prompt targets the toolbar's first child and shows only the hint text, since the
		// primary text is empty and the focal radius is zero.
		new uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.Builder(this)
				.setTarget(toolbar.getChildAt(0))
				.setPrimaryText("")
				.setSecondaryText(R.string.inbox_delete_action_hint)
				.setBackgroundColour(getResources().getColor(R.color.colorPrimary))
				.setFocalRadius(0.0f)
				.setPromptStateChangeListener((showcaseView,which) -> onShowcaseDismissed(showcaseView,which)).show();
	}

	private void onShowcaseDismissed(uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt showcaseView, int which)
	{
		// these prompt states mean the hint has been seen
		if (which == 6 || which == 3) {
			        markSwipeHintShown();
		}
	}

	/**
	 * Any status other than 1001 calls pageStateLayout.g(). The text "No Data Found" is replaced
	 * by "No new message"; any other text is shown unchanged, and a null msg throws on equals.
	 */
	public void onInboxResult(String msg, Integer statusCode) {
		if(statusCode != 1001) {
			pageStateLayout.g();
		}
		dismissLoading();
		if (msg.equals("No Data Found")) {
			showSnackbarMessage("No new message");
		} else {
			showSnackbarMessage(msg);
		}

	}

	public void clearInbox() {
		// Only the adapter is emptied; itemIds keeps its entries.
		adapter.clear();
	}

	public void showErrorMessage3(String msg) {
		showSnackbarMessage(msg);
	}

	public void showInfoMessage2(String msg) {
		showSnackbarMessage(msg);
	}
}
