package uploadpanactions

import android.content.Context
import com.telmefen.imuthoot.ui.linkpan.uploadpan.AddPanImageViewModel
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uploads the chosen PAN card image (AddPanImageViewModel.uploadImage) as the customer's PAN card
 * image: the server's answer goes to uploadResult, or null when it could not be sent.
 */
class UploadPanImageTask(
    private val viewModel: AddPanImageViewModel,
    private val context: Context,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val image = viewModel.selectedImageUri ?: return
        val answer = withContext(Dispatchers.IO) {
            try {
                viewModel.imageUploader.upload(context, image, "pan_card")
            } catch (e: IOException) {
                null
            }
        }
        viewModel.uploadResult.value = answer
    }
}
