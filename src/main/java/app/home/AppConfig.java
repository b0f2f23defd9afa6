/*
 * Holds app-wide settings as static fields shared by every caller. The two lists start empty, and
 * the other fields keep Java defaults (null, zero, false) until assigned.
 */
package app.home;

import com.utilities.godmusic.mvvm.model.AdData;

import java.util.ArrayList;
import java.util.List;

public final class AppConfig {
    public static String privacyPolicyUrl;
    public static String appUpdateUrl;
    public static String termsUrl;
    public static String faqUrl;
    public static String supportEmail;
    public static String supportPhone;
    public static String shareText;
    public static List<String> complaintReasons = new ArrayList<>();
    public static int adFlag;
    public static long adIntervalMillis;
    public static List<AdData> ads = new ArrayList<>();
    public static boolean showSubscribeOnLaunch;
}
