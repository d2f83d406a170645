/*
 * Tests the launch screen: it is the manifest's launcher and counts down 5 to 1 on the skip button
 * before opening H5Activity. A skip click opens H5Activity at once, leaving early stops the timer,
 * and the server's advert URL is saved under "img_url" and shown at the next start.
 */
package com.lormeza.training.business.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lormeza.training.TestBackend;
import com.lormeza.training.business.web.H5Activity;
import com.lormeza.training.tool.SharedTool;

import java.io.File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starts the server and sets api.base.url before any activity makes requests.
        TestBackend.start();
    }

    private WelcomeActivity launch() throws Exception {
        // Going through the launch intent checks that WelcomeActivity is the app's launcher, since
        // the cast fails otherwise.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lormeza.training");
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (WelcomeActivity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void countsDownOnSkipThenOpensWebScreen() throws Exception {
        WelcomeActivity activity = launch();
        List<String> shown = new ArrayList<>();
        TestBackend.waitFor(() -> {
            String text = activity.skip.getText().toString();
            // Each poll sees the same label many times, so only single digits that differ from the
            // last recorded one are kept; the list ends up holding each countdown value once, in
            // order.
            if (text.matches("\\d") && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(text))) {
                shown.add(text);
            }
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        assertEquals(Arrays.asList("5", "4", "3", "2", "1"), shown);
        assertEquals(H5Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savesAdvertAndShowsItAtNextStart() throws Exception {
        // As the newest image in the server folder, this file becomes the advert.
        File image = new File(TestBackend.start(), "advert.png");
        TestBackend.png(image);
        try {
            WelcomeActivity first = launch();
            // BackendStub builds file URLs from the request's Host header, which here gives the
            // base URL plus files/ and the file name.
            String url = System.getProperty("api.base.url") + "files/advert.png";
            TestBackend.waitFor(() -> url.equals(SharedTool.get(first, "img_url", "")));
            // A second launch must load the image that the first launch saved.
            WelcomeActivity next = launch();
            TestBackend.waitFor(() -> next.welcomeImg.getDrawable() != null);
        } finally {
            // Deleted so that later tests get no advert.
            image.delete();
        }
    }

    @Test
    public void skipOpensWebScreenAtOnce() throws Exception {
        WelcomeActivity activity = launch();
        activity.skip.performClick();
        assertEquals(H5Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingBeforeCountdownEndsStopsTimer() throws Exception {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Destroying the activity before the countdown finishes must leave timer null.
        welcome.pause().stop().destroy();
        assertNull(welcome.get().timer);
    }
}
