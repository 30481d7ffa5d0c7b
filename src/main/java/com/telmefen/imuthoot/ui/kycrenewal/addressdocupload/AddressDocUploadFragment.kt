/*
 * Collects two cropped images for an address-proof step of a KYC renewal flow, stacks them into
 * one bitmap, saves it as a compressed file and hands its Uri and a typed document number on to
 * the summary screen. Tapping a slot checks permissions and opens a camera/gallery picker, and
 * each pick passes through the cropper into handleCropResult. The shared flag
 * kycViewModel.isAddressChanged decides which slot the crop fills. Once both slots hold images, a
 * coroutine merges, normalizes, saves, size-checks and compresses them into signatureUri. Submit
 * validates the input, calls dateApi, and the dateLiveData observer then copies the results into
 * the activity-scoped view model and navigates.
 */
package com.telmefen.imuthoot.ui.kycrenewal.addressdocupload

import adapter.DocumentsAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator as RewardsItemAnimator
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telmefen.imuthoot.R
import com.telmefen.imuthoot.ui.camera.CameraIntermediateActivity
import com.telmefen.imuthoot.ui.kycrenewal.KycRenewalActivity
import com.telmefen.imuthoot.ui.kycrenewal.KycRenewalViewModel
import common.ImageCompressor
import common.PermissionUtils
import common.StringMaskUtils
import utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import databinding.QuickLinksGridBinding
import filter.CharacterFilter
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.Loader

/**
 * Image Uris live in the fragment-scoped uploadViewModel, so previews can be rebuilt in
 * onViewCreated when the view is recreated. Values that later steps read are written to the
 * activity-scoped kycViewModel.
 */
