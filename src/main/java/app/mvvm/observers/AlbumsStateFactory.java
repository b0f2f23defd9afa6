package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.AlbumData;

import java.util.List;

/**
 * One shared instance, and each invoke returns a new, empty holder for the album list.
 */
public final class AlbumsStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<List<? extends AlbumData>>> {
    public static final AlbumsStateFactory instance = new AlbumsStateFactory();

    @Override
    public h.r.q<List<? extends AlbumData>> invoke() {
        return new h.r.q<>();
    }

    public AlbumsStateFactory() {
        super(0);
    }
}
