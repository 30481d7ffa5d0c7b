package com.telmefen.imuthootwear;

import app.di.SingletonComponentImpl;
import app.session.UserRepository;

import com.telmefen.imuthootwear.data.model.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: at launch the session saved (encrypted) in the preferences is restored and the app opens on Home. */
@RunWith(RobolectricTestRunner.class)
public class SessionRestoreTest {
    private WatchApp app;

    @Before
    public void setUp() throws Exception {
        app = WatchApp.start();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void savedSessionOpensHome() {
        String[] tokens = app.phoneSignIn("anita.nair");
        UserRepository repository = (UserRepository) ((SingletonComponentImpl) ((MuthootWearApp) RuntimeEnvironment
                .getApplication()).generatedComponent()).repositoryProvider.get();
        User saved = new User();
        saved.setAppToken(tokens[0]);
        saved.setSecureToken(tokens[1]);
        saved.setOsVersion("35");
        saved.setGoldRate("7150");
        repository.saveUser(saved);
        // A new start of the app: the session is only in the preferences.
        repository.user = new User();

        WearScreen screen = new WearScreen(app.launch());

        screen.awaitText("My Gold Loans");
        screen.awaitText("Loan Calculator");
    }
}
