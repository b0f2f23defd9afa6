/*
 * Backs an album and artist screen. The caller sets type and typeId, then reads repository
 * LiveData for albums and artists, or triggers one of two FavouriteAction requests. The list
 * getters return the repository's own LiveData, so observers here see whatever the repository
 * publishes. Each action getter runs its request when its lazy is first read and caches the
 * resulting Unit. Calling it again on the same instance does not resend the request.
 */
package app.playlist.ui;

import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.ArtistData;

import app.ui.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import kotlin.LazyKt;
import java.util.List;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlbumArtistViewModel extends BaseViewModel {
    private final Lazy albumsLazy;
    /**
     * Must be set before the first getAddFavouriteAction or getFetchTypeAction call, because both
     * actions read it at that moment; it starts out empty.
     */
    public String type = "";
    public String typeId = "";
    private final Lazy artistsLazy;
    private final Lazy addFavouriteAction = LazyKt.lazy(new FavouriteAction(0, this));
    private final Lazy fetchTypeAction = LazyKt.lazy(new FavouriteAction(1, this));

    public AlbumArtistViewModel() {
        this.albumsLazy = LazyKt.lazy(new AlbumsProvider());
        this.artistsLazy = LazyKt.lazy(new ArtistsProvider());
    }

    public final MutableLiveData<List<AlbumData>> getAlbumsLazy() {
        return (MutableLiveData) this.albumsLazy.getValue();
    }

    public final MutableLiveData<List<ArtistData>> getArtistsLazy() {
        return (MutableLiveData) this.artistsLazy.getValue();
    }

    public final Unit getAddFavouriteAction() {
        return (Unit) this.addFavouriteAction.getValue();
    }

    public final Unit getFetchTypeAction() {
        return (Unit) this.fetchTypeAction.getValue();
    }

    final class AlbumsProvider extends Lambda<MutableLiveData<List<? extends AlbumData>>> implements Function0<MutableLiveData<List<? extends AlbumData>>> {
        AlbumsProvider() {
            super(0);
        }

        public MutableLiveData<List<? extends AlbumData>> invoke() {
            return (MutableLiveData) getContext().albumsState.getValue();
        }
    }

    final class ArtistsProvider extends Lambda<MutableLiveData<List<? extends ArtistData>>> implements Function0<MutableLiveData<List<? extends ArtistData>>> {
        ArtistsProvider() {
            super(0);
        }

        public MutableLiveData<List<? extends ArtistData>> invoke() {
            return (MutableLiveData) getContext().getArtists();
        }
    }
}
