/*
 * Defines four song list events as subclasses of one abstract type. Three carry the list of songs
 * on display (song, karaoke and chord sheet selections); one also carries the chosen song. Each
 * rejects a null argument at construction and compares, hashes and prints by its fields, so
 * equality follows List.equals and SongData.equals.
 */
package app.ui.event;

import com.utilities.godmusic.mvvm.model.SongData;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SongListAction {
    // Used by the subclasses, which always pass null.
    public SongListAction(DefaultConstructorMarker marker) {}
    public static final class SongSelectAction extends SongListAction {
        public final List<SongData> data;
        /**
         * The list is stored as given, not copied, so later changes by the caller show through and
         * alter equals and hashCode.
         */
        public SongSelectAction(List<SongData> data) {
            super(null);
            // Throws if data is null, so the field is never null once the object is built.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }
        @Override
        public boolean equals(Object other) {
            // Two lists are equal when they hold equal elements in the same order.
            return this == other || (other instanceof SongSelectAction
                    && Intrinsics.areEqual(data, ((SongSelectAction) other).data));
        }
        @Override
        public int hashCode() {
            List<SongData> songs = data;
            return songs != null ? songs.hashCode() : 0;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The label is OnSong, not the class name.
            sb.append("OnSong(data=");
            sb.append(data);
            sb.append(")");
            return sb.toString();
        }
    }
    public static final class SongPositionSelectAction extends SongListAction {
        public final List<SongData> data;
        public final SongData songData;
        /**
         * Both the list and the chosen song are required, but the song is not checked to be in the
         * list.
         */
        public SongPositionSelectAction(List<SongData> data,SongData songData) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(songData, "songData");
            this.data = data;
            this.songData = songData;
        }
        @Override
        public boolean equals(Object other) {
            // Equal only when both the list and the chosen song are equal.
            return this == other || (other instanceof SongPositionSelectAction
                    && Intrinsics.areEqual(data, ((SongPositionSelectAction) other).data) &&
                    Intrinsics.areEqual(songData, ((SongPositionSelectAction) other).songData));
        }
        @Override
        public int hashCode() {
            // Example: a list hash L and a song hash S combine as 31 * L + S.
            int result = data != null ? data.hashCode() : 0;
            return 31 * result + (songData != null ? songData.hashCode() : 0);
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("OnSongPosition(data=");
            sb.append(data);
            sb.append(", songData=");
            sb.append(songData);
            sb.append(")");
            return sb.toString();
        }
    }
    /**
     * Same shape as SongSelectAction but a separate type, so equal lists in the two actions still
     * compare unequal.
     */
    public static final class KaraokeSelectAction extends SongListAction {
        public final List<SongData> data;
        public KaraokeSelectAction(List<SongData> data) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }
        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof KaraokeSelectAction
                    && Intrinsics.areEqual(data, ((KaraokeSelectAction) other).data));
        }
        @Override
        public int hashCode() {
            List<SongData> songs = data;
            return songs != null ? songs.hashCode() : 0;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Prints the list through its own toString, giving the form OnKaraoke(data=[...]).
            sb.append("OnKaraoke(data=");
            sb.append(data);
            sb.append(")");
            return sb.toString();
        }
    }
    /**
     * Same shape again; only the type and the OnChordSheet label set it apart.
     */
    public static final class ChordSheetSelectAction extends SongListAction {
        public final List<SongData> data;
        public ChordSheetSelectAction(List<SongData> data) {
            super(null);
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }
        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof ChordSheetSelectAction
                    && Intrinsics.areEqual(data, ((ChordSheetSelectAction) other).data));
        }
        @Override
        public int hashCode() {
            List<SongData> songs = data;
            return songs != null ? songs.hashCode() : 0;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("OnChordSheet(data=");
            sb.append(data);
            sb.append(")");
            return sb.toString();
        }
    }
}
