/*
 * Holds the personal-details views of an inflated layout so screens read typed fields instead of
 * searching the view tree each time. bind finds each child by id and passes the views to the
 * private constructor in field order, with the given view kept as root.
 */
package E6

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import com.telmefen.imuthoot.R

/** The forex request's personal details step (layout faq): for whom, title, names, mobile and next. */
class FaqBinding private constructor(
    @JvmField val root: View,
    @JvmField val genderGroup: RadioGroup,
    @JvmField val titleSpinner: Spinner,
    @JvmField val firstName: EditText,
    @JvmField val lastName: EditText,
    @JvmField val mobileNumber: EditText,
    @JvmField val button: AppCompatButton
) {
    companion object {
        /**
         * JvmStatic lets Java callers write FaqBinding.bind(view). Each lookup is forced non-null
         * with !!, so a layout missing any of the six ids throws a NullPointerException inside
         * bind instead of failing later when the field is used.
         */
        @JvmStatic
        fun bind(view: View) = FaqBinding(
            view,
            view.findViewById(R.id.af_applicant_group)!!,
            view.findViewById(R.id.af_title_spinner)!!,
            view.findViewById(R.id.af_first_name)!!,
            view.findViewById(R.id.af_last_name)!!,
            view.findViewById(R.id.af_mobile_number)!!,
            view.findViewById(R.id.af_pd_next)!!
        )
    }
}
