package uploadpanactions;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.FileUploadResponse;
import com.telmefen.imuthoot.ui.linkpan.LinkPanViewModel;
import com.telmefen.imuthoot.ui.linkpan.uploadpan.AddPanImageFragment;
import com.telmefen.imuthoot.ui.linkpan.uploadpan.ImageChooserFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The PAN image screen's actions. 0: the upload's answer: kept, the PAN screens hear of it; refused,
 * the failure screen with the server's reason; not sent, the failure alert. 1, 2: the image or the
 * prompt opens the source sheet (camera or gallery). 3: the chosen image is dropped. 4: submit
 * uploads the chosen image. 5: the PAN's outcome (the image kept): the success screen.
 */
public final class AddPanImageAction implements Function1<Object, Unit>, View.OnClickListener {
    public final AddPanImageFragment fragment;
    public final int kind;

    public AddPanImageAction(AddPanImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            fragment.getLoader().hide();
            LinkPanViewModel linkPan = fragment.getLinkPanViewModel();
            if (value instanceof FileUploadResponse && ((FileUploadResponse) value).getResponse_code() == 0
                    && ((FileUploadResponse) value).getData() != null) {
                FileUploadResponse answer = (FileUploadResponse) value;
                linkPan.panImageUrl = answer.getData().getFile_path();
                linkPan.resultLiveData.setValue(answer.getMessage());
            } else if (value instanceof FileUploadResponse) {
                AddPanImageFragment.showMessageDialog(fragment, ((FileUploadResponse) value).getMessage());
            } else {
                fragment.showFailureDialog();
            }
        } else if (kind == 5 && value != null) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragment.getString(R.string.pan_image_uploaded_title));
            bundle.putString("description", String.valueOf(value));
            bundle.putString("button_text", fragment.getString(R.string.back_to_home));
            fragment.getLinkPanViewModel().resultLiveData.setValue(null);
            NavHostFragment.findNavController(fragment).navigate(R.id.successFragment, bundle);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
            case 2:
                new ImageChooserFragment(fragment).show(fragment.getChildFragmentManager(), "image_chooser");
                break;
            case 3:
                fragment.clearImage();
                break;
            case 4:
                fragment.submitImage();
                if (fragment.getViewModel().selectedImageUri != null) {
                    fragment.getViewModel().uploadImage(fragment.requireContext().getApplicationContext());
                }
                break;
            default:
                break;
        }
    }
}
