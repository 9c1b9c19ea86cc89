/*
 * Runs the account flows from a freshly launched MainActivity: login, refused login, registration
 * by SMS code, password reset and change, logout, a token the server drops, city choice and the
 * update check. Each test reaches LoginActivity or SettingActivity through the 我的 tab (index 2)
 * using loginScreen and settings. Results are read from PrefUtils, the default Realm and the
 * TestBackend server. start empties the cached region tables before launch, so a wait on region
 * only passes once the current run has refilled them. close releases the Realm that start opened.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.clickRow;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.sent;
import static com.elrivio.Screens.started;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.realm.AllRegionRealm;
import com.elrivio.realm.AreaRealm;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.IndexFragment;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;

import io.realm.Realm;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each from the launcher's MainActivity against the backend stand-in. */
@RunWith(TestBackend.class)
public class AccountTest {
    /**
     * Broadcast action checked with sent after an explicit logout and after the server rejects the
     * token.
     */
    private static final String BACK_TO_INDEX = "com.elrivio.ACTION_BACK_TO_INDEX";

    private Application app;
    private Realm realm;
    private MainActivity main;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        realm = Realm.getDefaultInstance();
        // Region tables are emptied before launch; otherwise a region cached by an earlier test
        // would satisfy the region wait without this login fetching anything.
        RealmHelper.deleteRealmObjectList(realm, AllRegionRealm.class);
        RealmHelper.deleteRealmObjectList(realm, AreaRealm.class);
        main = launch();
    }

    @After
    public void close() {
        realm.close();
    }

    @Test
    public void logInStoresTheUserFetchesRegionsAndShowsTheUser() {
        // The token held before login, kept to prove that login replaces it.
        String placeholder = PrefUtils.getString(app, "token");
        LoginActivity login = loginScreen();
        // A null refusal means the login is expected to succeed.
        logIn(login, "13800000001", "123456", null);

        assertTrue(PrefUtils.getBoolean(app, "user_login", false));
        assertNotEquals(placeholder, PrefUtils.getString(app, "token"));
        assertEquals("13800000001", PrefUtils.getString(app, "user_name"));
        assertEquals("张用户", PrefUtils.getString(app, "nick_name"));
        assertEquals(1, PrefUtils.getInteger(app, "lend_uid", 0));
        assertEquals("张用户", ((UserLoginRealm) RealmHelper.queryByMobile(realm, UserLoginRealm.class, "13800000001")).getNickname());
        assertTrue(sent("com.elrivio.ACTION_LOGIN_SUCC"));
        // MainActivity's /v1/customer/allregion (a user endpoint, so the new token works) fills the cache.
        await(() -> region("450103") != null);
        // Region 450103 must be cached together with its parent's name, which shows that the
        // hierarchy from the fetch was stored.
        assertEquals("南宁市", region("450103").getParentName());

        tab(main, 2);
        // Once logged in, the center fragment lists the stored nickname among its texts.
        assertTrue(texts(fragment(main, CenterFragment.class)).containsAll(Arrays.asList("张用户", "用户")));
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = loginScreen();
        logIn(login, "13800000001", "654321", "密码错误");

        // A refused login keeps the login screen open and leaves the login flag false.
        assertFalse(login.isFinishing());
        assertFalse(PrefUtils.getBoolean(app, "user_login", false));
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = loginScreen();
        // register finishes the sign-up screen without logging in, so logIn is still needed. The
        // expected nickname ends with the mobile's last four digits, 0003 for 13900000003.
        register(login, "13900000003", "abc123");
        logIn(login, "13900000003", "abc123", null);
        assertEquals("用户0003", PrefUtils.getString(app, "nick_name"));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCodeThenTheNewOneLogsIn() {
        LoginActivity login = loginScreen();
        register(login, "13900000004", "123456");
        click(login, R.id.tv_forget);
        type(login, R.id.et_account, "13900000004");
        submit(login, R.id.btn_verify_code, "验证码已发送");
        // The code is read back from the backend's record of the last SMS sent to that mobile.
        type(login, R.id.et_code, TestBackend.server().lastSmsCode("13900000004"));
        // With the forget mode on and a code entered, the login button opens the reset screen
        // rather than logging in, as the next open shows.
        click(login, R.id.btn_login);

        ForgetPassActivity reset = open(ForgetPassActivity.class);
        type(reset, R.id.et_new_pass, "654321");
        type(reset, R.id.et_confirm_pass, "654321");
        submit(reset, R.id.btn_save, "密码重置成功");
        assertTrue(reset.isFinishing());
        // Robolectric does not route a finished activity's result to its caller, so the reset
        // screen's result is handed to login by hand, with request code 1 and no data.
        shadowOf(login).receiveResult(reset.getIntent(), 1, null);

        // After the reset, the old password is refused and only the new one logs in.
        logIn(login, "13900000004", "123456", "密码错误");
        logIn(login, "13900000004", "654321", null);
    }

    @Test
    public void changedPasswordLogsOutAndTheNewOneLogsIn() {
        LoginActivity login = loginScreen();
        register(login, "13900000005", "123456");
        logIn(login, "13900000005", "123456", null);
        SettingActivity setting = settings();
        click(setting, R.id.layout_change);

        ModifyPassActivity modify = open(ModifyPassActivity.class);
        type(modify, R.id.et_old_pass, "123456");
        type(modify, R.id.et_new_pass, "abcdef");
        type(modify, R.id.et_confirm_pass, "abcdef");
        // A successful change finishes the modify screen. Its result, handed to settings, then
        // clears the login and finishes settings too.
        submit(modify, R.id.btn_save, "密码修改成功，请重新登录");
        assertTrue(modify.isFinishing());
        shadowOf(setting).receiveResult(modify.getIntent(), 1, null);
        // The default is true, so this only passes if the flag was actually written as false
        // rather than being absent.
        assertFalse(PrefUtils.getBoolean(app, "user_login", true));
        assertTrue(setting.isFinishing());

        login = loginScreen();
        logIn(login, "13900000005", "123456", "密码错误");
        logIn(login, "13900000005", "abcdef", null);
        assertTrue(PrefUtils.getBoolean(app, "user_login", false));
    }

    @Test
    public void logOutClearsTheLoginAndGoesBackToIndex() {
        logIn(loginScreen(), "13800000003", "123456", null);
        SettingActivity setting = settings();
        click(setting, R.id.layout_logout);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Logout switches MainActivity's pager back to page 0; waiting on that keeps the checks
        // below from running before the logout work is done.
        await(() -> main.mViewPager.getCurrentItem() == 0);

        assertFalse(PrefUtils.getBoolean(app, "user_login", true));
        // After logout the token goes back to the value the app uses when nobody is logged in.
        assertEquals("YOUR_DEFAULT_TOKEN", PrefUtils.getString(app, "token"));
        assertTrue(setting.isFinishing());
        assertTrue(sent(BACK_TO_INDEX));
        assertEquals(0, main.commonTabLayout.getCurrentTab());
        // The stored push user is emptied. Because the user is now logged out, a tap on the 我的 tab
        // opens the login screen again.
        assertEquals("", PrefUtils.getString(app, "jpush_user"));
        loginScreen();
    }

    @Test
    public void tokenTheServerNoLongerKnowsLogsOut() {
        logIn(loginScreen(), "13800000004", "123456", null);
        await(() -> region("450103") != null);
        // The server drops this user's tokens while the app still holds one, so the next request
        // that sends the token is rejected.
        TestBackend.server().forgetTokens("13800000004");

        // The 我的 tab of a role-201 user asks for /v2/report/count with the token.
        tab(main, 2);
        assertEquals(2, main.mViewPager.getCurrentItem());
        // The pager first lands on tab 2. The rejected count request then clears the login, which
        // happens after the reply, so the test waits on the flag.
        await(() -> !PrefUtils.getBoolean(app, "user_login", true));

        assertEquals("YOUR_DEFAULT_TOKEN", PrefUtils.getString(app, "token"));
        assertTrue(ShadowToast.showedToast("您的登录已失效，请重新登录"));
        assertTrue(sent(BACK_TO_INDEX));
        // A lost login restarts MainActivity and brings the pager back to page 0.
        started(MainActivity.class);
        assertEquals(0, main.mViewPager.getCurrentItem());
    }

    @Test
    public void cityChosenFromTheListIsStoredAndShown() {
        // IndexFragment opens the city list on the first start.
        CityListActivity cities = open(CityListActivity.class);
        // The row labelled with the city is clicked; the stored city_id for it is 2.
        clickRow(cities.findViewById(R.id.recyclerView), "柳州");

        assertTrue(cities.isFinishing());
        assertEquals("柳州", PrefUtils.getString(app, "city"));
        assertEquals(2, PrefUtils.getInteger(app, "city_id", 0));
        // The city list's own result intent is handed to MainActivity, which then shows the chosen
        // city in the index fragment's address view.
        shadowOf(main).receiveResult(cities.getIntent(), 1, shadowOf(cities).getResultIntent());
        assertEquals("柳州", ((TextView) fragment(main, IndexFragment.class).findViewById(R.id.tv_addr)).getText().toString());
    }

    @Test
    public void updateCheckOffersANewerVersionElseSaysUpToDate() {
        logIn(loginScreen(), "13800000001", "123456", null);
        click(settings(), R.id.layout_about);
        AboutActivity about = open(AboutActivity.class);
        // The update version is put back in finally, so a failing check does not leave a newer
        // version offered to later tests.
        try {
            TestBackend.server().setUpdateVersion("1.0.0");
            // With 1.0.0 on the server the app reports that it is up to date; with 1.0.1 below, it
            // opens an update dialog instead.
            submit(about, R.id.layout_version, "当前已是最新版本");

            TestBackend.server().setUpdateVersion("1.0.1");
            click(about, R.id.layout_version);
            // The dialog opens only after the server's reply, so the test waits until the latest
            // dialog is a MaterialDialog before reading it.
            await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("安屋通更新啦", dialog.getTitleView().getText().toString());
            assertTrue(dialog.getContentView().getText().toString().startsWith("修复已知问题\n"));
        } finally {
            TestBackend.server().setUpdateVersion("1.0.0");
        }
    }

    /** Taps the 我的 tab while logged out: the login screen it opens. */
    private LoginActivity loginScreen() {
        tab(main, 2);
        return open(LoginActivity.class);
    }

    /** From the 我的 tab of a logged-in user, 设置. */
    private SettingActivity settings() {
        tab(main, 2);
        click(fragment(main, CenterFragment.class), R.id.layout_setting);
        return open(SettingActivity.class);
    }

    /** Opens the new user's sign-up screen from login, gets an SMS code and signs up. */
    private static void register(LoginActivity login, String mobile, String password) {
        click(login, R.id.tv_register);
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_account, mobile);
        submit(register, R.id.btn_verify_code, "验证码已发送");
        type(register, R.id.et_code, TestBackend.server().lastSmsCode(mobile));
        type(register, R.id.et_pass, password);
        type(register, R.id.et_pass_confirm, password);
        submit(register, R.id.btn_reg, "注册成功");
        assertTrue(register.isFinishing());
    }

    /** Logs in, or with a refusal, waits for that message instead. */
    private static void logIn(LoginActivity login, String mobile, String password, String refusal) {
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_pass, password);
        submit(login, R.id.btn_login, refusal);
    }

    /**
     * Looks up a cached region by its code in the test's Realm; it returns null until the region
     * list has been fetched and stored.
     */
    private AllRegionRealm region(String code) {
        return (AllRegionRealm) realm.where(AllRegionRealm.class).equalTo("region_code", code).findFirst();
    }
}
