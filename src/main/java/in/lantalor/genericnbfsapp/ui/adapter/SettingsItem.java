/*
 * Renders one settings option as a list row: the item holds an
 * AppCompatSettingsActivity.SettingsOption, and its ViewHolder shows the option's title and picks
 * an icon from the option's numeric type. FastAdapter reads getType and getLayoutRes, creates the
 * holder through getViewHolder, and then calls bindView. setOption must therefore run before the
 * item is displayed.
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

import in.lantalor.genericnbfsapp.ui.activity.appcompatsettings.AppCompatSettingsActivity;

import java.util.List;

public class SettingsItem extends AbstractItem<SettingsItem, SettingsItem.ViewHolder> {

    public AppCompatSettingsActivity.SettingsOption option;

    public SettingsItem setOption(AppCompatSettingsActivity.SettingsOption option) {
        this.option = option;
        return this;
    }

    // item type id
    @Override
    public int getType() {
        return R.id.settings_item_id;
    }

    // layout resource of the item
    @Override
    public int getLayoutRes() {
        return R.layout.settings_item;
    }

    // creates the view holder for the given view
    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    public static class ViewHolder extends FastAdapter.ViewHolder<SettingsItem>{

        @BindView(R.id.item_tv)
        public TextView tvItem;
        @BindView(R.id.applock_settings_iv)
        public ImageView itemIv;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind assigns tvItem and itemIv here, so both are set before bindView can
            // use them.
            ButterKnife.bind(this, itemView);
        }

        // called when the item is unbound from the views
        @Override
        public void unbindView(SettingsItem settingsItem) {
        }

        // binds the item to the views
        @Override
        public void bindView(
                final SettingsItem item, List<Object> payloads) {
            tvItem.setText(item.option.title);
            // option type: 0 language, 1 app lock, 2 about
            switch (item.option.type) {
                // A type outside 0 to 2 matches no case. The image view then keeps whatever
                // drawable it already had, which for a recycled row is the previous item's icon.
                case 0:
                    itemIv.setImageResource(R.drawable.ic_language);
                    break;
                case 1:
                    itemIv.setImageResource(R.drawable.ic_applock);
                    break;
                case 2:
                    itemIv.setImageResource(R.drawable.ic_about);
                    break;
            }

        }
    }

}
