package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.SongInfoData;

import java.util.List;

/**
 * One shared instance, and each invoke returns a new, empty holder for the song info list.
 */
public final class SongInfoStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<List<? extends SongInfoData>>> {
    public static final SongInfoStateFactory instance = new SongInfoStateFactory();

    @Override
    public h.r.q<List<? extends SongInfoData>> invoke() {
        return new h.r.q<>();
    }

    public SongInfoStateFactory() {
        super(0);
    }
}
