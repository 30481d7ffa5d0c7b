/*
 * Holds the bank details screen's views as final references given to its public constructor, which
 * only stores each of its twenty-five arguments in the field of the same name. Nothing is looked
 * up or checked, so the caller decides every view and a null argument stays null.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/** The views of a bank account's details screen (fragment_bank_details) that BankDetailsFragment reads. */
public final class BankDetailsBinding {
    public final LinearLayout rootView;
    public final AppCompatButton uploadButton;
    /**
     * Four ConstraintLayout parameters come in a row, so a wrong argument order compiles and
     * silently swaps the select-document, preview, document-type and upload areas.
     */
    public final ConstraintLayout selectDocumentLayout;
    public final ConstraintLayout previewLayout;
    public final ConstraintLayout documentTypeLayout;
    public final ConstraintLayout documentUploadLayout;
    public final LinearLayout container;
    /**
     * Five AppCompatImageView fields are split by the CircleImageView uploadIcon; within the first
     * run, only position tells editIcon, clearPreviewIcon, previewImage and statusIcon apart.
     */
    public final AppCompatImageView editIcon;
    public final AppCompatImageView clearPreviewIcon;
    public final AppCompatImageView previewImage;
    public final AppCompatImageView statusIcon;
    public final CircleImageView uploadIcon;
    /**
     * The preview and the uploaded document each get an image field and a PDF field (previewImage
     * with previewPdf, uploadedDocumentImage with uploadedDocumentPdf), so either kind of file has
     * a place in both areas.
     */
    public final AppCompatImageView uploadedDocumentImage;
    public final ProgressBar progressBar;
    public final PDFView uploadedDocumentPdf;
    public final PDFView previewPdf;
    public final AppCompatSpinner documentTypeSpinner;
    /**
     * toolbarLayout is a nested binding, not a view; the toolbar's views are reached through its
     * fields.
     */
    public final ToolbarBinding toolbarLayout;
    /**
     * Seven TypefacedTextViews close the list. As with the layouts, their order alone maps them to
     * account number, bank name, branch, status, IFSC and the two document labels.
     */
    public final TypefacedTextView accountNumberText;
    public final TypefacedTextView bankNameText;
    public final TypefacedTextView branchText;
    public final TypefacedTextView statusText;
    public final TypefacedTextView ifscText;
    public final TypefacedTextView uploadedDocumentLabel;
    public final TypefacedTextView selectDocumentText;

    public BankDetailsBinding(LinearLayout rootView, AppCompatButton uploadButton, ConstraintLayout selectDocumentLayout,
            ConstraintLayout previewLayout, ConstraintLayout documentTypeLayout, ConstraintLayout documentUploadLayout,
            LinearLayout container, AppCompatImageView editIcon, AppCompatImageView clearPreviewIcon,
            AppCompatImageView previewImage, AppCompatImageView statusIcon, CircleImageView uploadIcon,
            AppCompatImageView uploadedDocumentImage, ProgressBar progressBar, PDFView uploadedDocumentPdf,
            PDFView previewPdf, AppCompatSpinner documentTypeSpinner, ToolbarBinding toolbarLayout,
            TypefacedTextView accountNumberText, TypefacedTextView bankNameText, TypefacedTextView branchText,
            TypefacedTextView statusText, TypefacedTextView ifscText, TypefacedTextView uploadedDocumentLabel,
            TypefacedTextView selectDocumentText) {
        // Plain stores with no copying or checks, in the same order as the parameter list.
        this.rootView = rootView;
        this.uploadButton = uploadButton;
        this.selectDocumentLayout = selectDocumentLayout;
        this.previewLayout = previewLayout;
        this.documentTypeLayout = documentTypeLayout;
        this.documentUploadLayout = documentUploadLayout;
        this.container = container;
        this.editIcon = editIcon;
        this.clearPreviewIcon = clearPreviewIcon;
        this.previewImage = previewImage;
        this.statusIcon = statusIcon;
        this.uploadIcon = uploadIcon;
        this.uploadedDocumentImage = uploadedDocumentImage;
        this.progressBar = progressBar;
        this.uploadedDocumentPdf = uploadedDocumentPdf;
        this.previewPdf = previewPdf;
        this.documentTypeSpinner = documentTypeSpinner;
        this.toolbarLayout = toolbarLayout;
        this.accountNumberText = accountNumberText;
        this.bankNameText = bankNameText;
        this.branchText = branchText;
        this.statusText = statusText;
        this.ifscText = ifscText;
        this.uploadedDocumentLabel = uploadedDocumentLabel;
        this.selectDocumentText = selectDocumentText;
    }
}
