/*
 * Runs the first step of a vehicle loan form, where the user picks new or used, vehicle type,
 * manufacturer, vehicle name, state and district, and gets an on-road price. On first entry it
 * chains server calls through the presenter: lead history, then customer list, then products, then
 * vehicle types, then states, then districts. Each load callback fills a spinner and reattaches
 * its selection listener. Each listener requests the next dependent list or the price. Continue
 * copies the selections into the activity's shared VehicleLoan and validates them in a fixed order
 * before opening step 2.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.R;

import app.core.common.ui.fragment.BaseActivityFragment;
import app.common.core.ui.dialog.CustomerSelectionDialog;
import nbfs.app.core.ui.screen.vehicleloan.VehicleLoanPresenter;

import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanCustomerListRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanLeadHistoryRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanManufacturerRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleLoanOnRoadPriceRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicleNamesRequest;
import in.lantalor.genericnbfsapp.data.api.request.VehicletypeRequest;
import in.lantalor.genericnbfsapp.data.api.response.CommonValueDetIdListValueResponse;
import in.lantalor.genericnbfsapp.data.api.response.VehicleLoanCustomerListResponse;
import in.lantalor.genericnbfsapp.data.model.DistrictDetails;
import in.lantalor.genericnbfsapp.data.model.VehicleLoan;
import in.lantalor.genericnbfsapp.ui.activity.vehicleloan.VehicleLoanActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, so the load callbacks below are how server results reach the
 * spinners.
 */
public class VehicleLoanStep1Fragment extends BaseActivityFragment<VehicleLoanActivity> implements VehicleLoanPresenter.VehicleLoanView {

  @BindView(R.id.spinner_product_interested_in)
  public AppCompatSpinner spinnerProductInterestedIn;
  @BindView(R.id.spinner_vehicle_type)
  public AppCompatSpinner spinnerVehicleType;
  @BindView(R.id.spinner_manufacturer)
  public AppCompatSpinner spinnerManufacturer;
  @BindView(R.id.spinner_vehicle_name)
  public AppCompatSpinner spinnerVehicleName;
  @BindView(R.id.spinner_state)
  public AppCompatSpinner spinnerState;
  @BindView(R.id.spinner_district)
  public AppCompatSpinner spinnerDistrict;
  @BindView(R.id.tiedt_on_road_price)
  public TextInputEditText tiedtOnRoadPrice;
  @BindView(R.id.btn_new)
  public Button btnNew;
  @BindView(R.id.btn_used)
  public Button btnUsed;
  /**
   * Must be set through setStepListener before the fragment resumes, because onResume calls it
   * without a null check.
   */
  public StepListener stepListener;
  public ArrayAdapter<String> productAdapter;
  public ArrayAdapter<String> vehicleTypeAdapter;
  public ArrayAdapter<String> vehicleNameAdapter;
  public ArrayAdapter<String> manufacturerAdapter;
  public ArrayAdapter<String> stateAdapter;
  public ArrayAdapter<String> districtAdapter;
  /**
   * Each id list runs parallel to its spinner's labels, shifted by one because spinner position 0
   * is the prompt; for example, spinner position 3 maps to index 2.
   */
  public List<Integer> manufacturerIds, vehicleTypeIds, vehicleNameIds, stateIds, districtIds;
  /**
   * Ids taken from the current or customer-supplied selections and sent in the manufacturer,
   * district and on-road price requests.
   */
  public int stateId, districtId, vehicleClassificationId, vehicleId;
  /**
   * True only after the server returns a zero on-road price, which lets the user type the price by
   * hand.
   */
  public boolean onRoadPriceEditable;
  /**
   * Set by the New or Used buttons and cleared by reset; Continue refuses to proceed while it is
   * false.
   */
  public boolean productSelected;
  /**
   * Id returned with the last on-road price lookup and stored on the loan as its on-road price id.
   */
  public int onRoadPriceId = 0;
  /**
   * The same VehicleLoan instance the activity holds, replaced on reset and on Continue.
   */
  public VehicleLoan loan;

