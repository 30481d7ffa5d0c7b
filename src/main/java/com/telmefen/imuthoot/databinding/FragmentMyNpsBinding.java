package com.telmefen.imuthoot.databinding;

import android.view.View;

import com.telmefen.imuthoot.R;

import databinding.ToolbarBinding;

/**
 * The NPS links screen (fragment_my_nps): its toolbar and the three rows (registration, contribution,
 * SIP), each opening its page.
 */
public final class FragmentMyNpsBinding {
    public final View root;
    public final ToolbarBinding toolbarBinding;
    public final View layout;
    public final View layout1;
    public final View layout2;

    private FragmentMyNpsBinding(View root) {
        this.root = root;
        this.toolbarBinding = ToolbarBinding.bind(root.findViewById(R.id.toolbar));
        this.layout = root.findViewById(R.id.nps_registration_row);
        this.layout1 = root.findViewById(R.id.nps_contribution_row);
        this.layout2 = root.findViewById(R.id.nps_sip_row);
    }

    public static FragmentMyNpsBinding bind(View view) {
        return new FragmentMyNpsBinding(view);
    }
}
