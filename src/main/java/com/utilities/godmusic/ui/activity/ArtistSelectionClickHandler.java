/*
 * The debounced listeners call it with the clicked view, which it ignores. Continue collects the
 * selected artists from the activity's shared list, asks the view model to subscribe them, then
 * saves the status and navigates. With none selected it shows a toast and stays on the screen.
 * Skip navigates straight away.
 */
package com.utilities.godmusic.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.utilities.godmusic.mvvm.model.ArtistData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the continue button (mode 0) and the skip button (mode 1).
 */
public final class ArtistSelectionClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final int mode;
    /**
     * Must be an ArtistActivity; it is cast on every use.
     */
    public final Object activity;

    @Override
    public final Unit invoke(View view) {
        if (mode == 0) {
            // Method to perform the action
            ArrayList<ArtistData> erroredArtist = new ArrayList<>();
            // Reads the shared list that the artists observer fills, collecting only artists whose
            // selected flag is set.
            for (Object item : ArtistActivity.getArtistList((ArtistActivity) activity)) {
                if (((ArtistData) item).getSelected()) {
                    erroredArtist.add((ArtistData) item);
                }
            }
            // Example: three artists with one selected give a one-element list, so subscription
            // and navigation go ahead; with zero selected, the toast is shown and nothing is
            // saved.
            if (!erroredArtist.isEmpty()) {
                ((ArtistActivity) activity).getViewModel().subscribeArtists(erroredArtist);
                ArtistActivity.saveStatusAndNavigate((ArtistActivity) activity);
            } else {
                Toast.makeText((ArtistActivity) activity, "Select any one artist to continue", Toast.LENGTH_LONG).show();
            }
        } else if (mode == 1) {
            ArtistActivity.saveStatusAndNavigate((ArtistActivity) activity);
        } else {
            // Any mode other than 0 or 1 throws NullPointerException.
            throw null;
        }
        return Unit.INSTANCE;
    }

    public ArtistSelectionClickHandler(int mode, Object activity) {
        // Arity 1: invoke takes the clicked view.
        super(1);
        this.mode = mode;
        this.activity = activity;
    }
}
