/*
 * Lets the user set a new MPIN by typing it twice into two digit-entry views, and submits it once
 * both entries match. onViewCreated binds the views, sets up the toolbar and wires text-change and
 * completion listeners, and all of these lead into submitMpin. submitMpin checks the length, any
 * pending request and whether the entries match, then builds a SaveCustomerMPINRequest from the
 * activity-scoped AuthViewModel and hands it to SetMPINViewModel. The outcome comes back through
 * saveMpinResult to customerMpinResponse, which passes the data on to AuthStateCallback on success
 * and shows a toast on failure. binding is assigned in onViewCreated, and every other method reads
 * it.
 */
package com.telmefen.imuthoot.ui.auth.setnewmpin

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.mukesh.OtpView
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.data.api.request.SaveCustomerMPINRequest
import com.telmefen.imuthoot.ui.auth.AuthViewModel
import com.telmefen.imuthoot.ui.auth.AuthActivity
import authflow.AuthStateCallback
import android.widget.Toast
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView
import dagger.hilt.android.AndroidEntryPoint
import databinding.AppToolbarBinding
import newmpin.ToolbarBinding
import result.ResultStatus
import injection.FragmentDependency
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.NavigationClickListener
import androidx.viewbinding.ViewBindings
import utils.ViewUtils

@AndroidEntryPoint
class SetMPINFragment: Hilt_SetMPINFragment(R.layout.fragment_new_mpin)
{
    @Inject
    lateinit var fragmentDependency: FragmentDependency

    /**
     * Assigned only after every required view is found in onViewCreated, so the listeners and the
     * observer that read it are registered only after it is set.
     */
    private lateinit var binding: ToolbarBinding

