/*
 * Shows the document types as check boxes in a flexbox layout and keeps at most one selected. The
 * selection is kept in each item's is_selected flag and also written to the activity-scoped
 * KycRenewalViewModel.
 */
package adapter

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.telmefen.imuthoot.data.api.response.KycDocTypeResponse
import com.telmefen.imuthoot.ui.kycrenewal.KycRenewalViewModel
import com.telmefen.imuthoot.ui.kycrenewal.addressdocupload.AddressDocUploadFragment

/**
 * The KYC address proof's document types as check boxes in a flex row; one is chosen at a time, and
 * its type id goes to the renewal's view model (panNumber, which the upload screen compares with
 * the proof types).
 */
class DocumentsAdapter(
    private val documents: List<*>,
    private val fragment: AddressDocUploadFragment
) : RecyclerView.Adapter<DocumentsAdapter.Holder>() {

    /**
     * The check box is the whole row view, so no inflation or lookups are needed.
     */
    class Holder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val checkBox = CheckBox(parent.context)
        /**
         * Flexbox layout params let the boxes wrap onto new lines at their own width.
         */
        checkBox.layoutParams = FlexboxLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return Holder(checkBox)
    }

    override fun getItemCount(): Int = documents.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val document = documents[position] as KycDocTypeResponse
        // The old listener is cleared before isChecked is set; otherwise a recycled box would fire
        // its previous document's listener during binding.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = document.attachment_type_name
        holder.checkBox.isChecked = document.is_selected
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            documents.forEach { (it as KycDocTypeResponse).is_selected = false }
            document.is_selected = checked
            // Scoped to the activity, so other fragments of the renewal flow see the same values.
            val kycViewModel = ViewModelProvider(fragment.requireActivity())[KycRenewalViewModel::class.java]
            // Unchecking writes null to both fields, clearing the choice.
            kycViewModel.panNumber = if (checked) document.attachment_typeid else null
            kycViewModel.selectedDocumentType = if (checked) document.attachment_type_name else null
            // The refresh is posted to run after the listener returns, and it redraws the other
            // boxes as unchecked.
            holder.checkBox.post { notifyDataSetChanged() }
        }
    }
}
