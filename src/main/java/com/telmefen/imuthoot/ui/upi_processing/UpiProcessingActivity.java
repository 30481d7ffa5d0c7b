/*
 * Shows a processing screen for one UPI transaction and returns its outcome to the caller.
 * onCreate binds the layout, reads the transaction id and message-queue connection details from
 * the launching intent, starts a five-minute TimeoutTimer and, on API N and later, launches
 * ActivityCoroutine on the IO dispatcher. The view model's resultLiveData is observed for the
 * outcome. The status of tid is requested again on each resume after the first and whenever
 * loading is switched off. finishWithResult cancels the consumer, deletes the queue, closes the
 * channel and connection, then finishes with pg_status and pg_response extras.
 */
package com.telmefen.imuthoot.ui.upi_processing;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import actions.ClickAction;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;

import bindings.IncludedSectionBinding;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import dialogs.DialogClickListener;

import androidx.appcompat.app.ActionBar;

import java.io.Closeable;

import layouts.ToolbarBinding;

import com.rabbitmq.client.Channel;

import navigation.NavigationClickListener;

import observers.LiveDataObserver;

import scheduling.Scheduler;

import timers.TimeoutTimer;

import kotlin.jvm.internal.Reflection;

import upiprocessing.ActivityCoroutine;
import upiprocessing.ActivityLambda;

import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.CoroutineStart;

public final class UpiProcessingActivity extends Hilt_UpiProcessingActivity {
  /**
   * Stays null until onCreate has found every required view; getBinding returns it as is, so a
   * call made before then sees null.
   */
  public IncludedSectionBinding binding;
  public String tid;
  public String ipAddress;
  public String username;
  public String password;

  /**
   * Length of the timeout in minutes: 5 × 60 × 1000 gives the 300000 ms that onCreate passes to
   * TimeoutTimer.
   */
  public final int TIMEOUT_MINUTES = 5;
  public boolean hasLoggedOut = false;
  /**
   * True until the first onResume, which follows onCreate and so skips the status check; every
   * later resume performs it.
   */
  public boolean first_resume = true;

  /**
   * By ViewModelLazy's argument order, lambda 1 supplies the store, lambda 0 the factory and
   * lambda 2 the extras; the view model is created on the first getValue.
   */
  public final ViewModelLazy upiProcessingViewModel$delegate;

  /**
   * Kept as a plain Object; finishWithResult closes it through a Closeable cast, and a failure of
   * that cast is swallowed there.
   */
  public Object connection;
  public Channel channel;
  public CountDownTimer timer;
  /**
   * Set only below API N, where onCreate launches no coroutine.
   */
  public boolean legacySdk;
  public static final int DEFAULT_STATUS = 0;

  public Scheduler scheduler;

