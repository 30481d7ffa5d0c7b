/*
 * Shows the outcome of a loan repayment from intent extras: success, processing, cancelled by
 * user, or failed, together with a list of the loans that were paid. onCreate reads the extras,
 * updateStatusViews styles the status views and attaches the injected adapter, and loadPayingLoans
 * then fills that adapter. Leaving the screen sets result 1200 after a success, 1201 otherwise and
 * 1202 for retry. After a success, a one-time rating prompt tracked in SharedPreferences may
 * appear first. Sharing asks for storage permissions, draws the top section and the full loan list
 * into one bitmap, saves it as a PNG, and sends it with a text body.
 */
package in.lantalor.genericnbfsapp.ui.activity.success;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import lib.nbfs.app.di.module.success.SuccessFailureModule;
import app.core.common.util.FormatUtils;

import io.reactivex.Observable;

import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.PayingLoanDetail;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.adapter.SuccessFailureItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class SuccessFailureActivity extends AbstractBaseAppCompatActivity {
    @Inject
    public SharedPreferences preferences;
    @BindView(R.id.transaction_status_icon)
    public ImageView transactionStatusIcon;
    @BindView(R.id.transaction_success)
    public TextView transactionSuccess;
    @BindView(R.id.transaction_time)
    public TextView transactionTime;
    @BindView(R.id.transaction_id)
    public TextView tvTransactionId;
    @BindView(R.id.tv_money_refund_message)
    public TextView tvMoneyRefundText;
    @BindView(R.id.my_loans_recycler_view)
    public RecyclerView myLoansRecyclerView;
    @BindView(R.id.btn_retry)
    public AppCompatButton buttonRetry;
    @BindView(R.id.done_button)
    public AppCompatButton buttonDone;
    @BindView(R.id.bt_share)
    public AppCompatButton btShare;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.rl_container_top)
    public RelativeLayout rlContainerTop;

    /**
     * Read from the IsSuccess extra, defaulting to false. It picks the status branch and is passed
     * to every list item.
     */
    public boolean isSuccess;
    /**
     * pgStatus and pgResponse must be present when isSuccess is false, because updateStatusViews
     * calls equals on them in that case.
     */
    public String transactionId, pgResponse, pgStatus;
    /**
     * Must be non-null, because loadPayingLoans passes it to Observable.fromIterable.
     */
    public List<PayingLoanDetail> payingLoanDetails;

    @Inject
    public RecyclerView.LayoutManager layoutManager;
    @Inject
    public RecyclerView.ItemAnimator itemAnimator;
    @Inject
    public FastItemAdapter<SuccessFailureItem> itemAdapter;


    @Override
    public void setupViews() {
        // Injects from the user component, so it relies on SplashActivity.navigateToHome having
        // created that component.
        NBFSApplication.getInstance(this).getUserComponent().addModule(new SuccessFailureModule(this)).inject(this);
    }

    @Override
    public void onBackPressed() {
        // Sends back presses through closeScreen so the caller always gets a result code, and
        // after a success possibly the rating prompt.
        closeScreen();
    }

    public final void closeScreen() {
        if (isSuccess) {
            // The flag is set only by "rate now". Choosing "remind me later" leaves it false, so
            // the prompt returns on the next successful payment. Both choices end with result
            // 1200.
            if (!preferences.getBoolean("Is_app_rated", false)) {
                showAlertDialog(getString(R.string.rate_imuthoot), getString(R.string.rate_dialogue_msg), false, R.string.rate_now, (dialog, which) -> {
                    preferences.edit().putBoolean("Is_app_rated", true).apply();
                    try {
                        // Tries the store app's market URI first and falls back to the web page
                        // when no activity handles it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.telmefen.imuthoot")));
                    } catch (ActivityNotFoundException anf) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.telmefen.imuthoot")));
                    }
                    finishWithResult(1200);
                }, R.string.remind_me_later, (dialog, which) -> finishWithResult(1200));
            } else {
                finishWithResult(1200);
            }
        } else {
            finishWithResult(1201);
        }
    }

    public final void finishWithResult(int statusCode) {
        setResult(statusCode);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);
        // A missing IsSuccess extra counts as failure.
        isSuccess = getIntent().getBooleanExtra("IsSuccess", false);
        transactionId = getIntent().getStringExtra("TransactionId");
        pgResponse = getIntent().getStringExtra("pgResponse");
        pgStatus = getIntent().getStringExtra("pgStatus");
        payingLoanDetails = getIntent().getParcelableArrayListExtra("payingLoanDetails");
        updateStatusViews();
        loadPayingLoans(payingLoanDetails);
    }

    public final void loadPayingLoans(List<PayingLoanDetail> payingLoanDetails) {
        // The Observable has no scheduler, so every item is added on this thread before onCreate
        // returns. map is used only for its side effect on the adapter.
        Observable.fromIterable(payingLoanDetails)
                .map(this::addLoanItem)
                .subscribe();
    }

    /**
     * Returns the adapter only so it can serve as a map function. Each item carries the payment
     * status fields so it can render the result.
     */
    private FastItemAdapter addLoanItem(PayingLoanDetail payingLoanDetail) throws Exception {
        itemAdapter.add(new SuccessFailureItem(this,
                payingLoanDetail.loanNumber, payingLoanDetail.lastInterestDate,
                payingLoanDetail.payingAmount, isSuccess, pgStatus, pgResponse));
        return itemAdapter;
    }

    public final void updateStatusViews() {
        if (isSuccess) {
            transactionSuccess.setText(R.string.payment_success);
            buttonRetry.setVisibility(View.GONE);
            btShare.setVisibility(View.VISIBLE);
            transactionSuccess.setTextColor(getResources().getColor(R.color.success_text_color_green));
            transactionStatusIcon.setBackground(getResources().getDrawable(R.drawable.success_icon_green));
        } else {
            // The gateway reported SUCCESS but the payment is not marked successful, so the screen
            // shows "processing" in green with the refund message. Any other gateway status is
            // shown in red as either cancelled or failed.
            if (pgStatus.equals("SUCCESS")) {
                transactionSuccess.setText(R.string.payment_processing);
                buttonRetry.setVisibility(View.GONE);
                transactionStatusIcon.setBackground(getResources().getDrawable(R.drawable.ic_processing_green_border));
                transactionSuccess.setTextColor(getResources().getColor(R.color.success_text_color_green));
                tvMoneyRefundText.setText(R.string.money_refund_message_cbs_fails);
                tvMoneyRefundText.setVisibility(View.VISIBLE);
            } else {
                // This needs an exact, case-sensitive match on the gateway response text. Any
                // other text counts as a plain failure and shows the refund message.
                if (pgResponse.equals("Cancel by user")) {
                    transactionStatusIcon.setBackground(getResources().getDrawable(R.drawable.ic_cancelled_red_border));
                    transactionSuccess.setText(R.string.cancelled_by_user);
                } else {
                    transactionStatusIcon.setBackground(getResources().getDrawable(R.drawable.ic_failed_red_border));
                    transactionSuccess.setText(R.string.payment_failed);
                    tvMoneyRefundText.setVisibility(View.VISIBLE);
                }
                transactionSuccess.setTextColor(getResources().getColor(R.color.primary));
            }
            btShare.setVisibility(View.GONE);
            buttonDone.setText(R.string.back_to_home);
        }

        // In every branch, done reads "back to home" unless isSuccess is true, and share is
        // offered only on success.
        tvTransactionId.setText("Transaction Id: " + transactionId);
        // Shows the device time when the screen is built, in the server's form that formatDateTime reads
        // (24-hour, so 14:05:09 shows as 02:05 PM).
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FormatUtils.SERVER_DATE);
        String strDate = simpleDateFormat.format(new Date());
        transactionTime.setText(FormatUtils.formatDateTime(strDate));

        // The adapter is attached here and filled afterwards by loadPayingLoans, so its items
        // appear through the adapter's own updates.
        myLoansRecyclerView.setLayoutManager(layoutManager);
        myLoansRecyclerView.setItemAnimator(itemAnimator);
        myLoansRecyclerView.setAdapter(itemAdapter);
    }

    /**
     * The read-grant flag lets the receiving app open the FileProvider URI. The share button's
     * label is set back here after onSharePermissionResult changed it for the capture.
     */
    public final void shareReceiptImage(Bitmap bitmap) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        String shareBody = "PayApp Loan Repayment success with Transaction Id: \n" + transactionId + "\n\nDownload App now: \n" + getString(R.string.playstore_url);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, saveBitmapToUri(bitmap));
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(sharingIntent);
        btShare.setText(R.string.share_receipt);
    }

    /**
     * Writes to one fixed file name in the external cache, so each share overwrites the previous
     * image. If the write fails, it falls back to inserting the bitmap into MediaStore images and
     * returns that URI.
     */
    public final Uri saveBitmapToUri(Bitmap bitmap) {
        Uri savedImageURI;
        try {
            File file = new File(getExternalCacheDir(), "payapp_share.png");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            savedImageURI = FileProvider.getUriForFile(this, "com.telmefen.imuthoot.fileprovider", file);
        } catch (FileNotFoundException e) {
            savedImageURI = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getString(R.string.app_name), null));
        } catch (IOException e) {
            savedImageURI = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getString(R.string.app_name), null));
        }
        return savedImageURI;
    }

    public final Bitmap captureReceiptBitmap() {
        // Container drawn into a bitmap as high as the top section
        Bitmap topBitmap = Bitmap.createBitmap(llContainer.getWidth(), rlContainerTop.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasTop = new Canvas(topBitmap);
        llContainer.draw(canvasTop);

        // Measuring with an unspecified height makes getMeasuredHeight report the height the list
        // asks for, not its on-screen height, so rows scrolled out of view still get room.
        myLoansRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(myLoansRecyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Bitmap for the full measured height of the loan list
        Bitmap mergedBitmap = Bitmap.createBitmap(myLoansRecyclerView.getWidth(), myLoansRecyclerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas mergedCanvas = new Canvas(mergedBitmap);

        // Draw the background color
        mergedCanvas.drawColor(getResources().getColor(R.color.light_red_bg_color));

        // Draw the RecyclerView onto the canvas
        myLoansRecyclerView.draw(mergedCanvas);

        myLoansRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(myLoansRecyclerView.getWidth(), View.MeasureSpec.EXACTLY),
                myLoansRecyclerView.getHeight());

        // Stack the top section above the loan list
        Bitmap resultBitmap = Bitmap.createBitmap(topBitmap.getWidth(), topBitmap.getHeight() + mergedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas resultCanvas = new Canvas(resultBitmap);
        resultCanvas.drawBitmap(topBitmap, 0f, 0f, null);
        resultCanvas.drawBitmap(mergedBitmap, 0f, topBitmap.getHeight(), null);

        return resultBitmap;
    }


    @OnClick({R.id.bt_share, R.id.btn_retry, R.id.done_button})
    public void onViewClicked(View view) {
        // All three buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.bt_share:
                RxPermissions rxPermission = new RxPermissions(this);
                // RxPermissions emits a single true only when every requested permission is
                // granted.
                rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(this::onSharePermissionResult);
                break;
            case R.id.btn_retry:
                // Retry skips closeScreen, so it never shows the rating prompt.
                setResult(1202);
                finish();
                break;
            case R.id.done_button:
                onBackPressed();
                break;
        }
    }

    private void onSharePermissionResult(Boolean isSuccess) throws Exception {
        if (isSuccess) {
            // Before capture, the button label is swapped to the app name and the list is scrolled
            // to the top. shareReceiptImage restores the label afterwards.
            btShare.setText(R.string.app_name);
            myLoansRecyclerView.scrollToPosition(0);
            Bitmap bitmap = captureReceiptBitmap();
            shareReceiptImage(bitmap);
        } else {
            Toast.makeText(this, R.string.share_permission_required, Toast.LENGTH_SHORT).show();
        }
    }
}
