package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.HomeData;

/**
 * One shared instance, and each invoke returns a new, empty home holder.
 */
public final class HomeStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<HomeData>> {
    public static final HomeStateFactory instance = new HomeStateFactory();

    @Override
    public h.r.q<HomeData> invoke() {
        return new h.r.q<>();
    }

    public HomeStateFactory() {
        super(0);
    }
}
