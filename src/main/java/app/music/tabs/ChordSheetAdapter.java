/*
 * Shows chord sheets in rows inflated from chordsheet_item and reports a row tap by passing that
 * row's ChordSheetData to the listener. Each bind writes the sheet and a last-row flag into the
 * binding, applies them immediately, and replaces the row's click listener with one that captures
 * that sheet. The listener is reached through ChordSheetAdapter.this, so taps go to the adapter
 * that created the holder.
 */
package app.music.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChordSheetItemBinding;
import app.util.TextHelpers;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.ChordSheetData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChordSheetAdapter extends RecyclerView.Adapter<ChordSheetAdapter.ChordSheetViewHolder> {
    /**
     * Not final, unlike the listener, so it can be reassigned. Item count and binding read
     * whichever list it holds at the time of the call.
     */
    public List<ChordSheetData> chordSheets;
    public final Function1<ChordSheetData, Unit> listener;

    @NotNull
    public ChordSheetViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ChordSheetItemBinding chordsheetItemBinding = (ChordSheetItemBinding) TextHelpers.inflateBinding(parent, "parent",
                R.layout.chordsheet_item, parent, false, "DataBindingUtil.inflate(\u2026      false\n            )");
        return new ChordSheetViewHolder(chordsheetItemBinding);
    }

    public void onBindViewHolder(@NotNull final ChordSheetViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ChordSheetData chordSheetData = this.chordSheets.get(position);
        boolean isLast = false;
        // True only at the final index; for 5 sheets, only position 4.
        if (position == this.chordSheets.size() - 1) {
            isLast = true;
        }

        // The last-row flag becomes the binding's favourite value.
        holder.bind(chordSheetData, isLast);
    }

    public ChordSheetAdapter(@NotNull List<ChordSheetData> chordSheetData, @NotNull Function1<? super ChordSheetData, Unit> listener) {
        super();
        Intrinsics.checkNotNullParameter(chordSheetData, "chordSheetData");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.chordSheets = chordSheetData;
        this.listener = (Function1<ChordSheetData, Unit>)listener;
    }

    public int getItemCount() {
        return this.chordSheets.size();
    }

    public final class ChordSheetViewHolder extends RecyclerView.ViewHolder {
        public final ChordSheetItemBinding binding;

        public ChordSheetViewHolder(@NotNull ChordSheetItemBinding chordsheetItemBinding) {
            super(chordsheetItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(chordsheetItemBinding, "chordsheetItemBinding");
            this.binding = chordsheetItemBinding;

        }

        // When bit 2 of the mask is set, favourite falls back to false.
        public void bind$default(ChordSheetViewHolder holder, ChordSheetData chordSheetData, boolean favourite, int mask) {
            if ((mask & 2) != 0) {
                favourite = false;
            }

            holder.bind(chordSheetData, favourite);
        }

        public final void bind(@NotNull final ChordSheetData chordSheetData, boolean favourite) {
            Intrinsics.checkNotNullParameter(chordSheetData, "chordSheetData");
            this.binding.setChordSheet(chordSheetData);
            this.binding.setFavourite(favourite);
            // Flushes the binding now so a recycled row shows the new sheet before the next frame.
            this.binding.executePendingBindings();
            // The listener is replaced on every bind so a recycled row reports the sheet it
            // currently shows.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ChordSheetAdapter.this.listener.invoke(chordSheetData);
                }
            });
        }
    }
}
