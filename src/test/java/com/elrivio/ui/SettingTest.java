/*
 * Robolectric tests of the settings screens reached from the 我的 tab. Switching roles rebuilds that
 * tab's grid, help opens a phone brand's auto-start settings, and about shows an introduction and
 * two bundled HTML pages. Results of screens started for result are handed back by hand with
 * receiveResult, because the grid is rebuilt when MainActivity receives the result from settings.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.pick;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.tap;
import static com.elrivio.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.CenterFragment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** 设置: role switch, help and about, from the 我的 tab. */
@RunWith(TestBackend.class)
public class SettingTest {
    /**
     * Set by each test, directly or through settings(), so switchRole can hand results back to it.
     */
    private MainActivity main;

    @Test
    public void roleSwitchMakesTheGridThatOfTheNewRole() {
        main = launch();
        // This user starts with a role whose grid includes 房源管理.
        logIn(main, "13800000003");
        // The city list opened on the first start is closed first: its result comes back before settings'.
        shadowOf(main).receiveResult(new Intent(main, CityListActivity.class), Activity.RESULT_CANCELED, null);
        tab(main, 2);
        assertTrue(texts(fragment(main, CenterFragment.class)).contains("房源管理"));

        // Switching to 驻场专员 swaps in the review entries and drops 房源管理, and switching back to 店长
        // restores it.
        switchRole("驻场专员");
        assertTrue(texts(fragment(main, CenterFragment.class)).contains("报备审核"));
        assertFalse(texts(fragment(main, CenterFragment.class)).contains("房源管理"));

        switchRole("店长");
        assertTrue(texts(fragment(main, CenterFragment.class)).contains("房源管理"));
    }

    @Test
    public void helpShowsThePushAdviceAndOpensTheBrandsAutoStartSettings() {
        SettingActivity setting = settings();
        click(setting, R.id.layout_question);
        QuestionActivity help = open(QuestionActivity.class);
        assertTrue(texts(help).stream().anyMatch(text -> text.startsWith("关于推送收不到的问题，解决方法：")));

        // The brand is set before the tap because the target settings activity is expected to
        // depend on the device brand.
        ShadowBuild.setBrand("Xiaomi");
        tap(help.findViewById(R.id.toolbar), "去设置");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the class name of the started component is checked; that activity itself is not
        // opened.
        assertEquals("com.miui.permcenter.autostart.AutoStartManagementActivity", next.getComponent().getClassName());
    }

    @Test
    public void aboutShowsTheIntroductionTheUserAgreementAndThePrivacyPolicy() throws Exception {
        click(settings(), R.id.layout_about);
        AboutActivity about = open(AboutActivity.class);
        click(about, R.id.layout_about);
        assertTrue(texts(open(AboutUsActivity.class)).stream().anyMatch(text -> text.startsWith("安屋通APP由远帆集团")));

        click(about, R.id.protocol);
        // Both pages are ProtocolActivity, told apart by title, asset file and heading.
        assertPage(open(ProtocolActivity.class), "示范平台用户协议", "protocol.html", "用户协议");
        click(about, R.id.secret);
        assertPage(open(ProtocolActivity.class), "示范平台隐私政策", "secret.html", "隐私政策");
    }

    private static void assertPage(ProtocolActivity page, String title, String asset, String heading) throws Exception {
        assertEquals(title, ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("file:///android_asset/" + asset, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(asset)) {
            // The \A delimiter makes Scanner return the whole stream as one token, so the heading
            // can sit anywhere in the file.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<h3>" + heading + "</h3>"));
        }
    }

    /** In 设置, picks this role; back in 我的, the tab is rebuilt for it. */
    private void switchRole(String role) {
        click(fragment(main, CenterFragment.class), R.id.layout_setting);
        SettingActivity setting = open(SettingActivity.class);
        // The toast record is cleared so the success toast awaited below comes from this switch,
        // not from the previous one.
        ShadowToast.reset();
        click(setting, R.id.layout_role);
        pick(setting, role);
        await(() -> ShadowToast.showedToast("角色切换成功"));
        assertTrue(texts(setting).contains(role));
        // Hands settings' result code back to MainActivity, which is where the 我的 tab is rebuilt
        // for the new role.
        shadowOf(main).receiveResult(setting.getIntent(), shadowOf(setting).getResultCode(), null);
    }

    private SettingActivity settings() {
        main = launch();
        logIn(main, "13800000001");
        tab(main, 2);
        click(fragment(main, CenterFragment.class), R.id.layout_setting);
        return open(SettingActivity.class);
    }
}
