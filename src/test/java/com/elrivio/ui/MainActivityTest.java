/*
 * Robolectric tests of the launcher activity, run under TestBackend. One resolves the package's
 * launch intent, checks the bottom tabs, and follows the third tab to the login screen while no
 * one is logged in. The other recreates the activity right after setup and waits for the home
 * lists to fill the new instance.
 */
package com.elrivio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elrivio.R;
import com.elrivio.Screens;
import com.elrivio.TestBackend;
import com.flyco.tablayout.CommonTabLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(TestBackend.class)
public class MainActivityTest {

    @Test
    public void launcherShowsThreeTabsAndLoggedOutCenterTabOpensLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elrivio");
        // The launch intent must resolve to MainActivity itself, so the rest checks what opening
        // the app from the launcher shows.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs the work posted to the main looper during setup before the tab texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        CommonTabLayout tabs = activity.findViewById(R.id.tl);
        List<String> tabTexts = Screens.texts(tabs);
        assertTrue(tabTexts.toString(), tabTexts.containsAll(Arrays.asList("首页", "日程", "我的")));

        tabs.getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Other activities may be started ahead of the login screen, so the started queue is
        // drained until LoginActivity's intent comes up.
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void screenTurnedBeforeTheHomeListsAnswerShowsThemAgain() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elrivio");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, launch).setup();
        // The first screen's requests answer after it is gone.
        MainActivity turned = screen.recreate().get();
        Screens.settle();
        Screens.await(() -> Screens.texts(turned).contains("青秀华府"));
    }
}
