package app.nbfs.core.ui.screen.locationselection;

import in.lantalor.genericnbfsapp.ui.activity.vaslocationselection.VASLocationSelectionActivity;

/** Injects the offers' location selection screen (UserApplicationsGraph writes it out). */
public interface VasLocationSelectionComponent {
    void inject(VASLocationSelectionActivity activity);
}
