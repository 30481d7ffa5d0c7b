/*
 * Request body for booking an appointment, filled from a BookAppointment model by
 * GetBookAppointmentRequest.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import in.lantalor.genericnbfsapp.data.model.BookAppointment;

public class BookAppointmentRequest {
    public String name;
    public String email;

    public String mobile;
    public String appointment_date;

    public String appointment_time;
    public String branch;
    public String branch_address;
    public boolean pickup_required;
    public String uuid;

    public static BookAppointmentRequest GetBookAppointmentRequest(BookAppointment bookAppointment) {
        // Copies date and time into appointment_date and appointment_time, and pickUp into
        // pickup_required. branch_address is not set here and stays null.
        BookAppointmentRequest request = new BookAppointmentRequest();
        request.name = bookAppointment.name;
        request.email = bookAppointment.email;
        request.mobile = bookAppointment.mobile;
        request.appointment_date = bookAppointment.date;
        request.appointment_time = bookAppointment.time;
        request.branch = bookAppointment.branch;
        request.pickup_required = bookAppointment.pickUp;
        request.uuid = bookAppointment.uuid;

        return request;
    }
}
