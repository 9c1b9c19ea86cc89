package com.elrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.CityListActivity;
import com.elrivio.ui.LoginActivity;
import com.elrivio.ui.MainActivity;
import com.elrivio.ui.fragment.IndexFragment;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.okgo.OkGo;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helpers that drive the app's screens as a user would: start from the launcher, tap, type,
 * open the next started screen, read the texts shown, and wait for the backend stand-in's replies
 * (OkGo delivers them on the main looper).
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the app from the launcher intent, logged out: MainActivity with its home tab shown. */
    public static MainActivity launch() {
        Realm realm = Realm.getDefaultInstance();
        RealmHelper.deleteRealmObjectList(realm, UserLoginRealm.class);
        realm.close();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elrivio");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        await(() -> true);
        return main;
    }

    /** Logs in from the 我的 tab as a logged-out user would (seed users' password is 123456), then shows the home tab. */
    public static void logIn(MainActivity main, String mobile) {
        tab(main, 2);
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_pass, "123456");
        submit(login, R.id.btn_login, null);
        tab(main, 0);
    }

    /** Taps the screen's tab (its tab layout R.id.tl), e.g. MainActivity's 0 首页, 1 日程, 2 我的. */
    public static void tab(Activity screen, int index) {
        await(() -> true);
        ((ViewGroup) screen.findViewById(R.id.tl)).getChildAt(index).performClick();
    }

    /** The view of the screen's shown fragment of this class. */
    public static View fragment(FragmentActivity screen, Class<? extends Fragment> type) {
        await(() -> true);
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits until the list shows a row with this text, then taps that row. */
    public static void clickRow(RecyclerView list, String text) {
        row(list, text).performClick();
        await(() -> true);
    }

    /** Waits until a row of the list shows this text (each row scrolled into view in turn) and returns that row. */
    public static View row(RecyclerView list, String text) {
        View[] found = {null};
        await(() -> (found[0] = scan(list, text, new ArrayList<>())) != null);
        return found[0];
    }

    /** The texts of all the list's rows, each scrolled into view in turn. */
    public static List<String> listed(RecyclerView list) {
        List<String> out = new ArrayList<>();
        scan(list, null, out);
        return out;
    }

    /** Scrolls the list row by row, adding each row's texts to out, until a row shows text; returns that row or null. */
    private static View scan(RecyclerView list, String text, List<String> out) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                List<String> row = texts(holder.itemView);
                out.addAll(row);
                if (row.contains(text)) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, failing after thirty seconds (the machine may be busy). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for the app");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button and waits for the reply: this toast, or when null the screen closing. */
    public static void submit(Activity screen, int button, String toast) {
        ShadowToast.reset();
        click(screen, button);
        try {
            await(() -> toast == null ? screen.isFinishing() : ShadowToast.showedToast(toast));
        } catch (AssertionError e) {
            throw new AssertionError("no " + (toast == null ? "close" : toast) + ", toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    public static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    /**
     * Taps the view, then lets the main looper run what the tap posted (ButterKnife's handlers
     * take no tap until their posted re-enable has run, and a test's queue is dropped at its end).
     */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        await(() -> true);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The latest started screen of this class (Robolectric hands back the newest first: others started after it are passed over), created. */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** The latest started intent for this screen (others started after it are passed over). */
    public static Intent started(Class<? extends Activity> screen) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " not started", next);
        } while (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /** True when the app has sent a broadcast with this action. */
    public static boolean sent(String action) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the shown view under root whose text this is, through its nearest clickable ancestor
     * or as a row of the list (AdapterView) it is in: a grid entry, a tab, a row.
     */
    public static void tap(View root, String text) {
        try {
            await(() -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " shown in " + texts(root), e);
        }
        View view = find(root, text);
        while (!view.isClickable() && view != root && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                await(() -> true);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        await(() -> true);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the app to start an intent with this action (others started after it are passed over). */
    public static Intent started(String action) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (action.equals(next.getAction())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Waits for a shown list item (of a ListView, as in a bottom sheet) with this text, then taps it. */
    public static void pick(Activity screen, String text) {
        View[] item = new View[1];
        await(() -> (item[0] = item(screen.getWindow().getDecorView(), text)) != null);
        AdapterView<?> list = (AdapterView<?>) item[0].getParent();
        int position = list.getPositionForView(item[0]);
        list.performItemClick(item[0], position, list.getItemIdAtPosition(position));
        await(() -> true);
    }

    private static View item(View view, String text) {
        if (view instanceof AdapterView && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (texts(((ViewGroup) view).getChildAt(i)).contains(text)) {
                    return ((ViewGroup) view).getChildAt(i);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = item(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Drags a finger from the view's middle, down (dy > 0: pull to refresh) or up (dy < 0), and lifts it. */
    public static void drag(View view, int dy) {
        await(() -> view.getHeight() > 0);
        long time = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        await(() -> true);
    }

    /** Waits until no request of the app is on its way, so that no reply arrives during the next test. */
    public static void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            await(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    /** Scrolls the list to its end, as a user's swipe for the next page. */
    public static void scrollToEnd(RecyclerView list) {
        await(() -> true);
        list.scrollBy(0, 100000);
        await(() -> true);
    }

    /** Waits until the list shows exactly the wanted ones among these texts. */
    public static void showsOnly(RecyclerView list, List<String> among, String... wanted) {
        List<String> want = Arrays.asList(wanted);
        await(() -> {
            List<String> shown = texts(list);
            for (String text : among) {
                if (shown.contains(text) != want.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Picks the city in the list that the first start opens (which also starts a login, left
     * unused) and returns to MainActivity with it; the city's regions get cached.
     */
    public static void firstCity(MainActivity main, String city) {
        CityListActivity cities = open(CityListActivity.class);
        clickRow(cities.findViewById(R.id.recyclerView), city);
        started(LoginActivity.class);
        shadowOf(main).receiveResult(cities.getIntent(), 1, shadowOf(cities).getResultIntent());
    }

    /** Runs the job with these rows (JSON text) added to the stand-in's table, and removes them after. */
    public static void withRows(String table, List<String> rows, Runnable job) {
        List<Integer> ids = new ArrayList<>();
        try {
            for (String row : rows) {
                ids.add(TestBackend.server().insert(table, row));
            }
            job.run();
        } finally {
            for (int id : ids) {
                TestBackend.server().delete(table, id);
            }
        }
    }

    /** Waits for the list's first page (20 rows), scrolls to its end for the next: all rows then, and no further page. */
    public static void pagesOfTwenty(RecyclerView list, int all) {
        await(() -> list.getAdapter().getItemCount() == 20);
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == all);
        scrollToEnd(list);
        assertEquals(all, list.getAdapter().getItemCount());
    }

    /** Opens a filter menu by its button and taps the choice in its list. */
    public static void pick(View button, View menu, String choice) {
        button.performClick();
        clickRow(menu.findViewById(R.id.recyclerView), choice);
    }

    /** The list of the screen's shown fragment of this class (R.id.recyclerView) once its pages have come (加载中… gone, none on the way). */
    public static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> tab) {
        RecyclerView list = fragment(screen, tab).findViewById(R.id.recyclerView);
        settle();
        await(() -> loaded(list));
        return list;
    }

    /** Waits until the reloaded list no longer has a row with this text. */
    public static void gone(RecyclerView list, String text) {
        await(() -> loaded(list) && !listed(list).contains(text));
    }

    /** True when the list shows its reply: laid out since its data last changed, and not the loading row. */
    private static boolean loaded(RecyclerView list) {
        return list.getChildCount() > 0 && !list.hasPendingAdapterUpdates() && !texts(list).contains("加载中…");
    }

    /** Waits for a message dialog (MaterialDialog) showing this text and taps its positive button. */
    public static void answer(String content) {
        MaterialDialog[] shown = {null};
        try {
            await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                    && (shown[0] = (MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                    && content.equals(shown[0].getContentView().getText().toString()));
        } catch (AssertionError e) {
            throw new AssertionError("no dialog " + content + ", shown: " + (shown[0] == null || shown[0].getContentView() == null
                    ? null : shown[0].getContentView().getText()) + ", toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
        shown[0].getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> true);
    }

    /** Starts the app again, logged out, and logs in as this seed user: another user, as on another phone. */
    public static MainActivity logInAgain(String mobile) {
        PrefUtils.setBoolean(RuntimeEnvironment.getApplication(), "user_login", false);
        MainActivity main = launch();
        logIn(main, mobile);
        return main;
    }

    /** Taps the home tab's scan icon; the scanner (a camera here) hands in the text. */
    public static void scan(MainActivity main, String text) {
        ShadowToast.reset();
        click(fragment(main, IndexFragment.class), R.id.img_scan);
        ScanResult result = new ScanResult();
        result.setContent(text);
        QrManager.getInstance().getResultCallback().onScanSuccess(result);
        await(() -> true);
    }

    /** The text of the QR code that the image view shows, read as a phone's camera would. */
    public static String qrText(ImageView view) throws Exception {
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    /** The user taps a notification with these extras: JPush hands MyReceiver the intent it is registered for. */
    public static void tapNotification(String extras) {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.elrivio")
                .setPackage("com.elrivio")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 1)
                .putExtra("cn.jpush.android.EXTRA", extras);
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        await(() -> true);
    }
}
