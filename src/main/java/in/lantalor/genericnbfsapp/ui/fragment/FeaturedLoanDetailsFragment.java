/*
 * Shows one featured loan: its description, templated benefits, an optional details link, a header
 * image with a circular reveal, and a list of interest-rate items that open a zone bottom sheet
 * when tapped. newInstance packs the loan and user into arguments, onCreate unwraps them, and
 * onActivityCreated fills the bound views. Detail items are streamed into the adapter one by one,
 * and the recycler gets its layout manager, animator and adapter only when the stream completes.
 * For a guest, the create-loan button offers a dialog whose confirmation finishes the host with a
 * result; other users go straight to loan creation.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.core.common.util.LoanCallback;

import butterknife.BindView;

import com.telmefen.imuthoot.R;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import in.lantalor.genericnbfsapp.data.model.FeaturedLoan;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.ui.activity.featuredloandetail.FeaturedLoanDetailsActivity;
import in.lantalor.genericnbfsapp.ui.adapter.FeaturedLoanDetailItem;

public class FeaturedLoanDetailsFragment
    extends BaseActivityFragment<FeaturedLoanDetailsActivity> {

  /**
   * Empty marker interface; onAttach requires the hosting context to implement it.
   */
  public interface FeaturedLoanDetailsListener {
  }

  @BindView(R.id.featured_loan_desc)
  public TextView description;
  @BindView(R.id.featured_loan_benefits)
  public TextView benefits;
  @BindView(R.id.featured_loan_thumb)
  public ImageView image;
  @BindView(R.id.featured_loan_interest_rates_recycler)
  public RecyclerView interestRatesRecycler;
  @BindView(R.id.create_loan_button)
  public Button createLoan;
  @BindView(R.id.details_url)
  public Button detailsUrl;
  /**
   * layoutManager, itemAnimator and adapter are created in onActivityCreated but attached to the
   * recycler only in setupRecycler.
   */
  public RecyclerView.LayoutManager layoutManager;
  public RecyclerView.ItemAnimator itemAnimator;
  public FastItemAdapter<FeaturedLoanDetailItem> adapter;
  public FeaturedLoanDetailsListener listener;
  /**
   * Argument keys shared by newInstance and onCreate.
   */
  private static final String DATA_KEY = "data";
  private static final String USER = "user";
  public FeaturedLoan loan;
  public User user;


  public FeaturedLoanDetailsFragment() {
  }

  @Override
  public int getLayoutId() {
    // The layout must contain every id bound by FeaturedLoanDetailsFragment_ViewBinding, or
    // binding throws.
    return R.layout.nbfs_fragment_featured_loan_details;
  }

  @Override
  public void onPermissionResults(androidx.collection.ArrayMap<Integer, Integer> requiredPermission) {

  }

  @Override
  public void onPermissionChecked(boolean hasPermission) {

  }


  /**
   * This is the only code shown that sets the arguments onCreate reads. A fragment built with the
   * bare constructor leaves loan and user null, and onActivityCreated then dereferences loan.
   */
  public static FeaturedLoanDetailsFragment newInstance(User user, FeaturedLoan loan) {
    FeaturedLoanDetailsFragment fragment = new FeaturedLoanDetailsFragment();
    Bundle args = new Bundle();
    args.putParcelable(DATA_KEY, org.parceler.Parcels.wrap(loan));
    args.putParcelable(USER, org.parceler.Parcels.wrap(user));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    layoutManager = new LinearLayoutManager(getHostActivity());
    itemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();
    adapter = new FastItemAdapter<>();
    // Runs after onCreate, so loan has already been unwrapped from the arguments.
    description.setText(loan.description);
    StringBuilder benfits = new StringBuilder();
    // Each benefit is trimmed, formatted through the benefits template and followed by a newline,
    // the last one included; an empty list leaves the text empty.
    for (int i = 0; i < loan.benefits.size(); i++) {
      benfits.append(getString(R.string.featured_loan_benefits_template, loan.benefits.get(i).trim()));
      benfits.append("\n");
    }
    benefits.setText(benfits.toString());
    if (loan.url_link != null && !TextUtils.isEmpty(loan.url_link)
        && loan.url_link.startsWith("http")) {
      // Clearing the transformation method stops the button from changing its text, such as making
      // it all caps, so url_text shows as given.
      detailsUrl.setTransformationMethod(null);
      detailsUrl.setText(loan.url_text);
      detailsUrl.setPaintFlags(detailsUrl.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      detailsUrl.setOnClickListener(v -> openUrl(v));
    } else {
      detailsUrl.setVisibility(View.GONE);
    }
    // revealView is the Glide transition, so the reveal plays when the loaded image is set into
    // the view.
    com.bumptech.glide.Glide.with(getHostActivity())
        .load(loan.image)
        .transition(com.bumptech.glide.GenericTransitionOptions.with(v -> revealView(v)))
        .apply(new com.bumptech.glide.request.RequestOptions().centerCrop())
        .into(image);
    createLoan.setOnClickListener(v -> onCreateLoanClicked(v));
    // subscribeOn moves the iteration to the io scheduler. observeOn moves everything after it,
    // including the map to list items, onto the main thread, so the adapter is touched only on the
    // UI thread.
    io.reactivex.Observable.fromIterable(loan.loanDetails)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .map(FeaturedLoanDetailItem::fromDetail)
        .subscribe(new LoanCallback<FeaturedLoanDetailItem>() {
          @Override
          public void onSuccess(FeaturedLoanDetailItem data) {
            super.onSuccess(data);
            onLoadItem(FeaturedLoanDetailsFragment.this, data);
          }

          @Override
          public void onComplete() {
            super.onComplete();
            // Completion also fires for an empty loanDetails, and then the recycler is set up with
            // an empty adapter.
            onLoadComplete(FeaturedLoanDetailsFragment.this);
          }
        });
  }

  public static void onLoadItem(FeaturedLoanDetailsFragment fragment, FeaturedLoanDetailItem data) {
    fragment.addDetailItem(data);
  }

  public final void addDetailItem(FeaturedLoanDetailItem data) {
    adapter.add(data);
  }

  public final void revealView(View view) {
    // Example: a 200 x 100 view gives cx 100, cy 50 and a radius of hypot(100, 50) ≈ 111.8, the
    // distance from the centre to a corner, so the circle covers the whole view; with a width of
    // 201, cx is 100 and max picks 101.
    int cx = view.getWidth() / 2;
    int cy = view.getHeight() / 2;
    float finalRadius = (float) Math.hypot(Math.max(cx, view.getWidth() - cx), Math.max(cy, view.getHeight() - cy));
    Animator reveal = android.view.ViewAnimationUtils.createCircularReveal(view, cx, cy, 0.0F, finalRadius);
    // Half-second reveal that speeds up, then slows down.
    reveal.setDuration(500L).setInterpolator(new AccelerateDecelerateInterpolator());
    reveal.start();
  }

  public static void onLoadComplete(FeaturedLoanDetailsFragment fragment) {
    fragment.setupRecycler();

  }

  public final void setupRecycler() {
    interestRatesRecycler.setLayoutManager(layoutManager);
    interestRatesRecycler.setItemAnimator(itemAnimator);
    interestRatesRecycler.setAdapter(adapter);
    // The click listener is attached only when the recycler is set up, after every item has been
    // added.
    adapter.withOnClickListener((view, adapter, item, position) -> showZoneSheet(view, adapter, item, position));
  }

  private boolean showZoneSheet(View v, IAdapter<FeaturedLoanDetailItem> adapter,
      FeaturedLoanDetailItem item, int position) {
    // These keys must match the ones FeaturedLoanZoneBSDialogFragment reads back.
    FeaturedLoanZoneBSDialogFragment zones = new FeaturedLoanZoneBSDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("NORTH_ZONE_AREAS", org.parceler.Parcels.wrap(item.northAreas));
    bundle.putParcelable("SOUTH_ZONE_AREAS", org.parceler.Parcels.wrap(item.southAreas));
    zones.setArguments(bundle);
    zones.show(getHostActivity().getSupportFragmentManager(), "ZONE_BOTTOMSHEET");
    // Returning true tells FastAdapter the click was handled.
    return true;
  }

  private void onCreateLoanClicked(View v) {
    // user comes from the arguments; a guest gets a prompt instead of the create-loan screen.
    if (user.isGuest()) {
      final MaterialStyledDialog.Builder dialogBuilder = new MaterialStyledDialog.Builder(getHostActivity());
      dialogBuilder.setDescription(R.string.login_to_create_loan);
      dialogBuilder.setHeaderDrawable(R.drawable.dialog_bg);
      dialogBuilder.setStyle(Style.HEADER_WITH_ICON);
      dialogBuilder.setIcon(R.drawable.register_to_create_loan);
      dialogBuilder.setPositive(getResources().getString(R.string.ok),
          (dialog, which) -> onConfirmCreateLoan(dialog, which));

      // Cancel runs an empty handler, so nothing happens beyond the dialog's default handling.
      dialogBuilder.setNegative(getResources().getString(R.string.cancel), (dialog, which) -> {
      });
      dialogBuilder.show();
    } else {
      getHostActivity().openCreateLoan();
    }
  }

  private void onConfirmCreateLoan(com.afollestad.materialdialogs.MaterialDialog uraDialog,
      com.afollestad.materialdialogs.DialogAction dialogButton) {
    // Confirming as a guest leaves this screen through the host's finishWithResult instead of
    // opening loan creation.
    getHostActivity().finishWithResult();
  }

  private void openUrl(View v) {
    // url_link has already passed the "http" prefix check, because this listener is set only in
    // that branch.
    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(loan.url_link));
    startActivity(intent);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host context that doesn't implement the interface fails at attach time with a
    // RuntimeException.
    if (context instanceof FeaturedLoanDetailsListener) {
      listener = (FeaturedLoanDetailsListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFeaturedLoanDetailsListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, both fields stay null.
    if (getArguments() != null) {
      loan = (FeaturedLoan) org.parceler.Parcels.unwrap(getArguments().getParcelable(DATA_KEY));
      // The literal "user" has the same value as the USER key that newInstance uses.
      user = (User) org.parceler.Parcels.unwrap(getArguments().getParcelable("user"));
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }
}
