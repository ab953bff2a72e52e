/*
 * Starts the app from its launcher activity against a server on the port the app is set to use,
 * then walks through the chain of screens it opens. Each screen is built with the intent that
 * started it, left to settle, and its visible text printed as a flat list. A permission dialog on
 * the first screen is accepted. The walk stops once no screen starts within 2.6 seconds.
 */
package com.caldalia.android.ufamily;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldalia.android.ufamily.mvp.ui.page.splash.FirstStartActivity;

import androidx.appcompat.app.AlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInServer;

/**
 * The start command (README): starts the stand-in server, creates the launcher activity under
 * Robolectric, follows the
 * activities it starts, and prints what each screen shows. Not a test: surefire runs it only when
 * named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * StartApp doesn't extend ServerTest, so it gets no reset between runs and starts the server
     * on the fixed port itself.
     */
    private static StandInServer server;

    /** The stand-in server at the app's own setting, R.string.api_url (port 8089). */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer();
        server.start(8089);
    }

    @Test
    public void start() throws Exception {
        // setup takes the activity through create, start and resume, so its first views exist
        // before printing.
        Activity activity = Robolectric.buildActivity(FirstStartActivity.class).setup().get();
        print(activity);
        App.settle();
        // The first run asks for permissions; the user taps the dialog's positive button.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            System.out.println("  dialog: " + ((TextView) dialog.findViewById(android.R.id.message)).getText()
                    + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] (tapped)");
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        Intent next;
        // awaitNextActivity returns null when nothing starts within 2600 ms, which ends the walk.
        while ((next = App.awaitNextActivity(Duration.ofMillis(2600))) != null) {
            // An intent with no component, such as a system settings action, can't be built here,
            // so only its action is printed.
            if (next.getComponent() == null) {
                System.out.println("  (system screen: " + next.getAction() + ")");
                continue;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the intent hands its extras to the new screen as on a device.
            activity = Robolectric.buildActivity(type, next).setup().get();
            App.settle();
            print(activity);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that isn't VISIBLE is skipped with all its children. Children are printed at the
        // same indent, so the output stays flat.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The hint is added in parentheses only when the field's text is empty.
            System.out.println(indent + view.getClass().getSimpleName() + ": " + text + (hint != null && text.length() == 0 ? " (" + hint + ")" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
