/*
 * Control passes screen by screen: each activity is built and resumed, the main looper is idled
 * until that activity starts another or eight seconds pass, its visible texts and any showing
 * dialog are printed, and the started intent becomes the next screen. The walk ends at a screen
 * that starts nothing with a component, or after ten screens, and then the server is stopped.
 */
package com.utilities.godmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.network.HttpClientFactory;

import backend.BackendServer;

import com.google.firebase.provider.FirebaseInitProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): the host's part of launching the app under Robolectric. Starts the backend
 * stand-in on 127.0.0.1, points the app's settings at it, creates the Application and the launcher activity
 * from the manifest, follows each activity the app starts and prints the screen shown and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The godmusic.port property chooses the port; 0 lets the system pick a free one.
        BackendServer server = BackendServer.start(Integer.getInteger("godmusic.port", 0));
        // The base URL is set both in the HTTP client's static field and in the properties the app
        // reads.
        HttpClientFactory.baseUrl = server.baseUrl();
        System.setProperty("godmusic.api.url", server.baseUrl());
        System.setProperty("godmusic.check.url", server.baseUrl());
        // Robolectric does not set up the manifest's content providers by itself, so these two are
        // created by hand before any activity.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.utilities.godmusic.lifecycle-process");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.utilities.godmusic.firebaseinitprovider");
        TestApp.installPlayStore();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // The first activity answering MAIN and LAUNCHER for this package is the one launched.
        intent.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        for (int screens = 0; intent != null && screens < 10; screens++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            Intent next = null;
            // Idles and polls every 50 ms, since a started activity may come only after background
            // work finishes.
            for (long end = System.currentTimeMillis() + 8000; next == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) Thread.sleep(50);
            }
            System.out.println("== Screen: " + type.getSimpleName());
            print(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== Dialog");
                print(dialog.getWindow().getDecorView());
            }
            // A started intent without a component cannot be built as the next screen, so the walk
            // ends there.
            intent = next != null && next.getComponent() != null ? next : null;
            // The screen left behind is paused and stopped, as it would be when the next one comes
            // to the front.
            if (intent != null) controller.pause().stop();
        }
        server.stop();
    }

    private static void print(View view) {
        // A hidden view and all of its children are skipped, so only what is on screen is printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
