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

@RunWith(TestBackend.class)
public class MainActivityTest {

    @Test
    public void launcherShowsThreeTabsAndLoggedOutCenterTabOpensLogin() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.elrivio");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        CommonTabLayout tabs = activity.findViewById(R.id.tl);
        List<String> tabTexts = Screens.texts(tabs);
        assertTrue(tabTexts.toString(), tabTexts.containsAll(Arrays.asList("首页", "日程", "我的")));

        tabs.getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
