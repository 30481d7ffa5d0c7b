/*
 * Saved instance state that carries one int, savedValue, on top of View.BaseSavedState.
 * writeToParcel writes the superclass state and then the int, and the Parcel constructor reads
 * them back in the same order, so the two must change together. CREATOR is what the framework uses
 * to rebuild the object from a Parcel.
 */
package in.lantalor.genericnbfsapp.ui.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

@SuppressWarnings("unused")
public class RangeSlider$SavedState extends View.BaseSavedState {

    @SuppressWarnings("all")
    public static final Parcelable.Creator<RangeSlider$SavedState> CREATOR =
            new Parcelable.Creator<RangeSlider$SavedState>() {
                @Override
                public RangeSlider$SavedState createFromParcel(Parcel in) {
                    return new RangeSlider$SavedState(in);
                }

                @Override
                public RangeSlider$SavedState[] newArray(int size) {
                    return new RangeSlider$SavedState[size];
                }
            };

    public int savedValue;

    /**
     * Constructor called from {@link #CREATOR}
     */
    public RangeSlider$SavedState(Parcel in) {
        super(in);
        // This must read the same fields, in the same order, that writeToParcel writes after the
        // superclass state.
        savedValue = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(savedValue);
    }
}