    /**
     * Scoped to this fragment, while authViewModel is shared with the hosting activity and
     * supplies the identity and device fields of the request.
     */
    private val mpinViewModel: SetMPINViewModel by viewModels()
    private val authViewModel: AuthViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the layout's views; a missing required view is reported by its resource name
        var missingId = 2131362317
        // missingId is set to each ID just before its lookup, so a failed lookup leaves the
        // exception below naming the first absent view; views checked only for presence are not
        // kept.
        if ((ViewBindings.findChildViewById(view, 2131362317) as ConstraintLayout?) != null) {
            missingId = 2131362318
            if ((ViewBindings.findChildViewById(view, 2131362318) as ConstraintLayout?) != null) {
                missingId = 2131362381
                if ((ViewBindings.findChildViewById(view, 2131362381) as ConstraintLayout?) != null) {
                    missingId = 2131363040
                    if ((ViewBindings.findChildViewById(view, 2131363040) as ImageView?) != null) {
                        missingId = 2131363717
                        val mpinView = ViewBindings.findChildViewById(view, 2131363717) as OtpView?
                        if (mpinView != null) {
                            missingId = 2131363718
                            val confirmMpinView = ViewBindings.findChildViewById(view, 2131363718) as OtpView?
                            if (confirmMpinView != null) {
                                // The root view itself must be a ConstraintLayout; this cast
                                // throws otherwise.
                                val rootLayout = view as ConstraintLayout
                                missingId = 2131364368
                                val toolbarView = ViewBindings.findChildViewById<View>(view, 2131364368)
                                if (toolbarView != null) {
                                    val toolbarLayout = AppToolbarBinding.bind(toolbarView)
                                    missingId = 2131364642
                                    if ((ViewBindings.findChildViewById(view, 2131364642) as TypefacedTextView?) != null) {
                                        missingId = 2131364732
                                        if ((ViewBindings.findChildViewById(view, 2131364732) as TypefacedTextView?) != null) {
                                            missingId = 2131364845
                                            val errorText = ViewBindings.findChildViewById(view, 2131364845) as TypefacedTextView?
                                            if (errorText != null) {
                                                missingId = 2131364872
                                                if ((ViewBindings.findChildViewById(view, 2131364872) as TypefacedTextView?) != null) {
                                                    binding = ToolbarBinding(mpinView, confirmMpinView, rootLayout, toolbarLayout, errorText)

                                                    // The hosting activity must be an AppCompatActivity
                                                    // so the toolbar can become its action bar; the cast
                                                    // throws otherwise.
                                                    val activity = activity as AppCompatActivity
                                                    activity.setSupportActionBar(binding.toolbarLayout.toolbar as Toolbar)
                                                    val actionBar = activity.supportActionBar
                                                    if (actionBar != null) {
                                                        actionBar.show()
                                                        actionBar.setDisplayHomeAsUpEnabled(true)
                                                        // The action bar's own title is blanked, so only the
                                                        // title view inside the toolbar layout shows text.
                                                        actionBar.setTitle("")
                                                        (binding.toolbarLayout.titleText as TypefacedTextView).setText(getString(R.string.set_new_mPin))
                                                        (binding.toolbarLayout.toolbar as Toolbar).setNavigationOnClickListener(
                                                            NavigationClickListener(
                                                                activity,
                                                                4
                                                            )
                                                        )
                                                    }
                                                    // Every text change in either field runs
                                                    // authenticate, which calls submitMpin only when
                                                    // both fields hold equal text.
                                                    ViewUtils.onTextChanged(binding.mpinView, ::authenticate)

                                                    ViewUtils.onTextChanged(binding.confirmMpinView,::authenticate)

                                                    // Unlike authenticate, these call submitMpin whether
                                                    // or not the fields match, so this is the path that
                                                    // reaches the mismatch branch.
                                                    binding.mpinView.setOtpCompletionListener { submitMpin()}
                                                    binding.confirmMpinView.setOtpCompletionListener { submitMpin()}

                                                    // Observed with viewLifecycleOwner, so updates stop
                                                    // when this view is destroyed.
                                                    mpinViewModel.saveMpinResult.observe(viewLifecycleOwner, ::customerMpinResponse)
                                                    // Focus moves to the first field after a 300 ms
                                                    // delay rather than at once.
                                                    binding.mpinView.postDelayed({ binding.mpinView.requestFocus() }, 300)
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's ID.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    private fun customerMpinResponse(resultStatus: ResultStatus)
    {
        // Loading needs no UI change here; submitMpin already refuses to send again while the
        // result is Loading.
        when (resultStatus)
        {
            is ResultStatus.Loading ->
            {

            }
            is ResultStatus.Successful ->
            {

                // Signed in with the new MPIN: the post-login home opens as after any sign-in.
                (activity as? AuthActivity)?.let { AuthStateCallback(it, 2).invoke(resultStatus.data) }
            }

            is ResultStatus.Failure ->
            {

                // The result's own message is shown if it has one, otherwise the generic string.
                Toast.makeText(requireContext(), resultStatus.message ?: getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun submitMpin()
    {
        // Compared once both fields hold 4 digits, and sent once.
        if (binding.mpinView.text.toString().trim().length < 4 || binding.confirmMpinView.text.toString().trim().length < 4 || mpinViewModel.saveMpinResult.value is ResultStatus.Loading) return
        // Focus returns to the first field after each full-length attempt, whether it matches or
        // not.
        binding.mpinView.postDelayed({ binding.mpinView.requestFocus() }, 300)
        // Trimmed texts are compared: 1234 and 1234 go on to submit, while 1234 and 1243 take the
        // else branch.
        if (binding.mpinView.text.toString().trim() == binding.confirmMpinView.text.toString().trim()
        ) {
            ViewUtils.setVisible(binding.errorText, false)

            val model = mpinViewModel
            // The MPIN is the trimmed first field; the identity, device and app fields come from
            // AuthViewModel, most of them passed through toString.
            val request = SaveCustomerMPINRequest(
                binding.mpinView.text.toString().trim(),
                authViewModel.userId.toString(),
                authViewModel.customerId.toString(),
                authViewModel.deviceId.toString(),
                authViewModel.deviceType.toString(),
                authViewModel.isExistingCustomer,
                authViewModel.loginType,
                authViewModel.appVersion.toString(),
                authViewModel.osVersion.toString(),
                ""
            )
            // Launched in viewModelScope, so the call is not tied to this view and ends only when
            // the ViewModel is cleared; its outcome arrives through saveMpinResult.
            model.viewModelScope.launch { model.submit(request) }
        } else {
            // On a mismatch the error shows and both fields are emptied. Each setText fires the
            // text listeners, and once both fields are empty authenticate sees equal text, but
            // submitMpin stops at its length check.
            ViewUtils.setVisible(binding.errorText, true)

            binding.confirmMpinView.setText("")
            binding.mpinView.setText("")

            // The keyboard reopens on the first field for a fresh attempt, but only while an
            // activity is attached.
            activity?.let {
                ViewUtils.showKeyboard(it, binding.mpinView)
            }
        }
    }

    /**
     * text is not used; both fields are read directly, and unlike in submitMpin the comparison is
     * untrimmed.
     */
    private fun authenticate(text: String) {
        if (binding.mpinView.text.toString() == binding.confirmMpinView.text.toString()) {
            submitMpin()
        }
    }
}
