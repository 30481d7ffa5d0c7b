/*
 * Binds an address-change layout that is already inflated. The constructor looks up the apply
 * button, the pincode, area, city and state fields and the post-office spinner by id. Unlike the
 * MPIN and quick-pay bindings it checks nothing, so a field is null when the layout lacks its id,
 * and callers must cope with that.
 */
package com.telmefen.imuthoot.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

/** View binding of the KYC address change (AddressChangeFragment, layout address_change). */
public final class AddressChangeBinding {
    public final View root;
    public final AppCompatButton button;
    public final CustomizedEditText pincodeEditText;
    public final AppCompatSpinner spinner;
    public final CustomizedEditText areaEditText;
    public final CustomizedEditText stateEditText;
    public final CustomizedEditText cityEditText;

    private AddressChangeBinding(View root) {
        this.root = root;
        this.button = root.findViewById(R.id.address_change_apply);
        this.pincodeEditText = root.findViewById(R.id.address_change_pincode);
        this.spinner = root.findViewById(R.id.address_change_post_office);
        this.areaEditText = root.findViewById(R.id.address_change_area);
        this.stateEditText = root.findViewById(R.id.address_change_state);
        this.cityEditText = root.findViewById(R.id.address_change_city);
    }

    /**
     * Does no inflation. The view must be the layout's root or an ancestor of these ids, since
     * findViewById searches only the view and its descendants.
     */
    public static AddressChangeBinding bind(View view) {
        return new AddressChangeBinding(view);
    }
}
