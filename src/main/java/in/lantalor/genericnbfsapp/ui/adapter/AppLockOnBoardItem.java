/*
 * List row with a label and an on/off flag, drawn as text plus a checked or unchecked radio icon.
 * FastAdapter asks the item for its layout, type id and holder. The holder's bindView then copies
 * the label into the text view and picks the icon from the flag each time a row is shown.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

public class AppLockOnBoardItem extends AbstractItem<AppLockOnBoardItem, AppLockOnBoardItem.ViewHolder> {

    public String label;
    public boolean checked;

    /**
     * Static accessor used by the nested holder to read the flag.
     */
    public static boolean isChecked(AppLockOnBoardItem appLockOnBoardItem) {
        return appLockOnBoardItem.checked;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.app_lock_onboard_item;
    }

    @Override
    public int getType() {
        // The id keeps these rows apart from other item kinds in a shared adapter.
        return R.id.app_lock_onboard_item_id;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Returns the item so calls can be chained; setChecked returns nothing.
     */
    public AppLockOnBoardItem setText(String label) {
        this.label = label;
        return this;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<AppLockOnBoardItem> {
        @BindView(R.id.item_tv)
        public TextView tvItem;
        @BindView(R.id.app_lock_radio_button)
        public ImageView radioButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(AppLockOnBoardItem model, List<Object> payloads) {
            tvItem.setText(model.label);
            // Both branches set an image, so a recycled row never keeps the icon of the item it
            // showed before.
            if (isChecked(model)) {
                radioButton.setImageResource(R.drawable.ic_radio_button_checked_24dp);
            } else {
                radioButton.setImageResource(R.drawable.ic_radio_button_unchecked_24dp);
            }
        }

        @Override
        public void unbindView(AppLockOnBoardItem item) {

        }
    }
}
