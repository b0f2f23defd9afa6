/*
 * Supplies a fresh empty ArrayList on each call, serving as the initial value of a lazily created
 * song list.
 */
package app.profile;

import com.utilities.godmusic.mvvm.model.SongInfoData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptySongListProvider extends Lambda<List<SongInfoData>> implements Function0<List<SongInfoData>> {
    /**
     * The class has no instance fields, so one shared instance serves every caller.
     */
    public static final EmptySongListProvider INSTANCE = new EmptySongListProvider();

    public EmptySongListProvider() {
        super(0);
    }

    @Override
    public List<SongInfoData> invoke() {
        // A new list per call means lazies built from this provider never share a list.
        return new ArrayList<>();
    }
}
