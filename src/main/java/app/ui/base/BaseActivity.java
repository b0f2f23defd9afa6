/*
 * Base screen that gives subclasses three things: bottom sheet handling, a reaction to lost
 * connectivity and shared LiveData observers. Each sheet kind has one field that holds its latest
 * instance. The show methods dismiss some of the open sheets, store the new sheet in its field and
 * add it through the support FragmentManager, so later calls can find and close it. onCreate
 * registers the activity with the shared InternetAvailabilityChecker, onDestroy removes it, and
 * changes arrive through onInternetConnectivityChanged. The static alertShown flag, shared by all
 * instances, stops both new registrations and further offline screens once it is set.
 */
package app.ui.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.listeners.OnCountryPickerListener;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;
import com.utilities.godmusic.R;
import com.utilities.godmusic.app.GodMusic;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.ui.activity.InternetActivity;
import com.utilities.godmusic.ui.activity.VideoActivity;

import databinding.ViewIds;
import app.common.ui.binding.BindingUtils;
import app.ui.event.ScreenAction;
import app.sheets.ChordSheetSheet;
import app.sheets.ConfirmationSheet;
import app.sheets.InfoSheet;
import app.sheets.LoadingSheet;
import app.sheets.PlaylistEditorSheet;
import app.sheets.PlaylistPickerSheet;
import app.sheets.SongOptionsSheet;
import app.sheets.SubscriptionSheet;
import app.sheets.UpgradeSheet;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity implements InternetConnectivityListener {
    /**
     * Raw map from a view ID to the View found for it. findCachedView creates it on first use, and
     * it is kept for the activity's lifetime.
     */
    public HashMap viewCache;
    public SongOptionsSheet songOptionsSheet;
    public PlaylistPickerSheet genericSheet;
    public PlaylistEditorSheet listSheet;
    public ChordSheetSheet songDetailsSheet;
    public InfoSheet infoSheet;
    public SubscriptionSheet subscriptionSheet;
    public UpgradeSheet typeSheet;
    public ConfirmationSheet selectionSheet;
    /**
     * Set only when onCreate registers, so onDestroy unregisters exactly the activities that
     * registered.
     */
    public InternetAvailabilityChecker connectivityMonitor;
    public LoadingSheet loadingSheet;

    /**
     * Both observers are created once in the constructor, so the same instance can be passed to
     * observe and later to removeObserver.
     */
    public final Observer<Boolean> loadingStateObserver;
    public final Observer<String> errorObserver;
    /**
     * Static, so the value is shared by every activity in the process. It becomes true once the
     * offline screen has been launched, and nothing in this class sets it back to false.
     */
    public static boolean alertShown;

    /**
     * Shows a non-cancelable loading sheet in place of any earlier one. Bit 1 of flag selects the
     * default text: loadingStateObserver passes flag 1 with a null message, so the fetching_server
     * string is shown. With bit 1 clear, the given message is used as is.
     */
    public static void showLoadingSheet$default(BaseActivity activity, String message, int flag, Object marker) {
        String loadingMessage = message;
        if ((flag & 1) != 0) {
            loadingMessage = activity.getString(R.string.fetching_server);
            Intrinsics.checkExpressionValueIsNotNull(loadingMessage, "getString(R.string.fetching_server)");
        }
        BottomSheetDialogFragment previousSheet = activity.loadingSheet;
        if (previousSheet != null) {
            previousSheet.dismiss();
        }

        activity.loadingSheet = new LoadingSheet(loadingMessage);
        // Back presses and outside touches do not hide this sheet. Only a dismiss call removes it,
        // such as one from the observers below or from the next call to this method.
        activity.loadingSheet.setCancelable(false);

        LoadingSheet sheet = activity.loadingSheet;
        if (sheet != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
            Fragment fragment = activity.loadingSheet;
            sheet.show(manager, fragment != null ? fragment.getTag() : null);
        }

    }

    /**
     * Only builds and returns a picker tied to this activity and listener; nothing here displays
     * it.
     */
    public final CountryPicker showCountryPicker(OnCountryPickerListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        CountryPicker.Builder builder = new CountryPicker.Builder().with(this);
        builder.listener(listener);
        CountryPicker picker = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(picker, "CountryPicker.Builder().\u2026ner(listener)\n\t\t\t.build()");
        return picker;
    }

    /**
     * Before showing the chord sheet for song, closes the song options, playlist picker and
     * playlist editor sheets. An earlier chord, confirmation or upgrade sheet is not dismissed
     * here.
     */
    public final void openChordSheet(SongData song) {
        Intrinsics.checkParameterIsNotNull(song, "songData");
        BottomSheetDialogFragment optionsSheet = this.songOptionsSheet;
        if (optionsSheet != null) {
            optionsSheet.dismiss();
        }

        BottomSheetDialogFragment pickerSheet = this.genericSheet;
        if (pickerSheet != null) {
            pickerSheet.dismiss();
        }

        BottomSheetDialogFragment editorSheet = this.listSheet;
        if (editorSheet != null) {
            editorSheet.dismiss();
        }

        this.songDetailsSheet = new ChordSheetSheet(song);
        ChordSheetSheet detailsSheet = this.songDetailsSheet;
        FragmentManager manager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
        Fragment fragment = this.songDetailsSheet;
        detailsSheet.show(manager, fragment != null ? fragment.getTag() : null);

    }

    /**
     * Closes the six sheet kinds that could overlap, including an earlier confirmation sheet, then
     * shows a ConfirmationSheet. The listener receives the user's ScreenAction. data may be null,
     * while a null type or listener throws.
     */
    public final void showSelectionSheet(Object data, String type, Function2<? super ScreenAction, Object, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        BottomSheetDialogFragment optionsSheet = this.songOptionsSheet;
        if (optionsSheet != null) {
            optionsSheet.dismiss();
        }

        BottomSheetDialogFragment pickerSheet = this.genericSheet;
        if (pickerSheet != null) {
            pickerSheet.dismiss();
        }

        BottomSheetDialogFragment editorSheet = this.listSheet;
        if (editorSheet != null) {
            editorSheet.dismiss();
        }

        BottomSheetDialogFragment detailsSheet = this.songDetailsSheet;
        if (detailsSheet != null) {
            detailsSheet.dismiss();
        }

        BottomSheetDialogFragment upgradeSheet = this.typeSheet;
        if (upgradeSheet != null) {
            upgradeSheet.dismiss();
        }

        BottomSheetDialogFragment confirmationSheet = this.selectionSheet;
        if (confirmationSheet != null) {
            confirmationSheet.dismiss();
        }

        this.selectionSheet = new ConfirmationSheet(data, type, listener);
        ConfirmationSheet sheet = this.selectionSheet;
        if (sheet != null) {
            FragmentManager manager = this.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
            Fragment fragment = this.selectionSheet;
            sheet.show(manager, fragment != null ? fragment.getTag() : null);
        }

    }

    public static void showSelectionSheet$default(BaseActivity activity, Object data, String type, Function2 listener, int mask, Object marker) {
        activity.showSelectionSheet(null, type, listener);
    }

    /**
     * Uses the same dismiss-then-show steps for the playlist editor, closing the options sheet,
     * the picker and any earlier editor first. data is passed on unchecked and may be null.
     */
    public final void showCreatePlaylistSheet(Object data, Function2<? super ScreenAction, Object, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        BottomSheetDialogFragment optionsSheet = this.songOptionsSheet;
        if (optionsSheet != null) {
            optionsSheet.dismiss();
        }

        BottomSheetDialogFragment pickerSheet = this.genericSheet;
        if (pickerSheet != null) {
            pickerSheet.dismiss();
        }

        BottomSheetDialogFragment editorSheet = this.listSheet;
        if (editorSheet != null) {
            editorSheet.dismiss();
        }

        this.listSheet = new PlaylistEditorSheet(data, listener);
        PlaylistEditorSheet sheet = this.listSheet;
        FragmentManager manager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
        Fragment fragment = this.listSheet;
        sheet.show(manager, fragment != null ? fragment.getTag() : null);

    }

    /**
     * Only the previous song options sheet is closed; other open sheets are left as they are. The
     * new sheet gets the fixed type label "Song".
     */
    public final void showSongOptions(SongData songData, Function2<? super ScreenAction, Object, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(songData, "songData");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        BottomSheetDialogFragment optionsSheet = this.songOptionsSheet;
        if (optionsSheet != null) {
            optionsSheet.dismiss();
        }

        this.songOptionsSheet = new SongOptionsSheet(songData, "Song", listener);
        SongOptionsSheet sheet = this.songOptionsSheet;
        FragmentManager manager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
        Fragment fragment = this.songOptionsSheet;
        sheet.show(manager, fragment != null ? fragment.getTag() : null);

    }

    /**
     * Closes the options, picker, editor and chord sheets before showing an UpgradeSheet for type.
     * An earlier upgrade or confirmation sheet is not dismissed here.
     */
    public final void showTypeSheet(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        BottomSheetDialogFragment optionsSheet = this.songOptionsSheet;
        if (optionsSheet != null) {
            optionsSheet.dismiss();
        }

        BottomSheetDialogFragment pickerSheet = this.genericSheet;
        if (pickerSheet != null) {
            pickerSheet.dismiss();
        }

        BottomSheetDialogFragment editorSheet = this.listSheet;
        if (editorSheet != null) {
            editorSheet.dismiss();
        }

        BottomSheetDialogFragment detailsSheet = this.songDetailsSheet;
        if (detailsSheet != null) {
            detailsSheet.dismiss();
        }

        this.typeSheet = new UpgradeSheet(type);
        UpgradeSheet sheet = this.typeSheet;
        FragmentManager manager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
        Fragment fragment = this.typeSheet;
        sheet.show(manager, fragment != null ? fragment.getTag() : null);

    }

    @Override
    @SuppressLint({"SourceLockedOrientationActivity"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so every subclass except VideoActivity is
        // locked to portrait.
        if (!(this instanceof VideoActivity)) {
            this.setRequestedOrientation(1);
        }

        // InternetActivity, the screen launched when offline, does not register. Once alertShown
        // is true, activities created later skip registration as well.
        if (!(this instanceof InternetActivity) && !alertShown) {
            InternetAvailabilityChecker monitor = InternetAvailabilityChecker.getInstance();
            this.connectivityMonitor = monitor;
            if (monitor != null) {
                // register as listener; the first listener also registers the network receiver
                monitor.addInternetConnectivityListener(this);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InternetAvailabilityChecker monitor = this.connectivityMonitor;
        if (monitor != null) {
            // drop this activity from the listener list; when the last listener leaves, the
            // network receiver is unregistered
            monitor.removeInternetConnectivityChangeListener(this);
        }

    }

    @Override
    public void onInternetConnectivityChanged(boolean networkEnabled) {
        // Three conditions must all hold: the network is down, the app-wide
        // GodMusic.isActivityResumed flag is true, and no alert has been shown yet. Each
        // registered activity gets this callback, so setting the static flag right after the
        // launch keeps the offline screen from opening once per listener.
        if (!networkEnabled && GodMusic.isActivityResumed && !alertShown) {
            Pair[] extras = new Pair[1];
            // "appBarTitle" is the extra that onStart reads to set the toolbar title.
            extras[0] = new Pair<>("appBarTitle", this.getString(R.string.app_name_header));
            BindingUtils.launch(this, InternetActivity.class, BundleKt.bundleOf(extras), false);
            alertShown = true;
        }

    }

    /**
     * Looks a view up once and reuses it. A null result is stored too, but the next get returns
     * null again and triggers another findViewById, so a missing view is searched for on every
     * call.
     */
    public View findCachedView(int resource) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(resource);
        if (view == null) {
            view = this.findViewById(resource);
            this.viewCache.put(resource, view);
        }

        return view;
    }

    public final Observer<String> snackbarObserver(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return (Observer<String>)(new SnackbarObserver(view));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs only when the launching intent carried an "appBarTitle" extra. The cached view is
        // cast to MaterialTextView, so an appBarTitle ID that belongs to another view type throws
        // a ClassCastException here.
        if (this.getIntent().getStringExtra("appBarTitle") != null) {
            TextView txtTitle = (MaterialTextView)this.findCachedView(ViewIds.appBarTitle);
            if (txtTitle != null) {
                Intent intent = this.getIntent();
                txtTitle.setText(intent != null ? intent.getStringExtra("appBarTitle") : null);
            }
        }

    }

    public final void showSoftKeyboard(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // The keyboard is requested only if the view actually took focus. toggleSoftInput with 1
        // (SHOW_FORCED) toggles the keyboard, so a call while it is already showing may hide it.
        if (view.requestFocus()) {
            InputMethodManager inputMethodManager = (InputMethodManager)view.getContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(1, 0);
            }
        }

    }

    public BaseActivity() {
        this.loadingStateObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The not-null check throws if a null Boolean is emitted. True shows the loading
                // sheet with the default message; false only dismisses it, and the field still
                // points at the dismissed sheet.
                if (it) {
                    BaseActivity.showLoadingSheet$default(BaseActivity.this, (String)null, 1, (Object)null);
                } else {
                    BottomSheetDialogFragment dialogFragment = BaseActivity.this.loadingSheet;
                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }

                }

            }
        };
        this.errorObserver = new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                // Every error value first closes the non-cancelable loading sheet.
                BottomSheetDialogFragment dialogFragment = BaseActivity.this.loadingSheet;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }

                // No toast is shown for text equal to the network_error string, or for null or
                // empty strings. Any other text appears as a toast with duration 1,
                // Toast.LENGTH_LONG.
                if (!Intrinsics.areEqual(errorMessage, BaseActivity.this.getString(R.string.network_error))) {
                    if (errorMessage != null && errorMessage.length() != 0) {
                        Toast.makeText(BaseActivity.this, errorMessage, 1).show();
                    }
                }

            }
        };
    }
}
