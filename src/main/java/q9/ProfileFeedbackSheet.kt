package q9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.RatingBar
import ba.FusedLocationClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmefen.imuthoot.R

/**
 * The profile's feedback sheet: stars (1 to 5), the kind of feedback (1 suggestion, 2 complaint), its
 * severity (1 low, 2 medium, 3 high) and the text, handed to the parent screen ([FusedLocationClient]).
 * Its close button tells the parent so (the profile then ends the session).
 */
class ProfileFeedbackSheet : BottomSheetDialogFragment() {
    private val host get() = parentFragment as? FusedLocationClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_profile_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rating = view.findViewById<RatingBar>(R.id.profile_feedback_rating)!!
        val type = view.findViewById<RadioGroup>(R.id.profile_feedback_type)!!
        val severity = view.findViewById<RadioGroup>(R.id.profile_feedback_severity)!!
        val text = view.findViewById<EditText>(R.id.profile_feedback_text)!!
        view.findViewById<View>(R.id.profile_feedback_submit)!!.setOnClickListener {
            val kind = if (type.checkedRadioButtonId == R.id.profile_feedback_complaint) 2 else 1
            val level = when (severity.checkedRadioButtonId) {
                R.id.profile_feedback_high -> 3
                R.id.profile_feedback_medium -> 2
                else -> 1
            }
            host?.onFeedbackSubmitted(rating.rating.toInt(), kind, level, text.text.toString())
            dismiss()
        }
        view.findViewById<View>(R.id.profile_feedback_close)!!.setOnClickListener {
            host?.onClosePressed()
            dismiss()
        }
    }
}
