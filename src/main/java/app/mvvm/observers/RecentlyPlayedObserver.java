/*
 * Keeps LibraryData.selectedSongs as a most-recent-first list of played songs. After the server
 * acknowledges a play, the song is moved or inserted at the front. Once the list has items, each
 * insert is paired with one removal, so its length stays the same. An empty list grows to one
 * entry.
 */
package app.mvvm.observers;

import app.home.LibraryData;

import com.utilities.godmusic.mvvm.model.DefaultData;
import com.utilities.godmusic.mvvm.model.SongData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RecentlyPlayedObserver implements Observer<DefaultData> {
    public final SongData song;

    public RecentlyPlayedObserver(SongData songData) {
        this.song = songData;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "d");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
    }

    @Override
    public void onNext(DefaultData defaultData) {
        Intrinsics.checkParameterIsNotNull(defaultData, "it");
        // The response's status and message are not read. Any emitted value triggers the reorder.
        if (!(LibraryData.selectedSongs == null || LibraryData.selectedSongs.isEmpty())) {
            Object match = null;
            Iterator<SongData> it = LibraryData.selectedSongs.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Songs are matched by id, and the first match stops the scan.
                if (((SongData) next).getId() == this.song.getId()) {
                    match = next;
                    break;
                }
            }
            SongData songData = (SongData) match;
            // Drop the song's old entry, or the last entry when the song is new.
            if (songData == null) {
                ArrayList<SongData> selectedSongs = LibraryData.selectedSongs;
                Intrinsics.checkExpressionValueIsNotNull(selectedSongs.remove(LibraryData.selectedSongs.size() - 1),
                        "PlayerConstants.recently\u2026entlyPlayedData.size - 1)");
            } else {
                LibraryData.selectedSongs.remove(songData);
            }
        }
        // Example: [A, B, C] with B played becomes [A, C] and then [B, A, C]. With a new D it
        // becomes [A, B] and then [D, A, B].
        LibraryData.selectedSongs.add(0, this.song);
    }
}
