/*
 * Supplies a new, empty MutableLiveData for a list of songs on each invoke. MusicRepository's
 * songs holder is created through it, and fetchContent fills that holder.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.SongData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SongsStateFactory extends Lambda<MutableLiveData<List<? extends SongData>>> implements Function0<MutableLiveData<List<? extends SongData>>> {
    public static final SongsStateFactory instance = new SongsStateFactory();

    @Override
    public MutableLiveData<List<? extends SongData>> invoke() {
        return new MutableLiveData<>();
    }

    public SongsStateFactory() {
        super(0);
    }
}
