/*
 * Fills in the IPL renewal activity's dependencies through its single inject method.
 */
package nbfs.app.shared.ui.activity.iplrenewal;

import in.lantalor.genericnbfsapp.ui.activity.iplrenewal.IPLRenewalActivity;

public interface IPLRenewalComponent {
    void inject(IPLRenewalActivity activity);
}
