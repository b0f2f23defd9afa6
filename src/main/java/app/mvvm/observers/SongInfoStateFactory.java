/*
 * Supplies a new, empty MutableLiveData for a list of SongInfoData on each invoke, as a
 * zero-argument Kotlin function for a lazy property. The shared instance keeps no state.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.SongInfoData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SongInfoStateFactory extends Lambda<MutableLiveData<List<? extends SongInfoData>>> implements Function0<MutableLiveData<List<? extends SongInfoData>>> {
    public static final SongInfoStateFactory instance = new SongInfoStateFactory();

    @Override
    public MutableLiveData<List<? extends SongInfoData>> invoke() {
        return new MutableLiveData<>();
    }

    public SongInfoStateFactory() {
        super(0);
    }
}
