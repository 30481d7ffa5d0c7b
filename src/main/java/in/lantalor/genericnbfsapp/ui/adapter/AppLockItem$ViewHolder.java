/*
 * Row holder exposing one text field bound to the item_tv view; its constructor hands null to its
 * superclass and both overridden callbacks have empty bodies, so it sets no content itself.
 */
package in.lantalor.genericnbfsapp.ui.adapter;

import android.widget.TextView;

import butterknife.BindView;

import com.telmefen.imuthoot.R;

import e.k.a.b_2;

import java.util.List;

public class AppLockItem$ViewHolder extends b_2.e_2<Object> {
    @BindView(R.id.item_tv) public TextView tvItem;

    protected AppLockItem$ViewHolder() {
        super(null);
    }

    @Override
    public void b(Object model, List<Object> payloads) {

    }

    @Override
    public void e(Object item) {

    }
}
