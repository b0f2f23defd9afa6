/*
 * Application subclass that keeps process-wide static flags which other classes read, such as the
 * notification code checking isActivityResumed. It registers itself for per-activity callbacks
 * and, through ProcessLifecycleOwner, for process start and stop. As a result, isInForeground
 * follows the whole app, while isActivityResumed becomes true on any resume and false again only
 * when the UI is hidden. activityCount and isActivityResumed together decide whether a newly
 * created activity is kept or finished, and appContext points at the most recently created
 * activity. onCreate also initialises the connectivity checker, whose listeners are dropped on low
 * memory.
 */
package com.utilities.godmusic.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import kotlin.jvm.internal.Intrinsics;

/**
 * GodMusic is the base application class.
 * It keeps track of the running activities and of the whole application process lifecycle.
 */
public final class GodMusic extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Holds the last activity passed to onActivityCreated, not the Application, so getAppContext
     * throws until the first activity has been created.
     */
    public static Context appContext;
    public static boolean isActivityResumed = false;
    public static boolean isInForeground = false;
    public int activityCount;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes from secondary dex files
        // can load on runtimes without native multidex support.
        MultiDex.install(this);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }



    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Not reset on pause; in this class only onTrimMemory with TRIM_MEMORY_UI_HIDDEN sets it
        // back to false.
        isActivityResumed = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppInForeground() {
        isInForeground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppInBackground() {
        isInForeground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Example: the first activity created while nothing has resumed raises activityCount from
        // 0 to 1 and is kept. A second one created before any resume finds a count of 1, so it is
        // finished and the count drops back to 0. Once an activity has resumed, neither branch
        // runs.
        if (activityCount == 0 && !isActivityResumed) {
            activityCount = activityCount + 1;
        } else if (activityCount > 0 && !isActivityResumed) {
            activity.finish();
            activityCount = 0;
        }
        appContext = activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Register a callback to keep track of activities which are running
        registerActivityLifecycleCallbacks(this);

        // ProcessLifecycleOwner will provide lifecycle for the whole application process
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        ((ProcessLifecycleOwner) lifecycleOwner).getLifecycle().addObserver(this);

        InternetAvailabilityChecker.init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The listeners are removed here but are not registered again anywhere in this class.
        InternetAvailabilityChecker.getInstance().removeAllInternetConnectivityChangeListeners();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible, so the next
        // created activity is treated as a fresh start.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            isActivityResumed = false;
            // The count starts again too, so the next activity opened from the background is kept.
            activityCount = 0;
        }
    }

    public static final Context getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        // This call always throws UninitializedPropertyAccessException, so the throw null below is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("getContext");
        throw null;
    }
}
