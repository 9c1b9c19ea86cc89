/*
 * Drives the app through the Screens helpers to check push wiring. After a login, the push alias
 * equals the logged-in mobile. It is cleared once logout is confirmed in settings, and a second
 * login sets it to the new mobile. The second test feeds notification payloads through
 * tapNotification and checks which activity each type starts and which id extra it carries. A type
 * the app does not map falls back to MainActivity.
 */
package com.elrivio.receiver;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.tapNotification;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.tab;
import static org.junit.Assert.assertEquals;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.KeyRecordActivity;
import com.elrivio.ui.MainActivity;
import com.elrivio.ui.ResidentReportDetailActivity;
import com.elrivio.ui.SettingActivity;
import com.elrivio.ui.fragment.CenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** Push: the alias the app registers, and the screen a tapped notification opens (MyReceiver). */
@RunWith(TestBackend.class)
public class PushTest {

    @Test
    public void aliasIsTheUsersMobileFromLoginUntilLogout() {
        MainActivity main = launch();
        logIn(main, "13800000002");
        assertEquals("13800000002", JPushInterface.alias());

        tab(main, 2);
        click(fragment(main, CenterFragment.class), R.id.layout_setting);
        click(open(SettingActivity.class), R.id.layout_logout);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The alias is only checked to be null after the logout dialog's positive button runs;
        // before that it still holds the first mobile.
        await(() -> JPushInterface.alias() == null);

        logIn(main, "13800000003");
        assertEquals("13800000003", JPushInterface.alias());
    }

    @Test
    public void openedNotificationOpensTheScreenItsTypeNames() {
        MainActivity main = launch();
        logIn(main, "13800000004");

        // Each payload type uses its own id key: r_id for type 7 arrives as a String extra named
        // report_id, while kid for type 2 arrives as an int extra named record_id.
        tapNotification("{\"type\":\"7\",\"r_id\":1}");
        assertEquals("1", started(ResidentReportDetailActivity.class).getStringExtra("report_id"));
        tapNotification("{\"type\":\"2\",\"kid\":5}");
        assertEquals(5, started(KeyRecordActivity.class).getIntExtra("record_id", 0));
        // A type with no screen of its own still starts MainActivity; started is called here only
        // for its check of the launched activity.
        tapNotification("{\"type\":\"99\"}");
        started(MainActivity.class);
    }
}
