/*
 * Checks the main screen with a signed-in user. One test covers bottom-navigation tab switching
 * across a recreation and the double back press that exits through a relaunch intent. The other
 * covers the delayed version-check dialog. The @Before method signs in a fresh account in
 * community 1 before each test, so MainActivity takes its signed-in path.
 */
package com.caldalia.android.ufamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.HomeV20Fragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.mine.MineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends ServerTest {
    @Before
    public void signIn() {
        // The suffix is 1000 plus a random value truncated to an int, so it falls in 1000..9998.
        Store.Account account = server.store.newAccount("1370000" + (int) (1000 + Math.random() * 8999));
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        App.signIn(account);
    }

    /** The bottom navigation switches the tabs, also after a recreation; back twice leaves the app. */
    @Test
    public void tabsSwitchAndBackTwiceLeaves() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // App.settle lets the fragments attach before they are looked up by tag, each tag being
        // the fragment's class name; home starts shown and mine hidden.
        App.settle();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeV20Fragment.class.getName());
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        assertFalse(home.isHidden());
        assertTrue(mine.isHidden());
        ((BottomNavigationView) main.findViewById(R.id.mainBottomBnve)).setSelectedItemId(R.id.bnve_mine);
        App.settle();
        assertTrue(home.isHidden());
        assertFalse(mine.isHidden());
        // Recreated (a rotation, say), the screen finds its restored tabs again and still switches them.
        main = controller.recreate().get();
        App.settle();
        ((BottomNavigationView) main.findViewById(R.id.mainBottomBnve)).setSelectedItemId(R.id.bnve_home);
        App.settle();
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(HomeV20Fragment.class.getName()).isHidden());

        // The first back press only toasts 再次点击退出应用 and leaves the screen running.
        main.onBackPressed();
        App.waitFor(() -> App.toastText() != null);
        assertEquals("再次点击退出应用", App.toastText());
        assertFalse(main.isFinishing());
        // The second press does not finish the screen directly; it starts the main screen again
        // with exit set to true.
        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertTrue(exit.getBooleanExtra("exit", false));
        // The relaunch reaches the running main screen's onNewIntent: it is a single instance in its task.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(exit.getComponent(), 0).launchMode);
        // Delivering exit to the running activity, as a single-task launch does, makes it finish.
        controller.newIntent(exit);
        assertTrue(main.isFinishing());
    }

    /** The delayed version check shows its dialog only when the server has a newer version. */
    @Test
    public void versionDialogOnlyForNewerVersion() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The version check is delayed, so seven seconds of looper time are run to pass it. With
        // no newer version published, the latest dialog must not be an AlertDialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        App.settle();
        // The conditional turns the latest dialog into null unless it is an AlertDialog, so
        // dialogs of other kinds do not fail the check.
        assertNull(ShadowDialog.getLatestDialog() instanceof AlertDialog ? ShadowDialog.getLatestDialog() : null);

        // After version 7 is published, a second main screen shows the AlertDialog with the
        // release notes as its message.
        server.versions.publish(7, "1.1", "修复若干问题");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(App.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
