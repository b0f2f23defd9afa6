/*
 * Handles the reply to adding a song to the library. When the server reports status 200, the song
 * is put into the shared LibraryData.songs cache unless a song with the same id is already there.
 * In every case the server's message is toasted through the repository's context. Errors and
 * completion are consumed with no effect.
 */
package app.mvvm.observers;

import android.content.Context;
import android.widget.Toast;

import app.home.LibraryData;

import com.utilities.godmusic.mvvm.model.AddLibraryData;
import com.utilities.godmusic.mvvm.model.SongData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteObserver implements Observer<AddLibraryData> {
    public final MusicRepository viewModel;
    /**
     * The song that was sent with the request. This object, not anything from the response, is
     * what gets cached.
     */
    public final SongData song;

    public FavouriteObserver(MusicRepository musicRepository, SongData songData) {
        this.viewModel = musicRepository;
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
    public void onNext(AddLibraryData addLibraryData) {
        Intrinsics.checkParameterIsNotNull(addLibraryData, "it");
        // Only status 200 changes the cache. The toast below runs for any status.
        if (addLibraryData.getStatusCode() == 200) {
            // Add the song to the cached library unless it is already there.
            if (!(LibraryData.songs == null || LibraryData.songs.isEmpty())) {
                Object match = null;
                Iterator<SongData> it = LibraryData.songs.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Entries are compared by id, not by object identity, and the first match
                    // stops the scan.
                    if (((SongData) next).getId() == this.song.getId()) {
                        match = next;
                        break;
                    }
                }
                // Example: the cache holds ids 4 and 9. Adding id 9 finds a match and leaves two
                // entries, while adding id 7 appends it and gives three.
                if ((SongData) match == null) {
                    LibraryData.songs.add(this.song);
                }
            } else {
                // An empty list gets the song directly, with no scan needed.
                LibraryData.songs.add(this.song);
            }
        }
        Context context = MusicRepository.getContext(this.viewModel);
        String message = addLibraryData.getMessage();
        Intrinsics.checkParameterIsNotNull(context, "context");
        boolean hasMessage = !(message == null || message.length() == 0);
        if (hasMessage) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
