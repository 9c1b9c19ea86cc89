package com.elrivio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.CityListActivity;
import com.elrivio.ui.LoginActivity;
import com.elrivio.ui.MainActivity;
import com.elrivio.util.RealmHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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

    /** Taps MainActivity's tab: 0 首页, 1 日程, 2 我的. */
    public static void tab(MainActivity main, int index) {
        await(() -> true);
        ((ViewGroup) main.findViewById(R.id.tl)).getChildAt(index).performClick();
    }

    /** The view of MainActivity's shown fragment of this class. */
    public static View fragment(MainActivity main, Class<? extends Fragment> type) {
        await(() -> true);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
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
        await(() -> texts(list).contains(text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                await(() -> true);
                return;
            }
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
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

    /** Taps the view, then lets the main thread run (ButterKnife re-enables its clicks there). */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        await(() -> true);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The next started screen of this class (others started before it are passed over), created. */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** The next started intent for this screen (others started before it are passed over). */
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

    /** Taps the nearest clickable view around the text shown (a grid entry, a dialog row). */
    public static void clickText(View root, String text) {
        await(() -> true);
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        await(() -> true);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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
}
