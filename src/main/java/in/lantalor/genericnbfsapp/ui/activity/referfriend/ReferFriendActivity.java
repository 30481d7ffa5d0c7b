/*
 * Shows the refer-a-friend layout under a toolbar whose up arrow acts as back. `setupViews` builds
 * a refer-friend subcomponent from the application's user component, using a module made from this
 * activity, and injects the activity with it.
 */
package in.lantalor.genericnbfsapp.ui.activity.referfriend;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import nbfs.app.core.ui.screen.referfriend.ReferFriendComponent;
import nbfs.app.core.ui.screen.referfriend.ReferFriendModule;
import nbfs.app.core.util.UserSession;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;

public class ReferFriendActivity extends AbstractBaseAppCompatActivity {
    public ReferFriendComponent mReferFriendComponent;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    public UserSession mSession;

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this)
                .getUserComponent()
                .referFriendComponent(new ReferFriendModule(this))
                .injectReferFriend(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_friend);
        // Binding has to follow `setContentView`, so that the toolbar exists in the window when it
        // is looked up.
        ButterKnife.bind(this);

        // `mToolbar` must already be bound here, or the action bar would be set from null.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.nav_item_refer_friend);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The up arrow behaves like the back key and reports the event as consumed.
                super.onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }
}
