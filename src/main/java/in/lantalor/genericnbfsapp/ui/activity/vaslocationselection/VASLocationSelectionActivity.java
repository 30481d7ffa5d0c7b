/*
 * Lets the user choose a location in one of three ways: tapping a past entry from the "history"
 * extra, picking a state and then a city from two spinners, or tapping the current-location view.
 * The state list comes from the "states" extra. Choosing a state asks the presenter to load that
 * state's cities, and a later city choice is resolved against presenter.cities. In both spinners
 * position 0 is a hint row, so spinner position p maps to list index p - 1. History and spinner
 * choices finish with result code 1 plus "city" and "state_code" extras, while the
 * current-location view finishes with result code 12.
 */
package in.lantalor.genericnbfsapp.ui.activity.vaslocationselection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.nbfs.core.ui.screen.locationselection.VasLocationPresenter;
import app.nbfs.core.ui.screen.locationselection.VasLocationSelectionModule;
import app.nbfs.core.util.LoanCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

import com.mikepenz.fastadapter.IAdapter;

import androidx.recyclerview.widget.DividerItemDecoration;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.VasHistory;
import in.lantalor.genericnbfsapp.data.model.VasLocation;
import in.lantalor.genericnbfsapp.data.model.VasStates;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.adapter.VasLocationHistoryItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class VASLocationSelectionActivity extends AbstractBaseAppCompatActivity {

    @Inject
    public VasLocationPresenter presenter;
    @Inject
    public RecyclerView.LayoutManager layoutManager;
    @Inject
    public RecyclerView.ItemAnimator itemAnimator;
    @Inject
    public PageStateLayout pageStateLayout;
    @Inject
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<VasLocationHistoryItem> adapter;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.location_history_rv)
    public RecyclerView recyclerView;
    @BindView(R.id.state_spinner)
    public AppCompatSpinner statesSpinner;
    @BindView(R.id.cities_spinner)
    public AppCompatSpinner citiesSpinner;

    /**
     * States unwrapped from the intent. Entry i backs statesSpinner position i + 1, and when this
     * is null or empty only the hint row is shown.
     */
    private ArrayList<VasStates> states;
    /**
     * Holds spinner positions, where 0 means the hint row is selected. The city listener returns a
     * result only when selectedStateIndex is above 0.
     */
    private int selectedStateIndex = 0;
    private int selectedCityIndex = 0;

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this).getUserComponent()
                .vasLocationSelectionComponent(new VasLocationSelectionModule(this))
                .inject(this);
    }

    /**
     * Shows the message in a snackbar and drops any loaded city names so the spinner shows only
     * its hint. The spinner's enabled state is left unchanged.
     */
    public void showError(String message) {
        showSnackbarMessage(message);
        resetCitySpinner();
    }

    /**
     * Enables the city spinner and fills it with the hint followed by each city's name in list
     * order. Null or empty input leaves just the hint, yet the spinner is still enabled. The city
     * listener indexes presenter.cities with the same p - 1 shift, so this list has to match
     * presenter.cities in order.
     */
    public void showCities(List<VasLocation> cities) {
        citiesSpinner.setEnabled(true);
        ArrayList<String> cityList = new ArrayList<>();
        cityList.add("City/Location");
        if (cities != null && cities.size() > 0) {
            for (VasLocation city : cities) {
                cityList.add(city.city);
            }
        }
        ArrayAdapter<String> cityArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, cityList);
        cityArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout);
        citiesSpinner.setAdapter(cityArrayAdapter);
    }

    /**
     * Installs a fresh adapter holding only the hint row, which also puts the selection back at
     * position 0.
     */
    public final void resetCitySpinner() {
        ArrayList<String> cityList = new ArrayList<>();
        cityList.add("City/Location");
        ArrayAdapter<String> cityArrayAdapter1 = new ArrayAdapter<>(this, R.layout.spinner_layout, cityList);
        cityArrayAdapter1.setDropDownViewResource(R.layout.spinner_dropdown_layout);
        citiesSpinner.setAdapter(cityArrayAdapter1);
    }

    public final void populateStates() {
        // This local list shadows the states field, so the field is read through this.states
        // below.
        ArrayList<String> states = new ArrayList<>();
        states.add("State");
        if (this.states != null && this.states.size() > 0) {
            for (VasStates state : this.states) {
                states.add(state.state);
            }
        }
        ArrayAdapter<String> statesArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, states);
        statesArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout);
        statesSpinner.setAdapter(statesArrayAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_location_selection, null, false);
        pageStateLayout.e(this, contentView);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Location");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setAdapter(adapter);

        // Registered before any history item is added, so rows are clickable as soon as they
        // appear.
        adapter.withOnClickListener((v, vh, item, pos) -> onLocationItemSelected(v, vh, item, pos));

        // A null history list skips the stream below, and a null states list leaves the state
        // spinner with only its hint.
        ArrayList<VasHistory> locations = Parcels.unwrap(getIntent().getParcelableExtra("history"));
        states = Parcels.unwrap(getIntent().getParcelableExtra("states"));

        if (locations != null) {

            // Emit each history entry separately and add it to the adapter on the main thread
            io.reactivex.Observable.just(locations)
                    .flatMapIterable(VASLocationSelectionActivity::toIterable)
                    .map(history -> {
                        VasLocationHistoryItem item = new VasLocationHistoryItem();
                        item.setHistory(history);
                        return item;
                    })
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new LoanCallback<VasLocationHistoryItem>() {
                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                        }

                        @Override
                        public void onNext(VasLocationHistoryItem itemData) {
                            super.onNext(itemData);
                            adapter.add(itemData);
                        }
                    });
        }


        // Has to run after states is unwrapped and before the listener below indexes states by
        // spinner position.
        populateStates();

        statesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedStateIndex = position;
                // The hint row clears any loaded cities. For example, picking spinner position 3
                // loads cities for states.get(2).
                if (position == 0) {
                    resetCitySpinner();
                } else if (position > 0) {
                    // Position 0 is the "State" hint, so the list index is shifted by one
                    if (states != null && states.size() > 0) {
                        presenter.loadCities(states.get(position - 1).state_code);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Gives the city spinner its hint-only adapter before the listener below is attached.
        resetCitySpinner();

        citiesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCityIndex = position;
                // Position 0 is the hint and is also where a freshly set adapter starts, so that
                // position never returns a result.
                if (position > 0) {
                    ArrayList<VasLocation> cities = presenter.cities;
                    // Requires loaded cities and a chosen state. For example, state position 2
                    // with city position 4 returns cities.get(3).city and
                    // states.get(1).state_code.
                    if (cities != null && cities.size() > 0 &&
                            selectedStateIndex > 0 && selectedCityIndex > 0) {
                        Intent result = new Intent();
                        result.putExtra("city", cities.get(position - 1).city);
                        result.putExtra("state_code", states.get(selectedStateIndex - 1).state_code);
                        // The whole loaded city list is returned too, as a Parceler wrapper,
                        // alongside the chosen name.
                        result.putExtra("cities", Parcels.wrap(cities));
                        setResult(1, result);
                        finish();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stays disabled until showCities runs, so no city can be picked before a state's cities
        // have been shown.
        citiesSpinner.setEnabled(false);

        // The dialog appears only when the caller sets "show_popup". setCancelable(false) stops a
        // back press or an outside tap from dismissing it.
        if (getIntent().getBooleanExtra("show_popup", false)) {
            com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder dialog = new com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog.Builder(this);
            dialog.setDescription("Kindly select the State and City/Location from the given dropdown");
            dialog.setHeaderDrawable(R.drawable.dialog_bg);
            dialog.setStyle(com.github.javiersantos.materialstyleddialogs.enums.Style.HEADER_WITH_ICON);
            dialog.setIcon(R.drawable.ic_coupon_khazha_placeholder);
            dialog.setCancelable(false);
            dialog.setPositive(getResources().getString(R.string.ok), (dialog1, which) -> {
            });
            dialog.show();
        }
    }

    /**
     * Returns the history entry's own city and state_code. Unlike the spinner path, it adds no
     * "cities" extra.
     */
    private boolean onLocationItemSelected(View v, IAdapter vh, VasLocationHistoryItem item, int pos) {
        Intent result = new Intent();
        result.putExtra("city", item.history.city);
        result.putExtra("state_code", item.history.state_code);
        setResult(1, result);
        finish();
        return false;
    }

    @OnClick(R.id.current_location_view)
    public void onDetectCurrentLocation() {
        // Result code 12 with no data intent sets this choice apart from the code 1 used by the
        // other two paths.
        setResult(12);
        finish();
    }

    /**
     * Identity function for flatMapIterable that splits the single emitted history list into one
     * emission per entry, in order. The throws clause matches RxJava's Function signature.
     */
    public static Iterable<VasHistory> toIterable(ArrayList<VasHistory> cityValues) throws Exception {
        return cityValues;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow maps to android.R.id.home and behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
