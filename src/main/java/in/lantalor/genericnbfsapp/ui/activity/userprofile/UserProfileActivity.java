/*
 * Shows the signed-in user's profile screen: a header with name, score and circular photo, above a
 * pager holding a details tab and a loyalty-points tab. Dependencies are injected by setupViews
 * and views are bound in onCreate. The current user held by UserSession is the shared state that
 * nearly every method reads or updates. Server work goes through the presenter, and results arrive
 * in methods such as onProfileUpdated and onUpdateError, with refreshRequested deciding whether
 * setupTabs builds the tabs or only refreshes them. A picked photo is rotated, scaled, stored in
 * MediaStore and its URI saved in SharedPreferences under the username.
 */
package in.lantalor.genericnbfsapp.ui.activity.userprofile;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.core.base.ui.activity.profile.UserProfileInjector;
import app.core.base.ui.activity.profile.UserProfilePresenter;
import nbfs.app.core.ui.adapter.LinkedAccountsPagerAdapter;
import lib.nbfs.app.util.AppSettings;
import nbfs.app.core.util.UserSession;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.telmefen.imuthoot.R;
import com.nguyenhoanglam.imagepicker.model.Image;

import com.bumptech.glide.request.RequestOptions;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.ChangePassword;
import in.lantalor.genericnbfsapp.data.model.EditUserDetails;
import in.lantalor.genericnbfsapp.data.model.User;
import in.lantalor.genericnbfsapp.data.model.UserProfile;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.editUser.EditUserProfileActivity;
import in.lantalor.genericnbfsapp.ui.activity.linkproduct.LinkProductActivity;
import in.lantalor.genericnbfsapp.ui.fragment.UserDetailsFragment;
import in.lantalor.genericnbfsapp.ui.fragment.UserLoyaltyPointFragment;

import java.util.ArrayList;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

import javax.inject.Inject;

