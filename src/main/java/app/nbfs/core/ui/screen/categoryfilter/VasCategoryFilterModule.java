package app.nbfs.core.ui.screen.categoryfilter;

import in.lantalor.genericnbfsapp.ui.activity.vascategoryfilter.VASCategoryFilterActivity;

/** What the offers' category filter is given: the screen itself (its list comes with the intent). */
public class VasCategoryFilterModule {
    public final VASCategoryFilterActivity activity;

    public VasCategoryFilterModule(VASCategoryFilterActivity activity) {
        this.activity = activity;
    }
}
