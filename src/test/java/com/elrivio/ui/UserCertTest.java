/*
 * Robolectric tests of certification for the user with uid 5. The four-step UserCertActivity
 * uploads the user's details and three photos, and the attestation row on the test server decides
 * which screen 认证 opens next. start() logs in and keeps the 我的 tab's view, certification() taps 认证
 * and opens the screen the reply starts, and pick() feeds a photo to a step through a faked picker
 * result. forgetCertification() runs after every test and review() reuses it, so each seeded row
 * replaces user 5's earlier row.
 */
package com.elrivio.ui;

import static com.elrivio.Screens.answer;
import static com.elrivio.Screens.await;
import static com.elrivio.Screens.click;
import static com.elrivio.Screens.firstCity;
import static com.elrivio.Screens.fragment;
import static com.elrivio.Screens.launch;
import static com.elrivio.Screens.logIn;
import static com.elrivio.Screens.open;
import static com.elrivio.Screens.submit;
import static com.elrivio.Screens.tab;
import static com.elrivio.Screens.texts;
import static com.elrivio.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elrivio.R;
import com.elrivio.TestBackend;
import com.elrivio.ui.fragment.CenterFragment;
import com.elrivio.ui.fragment.StepFouFragment;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** User certification (认证 in the 我的 tab of a role-202 user): the four steps, then the review's outcome. */
@RunWith(TestBackend.class)
public class UserCertTest {
    private MainActivity main;
    /**
     * Root view of the 我的 tab's CenterFragment, where 认证 is tapped and where an approved member's
     * details appear.
     */
    private View center;

    @Before
    public void start() {
        main = launch();
        // The city list that the first start opens is answered first, as a user would.
        firstCity(main, "南宁");
        logIn(main, "13800000005");
        tab(main, 2);
        center = fragment(main, CenterFragment.class);
    }

    @After
    public void forgetCertification() {
        Map<String, Object> row = mine();
        // A test may end without a row, as the missing-name test submits nothing, so null is
        // skipped.
        if (row != null) {
            TestBackend.server().delete("attestation", (Integer) row.get("id"));
        }
    }

