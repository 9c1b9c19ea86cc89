/*
 * Drives the 我的 tab's screens under the TestBackend runner. Each test calls center, which launches
 * MainActivity, logs in with a mobile number, switches to tab index 2 and returns the
 * CenterFragment view. From that view a test clicks into one screen and checks what the backend
 * stores or returns. The message and feedback tests seed or count backend table rows. The QR
 * upload test reads the logged-in user back from Realm and downloads the uploaded file with the
 * app's OkGo client.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.pagesOfTwenty;
import static com.elrivio.Screens.qrText;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static com.elrivio.Screens.withRows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.fragment.CenterFragment;
import com.lzy.okgo.OkGo;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The 我的 tab's own screens: messages, feedback, profile and the agent's QR codes. */
@RunWith(TestBackend.class)
public class CenterTest {
    /**
     * Holds the activity that center last launched; the tests work from the view center returns,
     * not from this field.
     */
    private MainActivity main;

    @Test
    public void messagesAreTheLoggedInUsersOwnInPagesOfTwenty() {
        // Twenty extra messages for user 2 are added to the two checked below (西江名苑 and 青秀华府),
        // which gives 22 for that user and forces a second page.
        List<String> older = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            older.add("{\"uid\": 2, \"title\": \"旧项目" + i + "\", \"status\": \"报备成功\", \"add_time\": 1760000000, \"client_info\": []}");
        }
        // The whole check runs inside withRows, so the twenty extra rows are present while the
        // list loads.
        withRows("message", older, () -> {
            View center = center("13800000002");
            click(center, R.id.layout_msg);
            SysInfoActivity messages = open(SysInfoActivity.class);
            RecyclerView list = messages.findViewById(R.id.recyclerView);
            // The list fills after the request returns, so await waits until both messages'
            // project, status and masked client lines are shown.
            await(() -> texts(list).containsAll(Arrays.asList("项目：西江名苑", "状态：已到场", "周女士 139****0002", "项目：青秀华府", "状态：报备成功")));
            // The resident's message is not the agent's.
            assertFalse(texts(list).contains("状态：待审核"));
            // 22 is the twenty seeded rows plus the two checked above, so paging has to reach a
            // second, partial page.
            pagesOfTwenty(list, 22);
        });
    }

    @Test
    public void feedbackWithoutTextIsRefused() {
        View center = center("13800000001");
        click(center, R.id.layout_feedback);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // The row count is taken before any submit, so the last assertion proves that neither
        // refused attempt wrote a row.
        int stored = TestBackend.server().rows("feedback").size();
        // Nothing typed: the screen's own check.
        submit(feedback, R.id.btn_ok, "提交内容不能为空");
        // Only spaces: the screen's own check too.
        type(feedback, R.id.et_msg, "   ");
        // Input of spaces alone gets the same refusal as an empty field.
        submit(feedback, R.id.btn_ok, "提交内容不能为空");
        // A refused submit leaves the screen open.
        assertFalse(feedback.isFinishing());
        assertEquals(stored, TestBackend.server().rows("feedback").size());
    }

    @Test
    public void feedbackIsStoredAndTheScreenCloses() {
        View center = center("13800000001");
        click(center, R.id.layout_feedback);
        FeedbackActivity feedback = open(FeedbackActivity.class);
        type(feedback, R.id.et_msg, "希望增加地铁找房");
        assertTrue(texts(feedback).contains("192"));
        click(feedback, R.id.btn_ok);
        // The success dialog appears only after the backend answers, so the test waits for the
        // latest dialog to be a MaterialDialog before casting it.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("反馈成功", dialog.getTitleView().getText().toString());
        // Pressing the dialog's positive button is what closes the screen, so isFinishing is
        // checked after this click.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(feedback.isFinishing());

        List<Map<String, Object>> rows = TestBackend.server().rows("feedback");
        // The newest stored row is the last in the list; its uid of 1 matches the account
        // 13800000001 logged in above.
        Map<String, Object> last = rows.get(rows.size() - 1);
        assertEquals("希望增加地铁找房", last.get("content"));
        assertEquals(1, last.get("uid"));
    }

    @Test
    public void profileShowsTheStoredUserFromTheAvatarAndFromSettings() {
        View center = center("13800000002");
        // Both routes must show the same stored fields: name, mobile, agent number, role, team,
        // company and city.
        List<String> profile = Arrays.asList("李经纪", "13800000002", "1002", "业务员", "青秀一部", "示例地产", "南宁");
        click(center, R.id.avatar);
        assertTrue(texts(open(InfoActivity.class)).containsAll(profile));

        // The second route goes through settings and its basic-info row to the same InfoActivity.
        click(center, R.id.layout_setting);
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.layout_basic);
        assertTrue(texts(open(InfoActivity.class)).containsAll(profile));
    }

    @Test
    public void agentUploadsAWeChatQrCodeThatTheServerThenServes() throws Exception {
        View center = center("13800000002");
        click(center, R.id.layout_qr);
        click(open(MyQrCodeActivity.class), R.id.layout_wx);
        WeChartActivity weChat = open(WeChartActivity.class);
        // btn_upload starts a content picker for a result; the test answers that request itself
        // below.
        click(weChat, R.id.btn_upload);

        // The picker hands back the photo the user picked.
        byte[] photo = "a picked QR code photo".getBytes(StandardCharsets.UTF_8);
        // The photo is written to the app's cache dir, so a file Uri can point at real bytes for
        // the upload to read.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wx_qr.png");
        Files.write(file.toPath(), photo);
        Intent picker = shadowOf(weChat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Toasts are cleared here, so the await below cannot match a toast from an earlier step.
        ShadowToast.reset();
        shadowOf(weChat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(() -> ShadowToast.showedToast("上传成功"));

        Realm realm = Realm.getDefaultInstance();
        // The stored user's weixin field holds the URL that the server returned for the upload.
        String url = ((UserLoginRealm) com.elrivio.util.RealmHelper.queryByMobile(realm, UserLoginRealm.class, "13800000002")).getWeixin();
        realm.close();
        // The URL is passed as the failure message, so a mismatch shows the actual value; the
        // pattern accepts any port and any numeric file name.
        assertTrue(url, url.matches("https://localhost:\\d+/uploads/\\d+\\.png"));
        // Downloading with the app's own OkGo client checks that the server serves back exactly
        // the uploaded bytes.
        byte[] served = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(photo, served);
    }

    @Test
    public void listingQrCodeIsTheAgentsStoreLink() throws Exception {
        View center = center("13800000002");
        click(center, R.id.layout_qr);
        click(open(MyQrCodeActivity.class), R.id.layout_fang);
        FangCodeActivity code = open(FangCodeActivity.class);

        // qrText reads the link back from the QR image; the link ends in the logged-in agent's
        // uid, 2.
        assertEquals("http://www.m.house.example/store/used/uid/2", qrText(code.findViewById(R.id.img_qr)));
    }

    /** Logs in as this user and shows the 我的 tab's view. */
    private View center(String mobile) {
        // Each call launches a fresh MainActivity and keeps it in main.
        main = launch();
        logIn(main, mobile);
        // Tab index 2 is the 我的 tab whose CenterFragment is returned.
        tab(main, 2);
        return fragment(main, CenterFragment.class);
    }
}
