/*
 * Fragment that only shows the layout passed to Fragment's layout constructor; its onViewCreated
 * adds nothing beyond the superclass call.
 */
package com.telmefen.imuthoot.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ComingSoonFragment extends Fragment {

    public ComingSoonFragment() {
        super(2131558585);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
