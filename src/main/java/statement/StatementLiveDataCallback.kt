package statement

import com.telmefen.imuthoot.ui.homepostlogin.services.statementonemail.StatementOnEmailFragment
import utils.ViewUtils

/**
 * The statement screen's answers: 1 the loans arrived (the list shows them, or the message why
 * not), 0 the e-mail was sent (the server's message).
 */
class StatementLiveDataCallback(private val fragment: StatementOnEmailFragment, private val code: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (code) {
            1 -> if (value is Int) fragment.goldLoansAdapter?.notifyDataSetChanged()
                else ViewUtils.showToast(fragment.context, value?.toString())
            0 -> ViewUtils.showToast(fragment.context, value?.toString())
        }
    }
}