    @Test
    public void certificationIsSentWithItsPhotosAndWaitsForTheReview() throws Exception {
        UserCertActivity cert = certification(UserCertActivity.class);
        type(cert, R.id.et_name, "孙会员");
        type(cert, R.id.et_identity, "450103199001011234");
        click(cert, R.id.btn_next);
        // photos holds the bytes in upload order: front, back, and the licence added at step four.
        // This matches identity_front, identity_contrary and credit_url below.
        byte[][] photos = {pick(cert, cert.getWindow().getDecorView(), R.id.layout_front, "front"),
                pick(cert, cert.getWindow().getDecorView(), R.id.layout_contrary, "back"), null};
        click(cert, R.id.btn_next);
        type(cert, R.id.et_company, "南宁孙氏贸易有限公司");
        type(cert, R.id.et_legal, "孙会员");
        type(cert, R.id.et_credit_code, "91450100MA5KXXXX1X");
        click(cert, R.id.btn_next);
        // Step four's fields live in StepFouFragment, so its photo entry and apply button are
        // clicked on that fragment's view.
        View last = fragment(cert, StepFouFragment.class);
        photos[2] = pick(cert, last, R.id.layout_font, "licence");
        click(last, R.id.btn_apply);

        // The progress dialog shows first; the reply's dialog then takes its place.
        answer("认证信息已提交，请等待审核");
        // The form screen finishes once the reply has been answered.
        assertTrue(cert.isFinishing());

        Map<String, Object> row = mine();
        // After submission the row's biz_code is "1651", which 认证 then shows as waiting at the end
        // of this test.
        assertEquals("1651", row.get("biz_code"));
        assertEquals(Arrays.asList("南宁孙氏贸易有限公司", "孙会员", "13800000005", "91450100MA5KXXXX1X", "450103199001011234"),
                Arrays.asList(row.get("company"), row.get("legal_person"), row.get("phone"), row.get("credit_code"), row.get("identity_num")));
        String[] paths = {(String) row.get("identity_front"), (String) row.get("identity_contrary"), (String) row.get("credit_url")};
        for (int i = 0; i < 3; i++) {
            // Each stored path is fetched from the test host through the app's OkHttp client. The
            // bytes must equal those pick() wrote, so the uploads were stored unchanged.
            String url = System.getProperty("elrivio.host") + paths[i];
            assertArrayEquals(paths[i], photos[i], OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
        }

        // 认证 again: the status is now waiting.
        assertTrue(texts(certification(UserCertWaitActivity.class)).contains("认证信息待审核"));
    }

    @Test
    public void refusedCertificationIsSentAgainAndAnApprovedOneIsShown() {
        // A row with biz_code "1653" makes 认证 open the failed screen, and "1652" with the company
        // fields opens the approved one.
        review("{\"uid\": 5, \"biz_code\": \"1653\"}");
        UserCertFailedActivity failed = certification(UserCertFailedActivity.class);
        assertTrue(texts(failed).contains("认证审核失败"));
        click(failed, R.id.btn_action);
        // The retry button ends the failed screen with result code 1. Handing that result to
        // MainActivity makes it start the form again.
        assertEquals(1, shadowOf(failed).getResultCode());
        shadowOf(main).receiveResult(failed.getIntent(), 1, null);
        open(UserCertActivity.class);

        review("{\"uid\": 5, \"biz_code\": \"1652\", \"company\": \"南宁孙氏贸易有限公司\", \"legal_person\": \"孙会员\","
                + " \"phone\": \"13800000005\", \"credit_code\": \"91450100MA5KXXXX1X\"}");
        UserCertSuccActivity approved = certification(UserCertSuccActivity.class);
        // The approved screen shows the four fields as one text joined by newlines.
        assertTrue(texts(approved).contains("公司名称：南宁孙氏贸易有限公司\n法人：孙会员\n联系电话：13800000005\n统一社会信用代码：91450100MA5KXXXX1X"));
        assertTrue(texts(center).containsAll(Arrays.asList("认证会员", "南宁孙氏贸易有限公司")));
    }

    @Test
    public void missingNameAndMissingPhotoAreRefusedByTheScreen() {
        UserCertActivity cert = certification(UserCertActivity.class);
        // An empty name is refused at step one. After step one, a missing front photo is refused
        // and step two stays visible.
        submit(cert, R.id.btn_next, "请输入真实姓名");
        type(cert, R.id.et_name, "孙会员");
        type(cert, R.id.et_identity, "450103199001011234");
        click(cert, R.id.btn_next);
        submit(cert, R.id.btn_next, "请上传身份证正面照");
        assertEquals(View.VISIBLE, cert.findViewById(R.id.layout_step_two).getVisibility());
    }

    /** Taps 认证 and opens the screen that the status reply starts. */
    private <T extends Activity> T certification(Class<T> screen) {
        // Drains the queue of started screens so the peek below sees only what this tap starts;
        // the loop's condition does the draining.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Screens started before are passed over.
        }
        click(center, R.id.layout_auth);
        // Waits until the status reply has started some screen.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(screen);
    }

    /** Taps the photo entry; the picker hands back a photo the user picked (its bytes are returned). */
    private static byte[] pick(Activity screen, View root, int entry, String name) throws Exception {
        // The photo is known text written to a cache file, so the upload can later be compared
        // byte for byte.
        byte[] photo = ("ID photo: " + name).getBytes(StandardCharsets.UTF_8);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Files.write(file.toPath(), photo);
        click(root, entry);
        // The entry starts a picker for result, and replying RESULT_OK with the file's URI plays
        // the user's choice.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(() -> true);
        return photo;
    }

    /** The back office's review: user 5's certification row replaced by this one. */
    private void review(String row) {
        forgetCertification();
        TestBackend.server().insert("attestation", row);
    }

    private static Map<String, Object> mine() {
        for (Map<String, Object> row : TestBackend.server().rows("attestation")) {
            // Integer.valueOf(5).equals is false for a missing or non-Integer uid, so such rows
            // are passed over.
            if (Integer.valueOf(5).equals(row.get("uid"))) {
                return row;
            }
        }
        // No attestation row belongs to user 5.
        return null;
    }
}
