/*
 * Runs appointment booking as a form fragment followed by a preview fragment, both working on one
 * BookAppointment held by the injected presenter. onCreate prefills that appointment from the
 * user's profile and from any branch passed in the launching intent, then shows the form without a
 * back-stack entry. The preview is pushed onto the back stack, so Back returns to the form. A
 * branch comes either from the user's preferred locations or from LocateUsActivity, whose result
 * fills in the branch and address. Submitting shows a loading indicator that a success dialog or a
 * load error dismisses, and confirming the success dialog closes the activity.
 */
package in.lantalor.genericnbfsapp.ui.activity.appointment;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmefen.imuthoot.R;

import nbfs.app.core.util.UserSession;
import nbfs.app.core.ui.screen.appointment.AppointmentModule;
import nbfs.app.core.ui.screen.appointment.AppointmentPresenter;

import in.lantalor.genericnbfsapp.NBFSApplication;
import in.lantalor.genericnbfsapp.data.model.BookAppointment;
import in.lantalor.genericnbfsapp.data.model.MapLocation;
import in.lantalor.genericnbfsapp.ui.activity.AbstractBaseAppCompatActivity;
import in.lantalor.genericnbfsapp.ui.activity.locateus.LocateUsActivity;
import in.lantalor.genericnbfsapp.ui.fragment.BookAppointmentFragment;
import in.lantalor.genericnbfsapp.ui.fragment.BookAppointmentPreviewFragment;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import z.sye.space.library.PageStateLayout;

public class AppointmentActivity extends AbstractBaseAppCompatActivity{


    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @Inject public AppointmentPresenter presenter;
    @Inject
     public UserSession userSession;

    @Inject
    public PageStateLayout pageState;

    /**
     * Maps each branch name to its location; only getPreferredBranchNames fills it, and
     * selectBranch reads it to find the address.
     */
    public ArrayMap<String,MapLocation> branchLocations = new ArrayMap<>();

    @Override
    public void setupViews() {
        NBFSApplication.getInstance(this)
                .getUserComponent()
                .plus(new AppointmentModule(this))
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(AppointmentActivity.this).inflate(R.layout.activity_appointment, null, false);
        pageState.e(this, view);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Prefills the shared appointment before the first fragment is added; the form is the root
        // screen, so it is not put on the back stack.
        prefillAppointment();
        replaceFragment(createFragment(0), false);
    }

