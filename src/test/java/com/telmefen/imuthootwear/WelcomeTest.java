package com.telmefen.imuthootwear;

import static org.junit.Assert.assertTrue;

import com.telmefen.imuthootwear.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @Test
    public void startsOnWelcome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WearScreen screen = new WearScreen(controller.get());
        screen.awaitText("Connect phone");
        System.out.println(screen.texts());
    }
}
