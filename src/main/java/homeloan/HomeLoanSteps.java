package homeloan;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.tabs.TabLayout;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.applyhomeloan.ahlcoapplicantdetails.AHLCoApplicantDetailsFragment;

import databinding.AhlCoApplicantDetailsBinding;

/**
 * The steps of the home loan application and the tabs (homeLoanTabLayout) the steps select to move between
 * them: 0 personal and address details, 1 the applicant, 2 the co-applicant, 3 the required amount. A step
 * already on the back stack is gone back to; one that is not is opened.
 */
public final class HomeLoanSteps {
    public static final int PERSONAL = 0;
    public static final int APPLICANT = 1;
    public static final int CO_APPLICANT = 2;
    public static final int REQUIRED_AMOUNT = 3;
    private static final int[] DESTINATIONS = {R.id.ahlPersonalAndAddressDetailsFragment, R.id.ahlApplicantDetailsFragment,
            R.id.ahlCoApplicantDetailsFragment, R.id.ahlRequiredAmountFragment};

    private HomeLoanSteps() {
    }

    /** Gives the screen's tab layout a tab per step and shows a step when its tab is selected. */
    public static void follow(FragmentActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.homeLoanTabLayout);
        for (int i = 0; i < DESTINATIONS.length; i++) {
            tabs.addTab(tabs.newTab(), i == PERSONAL);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(activity, DESTINATIONS[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                show(activity, DESTINATIONS[tab.getPosition()]);
            }
        });
    }

    private static void show(FragmentActivity activity, int destination) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.tb_host_fragment);
        NavController navController = ((NavHostFragment) host).getNavController();
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == destination) {
            return;
        }
        if (!navController.popBackStack(destination, false)) {
            navController.navigate(destination);
        }
    }

    /** Selects the step's tab (nothing once the screen is gone). */
    public static void select(Activity activity, int step) {
        if (activity == null) {
            return;
        }
        TabLayout tabs = activity.findViewById(R.id.homeLoanTabLayout);
        TabLayout.Tab tab = tabs == null ? null : tabs.getTabAt(step);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * A co-applicant is optional; once a name is given, a date of birth (dd/mm/yyyy) and a 10-digit mobile
     * number from 6000000000 are needed too. The first field that fails shows the message.
     */
    public static boolean coApplicantValid(AHLCoApplicantDetailsFragment fragment) {
        AhlCoApplicantDetailsBinding binding = fragment.getBinding();
        if (binding.nameInput.getText().toString().trim().isEmpty()) {
            return true;
        }
        String message = fragment.getString(R.string.error_home_loan_co_applicant);
        if (!binding.dobInput.getText().toString().matches("\\d{2}/\\d{2}/\\d{4}")) {
            return fail(binding.dobInput, message);
        }
        String mobile = binding.mobileNumberInput.getText().toString();
        if (!mobile.matches("[0-9]{10}") || Long.parseLong(mobile) < 6000000000L) {
            return fail(binding.mobileNumberInput, message);
        }
        return true;
    }

    private static boolean fail(EditText field, String message) {
        field.setError(message);
        field.requestFocus();
        return false;
    }
}
