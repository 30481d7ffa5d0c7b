/*
 * Holds direct references to ten widgets of an inflated layout, looked up once from the root view
 * when bind wraps it. The constructor is private, so bind is the only way in, and callers read the
 * public final fields afterwards instead of searching the view tree again.
 */
package vehicleloanbinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.telmefen.imuthoot.R;

/** View binding of the vehicle loan's vehicle step (AVLVehicleDetailsFragment) (layout fragment_avl_vehicle_details). */
public final class FragmentGlTopUpAmountDetailsBinding {
    public final View root;
    public final RadioGroup rgOrderType;
    public final EditText etId;
    public final Spinner spinnerOrderType;
    public final Spinner spinnerSovAdd1;
    public final Spinner spinnerAppSoaCustomer;
    public final Spinner spinnerOccupationSousAdd1;
    public final Spinner spinnerAppFatherHus;
    public final Spinner spinnerAddressPro;
    public final Button btnBack;
    public final Button btnGenerateOtp;

    private FragmentGlTopUpAmountDetailsBinding(View root) {
        this.root = root;
        // findViewById returns null for an id that is absent from this view's tree, and nothing
        // here checks the result, so any of these fields can be null when the layout lacks that
        // id.
        this.rgOrderType = root.findViewById(R.id.avl_vd_rg_order_type);
        this.etId = root.findViewById(R.id.avl_vd_et_id);
        this.spinnerOrderType = root.findViewById(R.id.avl_vd_spinner_order_type);
        this.spinnerSovAdd1 = root.findViewById(R.id.avl_vd_spinner_sov_add1);
        this.spinnerAppSoaCustomer = root.findViewById(R.id.avl_vd_spinner_app_soa_customer);
        this.spinnerOccupationSousAdd1 = root.findViewById(R.id.avl_vd_spinner_occupation_sous_add1);
        this.spinnerAppFatherHus = root.findViewById(R.id.avl_vd_spinner_app_father_hus);
        this.spinnerAddressPro = root.findViewById(R.id.avl_vd_spinner_address_pro);
        this.btnBack = root.findViewById(R.id.avl_vd_btn_back);
        this.btnGenerateOtp = root.findViewById(R.id.avl_vd_btn_generate_otp);
    }

    /**
     * Returns the same view that was passed to bind.
     */
    public View getRoot() {
        return root;
    }

    public static FragmentGlTopUpAmountDetailsBinding bind(View view) {
        return new FragmentGlTopUpAmountDetailsBinding(view);
    }
}
