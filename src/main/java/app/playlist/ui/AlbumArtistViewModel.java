package app.playlist.ui;

import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.ArtistData;

import app.ui.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import e.e.d.w.h_2;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Albums and artists come from the repository. type and typeId start empty and must be set before
 * the favourite or fetch actions run, since both read them.
 */
public final class AlbumArtistViewModel extends BaseViewModel {
    public final Lazy albumsLazy;
    public String type = "";
    public String typeId = "";
    public final Lazy artistsLazy;
    /**
     * Id 0 adds type and typeId to favourites. Id 1 fetches artists for type.
     */
    public final Lazy addFavouriteAction = h_2.M(new FavouriteAction(0, this));
    public final Lazy fetchTypeAction = h_2.M(new FavouriteAction(1, this));

    public AlbumArtistViewModel() {
        this.albumsLazy = h_2.M(new AlbumsProvider());
        this.artistsLazy = h_2.M(new ArtistsProvider());
    }

    final class AlbumsProvider extends Lambda implements Function0<MutableLiveData<List<? extends AlbumData>>> {
        AlbumsProvider() {
            super(0);
        }

        public MutableLiveData<List<? extends AlbumData>> invoke() {
            return (MutableLiveData) getContext().albumsState.getValue();
        }
    }

    final class ArtistsProvider extends Lambda implements Function0<MutableLiveData<List<? extends ArtistData>>> {
        ArtistsProvider() {
            super(0);
        }

        public MutableLiveData<List<? extends ArtistData>> invoke() {
            return getContext().getArtists();
        }
    }
}