    @Override
    public boolean isEmptyStateEnabled(){
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void finishOnDialogConfirm(DialogInterface dialog, int id){
        finish();
    }

    /**
     * Uses the pickup message when the booking asked for a pickup and a plain thank-you otherwise;
     * the only button runs finishOnDialogConfirm, which closes the activity.
     */
    public void showSuccessDialog(BookAppointment appointment) {
        dismissLoading();
        String message = (appointment.pickUp)?getString(R.string.appointment_pickup_yes_message):getString(R.string.message_thank_you);
        showAlertDialog(getString(R.string.title_message), message, false,
                R.string.ok, this::finishOnDialogConfirm, 0, null);
    }

    /**
     * Time slots reach the form's showErrors only while the form is the fragment on screen; if the
     * preview is showing, they are dropped.
     */
    public void setTimeSlots(ArrayMap<Integer, Integer> timeSlots) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof BookAppointmentFragment) {
            BookAppointmentFragment bookAppointmentFragment = (BookAppointmentFragment) fragment;
            bookAppointmentFragment.showErrors(timeSlots);
        }
    }

    /**
     * Returns the preferred branch names in list order, or an empty array when there are none, and
     * records each name in branchLocations as it goes. A repeated name appears twice in the array,
     * but the map keeps only the later one: for names A, B, A, the map's entry for A points to the
     * third location.
     */
    public String[] getPreferredBranchNames() {
        List<MapLocation> locations = userSession.getUser().preferredLocations;
        if (locations == null || locations.size() == 0) {
            return new String[0];
        }
        String[] branches = new String[locations.size()];
        for (int i = 0; i < locations.size(); i++) {
            branches[i] = locations.get(i).branch_name;
            branchLocations.put(locations.get(i).branch_name,locations.get(i));
        }

        return branches;
    }

    public void saveAppointment(BookAppointment appointment) {
        presenter.save(appointment);
    }

    public BookAppointment getAppointment() {
        return presenter.getAppointment();
    }

    /**
     * For a signed-in user this copies the name (only when a first name exists), the email and the
     * mobile number, and leaves fields whose source is null unchanged; for a guest only isGuest is
     * set. A MapLocation wrapped by Parceler under the intent's location extra then sets the
     * branch and address.
     */
    public final void prefillAppointment(){
        BookAppointment appointment = presenter.getAppointment();
        if(!userSession.getUser().isGuest()) {
            if (userSession.getUser().firstname != null) {
                appointment.name = userSession.getUser().getFullName();
            }
            if (userSession.getUser().email != null) {
                appointment.email = userSession.getUser().email;
            }
            if (userSession.getUser().mobileNumber != null) {
                appointment.mobile = userSession.getUser().mobileNumber;
            }
            appointment.isGuest = false;
        }else{
            appointment.isGuest = true;
        }
        if(getIntent()!=null&&getIntent().getExtras()!=null) {
            Parcelable locationRaw = getIntent().getExtras().getParcelable("location");
            MapLocation location = (MapLocation) Parcels.unwrap(locationRaw);
            if (location != null) {
                appointment.branch = location.branch_name;
                appointment.address = location.address;
            }
        }
    }

    /**
     * Index 0 builds the form with a uuid argument, index 1 builds the preview, and any other
     * index gives null, which replaceFragment ignores.
     */
    public final Fragment createFragment(int currentPageIndex) {
        switch (currentPageIndex) {
            case 0:
                Fragment appointmentFragment = new BookAppointmentFragment();
                Bundle bundle = new Bundle();
                // Guests are passed with the uuid "0"
                if(userSession.getUser().isGuest()){
                    bundle.putString("uuid","0");
                }else{
                    bundle.putString("uuid",userSession.getUser().uuid);
                }
                appointmentFragment.setArguments(bundle);
                return appointmentFragment;

            case 1:
                return new BookAppointmentPreviewFragment();
        }
        return null;
    }

    /**
     * Replaces whatever is in content_frame; only a transaction added to the back stack can be
     * undone with Back.
     */
    public final void replaceFragment(Fragment fragment, boolean backStack) {
        if (fragment == null)
            return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.content_frame, fragment);
        if (backStack)
            ft.addToBackStack(null);
        ft.commit();
    }

    public void showLoadError(String error) {
        pageState.f();
        dismissLoading();
        showSnackbarMessage(error);
    }

    /**
     * Request code 1 is the one onActivityResult checks for before taking the picked branch.
     */
    public void openLocateUs(){
        Intent locateUs = new Intent(AppointmentActivity.this, LocateUsActivity.class);
        locateUs.putExtra("launchType","BookAppointment");
        startActivityForResult(locateUs, 1);
    }

    /**
     * The name must already be in branchLocations, which holds only after getPreferredBranchNames
     * has run.
     */
    public void selectBranch(String branch){
        presenter.getAppointment().address = branchLocations.get(branch).address;
    }

    public void setActionBarTitle(int res) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(res);
        }
    }

    public void showPreviewFragment(){
        replaceFragment(createFragment(1), true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1: branch picked in LocateUsActivity
        if(requestCode==1& resultCode== Activity.RESULT_OK){
            Bundle extras = data.getExtras();
            Parcelable locationRaw = extras.getParcelable("location");
            MapLocation location = (MapLocation) Parcels.unwrap(locationRaw);

            BookAppointment appointment = presenter.getAppointment();
            appointment.branch = location.branch_name;
            appointment.address = location.address;
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (fragment instanceof BookAppointmentFragment) {
                BookAppointmentFragment bookAppointmentFragment = (BookAppointmentFragment) fragment;
                bookAppointmentFragment.setBranch(location.branch_name);
            }
        }
    }

    /**
     * The loading indicator shown here is dismissed by showSuccessDialog or showLoadError.
     */
    public void submitAppointment(BookAppointment appointment) {
        showLoading(false);
        presenter.submit(appointment);
    }

    /** The form's "find a branch" link: the branch list, to pick one for the booking. */
    public void openBranchLocator() {
        openLocateUs();
    }

    /** A message from a string resource (the form's date and time errors). */
    public void showMessage(int res) {
        showMessage(getString(res));
    }

}
