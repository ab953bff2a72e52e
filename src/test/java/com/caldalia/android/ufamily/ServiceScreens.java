package com.caldalia.android.ufamily;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.UnaryOperator;

import standin.StandInServer;
import standin.Store;

/** Helpers of the services tests (ServiceJobsTest, PropertyRepairsTest, PropertyFeeTest, KeeperTest, KeeperServiceTest, OrderTest). */
final class ServiceScreens {
    private static final AtomicLong phones = new AtomicLong(13700006000L);

    private ServiceScreens() {
    }

    /**
     * A new account in community 1 (the owner of a room there or not), signed in: its token, and the user
     * info the server gives for it (GET /admin/app/userAccount/info), as the sign-in keeps them.
     */
    static Store.Account signIn(StandInServer server, boolean owner) {
        Store.Account account = server.store.newAccount(String.valueOf(phones.incrementAndGet()));
        account.nickName = "住户" + account.phone.substring(7);
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        if (owner) {
            server.store.houses.addMember(server.store.houses.addRoom(1, "5幢", "1单元", account.phone.substring(8)), account.nickName, account.phone, 1, "");
        }
        return App.signIn(account);
    }

    /** Opens the screen of the route (with the extras the caller adds). */
    static Activity route(String path, UnaryOperator<Postcard> extras) throws Exception {
        forgetStarted();
        pauseBetweenTaps();
        extras.apply(ARouter.getInstance().build(path)).navigation();
        return App.open(App.awaitNextActivity(Duration.ZERO));
    }

    static Activity route(String path) throws Exception {
        return route(path, p -> p);
    }

    /** Forgets the screens started so far (e.g. the gallery's), so that the next one is the one looked for. */
    static void forgetStarted() {
        idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Lets the clock run past the router's double-tap guard (500 ms per path). */
    static void pauseBetweenTaps() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Clears what the services tests leave on the device: the recently used services. */
    static void clearDevice() {
        com.blankj.utilcode.util.SPUtils.getInstance("cache").clear(true);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out a list so that its rows exist. */
    static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        return view;
    }

    /** The row view at the position of a laid-out list. */
    static View row(RecyclerView list, int position) {
        laidOut(list);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            laidOut(list);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown text view under the view that shows exactly the text, or null. */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown view of that id under the view, or null (a flow may stack two copies of its fragment). */
    static View shown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows the text, or the nearest of its parents that takes taps. */
    static void tapText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps the item of the latest dialog (a bottom sheet) that shows the text. */
    static void pickInSheet(String text) {
        idle();
        View decor = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View items = firstOf(decor, RecyclerView.class);
        tapText(laidOut(items == null ? decor : items), text);
    }

    private static View firstOf(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A small file on the device, as the gallery or camera would leave it. */
    static File deviceFile(String name, byte[] bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    static File photo(String name) throws IOException {
        // each photo its own bytes (the stored key is their hash when the app names none)
        byte[] id = (name + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[id.length + 4];
        bytes[0] = (byte) 0xFF;
        bytes[1] = (byte) 0xD8;
        System.arraycopy(id, 0, bytes, 2, id.length);
        bytes[bytes.length - 2] = (byte) 0xFF;
        bytes[bytes.length - 1] = (byte) 0xD9;
        return deviceFile(name, bytes);
    }

    /** A short mp4 on the device; its first frame is what the device's decoder would give. */
    static File video(String name) throws IOException {
        File file = deviceFile(name, ("\0\0\0\u0018ftypmp42" + name + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
        Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(file.getAbsolutePath(), 1, frame);
        return file;
    }

    /**
     * Opens the gallery by the tap; the gallery ignores an opening within 800 ms of the last one
     * (a double tap), so the tap waits that long.
     */
    static void openGallery(Runnable tap) throws InterruptedException {
        Thread.sleep(850);
        PictureSelectionConfig.listener = null;
        tap.run();
        idle();
        if (PictureSelectionConfig.listener == null) {
            throw new AssertionError("the gallery did not open");
        }
    }

    /** The gallery's answer: the files picked (photos as they are, or compressed when asked). */
    static void pick(File file, String mimeType, boolean compressed) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType(mimeType);
        if (compressed) {
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
        }
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        idle();
    }

    /** The stored key of an upload URL (the CDN address ends with it). */
    static String key(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
