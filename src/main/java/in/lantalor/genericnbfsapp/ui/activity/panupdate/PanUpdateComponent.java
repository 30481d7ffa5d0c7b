/*
 * Declares the injection point through which the PAN update activity receives its dependencies.
 */
package in.lantalor.genericnbfsapp.ui.activity.panupdate;

public interface PanUpdateComponent {
    void inject(PanUpdateActivity activity);
}
