/*
 * Supplies a new, empty MutableLiveData for a list of albums on each invoke, as a zero-argument
 * Kotlin function that a lazy property can call.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.AlbumData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class AlbumsStateFactory extends Lambda<MutableLiveData<List<? extends AlbumData>>> implements Function0<MutableLiveData<List<? extends AlbumData>>> {
    /**
     * Shared instance with no state of its own; every invoke still returns a separate holder.
     */
    public static final AlbumsStateFactory instance = new AlbumsStateFactory();

    @Override
    public MutableLiveData<List<? extends AlbumData>> invoke() {
        return new MutableLiveData<>();
    }

    public AlbumsStateFactory() {
        super(0);
    }
}
