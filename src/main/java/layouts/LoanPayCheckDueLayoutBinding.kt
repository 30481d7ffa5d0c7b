package layouts

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView

/**
 * Two uses share this holder: the dues card that asks the user to check a due (the fd* views), and
 * the KYC re-verify dialog made by [inflate] (card, message, action).
 */
class LoanPayCheckDueLayoutBinding {
    lateinit var fdImageDue: ImageView
    lateinit var fdTextDueTitle: TypefacedTextView
    lateinit var fdTextReveal: TypefacedTextView
    lateinit var fdView: View
    lateinit var fdForwardArrow: View
    private var dialogCard: View? = null
    private var dialogAction: View? = null
    lateinit var messageText: TypefacedTextView

    /** The card's root in the dialog; on the dues card, its icon. */
    val card: View get() = dialogCard ?: fdImageDue

    /** The dialog's button; on the dues card, the check-due action. */
    val actionView: View get() = dialogAction ?: fdTextReveal

    val checkDueHeader: View get() = fdView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LoanPayCheckDueLayoutBinding {
            val root = inflater.inflate(R.layout.dialog_reverify_kyc, null, false)
            return LoanPayCheckDueLayoutBinding().apply {
                dialogCard = root
                dialogAction = root.findViewById<View>(R.id.actionView)
                messageText = root.findViewById<TypefacedTextView>(R.id.messageText)!!
            }
        }
    }
}
