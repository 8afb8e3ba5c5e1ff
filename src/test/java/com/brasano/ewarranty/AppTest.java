/*
 * Base for the app's Robolectric tests. Before each test it clears the static state the app keeps
 * between launches, and its static helpers drive screens and read what they show. Waiting works by
 * idling the main looper in a polling loop, so network replies that land on the main thread are
 * handled while a test waits. Tests log in, start activities from the intents the app fires, type
 * and click, then read dialog and view text back through textOf.
 */
package com.brasano.ewarranty;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brasano.ewarranty.activity.LoginActivity;
import com.brasano.ewarranty.activity.MainMenuActivity;
import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.db.EWarrantyDBHelper;
import com.brasano.ewarranty.utils.CustomDialog;
import com.brasano.ewarranty.utils.PreferenceManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Drives the app as a user would, against the B2B server stand-in that the build starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetProcessState() {
        // Each test is a fresh app process: the app's singletons must not outlive the previous one.
        ReflectionHelpers.setStaticField(PreferenceManager.class, "sInstance", null);
        ReflectionHelpers.setStaticField(eWarrantyApplicationController.class, "mRequestQueue", null);
        ReflectionHelpers.setStaticField(CustomDialog.class, "alertbox", null);
        ReflectionHelpers.setStaticField(EWarrantyDBHelper.class, "instance", null);
        // This flag is a plain static rather than a held instance, so it is reset to false
        // directly instead of being nulled.
        EWarrantyDBHelper.databaseupdate = false;
        // FileProvider caches its path lookups per authority in this static map. A fresh empty map
        // makes them be built again against this test's application rather than the previous one.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<String, Object>());
    }

    public static void idle() {
        // Runs every task already due on the main looper, including callbacks posted by a click or
        // by a finished request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, the server's replies arriving meanwhile. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 30 seconds of wall-clock time. The condition gets one last check after
        // the deadline passes, because the check comes before the time test.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idling before each check lets replies that arrived during the sleep run their
            // main-thread callbacks first.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop.
                fail("timed out waiting for " + what);
            }
            try {
                // A short pause between polls lets the server's replies arrive on their own
                // threads.
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked, so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    public static <T> T waitFor(String what, Supplier<T> value) {
        // The one-element array holds the supplier's value because a lambda cannot assign a local
        // variable. The value that passed the non-null check is the one returned, so the supplier
        // is not called again.
        Object[] result = new Object[1];
        waitUntil(what, () -> (result[0] = value.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    public static Intent nextStarted(Activity activity) {
        // Robolectric's shadow hands back the next intent the activity started and drops it from
        // its queue, so each call sees a later start. Polling covers starts that follow a server
        // reply.
        return waitFor("an activity started from " + activity, () -> shadowOf(activity).getNextStartedActivity());
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are ready when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void click(View view) {
        // A missing view fails here as an assertion rather than as a NullPointerException inside
        // performClick.
        assertNotNull(view);
        view.performClick();
        // Idling afterwards runs whatever the click posted before the test looks at the result.
        idle();
    }

    /** Logs in through the launcher screen and opens the main menu it starts. */
    public static MainMenuActivity login(String user, String password) {
        // A null intent starts the login screen as the launcher would, with no extras.
        LoginActivity login = start(LoginActivity.class, null);
        View root = login.getWindow().getDecorView();
        type(root, R.id.edit_text_username, user);
        type(root, R.id.edit_text_password, password);
        click(login.findViewById(R.id.btn_Login));
        // Login goes to the server, so this waits for the screen to start its next activity. That
        // intent is then used to start the main menu, because Robolectric does not start it on its
        // own.
        Intent next = nextStarted(login);
        return start(MainMenuActivity.class, next);
    }

    /** The newest alert shown (progress dialogs aside), or null. */
    public static AlertDialog lastAlert() {
        // Robolectric's list keeps dialogs in the order they were shown, so walking it backwards
        // finds the newest first.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // ProgressDialog extends AlertDialog, hence the second check.
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog)) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** Every text an alert shows: title, message, custom views and buttons. */
    public static String textOf(Dialog dialog) {
        // Reading from the window's decor view takes in the title, message, buttons and any custom
        // layout.
        return textOf(dialog.getWindow().getDecorView());
    }

    public static String textOf(View view) {
        StringBuilder sb = new StringBuilder();
        // Only shown TextViews count, so hidden or gone views add nothing. Buttons are TextViews
        // and add their labels. Each text ends with a newline, so texts from two views do not run
        // together in a contains check.
        if (view instanceof TextView && view.isShown()) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        // Recurses depth-first through every child, so the texts come out in view-tree order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(textOf(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    public static PreferenceManager prefs() {
        return PreferenceManager.getInstance();
    }
}