  /**
   * New and Used store product code "1" or "2" on the loan; onResume later maps "1" back to the
   * New highlight.
   */
  @OnClick({R.id.btn_new, R.id.btn_used, R.id.btn_reset, R.id.btn_continue})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_new:
        productSelected = true;
        loan.setProduct("1");
        updateProductButtons("New");
        break;
      case R.id.btn_used:
        productSelected = true;
        loan.setProduct("2");
        updateProductButtons("Used");
        break;
      case R.id.btn_reset:
        resetForm();
        break;
      case R.id.btn_continue:
        // The loan is filled and stored on the activity before validation, so partial selections
        // persist even when a check fails.
        VehicleLoan loan = getBaseActivity().getVehicleLoan();
        loan = fillLoanDetails(loan);
        this.loan = loan;
        getBaseActivity().setVehicleLoan(loan);
        // Checks run in form order and stop at the first failure, so only one message shows per
        // tap.
        if (!productSelected) {
          getBaseActivity().showSnackbarResource(R.string.select_product_type_txt);
        } else if (spinnerVehicleType.getSelectedItemPosition() == 0) {
          getBaseActivity().showSnackbarResource(R.string.select_vehicle_type_txt);
        } else if (spinnerManufacturer.getSelectedItemPosition() == 0) {
          getBaseActivity().showSnackbarResource(R.string.select_manufacture_txt);
        } else if (spinnerVehicleName.getSelectedItemPosition() == 0) {
          getBaseActivity().showSnackbarResource(R.string.select_vehicle_name);
        } else if (loan.getState().equals("0")) {
          getBaseActivity().showSnackbarResource(R.string.select_state_txt);
        } else if (loan.getDistrict().equals("0")) {
          getBaseActivity().showSnackbarResource(R.string.select_district_txt);
        } else if (loan.getOnRoadPrice().isEmpty()) {
          tiedtOnRoadPrice.setError(getString(R.string.on_road_price_validation));
          tiedtOnRoadPrice.requestFocus();
        } else {
          // Reached only when every earlier check has passed.
          getBaseActivity().showStepFragment(2, true, "VehicleLoanStep2");
        }
        break;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_vehicle_loan_step1;
  }

  @Override
  public void setDisableChecks(boolean disableChecks) {

  }

  /**
   * A null productInterested means the form was never filled, so the lead-history chain starts;
   * otherwise fillLoanDetails has run before and the adapters held in fields are reattached
   * instead.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loan = getBaseActivity().getVehicleLoan();
    // onRoadPriceEditable starts false, so on first creation the price field is locked until a
    // zero price comes back.
    if (onRoadPriceEditable) {
      tiedtOnRoadPrice.setEnabled(true);
    } else {
      tiedtOnRoadPrice.setEnabled(false);
    }
    if (loan.getProductInterested() == null) {
      initSpinnerAdapters();
      getBaseActivity().getPresenter().getLeadHistory(new VehicleLoanLeadHistoryRequest(getBaseActivity().getDataHelper().getUserDetails().mobileNumber));
    } else {
      setupSpinners();
    }

    getBaseActivity().getPresenter().setView(this);
  }

  /**
   * Restores the highlight of the product button from the loan's stored product code, since the
   * button look is not kept by the views.
   */
  @Override
  public void onResume() {
    super.onResume();
    stepListener.onResumed();
    if (loan.getProduct() != null) {
      updateProductButtons("1".equals(loan.getProduct()) ? "New" : "Used");
    }
  }

  public void setStepListener(StepListener listener) {
    stepListener = listener;
  }

  /**
   * Gives each cascading spinner a list holding only its prompt, so positions are valid before any
   * data arrives and position 0 always means nothing selected.
   */
  public final void initSpinnerAdapters() {

    List<String> spinnerArray = new ArrayList<>();
    spinnerArray.add(getResources().getString(R.string.select_vehicle_type_txt));
    vehicleTypeAdapter = new ArrayAdapter<>(
            getBaseActivity(), android.R.layout.simple_spinner_item, spinnerArray);
    vehicleTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerVehicleType.setAdapter(vehicleTypeAdapter);

    List<String> spinnerArray1 = new ArrayList<>();
    spinnerArray1.add(getResources().getString(R.string.select_state_txt));
    stateAdapter = new ArrayAdapter<>(
            getBaseActivity(), android.R.layout.simple_spinner_item, spinnerArray1);
    stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerState.setAdapter(stateAdapter);

    List<String> spinnerArray2 = new ArrayList<>();
    spinnerArray2.add(getResources().getString(R.string.select_district_txt));
    districtAdapter = new ArrayAdapter<>(
            getBaseActivity(), android.R.layout.simple_spinner_item, spinnerArray2);
    districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerDistrict.setAdapter(districtAdapter);

    List<String> spinnerArray3 = new ArrayList<>();
    spinnerArray3.add(getResources().getString(R.string.select_manufacture_txt));
    manufacturerAdapter = new ArrayAdapter<>(
            getBaseActivity(), android.R.layout.simple_spinner_item, spinnerArray3);
    manufacturerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerManufacturer.setAdapter(manufacturerAdapter);

    List<String> spinnerArray4 = new ArrayList<>();
    spinnerArray4.add(getResources().getString(R.string.select_vehicle_name));
    vehicleNameAdapter = new ArrayAdapter<>(
            getBaseActivity(), android.R.layout.simple_spinner_item, spinnerArray4);
    vehicleNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerVehicleName.setAdapter(vehicleNameAdapter);

  }

  /**
   * Builds the product list behind a prompt, fixes the selection on the entry labelled "Two
   * Wheeler" and disables the spinner, then asks for vehicle types of that product.
   */
  @Override
  public void onProductsLoaded(List<CommonValueDetIdListValueResponse> productResponses) {

    List<String> spinnerArray = new ArrayList<>();
    spinnerArray.add(getString(R.string.select_product_interested));

    for (int i = 0; i < productResponses.size(); i++) {
      spinnerArray.add(productResponses.get(i).getListValue());
    }
    productAdapter = new ArrayAdapter<>(
            getBaseActivity(), android.R.layout.simple_spinner_item, spinnerArray);
    productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerProductInterestedIn.setAdapter(productAdapter);
    // pos indexes productResponses, not the spinner, so it is the match position minus one for the
    // prompt; for example, a match at spinner index 2 gives pos 1. Without a match it stays 0 and
    // the first product is used.
    int pos = 0;
    for (int i = 0; i < spinnerArray.size(); i++) {
      if (spinnerArray.get(i).equalsIgnoreCase("Two Wheeler")) {
        spinnerProductInterestedIn.setSelection(i);
        pos = i - 1;
      }
    }
    spinnerProductInterestedIn.setEnabled(false);
    VehicletypeRequest req = new VehicletypeRequest();
    req.setProductId(productResponses.get(pos).getValueDetid());
    getBaseActivity().getPresenter().getVehicleTypes(req);
  }

  /**
   * Reattaches the adapters kept from the earlier pass so the spinners show their old lists, and
   * keeps the product spinner disabled as on first load.
   */
  public final void setupSpinners() {
    spinnerProductInterestedIn.setAdapter(productAdapter);
    spinnerVehicleType.setAdapter(vehicleTypeAdapter);
    spinnerManufacturer.setAdapter(manufacturerAdapter);
    spinnerVehicleName.setAdapter(vehicleNameAdapter);
    spinnerState.setAdapter(stateAdapter);
    spinnerDistrict.setAdapter(districtAdapter);
    spinnerProductInterestedIn.setEnabled(false);
    // Selection listeners are attached one second after the adapters are restored
    Handler handler = new Handler();
    handler.postDelayed(this::initListeners, 1000);
  }

  /**
   * Replaces every spinner listener, since each spinner holds only one OnItemSelectedListener.
   */
  private void initListeners() {
    setStateListener();
    setDistrictListener();
    setVehicleTypeListener();
    setManufacturerListener();
    setVehicleNameListener();
  }

  /**
   * Any vehicle type change, including back to the prompt, empties the manufacturer and vehicle
   * name lists and clears the price, so no stale choices from the old type remain.
   */
  public final void setVehicleTypeListener() {
    spinnerVehicleType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        manufacturerAdapter.clear();
        manufacturerAdapter.add(getString(R.string.select_manufacture_txt));
        manufacturerAdapter.notifyDataSetChanged();
        vehicleNameAdapter.clear();
        vehicleNameAdapter.add(getString(R.string.select_vehicle_name));
        vehicleNameAdapter.notifyDataSetChanged();
        tiedtOnRoadPrice.setText("");
        tiedtOnRoadPrice.setError(null);
        onRoadPriceEditable = false;
        // For a real type, looks up its classification id with the prompt offset; for example,
        // position 2 reads vehicleTypeIds index 1. It then requests that type's manufacturers.
        if (position != 0 && spinnerVehicleType.getSelectedItemPosition() != 0) {
          vehicleClassificationId = vehicleTypeIds.get(position - 1);
          VehicleLoanManufacturerRequest request = new VehicleLoanManufacturerRequest();
          request.setVehicleClassificationId(vehicleClassificationId + "");
          getBaseActivity().getPresenter().getManufacturers(request);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * On a real manufacturer, clears the vehicle names and price and requests names for the stored
   * classification id plus this manufacturer's id. The prompt position leaves the current lists
   * untouched.
   */
  public final void setManufacturerListener() {

    spinnerManufacturer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
          vehicleNameAdapter.clear();
          vehicleNameAdapter.add(getString(R.string.select_vehicle_name));
          tiedtOnRoadPrice.setText("");
          tiedtOnRoadPrice.setError(null);
          onRoadPriceEditable = false;
          VehicleNamesRequest request = new VehicleNamesRequest();
          request.setVehicleClassificationId(vehicleClassificationId + "");
          request.setVehicleManufactureId(manufacturerIds.get(position - 1) + "");
          getBaseActivity().getPresenter().getVehicleNames(request);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

  }

  /**
   * Records the chosen vehicle id. The price is requested here only if state and district are
   * already chosen, so whichever of vehicle name or district is picked last triggers the lookup.
   */
  public final void setVehicleNameListener() {

    spinnerVehicleName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (position > 0) {
          vehicleId = vehicleNameIds.get(position - 1);
        }
        if (position != 0 && spinnerState.getSelectedItemPosition() != 0 && spinnerDistrict.getSelectedItemPosition() != 0) {
          tiedtOnRoadPrice.setText("");
          tiedtOnRoadPrice.setError(null);
          onRoadPriceEditable = false;
          VehicleLoanOnRoadPriceRequest req = new VehicleLoanOnRoadPriceRequest();
          req.setStateId(stateId + "");
          req.setDistrictId(districtId + "");
          req.setVehicleId(vehicleId + "");
          getBaseActivity().getPresenter().getOnRoadPrice(req);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

  }

  /**
   * Records the chosen district id, then asks for the on-road price if a vehicle name is already
   * selected, using the current stateId, districtId and vehicleId.
   */
  public final void setDistrictListener() {
    spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position > 0) {
          districtId = districtIds.get(position - 1);
        }
        if (position != 0 && spinnerVehicleName.getSelectedItemPosition() != 0) {
          VehicleLoanOnRoadPriceRequest req = new VehicleLoanOnRoadPriceRequest();
          req.setStateId(stateId + "");
          req.setDistrictId(districtId + "");
          req.setVehicleId(vehicleId + "");
          getBaseActivity().getPresenter().getOnRoadPrice(req);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * Every state selection first empties the district list to its prompt. A real state stores its
   * id with the prompt offset and requests that state's districts.
   */
  public final void setStateListener() {
    spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        districtAdapter.clear();
        districtAdapter.add(getString(R.string.select_district_txt));
        districtAdapter.notifyDataSetChanged();
        if (position != 0) {
          stateId = stateIds.get(position - 1);
          DistrictDetails req = new DistrictDetails();
          req.stateId = "" + stateId;
          getBaseActivity().getPresenter().getDistricts(req);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * An empty list shows an error and stops the chain, so products are never requested. Otherwise
   * products are requested at once, and the customer is applied directly when there is one or
   * offered through a non-cancellable dialog when there are several.
   */
  @Override
  public void onCustomerListLoaded(List<VehicleLoanCustomerListResponse> customerList) {

    if (customerList.isEmpty()) {
      getBaseActivity().showSnackbarMessage(getActivity().getString(R.string.something_went_wrong));
      return;
    }
    getBaseActivity().getPresenter().getProducts();
    int listSize = customerList.size();
    if (listSize > 1) {
      Dialog customerSelectionDialog = new CustomerSelectionDialog(getBaseActivity(), this, customerList);
      customerSelectionDialog.setCancelable(false);
      customerSelectionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      customerSelectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      customerSelectionDialog.show();
    } else if (listSize == 1) {
      applyCustomer(customerList.get(0));
    }
  }

  /**
   * Stores the customer's state and district ids for later preselection. If states are already
   * loaded the state spinner moves now; otherwise onStatesLoaded uses stateId once the list
   * arrives. An id not in the list gives indexOf -1, which selects the prompt.
   */
  public void applyCustomer(VehicleLoanCustomerListResponse response) {
    stateId = response.getStateid();
    districtId = response.getDistrictid();
    if (stateIds != null) {
      int stateIndex = stateIds.indexOf(stateId);
      spinnerState.setSelection(stateIndex + 1);
    }
    VehicleLoanActivity baseActivity = getBaseActivity();
    baseActivity.setCustomerResponse(response);
  }

  /**
   * The two lists hold the district labels and their ids for the chosen state. Null or empty
   * results return early, leaving only the prompt.
   */
  @Override
  public void onDistrictsLoaded(List<String> tenures, List<Integer> tenureValues) {
    if (tenures == null || tenureValues == null) {
      return;
    }

    if (tenures.size() == 0) {
      return;
    }
    districtAdapter.addAll(tenures);
    spinnerDistrict.setSelection(0);
    this.districtIds = tenureValues;
    getBaseActivity().setTenureData(tenureValues, tenures);
    // Preselects the stored district, for example from an applied customer: an id at index 4
    // selects position 5, and an id not found gives -1 and so the prompt.
    int position = tenureValues.indexOf(districtId);
    spinnerDistrict.setSelection(position + 1);
    setDistrictListener();
  }

  /**
   * Replaces the name list and its ids together so positions and ids stay aligned, resets to the
   * prompt, and attaches the listener again.
   */
  @Override
  public void onVehicleNamesLoaded(List<String> list, List<Integer> listValueDetIds) {
    this.vehicleNameIds = listValueDetIds;
    vehicleNameAdapter.clear();
    vehicleNameAdapter.add(getString(R.string.select_vehicle_name));
    vehicleNameAdapter.addAll(list);
    vehicleNameAdapter.notifyDataSetChanged();
    spinnerVehicleName.setSelection(0);
    setVehicleNameListener();
  }

  /**
   * Replaces the manufacturer list and its ids together, resets to the prompt, and reattaches the
   * listener so later picks request vehicle names.
   */
  @Override
  public void onManufacturersLoaded(List<String> list, List<Integer> listValueDetIds) {
    this.manufacturerIds = listValueDetIds;
    manufacturerAdapter.clear();
    manufacturerAdapter.add(getString(R.string.select_manufacture_txt));
    manufacturerAdapter.addAll(list);
    manufacturerAdapter.notifyDataSetChanged();
    spinnerManufacturer.setSelection(0);
    setManufacturerListener();
  }

  /**
   * Appends types after the prompt created in initSpinnerAdapters, then moves the chain on by
   * requesting states.
   */
  @Override
  public void onVehicleTypesLoaded(List<String> list, List<Integer> Ids) {
    this.vehicleTypeIds = Ids;
    vehicleTypeAdapter.addAll(list);
    spinnerVehicleType.setSelection(0);
    setVehicleTypeListener();
    getBaseActivity().getPresenter().getStates();
  }

  /**
   * "allowRequest" continues to the customer list; "blockRequest" stops loading and shows an alert
   * whose OK closes the activity. Any other message is ignored.
   */
  @Override
  public void onLeadHistoryChecked(String message) {
    switch (message) {
      case "allowRequest":
        fetchCustomerList();
        break;

      case "blockRequest":
        getBaseActivity().setLoading(false);
        getBaseActivity().showAlertDialog(getString(R.string.alert), getString(R.string.personal_loan_lead_exists), false, R.string.ok, this::onAlertOk, 0, null);
        break;
    }
  }

  private void onAlertOk(DialogInterface dialog, int id) {
    getBaseActivity().finish();
  }

  /**
   * Builds a fresh state adapter with the prompt first and resets districts, since any earlier
   * district list belongs to a state that is no longer selected.
   */
  @Override
  public void onStatesLoaded(List<String> list, List<Integer> listValueDetIds) {
    this.stateIds = listValueDetIds;
    districtAdapter.clear();
    districtAdapter.add(getBaseActivity().getResources().getString(R.string.select_district_txt));
    districtAdapter.notifyDataSetChanged();
    List<String> spinnerArray1 = new ArrayList<>();
    spinnerArray1.add(getResources().getString(R.string.select_state_txt));
    spinnerArray1.addAll(list);
    stateAdapter = new ArrayAdapter<>(
            getBaseActivity(), android.R.layout.simple_spinner_item, spinnerArray1);
    stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerState.setAdapter(stateAdapter);
    getBaseActivity().setAmountData(listValueDetIds, list);
    // stateId is above zero only after applyCustomer or an earlier fill, so a customer's state is
    // preselected here when it arrived before the states.
    if (stateId > 0) {
      int stateIndex = stateIds.indexOf(stateId);
      spinnerState.setSelection(stateIndex + 1);
    }
    setStateListener();
  }

  /**
   * A non-zero price is shown and locks the field. Zero clears the field and unlocks it for manual
   * entry. The returned id is kept in both cases.
   */
  @Override
  public void onOnRoadPriceLoaded(int onRoadPrice, int id) {
    onRoadPriceId = id;
    if (onRoadPrice != 0) {
      tiedtOnRoadPrice.setText(String.valueOf(onRoadPrice));
      tiedtOnRoadPrice.setEnabled(false);
      onRoadPriceEditable = false;
    } else {
      tiedtOnRoadPrice.setText("");
      tiedtOnRoadPrice.setEnabled(true);
      onRoadPriceEditable = true;
    }
    tiedtOnRoadPrice.setError(null);
  }

  @Override
  public void setCustomerTonnageValues(ArrayMap<Integer, Integer> customerTonnageValues) {

  }

  /**
   * Looks up customers by the signed-in user's mobile number; the result arrives in
   * onCustomerListLoaded.
   */
  public final void fetchCustomerList() {
    VehicleLoanCustomerListRequest req = new VehicleLoanCustomerListRequest();
    req.setMobileNumber(getBaseActivity().getDataHelper().getUserDetails().mobileNumber);
    getBaseActivity().getPresenter().getCustomerList(req);
  }

  /**
   * Copies the selections into the given loan using the prompt offset. Type, manufacturer and
   * vehicle fields are written only when their list is loaded and a real entry is chosen, so
   * earlier values survive otherwise.
   */
  public VehicleLoan fillLoanDetails(VehicleLoan loan) {

    loan.setProductInterested("Two wheeler loan");

    // Position 0 of each spinner is the prompt entry, so id lists are offset by one
    if (vehicleTypeIds != null) {
      if (spinnerVehicleType.getSelectedItemPosition() > 0) {
        loan.setVehicleType(vehicleTypeIds.get(spinnerVehicleType.getSelectedItemPosition() - 1) + "");
      }
    }
    if (manufacturerIds != null) {
      if (spinnerManufacturer.getSelectedItemPosition() > 0) {
        loan.setManufacturer(manufacturerIds.get(spinnerManufacturer.getSelectedItemPosition() - 1) + "");
      }
    }
    if (vehicleNameIds != null) {
      if (spinnerVehicleName.getSelectedItemPosition() > 0) {
        int vehicleId = vehicleNameIds.get(spinnerVehicleName.getSelectedItemPosition() - 1);
        loan.setVehicleName(spinnerVehicleName.getSelectedItem() + "");
        loan.setVehicleId(vehicleId + "");
      }
    }

    // State and district write "0" for the prompt, the value Continue checks for. Otherwise they
    // pass the spinner position to the activity's onTenureSelected and onStepChanged.
    if (spinnerState.getSelectedItemPosition() == 0) {
      loan.setState("0");
    } else {
      stateId = stateIds.get(spinnerState.getSelectedItemPosition() - 1);
      loan.setState(stateId + "");
      getBaseActivity().onTenureSelected(spinnerState.getSelectedItemPosition());
    }

    if (spinnerDistrict.getSelectedItemPosition() == 0) {
      loan.setDistrict("0");
    } else {
      loan.setDistrict(districtIds.get(spinnerDistrict.getSelectedItemPosition() - 1) + "");
      getBaseActivity().onStepChanged(spinnerDistrict.getSelectedItemPosition());
    }

    // Price text is stored as typed, so an empty field stays an empty string.
    loan.setOnRoadPrice(tiedtOnRoadPrice.getText() + "");
    loan.setOnRoadPriceId(onRoadPriceId + "");
    loan.setUnitCode("");
    return loan;
  }

  /**
   * Starts a new loan on the activity and clears the customer, product choice, cascading lists and
   * price field. Vehicle type and state go back to their prompts, and districtId is zeroed so a
   * later district load does not preselect the old district.
   */
  public final void resetForm() {
    loan = new VehicleLoan();
    getBaseActivity().setVehicleLoan(loan);
    getBaseActivity().setCustomerResponse(null);
    getBaseActivity().onStepChanged(0);
    getBaseActivity().onTenureSelected(0);
    productSelected = false;
    btnNew.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
    btnNew.setTextColor(Color.BLACK);
    btnUsed.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
    btnUsed.setTextColor(Color.BLACK);
    spinnerVehicleType.setSelection(0);
    manufacturerAdapter.clear();
    manufacturerAdapter.add(getString(R.string.select_manufacture_txt));
    vehicleNameAdapter.clear();
    vehicleNameAdapter.add(getString(R.string.select_vehicle_name));
    spinnerState.setSelection(0);
    districtAdapter.clear();
    districtAdapter.add(getString(R.string.select_district_txt));
    tiedtOnRoadPrice.setText("");
    tiedtOnRoadPrice.setError(null);
    tiedtOnRoadPrice.setEnabled(false);
    districtId = 0;
  }

  /**
   * Highlights New only for "New" in any letter case; every other value highlights Used.
   */
  public void updateProductButtons(String product) {
    if (product.equalsIgnoreCase("New")) {
      btnNew.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
      btnNew.setTextColor(Color.WHITE);
      btnUsed.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
      btnUsed.setTextColor(getResources().getColor(R.color.grey));
    } else {
      btnUsed.setBackground(getResources().getDrawable(R.drawable.button_filled_black));
      btnUsed.setTextColor(Color.WHITE);
      btnNew.setBackground(getResources().getDrawable(R.drawable.button_border_grey));
      btnNew.setTextColor(getResources().getColor(R.color.grey));
    }
  }

  /**
   * Callbacks for the host's step progress. Of these, only onResumed is called here, on every
   * resume.
   */
  public interface StepListener {
    void onResumed();

    void onStepStarted();

    void onStepCompleted();

    void onStepReset();

    void onStepFailed();
  }
}
