package app.nbfs.core.ui.screen.categoryfilter;

import in.lantalor.genericnbfsapp.ui.activity.vascategoryfilter.VASCategoryFilterActivity;

/** Injects the offers' category filter screen (UserApplicationsGraph writes it out). */
public interface VasCategoryFilterComponent {
    void inject(VASCategoryFilterActivity activity);
}
