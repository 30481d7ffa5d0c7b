/*
 * Binds the eight views of UserProfileActivity by id into its public fields, and sets them back to
 * null on unbind.
 */
package in.lantalor.genericnbfsapp.ui.activity.userprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;

public class UserProfileActivity_ViewBinding implements Unbinder {

  /**
   * Set only between binding and unbind. A null value marks the bindings as already cleared.
   */
  public UserProfileActivity target;

  /**
   * Each lookup is required, so a layout missing any of these ids, or holding a view of another
   * type, fails here instead of leaving a field null.
   */
  public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
        Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'",
        ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'",
        TabLayout.class);
    target.userThumb = Utils.findRequiredViewAsType(source, R.id.img_user_thumb, "field 'userThumb'",
        ImageView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameTV'",
        TextView.class);
    target.muthootScoreTV = Utils.findRequiredViewAsType(source, R.id.muthoot_score, "field 'muthootScoreTV'",
        TextView.class);
    target.syncImageView = Utils.findRequiredViewAsType(source, R.id.sync_image_toolbar, "field 'syncImageView'",
        ImageView.class);
    target.editUser = Utils.findRequiredViewAsType(source, R.id.edit_user_toolbar, "field 'editUser'",
        ImageView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call. Setting every field to
    // null lets setupTabs detect cleared bindings through its viewPager check.
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.userThumb = null;
    target.userNameTV = null;
    target.muthootScoreTV = null;
    target.syncImageView = null;
    target.editUser = null;
  }
}
