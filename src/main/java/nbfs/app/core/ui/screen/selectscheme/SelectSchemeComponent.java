/*
 * Declares the single injection entry point for the scheme selection activity.
 */
package nbfs.app.core.ui.screen.selectscheme;

import in.lantalor.genericnbfsapp.ui.activity.selectscheme.SelectSchemeActivity;

public interface SelectSchemeComponent {
    void injectSelectScheme(SelectSchemeActivity activity);
}
