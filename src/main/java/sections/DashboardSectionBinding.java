/*
 * Holds eight card layouts, llCardA to llCardH, in final fields that the constructor assigns once.
 */
package sections;

import android.widget.LinearLayout;

/** The guest dashboard's cards section (llCardE is the section itself). */
public final class DashboardSectionBinding {
    public final LinearLayout llCardA;
    public final LinearLayout llCardB;
    public final LinearLayout llCardC;
    public final LinearLayout llCardD;
    public final LinearLayout llCardE;
    public final LinearLayout llCardF;
    public final LinearLayout llCardG;
    public final LinearLayout llCardH;

    /**
     * Parameters are taken in letter order from A to H and stored unchecked. All eight share one
     * type, so two cards swapped in a call would go unnoticed.
     */
    public DashboardSectionBinding(LinearLayout llCardA, LinearLayout llCardB, LinearLayout llCardC, LinearLayout llCardD,
            LinearLayout llCardE, LinearLayout llCardF, LinearLayout llCardG, LinearLayout llCardH) {
        this.llCardA = llCardA;
        this.llCardB = llCardB;
        this.llCardC = llCardC;
        this.llCardD = llCardD;
        this.llCardE = llCardE;
        this.llCardF = llCardF;
        this.llCardG = llCardG;
        this.llCardH = llCardH;
    }
}
