package feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telmefen.imuthoot.R

/**
 * Asks for a rating of the app and a comment, and hands them to the host activity's
 * [FeedbackListener]. The code is the question the rating answers.
 */
open class FeedbackBottomSheet : BottomSheetDialogFragment() {
    var feedbackCode = 5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rating = view.findViewById<RatingBar>(R.id.ratingApp)!!
        val comment = view.findViewById<EditText>(R.id.etFeedback)!!
        view.findViewById<View>(R.id.btnSubmitFeedback)!!.setOnClickListener {
            val stars = rating.rating.toInt()
            (activity as? FeedbackListener)?.onFeedbackSubmitted(feedbackCode, stars, stars, comment.text.toString())
            dismiss()
        }
    }
}
