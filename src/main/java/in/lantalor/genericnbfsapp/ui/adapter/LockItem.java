/*
 * Renders one app-lock settings row and applies its switch to a shared AuthSettings. Each item
 * holds a LockOption with a label and an action type, the AuthSettings it reads and writes, the
 * tag of the lock it controls, and an optional listener. bindView picks the icon and switch
 * visibility from the action type, then sets the switch to the inverse of the lock's enabled
 * state. Flipping the switch goes through onSwitchChanged, which checks the two-lock limit, may
 * assign the lock as primary or secondary, stores the new state and then notifies the listener.
 * settings and option must be set before binding.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import app.core.common.util.AuthSettings;

import in.lantalor.genericnbfsapp.ui.fragment.ApplockSettingsFragment;

import java.util.List;

public class LockItem extends AbstractItem<LockItem, LockItem.ViewHolder> {

    public AuthSettings settings;
    public ApplockSettingsFragment.LockOption option;
    /**
     * May be null; onSwitchChanged checks for that before calling it.
     */
    public LockChangeListener listener;
    public String lockTag;


    /**
     * Receives the tag of the lock whose enabled state just changed, after AuthSettings has been
     * updated.
     */
    public interface LockChangeListener {
        void onLockChanged(String lockTag);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public LockItem setSettings(AuthSettings settings) {
        this.settings = settings;
        return this;
    }

    public LockItem setOption (ApplockSettingsFragment.LockOption option) {
        this.option = option;
        return this;
    }

    public LockItem setListener(LockChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public LockItem setLockTag(String lockTag) {
        this.lockTag = lockTag;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lock_item;
    }

    @Override
    public int getType() {
        return R.id.lock_item_id;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<LockItem> {

        @BindView(R.id.item_tv)
        public TextView tvItem;

        @BindView(R.id.applock_settings_iv)
        public ImageView itemIv;

        @BindView(R.id.disable_switch)
        public SwitchCompat disableSwitch;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(LockItem item, List<Object> payloads) {
            tvItem.setText(item.option.label);
            // Case 0 shows the change icon, hides the switch and greys out the label while this
            // lock is disabled. Case 1 shows the disable icon and the switch, and case 2 shows the
            // reset icon and hides the switch. Any other value leaves the icon and switch as the
            // reused holder had them.
            switch (item.option.actionType) {
                case 0:
                    itemIv.setImageResource(R.drawable.ic_change);
                    disableSwitch.setVisibility(View.GONE);
                    if (item.settings.isLockEnabled(item.lockTag))
                        tvItem.setEnabled(true);
                    else
                        tvItem.setEnabled(false);
                    break;
                case 1:
                    itemIv.setImageResource(R.drawable.ic_disable);
                    disableSwitch.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    itemIv.setImageResource(R.drawable.ic_reset);
                    disableSwitch.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // The old listener is removed before setChecked so that restoring the stored state on
            // a reused holder does not fire onSwitchChanged and write to the settings.
            disableSwitch.setOnCheckedChangeListener(null);
            // The switch is checked when the lock is disabled, so isChecked true means "disable"
            // in onSwitchChanged.
            disableSwitch.setChecked(!item.settings.isLockEnabled(item.lockTag));
            disableSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(item, buttonView, isChecked));
        }

        @Override
        public void unbindView(LockItem item) {

        }

        private void onSwitchChanged(LockItem item, CompoundButton buttonView, boolean isChecked) {
            // Unchecking enables the lock. If primary and secondary are both assigned and enabled,
            // isUnderLimit counts 2 and returns false, and this branch shows the dialog instead.
            if(!isChecked && !canToggle(item, item.lockTag)){
                Context context = itemView.getContext();
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                // The dialog can't be dismissed except by Ok, which re-checks the switch so it
                // matches the lock, which is still disabled.
                alert.setMessage("You can only set one primary and one secondary applock")
                        .setCancelable(false)
                        .setPositiveButton("Ok", (dialog, which) -> resetSwitch(dialog, which));
                alert.create().show();
            }else {
                String lockTag = item.lockTag;
                // Only enabling changes roles. If a primary exists but is disabled, this lock
                // takes the primary slot. Otherwise it becomes secondary when no secondary exists
                // or the current one is disabled. With no primary at all, the first test fails, so
                // the lock may become secondary rather than primary.
                if(!isChecked) {
                    if(item.settings.hasPrimaryLock() && !item.settings.isLockEnabled(item.settings.getPrimaryLock()))
                    {
                        item.settings.setPrimaryLock(lockTag);
                        // Stops one lock from holding both slots; a null secondary compares
                        // unequal, so nothing is cleared in that case.
                        if(item.settings.getPrimaryLock().equalsIgnoreCase(item.settings.getSecondaryLock()))
                            item.settings.clearSecondaryLock();
                    }
                    else if(!item.settings.hasSecondaryLock() || (item.settings.hasSecondaryLock() && !item.settings.isLockEnabled(item.settings.getSecondaryLock())))
                        item.settings.setSecondaryLock(lockTag);
                }
                // This write runs after any role change. When disabling (isChecked true), it is
                // the only change made, and the roles keep pointing at the lock that is now
                // disabled.
                item.settings.setLockEnabled(lockTag, !isChecked);
                if(item.listener!=null)
                    item.listener.onLockChanged(item.lockTag);
            }
        }

        private void resetSwitch(DialogInterface dialog, int which) {
            // The switch listener is still attached, so this runs onSwitchChanged with isChecked
            // true, which stores the lock as disabled again and notifies the listener.
            disableSwitch.setChecked(true);
        }
    }

    /**
     * Static wrapper over item.isUnderLimit, used when the user tries to enable a lock.
     */
    public static boolean canToggle(LockItem item, String lockTag) {
        return item.isUnderLimit(lockTag);
    }

    public static AuthSettings getSettings(LockItem item) {
        return item.settings;
    }

    public static LockChangeListener getListener(LockItem item) {
        return item.listener;
    }

    public static String getLockTag(LockItem item) {
        return item.lockTag;
    }

    // At most one primary and one secondary lock may be active at a time.
    public final boolean isUnderLimit(String lockTag) {
        // A slot counts only when it is both assigned and enabled. For example, an enabled primary
        // and an assigned but disabled secondary give 1, so enabling another lock is allowed.
        int numActiveLocks = 0;
        if(settings.hasPrimaryLock() && settings.isLockEnabled(settings.getPrimaryLock())) numActiveLocks++;
        if(settings.hasSecondaryLock() && settings.isLockEnabled(settings.getSecondaryLock())) numActiveLocks++;
        return (numActiveLocks < 2) ? true : false;
    }
}
