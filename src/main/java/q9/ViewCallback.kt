package q9

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.home.profile.ProfileFragment
import utils.ViewUtils

/**
 * The profile screen's taps and observers, one per index:
 * 0 the loyalty points the server sent ("N mg"); 1 link a Muthoot ID (the link-account screen);
 * 2 back; 3 the feedback sheet; 4 my loans (the post-login tab); 5 pay (quick pay);
 * 6 more options (the services tab); 7 the profile the server sent (the details shown again);
 * 8 a message from the server; 9 the stored profile picture; 10 sign out, once confirmed.
 */
class ViewCallback(private val fragment: ProfileFragment, private val index: Int) : View.OnClickListener, (Any?) -> Unit {
    override fun onClick(view: View?) = invoke(view)

    override fun invoke(value: Any?) {
        when (index) {
            0 -> if (value is String && value.isNotEmpty()) fragment.binding.tvLoyaltyPoints.text = "$value mg"
            1 -> fragment.startActivity(
                Intent().setClassName(fragment.requireContext(), "com.telmefen.imuthoot.ui.linkaccount.LinkAccountActivity")
            )
            2 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            3 -> ProfileFeedbackSheet().show(fragment.childFragmentManager, "profile_feedback")
            4 -> NavHostFragment.findNavController(fragment).navigate(R.id.myLoansFragment)
            5 -> NavHostFragment.findNavController(fragment).navigate(R.id.quickPay)
            6 -> NavHostFragment.findNavController(fragment).navigate(R.id.servicesFragment)
            7 -> fragment.bindProfileDetails()
            8 -> if (value is String && value.isNotEmpty()) ViewUtils.showToast(fragment.context, value)
            9 -> if (value is String) fragment.binding.imgProfile.setImageURI(Uri.parse(value))
            10 -> AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.logout)
                .setMessage(R.string.profile_logout_question)
                .setPositiveButton(R.string.yes) { _, _ -> fragment.onPositiveButtonClick() }
                .setNegativeButton(R.string.no, null)
                .show()
        }
    }
}
