/*
 * Writes a WebPayUser into an Android Parcel and rebuilds it again, using the Parceler library's
 * wrapper types. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection
 * and delegate to the static write and read methods. Those two methods must handle the eight
 * String fields in exactly the same order. Each object is preceded by an int identity, so a user
 * met twice in one pass is written once and is only referenced afterwards.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class WebPayUser$$Parcelable implements Parcelable, ParcelWrapper<WebPayUser> {
    private WebPayUser webPayUser;
    public static final Parcelable.Creator<WebPayUser$$Parcelable> CREATOR = new Parcelable.Creator<WebPayUser$$Parcelable>() {
        @Override
        public WebPayUser$$Parcelable createFromParcel(Parcel parcel) {
            return new WebPayUser$$Parcelable(WebPayUser$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public WebPayUser$$Parcelable[] newArray(int size) {
            return new WebPayUser$$Parcelable[size];
        }
    };

    public WebPayUser$$Parcelable(WebPayUser user) {
        this.webPayUser = user;
    }

    @Override
    public WebPayUser getParcel() {
        return this.webPayUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static WebPayUser read(Parcel parcel, IdentityCollection identityMap) {
        WebPayUser webPayUser;
        int identity = parcel.readInt();
        // A known identity means this user was already read in this pass, so the earlier instance
        // is returned. The exception is a slot that is only reserved: construction of that object
        // is still in progress, so returning it would loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (WebPayUser) identityMap.get(identity);
        }
        // The slot is reserved and filled with the new object before any field is read.
        int reservation = identityMap.reserve();
        webPayUser = new WebPayUser();
        identityMap.put(reservation, webPayUser);
        // This read order must match the write order in write() below. Swapping any two lines on
        // one side shifts every later string into the wrong field.
        webPayUser.firstName = parcel.readString();
        webPayUser.lastName = parcel.readString();
        webPayUser.kycStatus = parcel.readString();
        webPayUser.mobile = parcel.readString();
        webPayUser.customerCode = parcel.readString();
        webPayUser.middleName = parcel.readString();
        webPayUser.muthootId = parcel.readString();
        webPayUser.email = parcel.readString();
        identityMap.put(identity, webPayUser);
        return webPayUser;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection for each top-level write means identities are shared only
        // within this single write.
        write(this.webPayUser, parcel, flags, new IdentityCollection());
    }

    public static void write(WebPayUser user, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A value of -1 means this user has not been written yet in this pass. Otherwise only its
        // identity is written, and read() will return the earlier instance for it.
        int identity = identityMap.getKey(user);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns this user's identity. It is written before the fields so that read() sees it
        // first.
        parcel.writeInt(identityMap.put(user));
        parcel.writeString(user.firstName);
        parcel.writeString(user.lastName);
        parcel.writeString(user.kycStatus);
        parcel.writeString(user.mobile);
        parcel.writeString(user.customerCode);
        parcel.writeString(user.middleName);
        parcel.writeString(user.muthootId);
        parcel.writeString(user.email);
    }
}
