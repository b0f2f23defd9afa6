// Stand-in for com.treebo:internetavailabilitychecker's InternetAvailabilityChecker: watches ConnectivityManager's broadcasts and tells its listeners whether a network is connected.
package com.treebo.internetavailabilitychecker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InternetAvailabilityChecker {
    private static InternetAvailabilityChecker instance;

    private final WeakReference<Context> context;
    private final List<WeakReference<InternetConnectivityListener>> listeners = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            publish(isConnected(context));
        }
    };
    private boolean registered;
    private boolean connected;

    private InternetAvailabilityChecker(Context context) {
        this.context = new WeakReference<>(context.getApplicationContext());
    }

    // One per application; a host that makes a new Application (a test) gets a new checker.
    public static void init(Context context) {
        // The real library's init keeps its first checker for the whole process.
        if (instance == null || instance.context.get() != context.getApplicationContext()) {
            instance = new InternetAvailabilityChecker(context);
        }
    }

    public static InternetAvailabilityChecker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("call init(Context) in your application class before calling getInstance()");
        }
        return instance;
    }

    /**
     * The first listener starts the watch; a later one is told the last known state at once.
     */
    public void addInternetConnectivityListener(InternetConnectivityListener listener) {
        listeners.add(new WeakReference<>(listener));
        if (listeners.size() == 1) {
            register();
        } else {
            publish(connected);
        }
    }

    public void removeInternetConnectivityChangeListener(InternetConnectivityListener listener) {
        Iterator<WeakReference<InternetConnectivityListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            InternetConnectivityListener current = iterator.next().get();
            if (current == null || current == listener) {
                iterator.remove();
            }
        }
        if (listeners.isEmpty()) {
            unregister();
        }
    }

    public void removeAllInternetConnectivityChangeListeners() {
        listeners.clear();
        unregister();
    }

    private void register() {
        Context current = context.get();
        if (current != null && !registered) {
            connected = isConnected(current);
            current.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
    }

    private void unregister() {
        Context current = context.get();
        if (current != null && registered) {
            current.unregisterReceiver(receiver);
        }
        registered = false;
    }

    private void publish(boolean isConnected) {
        connected = isConnected;
        for (WeakReference<InternetConnectivityListener> reference : new ArrayList<>(listeners)) {
            InternetConnectivityListener listener = reference.get();
            if (listener != null) {
                listener.onInternetConnectivityChanged(isConnected);
            }
        }
    }

    /**
     * Connected means only that the active network says so; the real checker also tries to reach
     * the internet before reporting true.
     */
    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
