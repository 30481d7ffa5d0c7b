/*
 * Carries a payment status plus optional, gateway-specific string fields, and makes them
 * Parcelable so the object can pass through a Parcel, such as inside an Intent or Bundle.
 * writeToParcel writes all fourteen fields as strings in constructor order, and Creator reads them
 * back by position in that same order, so the two sequences must stay aligned.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class PaymentDetailsResponse(
    val status: String,
    var paytm_cust_id: String? = null,
    var paytm_checksum: String? = null,
    var paytm_token: String? = null,

    var razorpay_orderid: String? = null,
    var razorpay_keyid: String? = null,

    var rabbitmq_ip_address: String? = null,
    var rabbitmq_port: String? = null,
    var rabbitmq_username: String? = null,
    var rabbitmq_password: String? = null,

    var techprocess_token: String? = null,
    var yesbank_uri: String? = null,

    var hdfcsmart_payment_url: String? = null,
    var transactionId: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<PaymentDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): PaymentDetailsResponse {
            // The fourteen reads map onto the constructor parameters in declaration order, which
            // must match the write order in writeToParcel; adding or moving a field means changing
            // both places.
            return PaymentDetailsResponse(
                parcel.readString()!!, parcel.readString(), parcel.readString(),
                parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(),
                parcel.readString(), parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up by name when it unparcels this
         * class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDetailsResponse> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(paytm_cust_id)
        out.writeString(paytm_checksum)
        out.writeString(paytm_token)
        out.writeString(razorpay_orderid)
        out.writeString(razorpay_keyid)

        out.writeString(rabbitmq_ip_address)
        out.writeString(rabbitmq_port)
        out.writeString(rabbitmq_username)
        out.writeString(rabbitmq_password)
        out.writeString(techprocess_token)
        out.writeString(yesbank_uri)
        out.writeString(hdfcsmart_payment_url)
        out.writeString(transactionId)

    }
}
