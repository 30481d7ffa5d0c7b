package clicks;

import android.view.View;

import com.telmefen.imuthoot.ui.settings.changelanguage.LanguageFragment;

import languageactions.LanguageAdapter;

/**
 * A screen's button, numbered by the screen: 20 "Select ..." on the language screen (settings) keeps
 * the chosen language. 17: the in-app camera's capture (camerasupport.CaptureAction).
 */
public final class ClickAction implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 17 && target instanceof com.telmefen.imuthoot.ui.camera.CameraIntermediateActivity) {
            camerasupport.CaptureAction.capture((com.telmefen.imuthoot.ui.camera.CameraIntermediateActivity) target);
        }
        if (kind == 20) {
            LanguageAdapter.saveSelection((LanguageFragment) target);
        }
    }
}
