package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.lantalor.genericnbfsapp.data.api.response.ForgotPasswordRes;
import in.lantalor.genericnbfsapp.data.api.response.ForgotPasswordRes$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation for ResetPassword
 */
public class ResetPassword$$Parcelable implements Parcelable, ParcelWrapper<ResetPassword> {

    /**
     * Both createFromParcel and writeToParcel pass a new identityMap, so each top-level write and
     * read starts from an empty map.
     */
    public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.ResetPassword$$Parcelable> CREATOR = new Creator<in.lantalor.genericnbfsapp.data.model.ResetPassword$$Parcelable>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public in.lantalor.genericnbfsapp.data.model.ResetPassword$$Parcelable createFromParcel(final Parcel parcel) {
            return new in.lantalor.genericnbfsapp.data.model.ResetPassword$$Parcelable(read(parcel, new IdentityCollection()));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public in.lantalor.genericnbfsapp.data.model.ResetPassword$$Parcelable[] newArray(final int size) {
            return new in.lantalor.genericnbfsapp.data.model.ResetPassword$$Parcelable[size];
        }
    };

    private ResetPassword resetPassword$$0;

    /**
     * Constructor with resetPassword to create a parcelable
     *
     * @param resetPassword non-null demarcating the generated parcel.
     */
    public ResetPassword$$Parcelable(final ResetPassword resetPassword) {

        resetPassword$$0 = resetPassword;
    }

    /**
     * The describe contents implementation of the ResetPassword class
     *
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the contents of this ResetPassword to the provided {@link Parcel}
     *
     * @param parcel      non-null parcel into which the contents are written.
     * @param parcelFlags flags used to write the parcel
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int parcelFlags) {
        write(resetPassword$$0, parcel, parcelFlags, new IdentityCollection());
    }

    /**
     * The generated writeToParcel implementation, written out to a parcel.
     *
     * @param resetPassword        non-null demarcating the generated parcel.
     * @param parcel      non-null parcel into which the contents are written, provided by {@link #writeToParcel(Parcel, int)}
     * @param parcelFlags flags used to write the parcel
     * @param identityMap map used to store the demarcated parcels during both identity and deserialization.
     * @see #writeToParcel(android.os.Parcel, int)
     */
    public static void write(final ResetPassword resetPassword, final Parcel parcel, final int parcelFlags, final IdentityCollection identityMap) {

        final int identity = identityMap.getKey(resetPassword);

        // When the result is not -1, only that int is written and none of the fields follow. read
        // then receives just that int and takes its own early return.
        if (identity != -1) {

            parcel.writeInt(identity);
        } else {

            parcel.writeInt(identityMap.put(resetPassword));

            // The field order here must match read exactly: two strings, the list, then booleans
            // and strings interleaved. Adding, removing or moving a field means changing both
            // methods the same way, or every later value is read from the wrong position.
            parcel.writeString(resetPassword.confirmNewPassword);
            parcel.writeString(resetPassword.temporaryPassword);

            final List<ForgotPasswordRes> list = resetPassword.forgotPasswordRes;

            if (list == null) {

                // -1 stands for a null list, so read can restore null. An empty list writes 0 and
                // comes back as an empty, non-null list.
                parcel.writeInt(-1);
            } else {

                parcel.writeInt(list.size());

                for (final ForgotPasswordRes item0 : resetPassword.forgotPasswordRes) {

                    // The items are written with the same identityMap, so their data sits inline
                    // right after the count. The next boolean follows the last item.
                    ForgotPasswordRes$$Parcelable.write(item0, parcel, parcelFlags, identityMap);
                }
            }

            // Booleans are written as 1 or 0. read treats only 1 as true.
            parcel.writeInt(resetPassword.successForgotPasswordStatus ? 1 : 0);
            parcel.writeString(resetPassword.mobileNumber);
            parcel.writeInt(resetPassword.successValidateOtpStatus ? 1 : 0);
            parcel.writeInt(resetPassword.successUpdatePasswordStatus ? 1 : 0);
            parcel.writeInt(resetPassword.webpayUser ? 1 : 0);
            parcel.writeString(resetPassword.newPassword);
            parcel.writeString(resetPassword.otp);
            parcel.writeString(resetPassword.userName);
            parcel.writeString(resetPassword.uuid);
        }
    }

    /**
     * The generated provider method which provides the ResetPassword which corresponds to this generated parcelable.
     *
     * @return ResetPassword corresponding to this parcelable.
     */
    @Override
    public ResetPassword getParcel() {
        return resetPassword$$0;
    }

    /**
     * The generated read method, which receives the parcel to deserialize and a provided identity map in order
     * to store the instantiated object.
     *
     * @param parcel      non-null parcel from which input is read, provided by {@link #CREATOR}
     * @param identityMap map used to prevent duplicate instantiation during deserialization.
     * @return a inflated ResetPassword from the parcel stream
     * @see #CREATOR
     */
    public static ResetPassword read(final Parcel parcel, final IdentityCollection identityMap) {

        // This is the first int written by write, in either of its branches.
        final int identity = parcel.readInt();

        if (identityMap.containsKey(identity)) {

            if (identityMap.isReserved(identity)) {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (ResetPassword) identityMap.get(identity);
        }

        final int newIdentity = identityMap.reserve();

        final ResetPassword resetPassword = new ResetPassword();

        // The new instance is given to identityMap before any nested ForgotPasswordRes is read.
        // Those nested reads use the same map.
        identityMap.put(newIdentity, resetPassword);

        resetPassword.confirmNewPassword = parcel.readString();
        resetPassword.temporaryPassword = parcel.readString();

        ArrayList<ForgotPasswordRes> arrayList0;

        final int count0 = parcel.readInt();

        // Any negative count yields null, not only -1. A count of 0 gives an empty list.
        if (count0 < 0) {

            arrayList0 = null;
        } else {

            arrayList0 = new ArrayList<ForgotPasswordRes>(count0);

            for (int i0 = 0; i0 < count0; i0++) {

                arrayList0.add(ForgotPasswordRes$$Parcelable.read(parcel, identityMap));
            }
        }

        resetPassword.forgotPasswordRes = arrayList0;
        resetPassword.successForgotPasswordStatus = (parcel.readInt() == 1);
        resetPassword.mobileNumber = parcel.readString();
        resetPassword.successValidateOtpStatus = (parcel.readInt() == 1);
        resetPassword.successUpdatePasswordStatus = (parcel.readInt() == 1);
        resetPassword.webpayUser = (parcel.readInt() == 1);
        resetPassword.newPassword = parcel.readString();
        resetPassword.otp = parcel.readString();
        resetPassword.userName = parcel.readString();
        resetPassword.uuid = parcel.readString();

        // This is called again with the identity read at the start, once every field has been
        // filled.
        identityMap.put(identity, resetPassword);

        return resetPassword;
    }
}
