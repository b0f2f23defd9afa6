package com.utilities.godmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.mvvm.observers.MusicRepository;
import app.network.HttpClientFactory;
import app.player.queue.state.MediaEvent;

import backend.BackendServer;

import com.google.firebase.provider.FirebaseInitProvider;
import com.utilities.godmusic.app.GodMusic;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.mediaplayer.android.core.PlayerBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests of the app's jobs share: the backend stand-in, the host's providers, a logged-in user. */
public final class TestApp {
    private TestApp() {
    }

    /** Starts the backend on a free port and points the app at it; requests then run on the calling thread. */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = BackendServer.start(0);
        HttpClientFactory.baseUrl = server.baseUrl();
        System.setProperty("godmusic.check.url", server.baseUrl());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.utilities.godmusic.lifecycle-process");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.utilities.godmusic.firebaseinitprovider");
        GodMusic.appContext = RuntimeEnvironment.getApplication();
        playStore = installPlayStore();
        return server;
    }

    /** The Play Store's billing service that startBackend installed; a test records purchases there. */
    public static playstore.BillingService playStore;

    /** The host's part for Play billing: the store's billing service stand-in, bound as on a phone with the Play Store. */
    public static playstore.BillingService installPlayStore() throws Exception {
        String bind = "com.android.vending.billing.InAppBillingService.BIND";
        android.content.ComponentName service = new android.content.ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(service, new android.content.IntentFilter(bind));
        playstore.BillingService store = new playstore.BillingService();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(bind).setPackage(service.getPackageName()).setComponent(service), service, store);
        return store;
    }

    public static void stop(BackendServer server) {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Seed users: 9000000001/asha1234 (subscribed, with a library), 5550000002/ben12345 (free, no artists). */
    public static void login(String mobile, String password) {
        new MusicRepository().login(mobile, password, "login");
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the tap and answers the first song (not an ad) of the queue that it started. Here a song plays to its end
     * within moments of the host's time, so the title shown later may be the next one's.
     */
    public static String firstStarted(Runnable tap) {
        List<MediaEvent> events = new ArrayList<>();
        Disposable player = PlayerBus.INSTANCE.getMediaEvents().subscribe(events::add);
        tap.run();
        idleFor(1000);
        player.dispose();
        boolean started = false;
        for (MediaEvent event : events) {
            started |= event instanceof MediaEvent.MediaQueueUpdated;
            if (started && event instanceof MediaEvent.MediaChanged && !((MediaEvent.MediaChanged) event).isAd) {
                return ((MediaEvent.MediaChanged) event).media.getTitle();
            }
        }
        return null;
    }

    /** Lets other threads (ExoPlayer's loading, the billing library's calls) work while Robolectric's clock moves on. */
    public static void awaitTrue(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            org.junit.Assert.assertTrue("timed out", System.currentTimeMillis() < end);
            idleFor(50);
            Thread.sleep(5);
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return activity;
    }

    /** The activity the given one started last, opened as Android would; null when it started none. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return open(type, next);
    }

    /** Row i of a list, laid out as on a phone screen. */
    public static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.getChildAt(i);
    }

    /** On the subscription screen with the prepaid card open: taps the first plan's Subscribe; the Razorpay order id Checkout opens with. */
    public static String checkoutFirstPrepaidPlan(com.utilities.godmusic.ui.activity.SubscribeActivity screen) throws org.json.JSONException {
        row(screen.findViewById(R.id.prePayRecyclerView), 0).findViewById(R.id.subscribe).performClick();
        idle();
        return new org.json.JSONObject(shadowOf(screen).getNextStartedActivity().getStringExtra("OPTIONS")).getString("order_id");
    }

    /** What Razorpay Checkout hands its listener when the order is paid. */
    public static com.razorpay.PaymentData razorpayPayment(String orderId) {
        return new com.razorpay.PaymentData() {
            @Override
            public String getOrderId() {
                return orderId;
            }

            @Override
            public String getPaymentId() {
                return "pay_" + orderId;
            }

            @Override
            public String getSignature() {
                return "signature";
            }
        };
    }
}
