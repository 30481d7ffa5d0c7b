/*
 * Wraps a MapLocation so Android can send it in a Parcel, using Parceler's identity scheme:
 * writeToParcel and the CREATOR each open a new IdentityCollection, and the static write and read
 * do the work. write sends an identity int and, the first time an instance is met, each of its 21
 * fields in a fixed order. Strings go out as strings, coordinates as doubles, the boolean as an
 * int, and the nullable Integer as a flag followed by its value. read consumes them in the same
 * order. A later reference to an instance already in the collection carries only the identity.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MapLocation$$Parcelable implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.MapLocation> {

    /**
     * The wrapped instance; getParcel hands it back unchanged.
     */
    private in.lantalor.genericnbfsapp.data.model.MapLocation mapLocation;

    public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.MapLocation$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.MapLocation$$Parcelable>() {
        @Override
        public in.lantalor.genericnbfsapp.data.model.MapLocation$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection for each rebuilt top-level object.
            return new in.lantalor.genericnbfsapp.data.model.MapLocation$$Parcelable(MapLocation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public in.lantalor.genericnbfsapp.data.model.MapLocation$$Parcelable[] newArray(int size) {
            return new in.lantalor.genericnbfsapp.data.model.MapLocation$$Parcelable[size];
        }
    };

    public MapLocation$$Parcelable(MapLocation mapLocation) {
        this.mapLocation = mapLocation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write, paired with the one in createFromParcel.
        IdentityCollection identityMap = new IdentityCollection();

        write(mapLocation, parcel, flags, identityMap);
    }

    /**
     * Field order here is the wire format. read must take the same values in the same order, so a
     * new MapLocation field has to go at the matching position in both methods. latitude and
     * longitude go out with writeDouble and come back with readDouble.
     */
    public static void write(MapLocation mapLocation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity;
        // -1 means the instance has not been written yet; otherwise only its identity is written
        identity = identityMap.getKey(mapLocation);
        if (identity == -1) {
            identity = identityMap.put(mapLocation);
            parcel.writeInt(identity);
            String pincode;
            pincode = mapLocation.pincode;
            parcel.writeString(pincode);
            String country;
            country = mapLocation.country;
            parcel.writeString(country);
            String address;
            address = mapLocation.address;
            parcel.writeString(address);
            String city;
            city = mapLocation.city;
            parcel.writeString(city);
            double latitude;
            latitude = mapLocation.latitude;
            parcel.writeDouble(latitude);
            String mobile;
            mobile = mapLocation.mobile;
            parcel.writeString(mobile);
            boolean isPreferred;
            isPreferred = mapLocation.isPreferred;
            // isPreferred travels as an int, 1 for true and 0 for false.
            parcel.writeInt(isPreferred ? 1 : 0);
            String locationType;
            locationType = mapLocation.location_type;
            parcel.writeString(locationType);
            String branchCode;
            branchCode = mapLocation.branch_code;
            parcel.writeString(branchCode);
            String emailAddress;
            emailAddress = mapLocation.emailAddress;
            parcel.writeString(emailAddress);
            String phoneNumber;
            phoneNumber = mapLocation.phoneNumber;
            parcel.writeString(phoneNumber);
            String searchVector;
            searchVector = mapLocation.search_vector;
            parcel.writeString(searchVector);
            String branchName;
            branchName = mapLocation.branch_name;
            parcel.writeString(branchName);
            String ph1;
            ph1 = mapLocation.ph1;
            parcel.writeString(ph1);
            Integer id;
            id = mapLocation.id;
            // -1 marks a null id, 1 is followed by the value
            if (id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(mapLocation.id);
            }
            String ph2;
            ph2 = mapLocation.ph2;
            parcel.writeString(ph2);
            String state;
            state = mapLocation.state;
            parcel.writeString(state);
            String region;
            region = mapLocation.region;
            parcel.writeString(region);
            String landmark;
            landmark = mapLocation.landmark;
            parcel.writeString(landmark);
            String workingHours;
            workingHours = mapLocation.workingHours;
            parcel.writeString(workingHours);
            double longitude;
            longitude = mapLocation.longitude;
            parcel.writeDouble(longitude);
        } else {
            parcel.writeInt(identity);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.MapLocation getParcel() {
        return mapLocation;
    }

    /**
     * Reads the identity first. When identityMap already holds it, no field data follows in the
     * parcel, and the stored instance is returned, unless that instance is still only reserved, in
     * which case the exception ends the read.
     */
    public static in.lantalor.genericnbfsapp.data.model.MapLocation read(Parcel parcel, IdentityCollection identityMap) {
        int identity;
        identity = parcel.readInt();
        // an instance already known by this identity is returned as is
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MapLocation)identityMap.get(identity);
        }
        in.lantalor.genericnbfsapp.data.model.MapLocation mapLocation;
        // The new instance goes under a reserved identity before its fields are read, and under
        // the parcel's identity afterwards, which is the number back-references in the same parcel
        // use.
        int reservedIdentity = identityMap.reserve();
        // The no-arg constructor briefly sets workingHours to its default. The readString further
        // down replaces it with the written value, null included.
        mapLocation = new in.lantalor.genericnbfsapp.data.model.MapLocation();
        identityMap.put(reservedIdentity, mapLocation);
        mapLocation.pincode = parcel.readString();
        mapLocation.country = parcel.readString();
        mapLocation.address = parcel.readString();
        mapLocation.city = parcel.readString();
        mapLocation.latitude = parcel.readDouble();
        mapLocation.mobile = parcel.readString();
        // Any int other than 1 gives false, so the 0 that write sends for false maps back
        // correctly.
        mapLocation.isPreferred = parcel.readInt() == 1;
        mapLocation.location_type = parcel.readString();
        mapLocation.branch_code = parcel.readString();
        mapLocation.emailAddress = parcel.readString();
        mapLocation.phoneNumber = parcel.readString();
        mapLocation.search_vector = parcel.readString();
        mapLocation.branch_name = parcel.readString();
        mapLocation.ph1 = parcel.readString();
        Integer id;
        id = null;
        // The flag is -1 for null and 1 for present, so the >= 0 test reads a value only after a
        // 1. Example: a null id writes -1, the test fails, no further int is consumed, and id
        // stays null.
        if (parcel.readInt() >= 0) {
            id = parcel.readInt();
        }
        mapLocation.id = id;
        mapLocation.ph2 = parcel.readString();
        mapLocation.state = parcel.readString();
        mapLocation.region = parcel.readString();
        mapLocation.landmark = parcel.readString();
        mapLocation.workingHours = parcel.readString();
        mapLocation.longitude = parcel.readDouble();
        identityMap.put(identity, mapLocation);
        return mapLocation;
    }
}
