package listener

import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatButton
import com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.renew.GLRenewFragment

/** The renewal confirmation's terms box (2): pay is allowed only while the terms are accepted. */
class TermsCheckedListener(private val fragment: GLRenewFragment, private val index: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        (fragment.binding?.a as? AppCompatButton)?.isEnabled = checked
    }
}
