/*
 * Supplies a new, empty MutableLiveData<OrderData> on each invoke, for a lazy property to call.
 * The single shared instance keeps no state between calls.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.OrderData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderStateFactory extends Lambda<MutableLiveData<OrderData>> implements Function0<MutableLiveData<OrderData>> {
    public static final OrderStateFactory instance = new OrderStateFactory();

    @Override
    public MutableLiveData<OrderData> invoke() {
        return new MutableLiveData<>();
    }

    public OrderStateFactory() {
        super(0);
    }
}
