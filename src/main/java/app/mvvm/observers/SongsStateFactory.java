package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.SongData;

import java.util.List;

/**
 * One shared instance, and each invoke returns a new, empty holder for a song list.
 */
public final class SongsStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<List<? extends SongData>>> {
    public static final SongsStateFactory instance = new SongsStateFactory();

    @Override
    public h.r.q<List<? extends SongData>> invoke() {
        return new h.r.q<>();
    }

    public SongsStateFactory() {
        super(0);
    }
}
