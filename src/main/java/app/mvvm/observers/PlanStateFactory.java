package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.PlanData;

/**
 * One shared instance, and each invoke returns a new, empty plan holder.
 */
public final class PlanStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<PlanData>> {
    public static final PlanStateFactory instance = new PlanStateFactory();

    @Override
    public h.r.q<PlanData> invoke() {
        return new h.r.q<>();
    }

    public PlanStateFactory() {
        super(0);
    }
}
