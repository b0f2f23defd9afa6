package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.ArtistData;

import java.util.List;

/**
 * One shared instance, and each invoke returns a new, empty holder for the artist list.
 */
public final class ArtistsStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<List<? extends ArtistData>>> {
    public static final ArtistsStateFactory instance = new ArtistsStateFactory();

    @Override
    public h.r.q<List<? extends ArtistData>> invoke() {
        return new h.r.q<>();
    }

    public ArtistsStateFactory() {
        super(0);
    }
}
