/*
 * Declares a card-row holder with a label TextView and an ImageView used as a radio indicator,
 * both filled by id through @BindView.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import e.k.a.b_2;

public class MVisaCardItem$ViewHolder extends b_2.e_2<Object> {

    @BindView(R.id.item_tv)
    public TextView tvItem;
    @BindView(R.id.mvisa_radio_button)
    public ImageView radioButton;

    protected MVisaCardItem$ViewHolder() {
        super(null);
    }
}
