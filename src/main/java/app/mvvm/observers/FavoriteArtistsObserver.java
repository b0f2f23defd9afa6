/*
 * Merges a list of artists into the shared static LibraryData.artists once the server answers a
 * request with status 200. The artists come from the constructor, not the response, whose only
 * role is the status check. The loading flag is left alone; errors only post a message.
 */
package app.mvvm.observers;

import app.home.LibraryData;

import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.DefaultData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

public final class FavoriteArtistsObserver implements Observer {

    /**
     * Artists to merge on success; the loop casts each element to ArtistData.
     */
    public final List artists;
    public final MusicRepository viewModel;

    public FavoriteArtistsObserver(MusicRepository viewModel, List artists) {
        super();
        this.artists = artists;
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        DefaultData it = (DefaultData) o;
        // Any status other than 200 leaves the library unchanged and posts no error.
        if ((it.getStatusCode()) == (HttpsURLConnection.HTTP_OK)) {
            for (ArtistData artist : (List<ArtistData>) artists) {
                // Add the artist only if none with the same id is in the library yet
                ArtistData artistData = null;
                // Linear search by id, compared with Intrinsics.areEqual so two null ids count as
                // equal. Example: library ids [A, B] and incoming [B, C, C] add C once, because
                // the first C is already in the library when the second is checked.
                Iterator<ArtistData> iterator = LibraryData.artists.iterator();
                while (iterator.hasNext()) {
                    ArtistData saved = iterator.next();
                    if (Intrinsics.areEqual(saved.getArtistId(), artist.getArtistId())) {
                        artistData = saved;
                        break;
                    }
                }
                if ((artistData) == (null)) {
                    LibraryData.artists.add(artist);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        final String message = e instanceof UnknownHostException ? "Connectivity Error! Kindly check your internet connection and try again." : e.getLocalizedMessage();
        viewModel.getErrorMessage().setValue(message);
    }

    @Override
    public void onComplete() {
    }
}
