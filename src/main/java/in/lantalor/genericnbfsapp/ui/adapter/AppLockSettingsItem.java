/*
 * List row showing a label with an icon chosen from that label. The item supplies the layout, type
 * id and holder to FastAdapter. The holder's bindView sets the text and matches the label against
 * three exact strings to pick a drawable.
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

public class AppLockSettingsItem extends AbstractItem<AppLockSettingsItem, AppLockSettingsItem.ViewHolder> {

    public String label;

    @Override
    public int getLayoutRes() {
        return R.layout.app_lock_setttings_item;
    }

    @Override
    public int getType() {
        return R.id.app_lock_settings_item_id;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Returns the item so creation and labelling can be chained.
     */
    public AppLockSettingsItem setText(String label) {
        this.label = label;
        return this;
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<AppLockSettingsItem> {
        @BindView(R.id.item_tv)
        public TextView tvIem;
        @BindView(R.id.applock_settings_iv)
        public ImageView itemIv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(AppLockSettingsItem model, List<Object> payloads) {
            tvIem.setText(model.label);
            // Matching is exact and case-sensitive. Any other label leaves the image view with
            // whatever it last showed, and a null label throws NullPointerException here.
            switch (model.label) {
                case "MPIN":
                    itemIv.setImageResource(R.drawable.ic_mpin);
                    break;
                case "Pattern":
                    itemIv.setImageResource(R.drawable.ic_pattern);
                    break;
                case "FingerPrint":
                    itemIv.setImageResource(R.drawable.ic_fingerprint);
                    break;
            }
        }

        @Override
        public void unbindView(AppLockSettingsItem item) {

        }
    }
}