@AndroidEntryPoint
class AddressDocUploadFragment : Hilt_AddressDocUploadFragment(R.layout.quick_links_grid) {
    /**
     * Shown when a merge starts. It is dismissed either by showMissingImageError or by
     * clearSelectedImages.
     */
    @Inject
    lateinit var loader: Loader
    /**
     * Registered in onCreate. The companion calls launch through ?., so if it is still null no
     * permission request is made.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Activity-scoped and shared with the other KYC renewal screens. It holds the proof type,
     * city, slot flag and the submitted values.
     */
    private val kycViewModel by activityViewModels<KycRenewalViewModel>()
    /**
     * Fragment-scoped holder of documentUri (front slot), photoUri (back slot) and signatureUri
     * (merged, compressed file).
     */
    private val uploadViewModel by viewModels<AddressDocUploadViewModel>()
    /**
     * Assigned in onViewCreated. handleCropResult, clearSelectedImages and updateInputFilters all
     * touch it, so they must only run while the view exists.
     */
    private lateinit var binding: QuickLinksGridBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each denied permission with no rationale available opens its own settings dialog, because
        // return@forEach only moves on to the next key. The picker opens only when every requested
        // permission was granted.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
            val permanentlyDeniedPermissions = grants.filterValues { !it }
            if (permanentlyDeniedPermissions.isNotEmpty()) {
                permanentlyDeniedPermissions.keys.forEach {
                    if (!shouldShowRequestPermissionRationale(it)) {
                        activity?.let { act ->
                            ViewUtils.showDialog(
                                act,
                                getString(R.string.permission_denied_title),
                                getString(R.string.permission_camera_storage_denied_dialog),
                                cancelable = false,
                                acceptBtnStringResId = R.string.ok,
                                acceptListener = { _, _ ->
                                    startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", requireContext().packageName, null)
                                        )
                                    )
                                },
                                cancelBtnStringResId = R.string.cancel,
                                cancelListener = { dialog, _ -> dialog.dismiss() }
                            )
                        }
                        return@forEach
                    }
                }
            } else {
               showPickerDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding =  QuickLinksGridBinding.bind(view)
        (activity as KycRenewalActivity).updateTabStyle(1)
        // Restores previews from Uris kept in the view model. A slot with no Uri hides both its
        // card and its delete button.
        if (uploadViewModel.documentUri != null) {
            ViewUtils.setVisible(binding.cardFront, true)
            ViewUtils.setVisible(binding.deleteFrontimage, true)
            Glide.with(requireView())
                .load(uploadViewModel.documentUri)
                .placeholder(R.drawable.grey_border_bg)
                .into(binding.ivFront)
        } else {
            ViewUtils.setVisible(binding.cardFront, false)
            ViewUtils.setVisible(binding.deleteFrontimage, false)
        }

        if (uploadViewModel.photoUri != null){
            ViewUtils.setVisible(binding.cardBack,true)
            ViewUtils.setVisible(binding.deleteImage, true)
            Glide.with(requireView())
                .load(uploadViewModel.photoUri)
                .placeholder(R.drawable.grey_border_bg)
                .into(binding.ivBack)
        } else {
            ViewUtils.setVisible(binding.cardBack,false)
            ViewUtils.setVisible(binding.deleteImage, false)
        }
        // The location row appears only for proof types C and D. Submit also requires a city for
        // those same two types.
        if (kycViewModel.panNumber == kycViewModel.addressProofTypeC || kycViewModel.panNumber == kycViewModel.addressProofTypeD ){
            ViewUtils.setVisible(binding.locationLayout, true)
            if (kycViewModel.city.isNotEmpty()){
                val city = kycViewModel.city
                binding.tvLocation.text = city
            }
        } else {
            ViewUtils.setVisible(binding.locationLayout, false)
        }
        // The document-number field's allowed characters depend on the proof type, so they are set
        // before the user can type.
        updateInputFilters()
        //...........click listeners...........//
        ViewUtils.setClickListener(binding.backimageLayout) {
            // This flag is read later by handleCropResult to pick the slot. Here false routes the
            // next crop to the back/photo slot, and the front listener below sets true.
            kycViewModel.isAddressChanged = false
            requestPickerPermissions(this)
        }
        ViewUtils.setClickListener(binding.cameraFrontLayout) {
            kycViewModel.isAddressChanged = true
            requestPickerPermissions(this)
        }
        // Both delete controls reset both slots and the merged file, not just one image.
        ViewUtils.setClickListener(binding.deleteFrontLayout) {
            clearSelectedImages()
        }
        ViewUtils.setClickListener(binding.buttonLayout) {
            clearSelectedImages()
        }
        ViewUtils.setClickListener(binding.btnSubmit) {
            // Checks run in a fixed order: document number, then the merged file, then the city
            // for types C/D. Only the first failing check shows its message.
            if (binding.edtDocNumber.text.toString().isEmpty()){
                ViewUtils.showSnackbar(requireView(), message = "Please enter document number to proceed")
                return@setClickListener
            }
            if (uploadViewModel.signatureUri == null){
                ViewUtils.showSnackbar(requireView(), message = "Please take both photos to proceed")
            } else if (kycViewModel.panNumber == kycViewModel.addressProofTypeC || kycViewModel.panNumber == kycViewModel.addressProofTypeD){
                // Compares against an empty string, so a city made only of spaces would pass.
                if (kycViewModel.city == "") {
                    ViewUtils.showSnackbar(requireView(), message = "Please select city to proceed")
                } else {
                    uploadViewModel.dateApi(uploadViewModel)
                }
            } else {
                uploadViewModel.dateApi(uploadViewModel)
            }
        }

        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        binding.rvCheckboxes.layoutManager = flexboxLayoutManager
        val rewardsItemAnimator = RewardsItemAnimator()
        binding.rvCheckboxes.itemAnimator = rewardsItemAnimator
        // Documents are loaded once per view-model lifetime. On view recreation the cached list is
        // reused without reloading, and the adapter is attached only after loading completes.
        if (uploadViewModel.documents.isEmpty()){
            uploadViewModel.viewModelScope.launch {
                uploadViewModel.loadDocuments(uploadViewModel)
                binding.rvCheckboxes.adapter = DocumentsAdapter(uploadViewModel.documents, this@AddressDocUploadFragment)
            }
        } else {
            binding.rvCheckboxes.adapter = DocumentsAdapter(uploadViewModel.documents, this)
        }

        // A null emission is ignored. signatureUri is checked again because a new crop clears it
        // between the tap and the response.
        uploadViewModel.dateLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (uploadViewModel.signatureUri == null){
                ViewUtils.showSnackbar(requireView(), message = "Please take both photos to proceed")
            } else {
                submitDocumentNumber(this)
            }
        }
        // Any emission shows the same fixed delay message, whatever the value carries.
        uploadViewModel.statusLiveData.observe(viewLifecycleOwner) {
            activity?.let { act ->
                ViewUtils.showDialog(
                    act,
                    getString(R.string.app_name_upper),
                    message = "KYC update has been temporarily delayed due to a technical glitch. We will call you back to complete this. Sorry for the inconvenience.",
                    cancelable = false,
                    acceptBtnStringResId = R.string.ok,
                    acceptListener = { dialog, _ -> dialog.dismiss() },
                    cancelBtnStringResId = 0,
                    cancelListener = null
                )
            }
        }
    }

    /**
     * Companion functions take the fragment as a parameter. Being inside the class, they can reach
     * its private members.
     */
    companion object {

        /**
         * Shows the picker directly when access is already there. Otherwise it shows a settings
         * dialog or launches the runtime request, whose callback in onCreate reopens the picker on
         * success.
         */
        private fun requestPickerPermissions(fragment: AddressDocUploadFragment) {
            val cameraPermission = ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.CAMERA
            )
            // Storage access is checked only below Android 13 (TIRAMISU). From 13 on it counts as
            // granted, so only the camera is requested.
            val storagePermission: Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                PermissionUtils.isGranted(
                    fragment.requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            } else {
                true
            }
            // Both conditions must hold. For example, camera granted with storage denied on
            // Android 12 falls through to the rationale/request branch.
            if (cameraPermission == PackageManager.PERMISSION_GRANTED &&
                storagePermission
            ) {
                fragment.showPickerDialog()
            } else {
                val cameraPermissionRational = ActivityCompat.shouldShowRequestPermissionRationale(
                    fragment.requireActivity(),
                    Manifest.permission.CAMERA
                )
                val storageRational = ActivityCompat.shouldShowRequestPermissionRationale(
                    fragment.requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                when {
                    // When the system says a rationale should be shown for either permission, no
                    // request is launched. The dialog only offers a jump to the app's settings
                    // page.
                    cameraPermissionRational || storageRational -> {
                        fragment.activity?.let { act ->
                            ViewUtils.showDialog(
                                act,
                                fragment.getString(R.string.permission_denied_title),
                                fragment.getString(R.string.permission_camera_storage_denied_dialog),
                                cancelable = false,
                                acceptBtnStringResId = R.string.ok,
                                acceptListener = { _, _ ->
                                    fragment.startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", fragment.requireContext().packageName, null)
                                        )
                                    )
                                },
                                cancelBtnStringResId = R.string.cancel,
                                cancelListener = { dialog, _ -> dialog.dismiss() }
                            )
                        }
                    }
                    // Below Android 13, both permissions are requested together. The else branch
                    // asks for the camera alone.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                        fragment.permissionLauncher?.launch(
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        )
                    }
                    else -> {
                        fragment.permissionLauncher?.launch(arrayOf(Manifest.permission.CAMERA))
                    }
                }
            }
        }

        /**
         * Called only from the dateLiveData observer after signatureUri was checked non-null.
         */
        private fun submitDocumentNumber(fragment: AddressDocUploadFragment) {
            // Trimmed here, while the empty check on submit uses the untrimmed text.
            fragment.kycViewModel.addressLine = fragment.binding.edtDocNumber.text.toString().trim()
            // kycViewModel.documentUri receives the merged file, not the front image stored in
            // uploadViewModel.documentUri.
            fragment.kycViewModel.documentUri = fragment.uploadViewModel.signatureUri
            fragment.findNavController().navigate(R.id.action_addressDocUploadFragment_to_kycSummaryFragment)
        }

    }

    /**
     * Camera option: the capture screen is expected to return its image Uri in the result intent's
     * data. A missing Uri, such as on cancel, does nothing.
     */
    private val frontImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { launchCropper(it) }
        }

    private val backImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { launchCropper(it) } }

    /**
     * A failed or cancelled crop changes nothing, so previously chosen images stay in place.
     */
    private val cropLauncher =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                // Proceeds only when the crop yields a content Uri. No document number is read
                // from the crop.
                result.uriContent?.let { handleCropResult(it, "") }
            }
        }

    /**
     * Only the crop callback calls this, always with an empty number, so the number-fill branch
     * does not run from there.
     */
    fun handleCropResult(resultUri: Uri, documentNumber: String) {
        // Any new image invalidates an earlier merged file. Submit is blocked until both slots are
        // merged again.
        uploadViewModel.signatureUri = null
        // The slot is chosen only by isAddressChanged, never by which picker option was used. True
        // fills the front/document slot and, when a number is given, the number field, and false
        // fills the back/photo slot.
        if(kycViewModel.isAddressChanged) {
            uploadViewModel.documentUri = resultUri

            if (documentNumber.isNotEmpty()){
                binding.edtDocNumber.setText(documentNumber)
                activity?.let {
                    ViewUtils.showToast(it, getString(R.string.success_document_number_message))
                }
            }
        }else{
            uploadViewModel.photoUri = resultUri
        }

        // Both slots are re-evaluated, not only the one just filled, so the card visibility
        // matches the view model's state.
        if (uploadViewModel.documentUri != null){
            ViewUtils.setVisible(binding.cardFront, true)
            ViewUtils.setVisible(binding.deleteFrontimage, true)
        }else{
            ViewUtils.setVisible(binding.cardFront, false)
            ViewUtils.setVisible(binding.deleteFrontimage, false)
        }


        if (uploadViewModel.photoUri != null){
            ViewUtils.setVisible(binding.cardBack, true)
            ViewUtils.setVisible(binding.deleteImage, true)
        }else{
            ViewUtils.setVisible(binding.cardBack, false)
            ViewUtils.setVisible(binding.deleteImage, false)
        }
        // Only the slot just filled gets reloaded. The other slot keeps its existing preview.
        Glide.with(requireView())
            .load(resultUri)
            .placeholder(R.drawable.grey_border_bg)
            .into(if (kycViewModel.isAddressChanged) binding.ivFront else binding.ivBack)

        // A merge starts only when both slots are filled. Retaking either image after that
        // triggers a fresh merge with the new pair.
        if (uploadViewModel.documentUri != null && uploadViewModel.photoUri != null){
            loader.show(requireActivity())
            // Stack the front image above the back image in one bitmap
            val mergeActivity = requireActivity()
            // These Uris are copied before the coroutine starts, so the background work uses the
            // pair present at launch.
            val frontUri = uploadViewModel.documentUri
            val backUri = uploadViewModel.photoUri
            // Tied to the view lifecycle, so the work is cancelled if the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch {
                val photoFile: Bitmap? = withContext(Dispatchers.Default) {
                    if (frontUri != null && backUri != null) {
                        val frontBitmap = uploadViewModel.imageUtils.getBitmapFromUri(mergeActivity, frontUri)
                        val backBitmap = uploadViewModel.imageUtils.getBitmapFromUri(mergeActivity, backUri)
                        // The merged size is the front's width by the sum of both heights. For
                        // example, a 1000x600 front and a 1000x700 back give 1000x1300, with the
                        // back drawn starting at y = 600.
                        val mergedBitmap = Bitmap.createBitmap(
                            frontBitmap!!.width,
                            backBitmap!!.height + frontBitmap.height,
                            frontBitmap.config!!
                        )
                        // The back image's top edge sits at the front's height, so the two images
                        // do not overlap.
                        val backTop = frontBitmap.height.toFloat()
                        val canvas = Canvas(mergedBitmap)
                        canvas.drawBitmap(frontBitmap, 0.0f, 0.0f, null)
                        canvas.drawBitmap(backBitmap, 0.0f, backTop, null)
                        mergedBitmap
                    } else {
                        null
                    }
                }
                // The merge result is null only if a Uri was null at launch. In that case the
                // snackbar path runs.
                if (photoFile != null){
                    val saveActivity = requireActivity()
                    val filePath: File? = withContext(Dispatchers.IO) {
                        // Normalizing runs before saving, so the size limit below applies to the
                        // normalized image.
                        val normalizeSizeFile = uploadViewModel.imageUtils.normalize(photoFile)
                        try {
                            uploadViewModel.imageUtils.saveToFile(saveActivity, normalizeSizeFile)
                        } catch (e: Exception){
                            null
                        }
                    }
                    // Both a save failure and an oversized file reset both slots and ask for a
                    // retake.
                    if (filePath == null){
                        clearSelectedImages()
                    } else if (filePath.length()/1024 > 300) //File size check in KB
                    clearSelectedImages()
                    else {
                        // Compression runs on the IO dispatcher. The resulting file is what submit
                        // will send on.
                        val compressedFile = withContext(Dispatchers.IO) { ImageCompressor.compress(filePath).file }
                        uploadViewModel.signatureUri = Uri.fromFile(compressedFile)
                        // Here signatureUri is already set, so this only dismisses the loader
                        // without a snackbar.
                        showMissingImageError()
                    }
                } else {
                    showMissingImageError()
                }
            }
        }
    }

    /**
     * Ends a merge attempt by hiding the loader. The error snackbar appears only if no merged file
     * was produced.
     */
    private fun showMissingImageError() {
        loader.dismiss()
        if (uploadViewModel.signatureUri == null){
            ViewUtils.showSnackbar(requireView(), message = getString(R.string.merge_image_error_message))
        }
    }

    /**
     * Resets both slot Uris and the merged Uri, hides both previews and their delete buttons, and
     * asks for both images again. It is used by the delete buttons and by the failed-save and
     * oversized-file paths.
     */
    private fun clearSelectedImages() {
        loader.dismiss()
        uploadViewModel.documentUri = null
        uploadViewModel.signatureUri = null
        ViewUtils.setVisible(binding.cardFront, false)
        ViewUtils.setVisible(binding.deleteFrontimage, false)
        uploadViewModel.photoUri = null
        uploadViewModel.signatureUri = null
        ViewUtils.setVisible(binding.cardBack, false)
        ViewUtils.setVisible(binding.deleteImage, false)
        activity?.let {act ->
            ViewUtils.showDialog(
                act,
                getString(R.string.success),
                message = getString(R.string.retake_images_message),
                cancelable = false,
                acceptBtnStringResId = R.string.ok,
                acceptListener = { dialog, _ -> dialog.dismiss() },
                cancelBtnStringResId = 0,
                cancelListener = null
            )
        }
    }

    /**
     * Type A limits the field to digits with the masking filters from StringMaskUtils. Every other
     * type allows letters, digits, space and a few symbols, forced to upper case and capped at 20
     * characters.
     */
    private fun updateInputFilters() {
        if (kycViewModel.panNumber == kycViewModel.addressProofTypeA) {
            binding.edtDocNumber.keyListener = DigitsKeyListener
                .getInstance("0123456789")
            binding.edtDocNumber.filters = activity?.let { StringMaskUtils.createFilters(it) }
            binding.edtDocNumber.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            binding.edtDocNumber.keyListener = DigitsKeyListener
                .getInstance("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 .()@#/-")
            // No filters are set when the fragment is detached from its activity.
            binding.edtDocNumber.filters = if (activity != null) {
                arrayOf<InputFilter>(
                    CharacterFilter(1),
                    InputFilter.AllCaps(),
                    InputFilter.LengthFilter(20)
                )
            } else null
            binding.edtDocNumber.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * The option index decides the source: index 0 opens the camera screen and index 1 opens the
     * gallery. Both routes end in launchCropper.
     */
    private fun showPickerDialog() {
        val options = arrayOf<CharSequence>(
            getString(R.string.camera),
            getString(R.string.gallery)
        )
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(resources.getString(R.string.select_pick_source))
        builder.setItems(
            options
        ) { _, which ->
            if (which == 0) {
                // The launcher names do not affect the slot. The slot comes from isAddressChanged
                // set by the tapped layout.
                frontImageLauncher.launch(Intent(requireContext(), CameraIntermediateActivity::class.java))
            } else {
                backImageLauncher.launch("image/*")
            }
        }
        builder.create().show()
    }

    /**
     * Every picked image passes through here before it reaches handleCropResult through
     * cropLauncher.
     */
    private fun launchCropper(sourceUri: Uri) {
        // Guidelines are shown while cropping, and the cropped output is written as PNG.
        val options = CropImageOptions(
            guidelines = CropImageView.Guidelines.ON,
            outputCompressFormat = Bitmap.CompressFormat.PNG

        )
        val cropOptions =
            CropImageContractOptions(
                sourceUri,
                options
            )
        cropLauncher.launch(cropOptions)
    }

}
