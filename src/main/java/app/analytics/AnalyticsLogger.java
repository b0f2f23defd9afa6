package app.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records the login events: the event name and the user's e-mail.
 */
public final class AnalyticsLogger {
    public AnalyticsLogger(Context context) {
    }

    public final void logEvent(String event, String email) {
        Log.i("AnalyticsLogger", event + ": " + email);
    }

    public final void logLoginEvent(String event, String email) {
        logEvent(event, email);
    }
}
