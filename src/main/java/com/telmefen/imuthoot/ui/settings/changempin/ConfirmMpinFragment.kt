/*
 * Lets the user enter a new MPIN in newMpin and repeat it in oldMpin. When oldMpin is complete,
 * submitMpin checks the entry against settingsModel.lockName and against newMpin, then either
 * shows an error and clears both fields or asks ChangeMpinViewModel to change it. The result comes
 * back through changeMPINResponse, which this fragment observes. The toolbar becomes the host
 * activity's support action bar, and keyboard focus keeps returning to newMpin after 300 ms
 * delays.
 */
package com.telmefen.imuthoot.ui.settings.changempin

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.databinding.FragmentConfirmMpinBinding
import com.telmefen.imuthoot.ui.settings.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.onTextChanged
import extensions.setVisible
import extensions.showKeyboardFor
import javax.inject.Inject
import session.AppSession

/**
 * Hilt injects appSession before onViewCreated runs. The layout id passed to the base constructor
 * is inflated for us, so onViewCreated only binds the existing view.
 */
@AndroidEntryPoint
class ConfirmMpinFragment : Hilt_ConfirmMpinFragment(R.layout.fragment_confirm_mpin) {

    @Inject
    lateinit var appSession: AppSession

    private lateinit var binding: FragmentConfirmMpinBinding
    /**
     * viewModel belongs to this fragment alone, but settingsModel is scoped to the host activity,
     * so lockName is shared with every fragment of that activity.
     */
    private val viewModel: ChangeMpinViewModel by viewModels()

    private val settingsModel: SettingsViewModel by activityViewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit, so touching it before this line throws.
        binding = FragmentConfirmMpinBinding.bind(view)
        // The unchecked cast requires the host to be an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.includeToolbar.toolbarCommon)

        val actionBar: ActionBar? = appCompatActivity.supportActionBar
        if (actionBar != null) {
            // The built-in title is hidden so that only the text in tvToolbarTitle appears.
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle("")
            binding.includeToolbar.tvToolbarTitle.setText(getString(R.string.change_mpin))

            binding.includeToolbar.toolbarCommon.setNavigationOnClickListener {
                appCompatActivity.onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.newMpin.onTextChanged {
        }

        binding.oldMpin.onTextChanged {
        }

        binding.newMpin.setOtpCompletionListener { otp ->
            if(otp.isNotEmpty()){
                binding.root.postDelayed({
                    showKeyboard()
                }, 300)
            }
        }

        // Finishing oldMpin runs validation at once. Then, 300 ms later, it focuses newMpin, which
        // after a failed check is the emptied field to retype.
        binding.oldMpin.setOtpCompletionListener { otp ->
            if(otp.isNotEmpty()){
                submitMpin()
                binding.root.postDelayed({
                    showKeyboard()
                }, 300)
            }
        }

        // The server's answer: true when the new MPIN is taken (told, then back to the settings),
        // otherwise the refusal's message.
        viewModel.changeMPINResponse.observe(viewLifecycleOwner) {
            if (it == true) {
                Toast.makeText(requireContext(), R.string.mpin_changed, Toast.LENGTH_SHORT).show()
                // Popping inclusively removes currentMpinFragment and everything above it, this
                // screen included.
                findNavController().popBackStack(R.id.currentMpinFragment, true)
            } else if (it != null) {
                binding.confirmMpinErrorTv.setVisible(true)
                binding.confirmMpinErrorTv.setText(it.toString())
            }
        }
        // Gives newMpin focus and the keyboard when the screen first opens.
        binding.newMpin.postDelayed({
            showKeyboard()
        }, 300)
    }

    /**
     * Focuses the new MPIN field and shows the keyboard for it.
     */
    private fun showKeyboard() {
        activity?.let {
            it.showKeyboardFor(binding.newMpin)
        }
    }

    fun submitMpin() {
        binding.newMpin.postDelayed({
        }, 300)
        // The value is trimmed, so leading and trailing spaces never count toward a match.
        val newMpin = binding.newMpin.text.toString().trim().toString()
        // Example: with lockName "1234", typing "1234" shows secure_pin_validation_failed, empties
        // both fields and refocuses newMpin.
        if (newMpin == settingsModel.lockName) {
            binding.confirmMpinErrorTv.setVisible(true)
            binding.oldMpin.setText("")
            binding.newMpin.setText("")
            binding.confirmMpinErrorTv.setText(getString(R.string.secure_pin_validation_failed))
            activity?.let {
                it.showKeyboardFor(binding.newMpin)
            }
        } else if (binding.newMpin.text.toString().trim()
                .toString() != binding.oldMpin.text.toString().trim().toString()
        ) {
            binding.confirmMpinErrorTv.setVisible(true)
            binding.oldMpin.setText("")
            binding.newMpin.setText("")
            binding.confirmMpinErrorTv.setText(getString(R.string.secure_pin_validation_failed_do_not_match))
            activity?.let {
                it.showKeyboardFor(binding.newMpin)
            }
        } else {
            binding.confirmMpinErrorTv.setVisible(false)
            // Only reached when both entries match and differ from lockName. The request carries
            // the trimmed new value and lockName.
            viewModel.changempin(
                binding.newMpin.text.toString().trim().toString(),
                settingsModel.lockName
            )
        }
    }
}
