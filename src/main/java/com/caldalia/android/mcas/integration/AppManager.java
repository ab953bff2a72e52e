/*
 * Tracks activities app-wide from one singleton. init attaches it to the Application, after which
 * the platform callbacks keep an ordered list of live activities and the resumed one, and forward
 * each lifecycle step as an RxLifecycle event. getTopActivity, getCurrentActivity, killAll and
 * startActivity read that state, so they see activities only after init; startActivity throws when
 * it finds no activity and init was never called. The list and current activity are guarded by the
 * instance lock, while events are emitted outside it.
 */
package com.caldalia.android.mcas.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.caldalia.android.mcas.integration.lifecycle.ActivityLifecycleable;
import com.caldalia.android.mcas.integration.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the list of live activities, in creation order, through the
 * {@link Application.ActivityLifecycleCallbacks} that {@link #init(Application)} registers
 * ({@code BaseApplication.onCreate} calls it).
 * <p>
 * The same callbacks push each activity's events into {@link ActivityLifecycleable}'s subject, and
 * a {@link FragmentManager.FragmentLifecycleCallbacks} registered on every FragmentActivity pushes
 * the events of {@link FragmentLifecycleable} fragments, so that
 * {@code RxLifecycleUtils.bindToLifecycle(view)} ends streams at the matching event.
 */
public final class AppManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so the unlocked first check in getAppManager sees a fully built instance created by
     * another thread.
     */
    private static volatile AppManager sAppManager;

    /**
     * Creation order, oldest first; the last element is the top activity.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * One stateless callback object shared by every FragmentActivity's fragment manager.
     */
    private final FragmentEvents fragmentEvents = new FragmentEvents();
    private Application application;
    private Activity currentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /** Registers the activity callbacks on {@code app}. Later calls with the same app do nothing. */
    public synchronized void init(@NonNull Application app) {
        // Identity check: calling init again with the same app would otherwise register the
        // callbacks twice and double every event. A different app first detaches this manager from
        // the old one.
        if (application == app) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    /** The most recently created activity that is still alive, or null. */
    @Nullable
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The activity in the foreground (resumed and not yet paused), or null. */
    @Nullable
    public synchronized Activity getCurrentActivity() {
        return currentActivity;
    }

    /** Finishes every live activity. */
    public void killAll() {
        // The list is copied under the lock and finished outside it, so destroy callbacks that
        // remove entries cannot disturb the loop and finish() is never called while holding the
        // lock; activities already finishing are skipped.
        List<Activity> copy;
        synchronized (this) {
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Starts an activity from the current (else top) activity; without one, from the application
     * with FLAG_ACTIVITY_NEW_TASK.
     */
    public void startActivity(@NonNull Intent intent) {
        // Choice order is the resumed activity, else the newest live one, else the application.
        // During a transition where nothing is resumed, the top activity starts the intent; with
        // no activities at all, the intent gets FLAG_ACTIVITY_NEW_TASK, which starting from a
        // non-activity context requires.
        Activity from = getCurrentActivity();
        if (from == null || from.isFinishing()) {
            from = getTopActivity();
        }
        if (from != null && !from.isFinishing()) {
            from.startActivity(intent);
            return;
        }
        Context app = application;
        if (app == null) {
            throw new IllegalStateException("AppManager.init(Application) was not called");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    // ---- Application.ActivityLifecycleCallbacks ----

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        synchronized (this) {
            // Remove then add keeps each activity in the list once and moves it to the end if it
            // is reported created again.
            activities.remove(activity);
            activities.add(activity);
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            // Unregistering first keeps one registration per fragment manager; recursive true
            // makes child fragments report their events too.
            fm.unregisterFragmentLifecycleCallbacks(fragmentEvents);
            fm.registerFragmentLifecycleCallbacks(fragmentEvents, true);
        }
        // Emitted after the list update, so a subscriber reacting to CREATE already finds this
        // activity as top.
        emit(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        synchronized (this) {
            currentActivity = activity;
        }
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        synchronized (this) {
            // Cleared only if still the recorded one, so a late pause from an activity that lost
            // the foreground does not erase a newer resumed activity.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        emit(activity, ActivityEvent.STOP);
    }

    /**
     * Required by the callback interface; saving state changes nothing tracked here.
     */
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        synchronized (this) {
            activities.remove(activity);
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
        emit(activity, ActivityEvent.DESTROY);
    }

    /**
     * Activities that do not implement ActivityLifecycleable are still tracked but get no events.
     */
    private static void emit(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable) {
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }

    /** Pushes fragment events into {@link FragmentLifecycleable} fragments. */
    private static final class FragmentEvents extends FragmentManager.FragmentLifecycleCallbacks {

        /**
         * Same rule for fragments: only FragmentLifecycleable ones receive the event, under any
         * FragmentActivity.
         */
        private static void emit(Fragment f, FragmentEvent event) {
            if (f instanceof FragmentLifecycleable) {
                ((FragmentLifecycleable) f).provideLifecycleSubject().onNext(event);
            }
        }

        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            emit(f, FragmentEvent.ATTACH);
        }

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
            emit(f, FragmentEvent.CREATE);
        }

        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            emit(f, FragmentEvent.CREATE_VIEW);
        }

        @Override
        public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emit(f, FragmentEvent.START);
        }

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emit(f, FragmentEvent.RESUME);
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emit(f, FragmentEvent.PAUSE);
        }

        @Override
        public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emit(f, FragmentEvent.STOP);
        }

        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emit(f, FragmentEvent.DESTROY_VIEW);
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emit(f, FragmentEvent.DESTROY);
        }

        @Override
        public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
            emit(f, FragmentEvent.DETACH);
        }
    }
}
