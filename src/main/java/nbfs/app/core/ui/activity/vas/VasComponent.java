package nbfs.app.core.ui.activity.vas;

import in.lantalor.genericnbfsapp.ui.activity.vas.VASActivity;

/** Injects the offers screen (ApplicationsGraph writes it out). */
public interface VasComponent {
    void inject(VASActivity activity);
}
