package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.ResourceData;

import java.util.List;

/**
 * One shared instance, and each invoke returns a new, empty holder for the resource list.
 */
public final class ResourcesStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<List<? extends ResourceData>>> {
    public static final ResourcesStateFactory instance = new ResourcesStateFactory();

    @Override
    public h.r.q<List<? extends ResourceData>> invoke() {
        return new h.r.q<>();
    }

    public ResourcesStateFactory() {
        super(0);
    }
}
