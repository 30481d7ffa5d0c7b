/*
 * Holds the appointment values that BookAppointment$$Parcelable copies field by field; only status
 * is annotated for Gson, under the JSON key status.
 */
package in.lantalor.genericnbfsapp.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class BookAppointment {
    public String date;
    public String address;
    public boolean isGuest;
    public String name;
    public String mobile;
    public boolean pickUp;
    public String time;
    public String branch;
    public String uuid;
    public String email;
    public boolean isPickUpSelected;

    @Expose
    @SerializedName("status")
    public String status;
}
