package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.OrderData;

/**
 * One shared instance, and each invoke returns a new, empty order holder.
 */
public final class OrderStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<OrderData>> {
    public static final OrderStateFactory instance = new OrderStateFactory();

    @Override
    public h.r.q<OrderData> invoke() {
        return new h.r.q<>();
    }

    public OrderStateFactory() {
        super(0);
    }
}