public class UserProfileActivity extends AbstractBaseAppCompatActivity implements
    UserDetailsFragment.UserDetailsListener,
    UserLoyaltyPointFragment.LoyaltyPointsListener {

  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.viewpager)
  public ViewPager viewPager;
  @BindView(R.id.tabs)
  public TabLayout tabLayout;
  @BindView(R.id.img_user_thumb)
  public ImageView userThumb;
  @BindView(R.id.user_name)
  public TextView userNameTV;
  @BindView(R.id.muthoot_score)
  public TextView muthootScoreTV;
  @BindView(R.id.sync_image_toolbar)
  public ImageView syncImageView;
  @BindView(R.id.edit_user_toolbar)
  public ImageView editUser;

  @Inject
  public SharedPreferences prefs;
  @Inject
  public LinkedAccountsPagerAdapter pagerAdapter;
  @Inject
  public UserSession userSession;
  @Inject
  public UserProfilePresenter presenter;
  @Inject
  public AppSettings imageResolver;
  @Inject
  public Gson gson;

  /**
   * False until a sync or profile update. Once true, setupTabs refreshes the existing fragments
   * instead of adding new ones, so a repeat load does not add a second pair of tabs.
   */
  public boolean refreshRequested = false;

  @Override public boolean isEmptyStateEnabled() {
    return true;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_profile);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(R.string.activity_user_profile);

    // Guests and users without a muthoot_id have no server profile to fetch, so sync is hidden and
    // the tabs are built straight from the session user. Everyone else gets a fetch first, and the
    // tabs are not built on that path here.
    if (userSession.getCurrentUser().isGuest()
        || userSession.getCurrentUser().muthoot_id == null) {
      syncImageView.setVisibility(View.GONE);
      setupTabs();
    } else {
      fetchUserProfile();
    }

    syncImageView.setOnClickListener(this::onSyncClick);
    // Editing needs a non-blank CRM customer code. A missing profile, or a null, empty or
    // whitespace-only code, hides the edit button.
    if (userSession.getCurrentUser().profile != null) {
      String id = userSession.getCurrentUser().profile.crmCustomerCode;
      if (id == null || id.trim().equals("")) {
        editUser.setVisibility(View.GONE);
      }
    } else {
      editUser.setVisibility(View.GONE);
    }
    editUser.setOnClickListener(this::onEditUserClick);
    userThumb.setOnClickListener(this::onUserThumbClick);
  }

  private void onSyncClick(View view) {
    // Repeats the guard from onCreate, then marks the request as a refresh so the next setupTabs
    // updates the tabs rather than adding them.
    if (!userSession.getCurrentUser().isGuest() && userSession.getCurrentUser().muthoot_id != null) {
      refreshRequested = true;
      fetchUserProfile();
    }
  }

  private void onEditUserClick(View view) {
    openEditProfile();
  }

  private void onUserThumbClick(View view) {
    openImagePicker();
  }

  /**
   * Sets options on the builder returned by a(this), passing the picker title, action and camera
   * strings from resources, and calls l() only after every option is set.
   */
  public final void openImagePicker() {
    e.l.a.k.c.c_2.c_3 pickerBuilder = e.l.a.k.c.c_2.a(this);
    pickerBuilder.b(false);
    pickerBuilder.i(false);
    pickerBuilder.d(true);
    pickerBuilder.k(true);
    pickerBuilder.e(getString(R.string.user_profile_image_picker_title));
    pickerBuilder.f(getString(R.string.user_profile_image_picker_action_text));
    pickerBuilder.c("Done");
    pickerBuilder.h(10);
    pickerBuilder.j(getString(R.string.user_profile_image_picker_camera));
    pickerBuilder.a(true);
    pickerBuilder.g(true);
    pickerBuilder.l();
  }

  public final void openEditProfile() {
    startActivity(new Intent(this, EditUserProfileActivity.class));
  }

  @Override public void setupViews() {
    NBFSApplication.getInstance(this)
        .getUserComponent()
        .module(new UserProfileInjector(this))
        .inject(this);
  }

  /**
   * Shows loading before asking the presenter for the current user's profile by uuid.
   * dismissLoading is called later by setupTabs and by the error handlers.
   */
  public final void fetchUserProfile() {
    showLoading(false);
    presenter.fetchProfile(userSession.getCurrentUser().uuid);
  }

  /**
   * Merges the scores from the fetched profile into the session user and saves it, then flags the
   * re-read current user as updated.
   */
  public void updateUserProfile(UserProfile userProfile) {
    User user = User.AddScoreFromUserProfile(userSession.getCurrentUser(), userProfile);
    userSession.saveUser(user);
    userSession.getCurrentUser().isProfileUpdated = true;
  }

  /**
   * Closes the OTP dialog on the first tab, then fetches the profile again with refreshRequested
   * set, so the new data lands in the existing tabs.
   */
  public void onProfileUpdated() {
    dismissLoading();
    refreshRequested = true;
    Fragment f = pagerAdapter.getItem(0);
    if (f instanceof UserDetailsFragment) {
      ((UserDetailsFragment) f).dismissOtpDialog();
    }
    fetchUserProfile();
  }

  public void onUpdateError(String error) {
    dismissLoading();
    showSnackbarMessage(error);
  }

  /**
   * Fills the header from the session user. loadProfilePic also shows the photo prompt when no
   * picture URI is set.
   */
  public final void updateHeaderViews() {
    userNameTV.setText(userSession.getCurrentUser().getFullName());
    muthootScoreTV.setText(String.valueOf(userSession.getCurrentUser().muthootScore));
    loadProfilePic(userSession.getCurrentUser().profilePicUri, userThumb);
  }

  private void selectFirstTab() {
    viewPager.setCurrentItem(0);
  }

  public void setupTabs() {
    // Returns before touching any view if the bindings have not been made or have been cleared.
    if(viewPager == null) {
      return;
    }
    // First load adds the details tab at index 0 and the loyalty tab at index 1. Other methods
    // rely on this order when they call getItem(0) and getItem(1). Selecting index 0 is posted to
    // the view's queue, so it runs after the adapter is attached.
    if (!refreshRequested) {
      pagerAdapter.addFragment(UserDetailsFragment.newInstance(userSession.getCurrentUser()),
          getString(R.string.tab_details));
      pagerAdapter.addFragment(UserLoyaltyPointFragment.newInstance(userSession.getCurrentUser()),
          getString(R.string.tab_loyalty_points));

      viewPager.setAdapter(pagerAdapter);
      tabLayout.setupWithViewPager(viewPager);
      viewPager.post(this::selectFirstTab);
    } else {
      if (pagerAdapter.getCount() == 0) {
        // Tabs have not been added yet, so there is nothing to refresh.
        dismissLoading();
        return;
      }
      // Refresh pushes the current session user into both existing fragments. Tabs are only ever
      // added as a pair, so a non-zero count means index 1 exists too.
      Fragment currentFragment = pagerAdapter.getItem(0);
      Fragment currentFragment1 = pagerAdapter.getItem(1);
      if (currentFragment instanceof UserDetailsFragment) {
        ((UserDetailsFragment) currentFragment).setUser(userSession.getCurrentUser());
      }
      if (currentFragment1 instanceof UserLoyaltyPointFragment) {
        ((UserLoyaltyPointFragment) currentFragment1).setUser(userSession.getCurrentUser());
      }
    }
    updateHeaderViews();
    dismissLoading();
  }

  public final void showPicPrompt(ImageView view) {
    // The flag is stored as true once the prompt reaches state 3 or 6. After that, this method
    // returns without showing anything.
    boolean canShow = prefs.getBoolean("set_pic_prompt", false);
    if (canShow) {
      return;
    }
    MaterialTapTargetPrompt.Builder showcase = new MaterialTapTargetPrompt.Builder(this);
    showcase.setTarget(view);
    showcase.setPrimaryText(R.string.user_profile_materialap_title);
    showcase.setSecondaryText(R.string.user_profile_pic_materialtap_description);
    showcase.setBackgroundColour(getResources().getColor(R.color.colorPrimary));
    showcase.setPromptStateChangeListener(this::onPicPromptStateChanged);
    showcase.show();
  }

  /**
   * States 3 and 6 share the same write. Every other state leaves the preference unchanged.
   */
  private void onPicPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
    switch (state) {
      case 6:
      case 3:
        prefs.edit()
            .putBoolean("set_pic_prompt", true)
            .apply();
    }
  }

  public final void loadProfilePic(Uri data, ImageView userThumb) {
    // A missing picture also triggers the tap-target prompt, but the Glide request below still
    // runs.
    if (data == null) {
      showPicPrompt(userThumb);
    }
    Glide.with(this)
        .asBitmap()
        .load(data)
        .apply(new RequestOptions()
            .placeholder(imageResolver.createDrawable(R.color.accent,
                android.R.color.transparent))
            .centerCrop())
        .into(new BitmapImageViewTarget(userThumb) {
          // Overrides the default bitmap handling so the centre-cropped image is shown as a
          // circular drawable.
          @Override
          protected void setResource(Bitmap resource) {
            RoundedBitmapDrawable rd = RoundedBitmapDrawableFactory.create(UserProfileActivity.this.getResources(), resource);
            rd.setCircular(true);
            userThumb.setImageDrawable(rd);
          }
        });
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 100 carries picked images under "ImagePickerImages". Only the first image is
    // used, and a file that cannot be decoded ends with a snackbar.
    if (requestCode == 100
        && resultCode == RESULT_OK && data != null) {
      ArrayList<Image> images = data.getParcelableArrayListExtra("ImagePickerImages");
      if (images != null && images.size() > 0) {
        Bitmap mBitmap = BitmapFactory.decodeFile(images.get(0).f());
        if (mBitmap == null) {
          showSnackbarMessage(getString(R.string.something_went_wrong));
          return;
        }
        try {
          ExifInterface exif = new ExifInterface(images.get(0).f());
          // EXIF orientations 6, 3 and 8 mean the photo must be turned 90, 180 and 270 degrees.
          // Value 1, the default when the tag is absent, and any other value leave the matrix as
          // identity. If reading EXIF throws, the unrotated bitmap is kept.
          int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

          Matrix matrix = new Matrix();
          if (orientation == 6) {
            matrix.postRotate(90);
          } else if (orientation == 3) {
            matrix.postRotate(180);
          } else if (orientation == 8) {
            matrix.postRotate(270);
          }
          mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
              mBitmap.getHeight(), matrix, true); // rotating bitmap
        } catch (Exception e) { }

        // Scales the image so its longer side is 500 px before writing a copy to MediaStore. A
        // null path from insertImage stops here with a snackbar.
        Bitmap resized = scaleBitmap(mBitmap, 500);
        String path =
            MediaStore.Images.Media.insertImage(getContentResolver(), resized, "Title", null);

        if (path == null) {
          showSnackbarMessage(getString(R.string.something_went_wrong));
          return;
        }

        // Updates the session user, persists the URI under the username and redraws the thumbnail,
        // then flags the profile as updated.
        userSession.getCurrentUser().profilePicUri = Uri.parse(path);
        saveProfilePicUri(userSession.getCurrentUser().profilePicUri);
        loadProfilePic(userSession.getCurrentUser().profilePicUri, userThumb);
        userSession.getCurrentUser().isProfileUpdated = true;
      }
    } else if (requestCode == 701) {
      // Request code 701 comes from openLinkProduct. A successful link is passed back to this
      // activity's caller as RESULT_FIRST_USER.
      if (resultCode == RESULT_OK) {
        setResult(RESULT_FIRST_USER);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Fits the bitmap so its longer side equals pixel while keeping the aspect ratio, truncating
   * fractional sizes. For example, 2000x1000 gives ratio 2 and a result of 500x250, while
   * 1000x2000 gives ratio 0.5 and 250x500. A square takes the else branch and becomes 500x500.
   * Smaller images are enlarged the same way.
   */
  public final Bitmap scaleBitmap(Bitmap mBitmap, int pixel) {
    int width = mBitmap.getWidth();
    int height = mBitmap.getHeight();

    float ratio = (float) width / (float) height;

    int newHeight = height;
    int newWidth = width;
    if (ratio > 1) {
      newWidth = pixel;
      newHeight = (int) (pixel / ratio);
    } else {
      newHeight = pixel;
      newWidth = (int) (pixel * ratio);
    }
    return Bitmap.createScaledBitmap(mBitmap, newWidth, newHeight, true);
  }

  /**
   * Keys the URI by the current username, so each user on the device keeps a separate picture
   * entry.
   */
  public void saveProfilePicUri(Uri uri) {
    prefs.edit().putString(userSession.getCurrentUser().username, uri.toString())
        .apply();
  }


  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Formats the user's loyalty points into the share string and offers it to any app that accepts
   * plain text.
   */
  @Override public void onShare() {
    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
        String.format(getString(R.string.user_loyalty_point_fb_share_text),
            String.valueOf(userSession.getCurrentUser().loyaltyPoints)));
    startActivity(
        Intent.createChooser(shareIntent, getString(R.string.share_chooser_title)));
  }

  @Override public void onReferralShare(String text, String customerId) {
    // Without a customer id, the dialog offers LinkProductActivity instead of sharing. Otherwise
    // the amount shown comes from the user's referral_point, falling back to "500" when that is
    // null.
    if (customerId == null) {
      showAlertDialog(null, getResources().getString(R.string.link_customer_id_text), true,
          R.string.link_now_text, this::openLinkProduct, 0, null);
    } else {
      String referralAmount = userSession.getCurrentUser().scores.referral_point != null ?
          userSession.getCurrentUser().scores.referral_point :
          "500";
      showAlertDialog(null,
          getResources().getString(R.string.refer_now_hint, referralAmount), true,
          R.string.refer_now_text, (dialog, which) -> shareReferral(text, dialog, which), 0, null);
    }
  }

  /**
   * Started for a result with code 701, which onActivityResult handles.
   */
  private void openLinkProduct(DialogInterface dialog, int which) {
    Intent intent = new Intent(this, LinkProductActivity.class);
    startActivityForResult(intent, 701);
  }

  private void shareReferral(String text, DialogInterface dialog, int which) {
    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_TEXT, text);
    startActivity(Intent.createChooser(shareIntent, getString(R.string.refer_chooser_title)));
  }

  /**
   * Clears loading and hands the edited details to the details tab at index 0, which shows its OTP
   * dialog for them.
   */
  public void onUserDetailsEdited(EditUserDetails editUserDetails) {
    dismissLoading();
    Fragment fragment = pagerAdapter.getItem(0);
    if (fragment instanceof UserDetailsFragment) {
      ((UserDetailsFragment) fragment).showEditOtpDialog(editUserDetails);
    }
  }

  public void saveEditedDetails(EditUserDetails userDetails) {
    showLoading(false);
    presenter.saveDetails(userDetails);
  }

  public void submitUserDetails(String fname, String mname, boolean isFNameChanged,
      boolean isMiddleNameChanged) {
    showLoading(false);
    presenter.updateDetails(userSession.getCurrentUser().uuid, fname, mname, isFNameChanged,
        isMiddleNameChanged);
  }

  public void changePassword(ChangePassword changePassword) {
    showLoading(false);
    // Passes confirmPassword first and oldPassword second, along with the user's uuid.
    presenter.changePassword(userSession.getCurrentUser().uuid, changePassword.confirmPassword,
        changePassword.oldPassword);
  }

  public void onDetailsError(String error) {
    dismissLoading();
    showSnackbarMessage(error);
  }

  public void onPasswordChanged(ChangePassword changePassword) {
    dismissLoading();
    showSnackbarResource(R.string.password_change_success_text);
  }

  public void onLoyaltyError(String error) {
    dismissLoading();
    showSnackbarMessage(error);
  }
}
