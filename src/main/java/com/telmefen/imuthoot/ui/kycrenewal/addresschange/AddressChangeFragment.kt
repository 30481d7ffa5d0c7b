/*
 * Collects a pincode in the KYC renewal flow, has AddressChangeViewModel fill the spinner, and
 * submits the address change when the button is pressed. Each pincode edit is forwarded to the
 * view model. Its status LiveData hides the loader and enables the spinner. On an APIResponse it
 * copies the pincode and the matching post office into the shared activity view model, then
 * navigates on. Any status change on that shared model resets the form.
 */
package com.telmefen.imuthoot.ui.kycrenewal.addresschange

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.databinding.AddressChangeBinding
import com.telmefen.imuthoot.data.api.response.APIResponse
import com.telmefen.imuthoot.data.api.response.KycPostOfficeDetailsResponse
import androidx.navigation.fragment.findNavController
import com.telmefen.imuthoot.ui.kycrenewal.KycRenewalActivity
import com.telmefen.imuthoot.ui.kycrenewal.KycRenewalViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import loading.Loader
import validation.InputValidator
import utils.ViewUtils

@AndroidEntryPoint
class AddressChangeFragment : Hilt_AddressChangeFragment(R.layout.address_change) {

    @Inject
    lateinit var loader: Loader
    @Inject
    lateinit var inputValidator: InputValidator
    /**
     * Activity-scoped, so it is shared with the other renewal fragments; viewModel below lives
     * only as long as this fragment.
     */
    private val kycViewModel by activityViewModels<KycRenewalViewModel>()
    private val viewModel by viewModels<AddressChangeViewModel>()
    private lateinit var binding:AddressChangeBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding=AddressChangeBinding.bind(view)
        (activity as KycRenewalActivity).updateTabStyle(2)
        // Runs before the listeners are attached, so the spinner starts with only the placeholder
        // and stays disabled.
        resetForm()
        ViewUtils.setClickListener(binding.button) {
            applyCaf()
        }
        binding.pincodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.pinCodeChanged(s.toString())
            }
        })
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            loader.hide(requireActivity())
            // Enabled only when results exist beside the placeholder; placeholder plus one office
            // gives size 2, so it is enabled.
            binding.spinner.isEnabled = viewModel.items.size > 1
            // The application is in (AddressChangeCafTask's answer): the new address's post office goes
            // to the renewal, which goes on to the address proof. The answer is handled once.
            if (it is APIResponse<*>) {
                kycViewModel.pincode = viewModel.pincode
                // Becomes null when no office name equals the selected item, for example while the
                // placeholder is still chosen.
                kycViewModel.postOfficeDetails = viewModel.postOffices.filterIsInstance<KycPostOfficeDetailsResponse>()
                    .firstOrNull { office -> office.post_office == viewModel.spinnerItem }
                viewModel.statusLiveData.value = null
                findNavController().navigate(R.id.addressDocUploadFragment)
            }
        }
        binding.spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position indexes items directly, so position 0 stores the placeholder text.
                viewModel.spinnerItem=viewModel.items[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
        kycViewModel.statusLiveData.observe(viewLifecycleOwner) {
            resetForm()
        }

    }

    private fun applyCaf() {
        // A true flag blocks submission. The callback hides the loader and shows it again with the
        // value the validator passes.
        val flag = inputValidator.checkBlanks(
            {
                loader.hide(requireActivity())
                loader.show(it, requireActivity())
            },
            binding.pincodeEditText
        )
        if (!flag) {
            val uid = kycViewModel.uid
            // A cafId that is null or not numeric becomes null here, and then nothing is
            // submitted.
            val cafId=kycViewModel.cafId?.toIntOrNull()
            if (uid != null && cafId != null) {
                viewModel.addressChangeCaf(uid,cafId)
            }

        }
    }

    // Puts the spinner and the address fields back to their initial, empty state
    fun resetForm() {
        // Clearing before adding keeps the placeholder at index 0, as the enable check above
        // expects.
        viewModel.items.clear()
        viewModel.items.add(getString(R.string.select_address_update_reason))
        // If the fragment has no activity, the spinner's adapter is set to null.
        binding.spinner.adapter = activity?.let { ViewUtils.getSpinnerAdapter(it, viewModel.items) }
        binding.spinner.isEnabled=false
        binding.areaEditText.setText("")
        binding.stateEditText.setText("")
        binding.cityEditText.setText("")
        kycViewModel.selectedDocumentType = null
        kycViewModel.postOfficeDetails = null

    }

}
