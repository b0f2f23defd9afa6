/*
 * Static helpers that build strings with `+` or `StringBuilder`, write `Log` messages, do small
 * integer arithmetic, null-check values through Kotlin `Intrinsics`, fill `JsonObject` parameters
 * and inflate data-binding layouts. No state is shared between them. Methods that take a caller's
 * `StringBuilder` append to it in place, so the caller's builder keeps every appended piece after
 * the call.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import app.player.PlayerCallback;
import app.ui.event.SongListAction;
import com.google.gson.JsonObject;

import androidx.databinding.DataBindingUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;

// Shared helpers for string building, logging, validation and view binding.

public class TextHelpers {

    public static StringBuilder concatToBuilder(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * Builds a raw one-entry `HashMap`, so callers get no generic type checks on what they later
     * put into it.
     */
    @SuppressWarnings("unchecked")
    public static HashMap pairToMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * Only the user's id and the given value are written. They go under the two caller-chosen
     * keys, and a key already present in params is overwritten.
     */
    public static void putUserParams(UserProfileData user, JsonObject params, String idKey, String valueKey, String value) {
        params.addProperty(idKey, user.getUserId());
        params.addProperty(valueKey, value);
    }

    public static void logWarning(String msg, int value, String tag) {
        Log.w(tag, msg + value);
    }

    public static void logWarningConcat(String msg, String extra, String tag) {
        Log.w(tag, msg + extra);
    }

    /**
     * The fragment's `toString()` is appended to the caller's builder before logging, so the
     * builder still holds it afterwards.
     */
    public static void logDebugFormat(StringBuilder sb, Fragment f, String tag) {
        sb.append(f);
        Log.d(tag, sb.toString());
    }

    /**
     * The layout inflater comes from parent's context, while root and attach decide where the view
     * is placed; root may differ from parent. Each message names what was null if the matching
     * `Intrinsics` check throws.
     */
    public static ViewDataBinding inflateBinding(ViewGroup parent, String paramMsg, int layoutRes, ViewGroup root, boolean attach, String resultMsg) {
        Intrinsics.checkParameterIsNotNull(parent, paramMsg);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, root, attach);
        Intrinsics.checkExpressionValueIsNotNull(binding, resultMsg);
        return binding;
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static void appendThreeAndLogWarning(StringBuilder sb, String a, String b, String c, String tag) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        Log.w(tag, sb.toString());
    }

    /**
     * Wraps the list and the selected song in a `SongPositionSelectAction` and passes it to the
     * listener's `onError`.
     */
    public static void postSongList(List songs, SongData song, PlayerCallback listener) {
        listener.onError(new SongListAction.SongPositionSelectAction(songs, song));
    }

    /**
     * The value is only null-checked and is not stored; an empty `JsonObject` is returned.
     */
    public static JsonObject createChecked(String value, String msg) {
        Intrinsics.checkParameterIsNotNull(value, msg);
        return new JsonObject();
    }

    /**
     * The capacity only sizes the builder at the start and it grows as needed, but a negative
     * capacity throws before anything is appended.
     */
    public static String concatStringIntWithCapacity(int capacity, String first, int second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String concatFiveWithCapacity(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String concatTwoWithCapacity(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    /**
     * Multiplies before dividing, so the product can overflow. Division truncates toward zero:
     * a=7, b=3, c=4, d=1 gives 21/4=5, plus 1 is 6. A c of 0 throws `ArithmeticException`.
     */
    public static int multiplyDivideAdd(int a, int b, int c, int d) {
        return (a * b) / c + d;
    }

    /**
     * `String.valueOf` turns a null str into "null", so null with base 2 returns 6, and "abc" with
     * base 2 returns 5.
     */
    public static int lengthPlus(String str, int base) {
        return String.valueOf(str).length() + base;
    }

    public static String concatThreeWithCapacity(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * A null text becomes the string "null" before trimming. Leading and trailing whitespace, as
     * Kotlin's trim defines it, is removed.
     */
    public static String getTrimmedText(TextInputEditText editText, String msg) {
        Intrinsics.checkExpressionValueIsNotNull(editText, msg);
        return StringsKt.trim(String.valueOf(editText.getText())).toString();
    }

    /**
     * The simple name is written twice, so `String.class` with a="->" and b="!" yields
     * "String->String!".
     */
    public static String appendSimpleNames(Class cls, StringBuilder sb, String a, String b) {
        sb.append(cls.getSimpleName());
        sb.append(a);
        sb.append(cls.getSimpleName());
        sb.append(b);
        return sb.toString();
    }

    public static String concatInt(String prefix, int num) {
        return prefix + num;
    }

    public static String concatIntBetween(String a, int num, String b) {
        return a + num + b;
    }

    public static String concatIntPair(String a, int n1, String b, int n2) {
        return a + n1 + b + n2;
    }

    public static String concatLong(String prefix, long num) {
        return prefix + num;
    }

    public static String concatLongBetween(String a, long num, String b) {
        return a + num + b;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    /**
     * Sum and product wrap on overflow. For "a" (hashCode 97), base 3 and factor 2, the result is
     * (97+3)*2=200.
     */
    public static int hashTimes(String s, int base, int factor) {
        return (s.hashCode() + base) * factor;
    }

    /**
     * The fragment is rendered through its `toString()`, and a null fragment becomes "null".
     */
    public static String concatFragment(String a, Fragment f, String b) {
        return a + f + b;
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The position text comes from the parser's own description at its current event, followed by
     * the suffix.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Returns the builder unfinished so callers can keep appending before calling `toString()`.
     */
    public static StringBuilder newBuilderFour(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderIntBetween(String a, int num, String b) {
        return new StringBuilder().append(a).append(num).append(b);
    }

    public static StringBuilder newBuilderTwoInts(String a, int n1, String b, int n2, String c) {
        return new StringBuilder().append(a).append(n1).append(b).append(n2).append(c);
    }
}
