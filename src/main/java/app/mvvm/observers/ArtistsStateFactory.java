package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.ArtistData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Supplies a new, empty MutableLiveData for a list of artists on each invoke; MusicRepository's
 * artists holder is created through it, and fetchArtists fills that holder.
 */
public final class ArtistsStateFactory extends Lambda<MutableLiveData<List<? extends ArtistData>>> implements Function0<MutableLiveData<List<? extends ArtistData>>> {
    public static final ArtistsStateFactory instance = new ArtistsStateFactory();

    @Override
    public MutableLiveData<List<? extends ArtistData>> invoke() {
        return new MutableLiveData<>();
    }

    public ArtistsStateFactory() {
        super(0);
    }
}
