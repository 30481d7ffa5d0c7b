/*
 * Holds the views of an appointment form, each passed to the constructor and kept in a final
 * field. Nothing here looks up a view by id or checks for null. getRoot hands back rootView as a
 * plain View, as the ViewBinding interface requires. Many parameters share a type: ten
 * RadioButtons, ten TypefacedTextViews, eight CustomizedEditTexts, seven spinners and four
 * ConstraintLayouts. The compiler therefore cannot catch arguments given in the wrong order, and
 * the constructor's parameter order is the only contract a builder has.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import layouts.ToolbarBinding;

/**
 * The new appointment form (fragment_new_appointment) as NewAppointmentFragment binds it: the views it keeps.
 */
public final class NewAppointmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. It shares its type with the three containers below, so passing one of
     * them here compiles.
     */
    public final ConstraintLayout rootView;
    public final AppCompatButton btnSubmit;
    public final ConstraintLayout clLoanAtBranchDetails;
    public final ConstraintLayout clLoanAtHomeDetails;
    public final ConstraintLayout clPhoto;
    public final CustomizedEditText etHomeCity;
    public final CustomizedEditText etBranchCode;
    public final CustomizedEditText etHomeAddress;
    public final CustomizedEditText etBranchEmail;
    public final CustomizedEditText etHomeLandmark;
    public final CustomizedEditText etPincode;
    public final CustomizedEditText etHomeEmail;
    /**
     * A text view declared among the edit texts. Its place here matches its place in the
     * constructor, between etHomeEmail and etNotes.
     */
    public final TypefacedTextView tvBranchTime;
    public final CustomizedEditText etNotes;
    public final AppCompatImageView ivPickImage;
    public final AppCompatImageView ivPickDocument;
    public final CircleImageView ivPhoto;
    public final LinearLayout llBranchEmail;
    public final LinearLayout llHomeEmail;
    public final ProgressBar progressPhoto;
    /**
     * Ten RadioButtons and four RadioGroups are stored separately. Nothing in this class ties a
     * button to a group; that grouping comes from the view hierarchy passed in.
     */
    public final RadioButton rbFirstOption;
    public final RadioButton rbSecondOption;
    public final RadioButton rbBranch;
    public final RadioButton rbHome;
    public final RadioButton rbThirdOption;
    public final RadioButton rbFourthOption;
    public final RadioButton rbFifthOption;
    public final RadioButton rbSixthOption;
    public final RadioButton rbSeventhOption;
    public final RadioButton rbEighthOption;
    public final RadioGroup rgBranchOptions;
    public final RadioGroup rgHomeOptions;
    public final RadioGroup rgServiceMode;
    public final RadioGroup rgServiceType;
    /**
     * Seven spinners of one type. This class sets no adapter, listener or selection on any view;
     * it only keeps the references.
     */
    public final AppCompatSpinner spinnerCategory;
    public final AppCompatSpinner spinnerBranchDate;
    public final AppCompatSpinner spinnerHomeDate;
    public final AppCompatSpinner spinnerBranchDocument;
    public final AppCompatSpinner spinnerHomeDocument;
    public final AppCompatSpinner spinnerBranchOption;
    public final AppCompatSpinner spinnerHomeOption;
    /**
     * Typed by the ToolbarBinding imported from package layouts, not the ToolbarBinding in this
     * package, because a single-type import takes precedence over a same-package class.
     */
    public final ToolbarBinding toolbar;
    public final TypefacedTextView tvMuthootId;
    public final TypefacedTextView tvUserName;
    public final TypefacedTextView tvCustomerName;
    public final TypefacedTextView tvBranchDate;
    public final TypefacedTextView tvEmail;
    public final TypefacedTextView tvMobileNumber;
    public final TypefacedTextView tvProfileAddress;
    public final TypefacedTextView tvHomeAddress;
    public final TypefacedTextView tvCaptureLabel;

    /**
     * Parameter order does not follow the field groups everywhere. rbBranch and rbHome come
     * between rbSecondOption and rbThirdOption, and tvBranchTime comes between etHomeEmail and
     * etNotes. A builder must match this exact order.
     */
    public NewAppointmentBinding(ConstraintLayout rootView, AppCompatButton btnSubmit,
            ConstraintLayout clLoanAtBranchDetails,
            ConstraintLayout clLoanAtHomeDetails,
            ConstraintLayout clPhoto,
            CustomizedEditText etHomeCity,
            CustomizedEditText etBranchCode,
            CustomizedEditText etHomeAddress,
            CustomizedEditText etBranchEmail,
            CustomizedEditText etHomeLandmark,
            CustomizedEditText etPincode,
            CustomizedEditText etHomeEmail,
            TypefacedTextView tvBranchTime,
            CustomizedEditText etNotes,
            AppCompatImageView ivPickImage,
            AppCompatImageView ivPickDocument,
            CircleImageView ivPhoto,
            LinearLayout llBranchEmail,
            LinearLayout llHomeEmail,
            ProgressBar progressPhoto,
            RadioButton rbFirstOption,
            RadioButton rbSecondOption,
            RadioButton rbBranch,
            RadioButton rbHome,
            RadioButton rbThirdOption,
            RadioButton rbFourthOption,
            RadioButton rbFifthOption,
            RadioButton rbSixthOption,
            RadioButton rbSeventhOption,
            RadioButton rbEighthOption,
            RadioGroup rgBranchOptions,
            RadioGroup rgHomeOptions,
            RadioGroup rgServiceMode,
            RadioGroup rgServiceType,
            AppCompatSpinner spinnerCategory,
            AppCompatSpinner spinnerBranchDate,
            AppCompatSpinner spinnerHomeDate,
            AppCompatSpinner spinnerBranchDocument,
            AppCompatSpinner spinnerHomeDocument,
            AppCompatSpinner spinnerBranchOption,
            AppCompatSpinner spinnerHomeOption,
            ToolbarBinding toolbar,
            TypefacedTextView tvMuthootId,
            TypefacedTextView tvUserName,
            TypefacedTextView tvCustomerName,
            TypefacedTextView tvBranchDate,
            TypefacedTextView tvEmail,
            TypefacedTextView tvMobileNumber,
            TypefacedTextView tvProfileAddress,
            TypefacedTextView tvHomeAddress,
            TypefacedTextView tvCaptureLabel) {
        // Plain assignments only. A null argument is stored as null and surfaces at its first use,
        // not here.
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.clLoanAtBranchDetails = clLoanAtBranchDetails;
        this.clLoanAtHomeDetails = clLoanAtHomeDetails;
        this.clPhoto = clPhoto;
        this.etHomeCity = etHomeCity;
        this.etBranchCode = etBranchCode;
        this.etHomeAddress = etHomeAddress;
        this.etBranchEmail = etBranchEmail;
        this.etHomeLandmark = etHomeLandmark;
        this.etPincode = etPincode;
        this.etHomeEmail = etHomeEmail;
        this.tvBranchTime = tvBranchTime;
        this.etNotes = etNotes;
        this.ivPickImage = ivPickImage;
        this.ivPickDocument = ivPickDocument;
        this.ivPhoto = ivPhoto;
        this.llBranchEmail = llBranchEmail;
        this.llHomeEmail = llHomeEmail;
        this.progressPhoto = progressPhoto;
        this.rbFirstOption = rbFirstOption;
        this.rbSecondOption = rbSecondOption;
        this.rbBranch = rbBranch;
        this.rbHome = rbHome;
        this.rbThirdOption = rbThirdOption;
        this.rbFourthOption = rbFourthOption;
        this.rbFifthOption = rbFifthOption;
        this.rbSixthOption = rbSixthOption;
        this.rbSeventhOption = rbSeventhOption;
        this.rbEighthOption = rbEighthOption;
        this.rgBranchOptions = rgBranchOptions;
        this.rgHomeOptions = rgHomeOptions;
        this.rgServiceMode = rgServiceMode;
        this.rgServiceType = rgServiceType;
        this.spinnerCategory = spinnerCategory;
        this.spinnerBranchDate = spinnerBranchDate;
        this.spinnerHomeDate = spinnerHomeDate;
        this.spinnerBranchDocument = spinnerBranchDocument;
        this.spinnerHomeDocument = spinnerHomeDocument;
        this.spinnerBranchOption = spinnerBranchOption;
        this.spinnerHomeOption = spinnerHomeOption;
        this.toolbar = toolbar;
        this.tvMuthootId = tvMuthootId;
        this.tvUserName = tvUserName;
        this.tvCustomerName = tvCustomerName;
        this.tvBranchDate = tvBranchDate;
        this.tvEmail = tvEmail;
        this.tvMobileNumber = tvMobileNumber;
        this.tvProfileAddress = tvProfileAddress;
        this.tvHomeAddress = tvHomeAddress;
        this.tvCaptureLabel = tvCaptureLabel;
    }

    /**
     * Declared to return View although the field is a ConstraintLayout. Callers that need the
     * ConstraintLayout read rootView directly.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