  public UpiProcessingActivity() {
    ActivityLambda factoryProducer = new ActivityLambda(this, 0);
    upiProcessingViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UpiProcessingViewModel.class),
        new ActivityLambda(this, 1), factoryProducer, new ActivityLambda(this, 2));
    first_resume = true;
  }

  /**
   * Teardown runs in order: unsubscribe, delete the queue, close the channel, close the
   * connection. Each step runs even if an earlier one fails, and exceptions are swallowed so a
   * result is still delivered. Status 1 means success, 2 means failed and 3 means cancelled. Any
   * other value gives an intent with no extras.
   */
  public static final void finishWithResult(UpiProcessingActivity activity, int status, String message) {
        // A null channel raises NullPointerException here, which is caught like any other failure,
        // so the result is still delivered when the channel was never set.
        try {
            // tid is both the consumer tag cancelled here and the name of the queue deleted next.
            activity.channel.basicCancel(activity.tid);
        } catch (Exception e) {
        }
        try {
            activity.channel.queueDelete(activity.tid);
        } catch (Exception e) {
        }
        try {
            activity.channel.close();
        } catch (Exception e) {
        }
        try {
            ((Closeable) activity.connection).close();
        } catch (Exception e) {
        }
        Intent intent = new Intent();
        switch (status) {
            case 1:
                intent.putExtra("pg_response", message);
                intent.putExtra("pg_status", "SUCCESS");
            break;

            case 2:
                intent.putExtra("pg_response", message);
                intent.putExtra("pg_status", "FAILED");
            break;

            case 3:
                // Cancellation ignores message and puts the same text in both extras.
                intent.putExtra("pg_response", "Cancel by user");
                intent.putExtra("pg_status", "Cancel by user");
            break;
        }

        // Every status returns RESULT_OK. Callers must read pg_status to tell the
        // outcomes apart.
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

  @Override
  public final void onBackPressed() {
    // Once the activity is finishing, for example after finishWithResult, no dialog is shown over
    // it.
    if (this.isFinishing()) {
      return;
    }
    String title = getString(2132017222);
    String message = getString(2132018436);
    // super.onBackPressed is never called, so Back alone does not close the screen; only the first
    // dialog button gets a listener and the second gets null.
    ViewUtils.showAlertDialog(this, title, message, true, 2132019060, new DialogClickListener(this, 2), 2132018265, null);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's root
    // must be of that type.
    View view = getLayoutInflater().inflate(2131558484, null, false);
    // Id of the first required view that is missing from the inflated layout
    int missingId = 2131362135;
    // Each step sets missingId to the next id before testing it; only the progress bar, toolbar
    // and status text are kept, and the other views need only be present.
    ContentLoadingProgressBar processingBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(view, 2131362135);
    if (processingBar != null) {
      missingId = 2131362440;
      if (ViewBindings.findChildViewById(view, 2131362440) != null) {
        missingId = 2131362932;
        if (ViewBindings.findChildViewById(view, 2131362932) != null) {
          missingId = 2131362937;
          if (ViewBindings.findChildViewById(view, 2131362937) != null) {
            missingId = 2131362941;
            if (ViewBindings.findChildViewById(view, 2131362941) != null) {
              missingId = 2131362976;
              if (ViewBindings.findChildViewById(view, 2131362976) != null) {
                missingId = 2131363119;
                if (ViewBindings.findChildViewById(view, 2131363119) != null) {
                  missingId = 2131364368;
                  View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                  if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    if (ViewBindings.findChildViewById(view, 2131364531) != null) {
                      TypefacedTextView statusText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365096);
                      if (statusText != null) {
                        if (ViewBindings.findChildViewById(view, 2131365097) != null) {
                          // Reached only when all eleven required ids have resolved.
                          binding = new IncludedSectionBinding((ConstraintLayout) view, processingBar, toolbarBinding, statusText);
                          setContentView(getBinding().root);
                          // String.valueOf turns a missing extra into the text "null", so these
                          // fields are never Java null but may hold that word.
                          tid = String.valueOf(getIntent().getStringExtra("transaction_id"));
                          ipAddress = String.valueOf(getIntent().getStringExtra("rabbitmq_ip_address"));
                          username = String.valueOf(getIntent().getStringExtra("rabbitmq_username"));
                          password = String.valueOf(getIntent().getStringExtra("rabbitmq_password"));
                          getIntent().getStringExtra("tech_process_token");
                          // Passing true only shows the progress bar; no status check starts until
                          // loading is switched off.
                          setLoading(true);
                          long timeoutDuration = (long)TIMEOUT_MINUTES * 60 * 1000;
                          // start() returns the timer itself, so the running timer is the one kept
                          // for onDestroy to cancel.
                          timer = new TimeoutTimer(2, timeoutDuration, this).start();
                          getBinding().toolbar.title
                              .setText(getString(2132018409));
                          setSupportActionBar(getBinding().toolbar.toolbar);
                          ActionBar supportActionBar = getSupportActionBar();
                          if (supportActionBar != null) {
                            // The bar's own title is cleared so that only the toolbar's title text
                            // view, set above, shows a title.
                            supportActionBar.setTitle("");
                          }
                          ActionBar supportActionBar1 = getSupportActionBar();
                          if (supportActionBar1 != null) {
                            supportActionBar1.show();
                          }
                          ActionBar supportActionBar2 = getSupportActionBar();
                          if (supportActionBar2 != null) {
                            supportActionBar2.setDisplayHomeAsUpEnabled(true);
                          }
                          getBinding().toolbar.toolbar
                              .setNavigationOnClickListener(new NavigationClickListener(this, 15));
                          // From API N on, ActivityCoroutine runs on the IO dispatcher in the
                          // lifecycle scope, which cancels it when the activity is destroyed.
                          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            legacySdk = true;
                          } else {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ActivityCoroutine(this, null));
                          }
                          LiveData resultLiveData = getViewModel().resultLiveData;
                          ClickAction resultAction = new ClickAction(this, 28);
                          // With the activity as owner, results arrive only while it is at least
                          // started, and the observer is removed on destroy.
                          resultLiveData.observe(this, new LiveDataObserver(resultAction, 10));
                          return;
                        }
                        missingId = 2131365097;
                      } else {
                        missingId = 2131365096;
                      }
                    } else {
                      missingId = 2131364531;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any check fails; the resource entry name of missingId makes the error name the
    // absent view.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // timer is still null if onCreate threw on a missing view, hence the check.
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The view model ignores this call while an earlier status request is still waiting for its
    // answer.
    if (!first_resume) {
      getViewModel().checkTransactionStatus(tid);
    } else {
      first_resume = false;
    }
  }

  public final IncludedSectionBinding getBinding() {
    return binding;
  }

  public final UpiProcessingViewModel getViewModel() {
    // Creates the view model on the first call and returns the same instance afterwards.
    return (UpiProcessingViewModel) upiProcessingViewModel$delegate.getValue();
  }

  public final void setLoading(boolean isLoading) {
    try {
      // If binding is still null this throws, and the catch then requests the status even when
      // isLoading is true.
      binding.processingBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
      if (!isLoading) {
        // hasLoggedOut is set whenever loading ends, on this path and in the catch, before the
        // status request.
        hasLoggedOut = true;
        UpiProcessingViewModel vm = getViewModel();
        vm.checkTransactionStatus(tid);
      }
    } catch (Exception e) {
      hasLoggedOut = true;
      UpiProcessingViewModel vm = getViewModel();
      vm.checkTransactionStatus(tid);
    }
  }
}
