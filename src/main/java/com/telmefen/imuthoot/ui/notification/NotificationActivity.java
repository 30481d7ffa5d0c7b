/*
 * Lists the user's notifications. onCreate binds the layout and fails fast if a required view is
 * missing. It then sets up the toolbar with a back icon, gives the recycler view a vertical
 * layout, launches the notification load in the view model's scope and observes the view model's
 * notifications LiveData. The view model is created lazily through viewModel$delegate, and binding
 * must be set before any view is touched.
 */
package com.telmefen.imuthoot.ui.notification;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.NotificationActivityBinding;
import databinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import notifications.LoadNotificationsBlock;
import notifications.NotificationAction;
import notifications.NotificationLazyProvider;
import notifications.NotificationListener;

import observers.LiveDataObserver;

import personalloan.ApplyPersonalLoanBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import utils.ViewUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NotificationActivity extends Hilt_NotificationActivity implements NotificationListener {
  /**
   * Assigned in onCreate once every required view is found; reading it earlier throws
   * UninitializedPropertyAccessException through the checks below.
   */
  public NotificationActivityBinding binding;
  /**
   * ViewModelLazy builds the view model on the first getValue and reuses it after that; the
   * providers with 1, 0 and 2 supply the ViewModelStore, the factory and the creation extras, in
   * that constructor order.
   */
  public final ViewModelLazy viewModel$delegate;
  public ApplyPersonalLoanBinding notificationAdapter;

  public NotificationActivity() {
    NotificationLazyProvider factoryProducer = new NotificationLazyProvider(this, 0);
    this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(NotificationViewModel.class), new NotificationLazyProvider(this, 1), factoryProducer, new NotificationLazyProvider(this, 2));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View view = getLayoutInflater().inflate(2131558467, null, false);
    // Binds the inflated layout; fails with the id of the first missing view
    int id = 2131363772;
    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
    if (progressBar != null) {
      id = 2131363872;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363872);
      if (recyclerView != null) {
        id = 2131364002;
        RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364002);
        if (contentLayout != null) {
          id = 2131364368;
          View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
          if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            id = 2131364463;
            TypefacedTextView actionText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364463);
            if (actionText != null) {
              id = 2131364879;
              // This text view is only checked for presence; it is not kept in the binding.
              if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364879) != null) {
                RelativeLayout root = (RelativeLayout) view;
                // Only the progress bar, recycler view, content layout, toolbar binding and action
                // text are kept; the root is the inflated RelativeLayout.
                this.binding = new NotificationActivityBinding(root, progressBar, recyclerView, contentLayout, toolbarBinding, actionText);
                setContentView(root);

                NotificationActivityBinding notificationActivityBinding = binding;
                if (notificationActivityBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                // The toolbar must become the support action bar before getSupportActionBar can
                // return it.
                setSupportActionBar(notificationActivityBinding.toolbarLayout.toolbar);
                ActionBar supportActionBar = getSupportActionBar();
                // Without an action bar, the title, the back icon and its click handler are all
                // skipped, while the list setup below still runs.
                if (supportActionBar != null) {
                  // The action bar's own title is cleared so that only the toolbar layout's title
                  // text view shows the screen title.
                  supportActionBar.setTitle("");

                  NotificationActivityBinding notificationActivityBinding2 = binding;
                  if (notificationActivityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                  }
                  notificationActivityBinding2.toolbarLayout.title.setText(getString(2132018315));

                  NotificationActivityBinding notificationActivityBinding3 = binding;
                  if (notificationActivityBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                  }
                  ViewUtils.setVisible(notificationActivityBinding3.toolbarLayout.backIcon, true);

                  NotificationActivityBinding notificationActivityBinding4 = binding;
                  if (notificationActivityBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                  }
                  ViewUtils.setOnClick(notificationActivityBinding4.toolbarLayout.backIcon, new NotificationAction(this, 2));
                }

                getApplicationContext();
                // Orientation 1 is vertical and reverseLayout is false, so items run top to
                // bottom.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);

                NotificationActivityBinding notificationActivityBinding5 = binding;
                if (notificationActivityBinding5 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                notificationActivityBinding5.recyclerView.setLayoutManager(linearLayoutManager);

                NotificationActivityBinding notificationActivityBinding6 = binding;
                if (notificationActivityBinding6 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                notificationActivityBinding6.recyclerView.setItemAnimator(itemAnimator);

                NotificationActivityBinding notificationActivityBinding7 = binding;
                if (notificationActivityBinding7 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                ViewUtils.setVisible(notificationActivityBinding7.progressBar, false);

                // The load runs in the view model's scope, so it is cancelled when the view model
                // is cleared, but each onCreate, such as after a rotation, starts another load.
                // The observer is tied to this activity's lifecycle, so notification updates reach
                // the NotificationAction handler only while the activity is active, and the
                // observer is removed on destroy.
                BuildersKt.launch(ViewModelKt.getViewModelScope((NotificationViewModel) viewModel$delegate.getValue()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new LoadNotificationsBlock((NotificationViewModel) viewModel$delegate.getValue(), null));

                ((NotificationViewModel) viewModel$delegate.getValue()).notifications.observe(this,
                        new LiveDataObserver(new NotificationAction(this, 0), 27));

                NotificationActivityBinding notificationActivityBinding8 = binding;
                if (notificationActivityBinding8 == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                ViewUtils.setOnClick(notificationActivityBinding8.actionText, new NotificationAction(this, 1));
                return;
              }
            }
          }
        }
      }
    }
    // Reached only when a required view is missing; getResourceName turns the stored id into its
    // package:type/name form for the message.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }
}
