package mpinunlock;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.auth.AuthViewModel;

import result.ResultError;

/**
 * What the quick-unlock screens (MPIN, pattern, fingerprint at sign-in) share: a recognised lock
 * signs in with the secure token of the last sign-in; the password sign-in is the way out.
 */
public final class QuickUnlock {
    private QuickUnlock() {
    }

    /** Signs in with the stored secure token, or says a password sign-in is needed first. */
    public static void signIn(Fragment fragment, AuthViewModel model) {
        String credential = model.userRepository.getSavedCredential();
        if (credential != null && !credential.isEmpty()) {
            model.login("", "", credential, false);
        } else {
            new AlertDialog.Builder(fragment.requireActivity())
                    .setMessage(R.string.unlock_sign_in_again)
                    .setPositiveButton(R.string.ok, (dialog, which) -> toPasswordSignIn(fragment))
                    .show();
        }
    }

    /** The sign-in with username and password: the sign-in screen the quick unlock was opened over. */
    public static void toPasswordSignIn(Fragment fragment) {
        NavController navController = NavHostFragment.findNavController(fragment);
        navController.popBackStack(navController.getGraph().getStartDestinationId(), false);
    }

    /** A refused token sign-in: its message. */
    public static void showRefusal(Fragment fragment, Object result) {
        if (result instanceof ResultError && fragment.getContext() != null) {
            String message = ((ResultError) result).getMessage();
            Toast.makeText(fragment.requireContext(), message == null || message.isEmpty()
                    ? fragment.getString(R.string.unlock_sign_in_again) : message, Toast.LENGTH_SHORT).show();
        }
    }
}
