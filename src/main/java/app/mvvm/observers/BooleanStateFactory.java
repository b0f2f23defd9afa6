/*
 * Creates empty MutableLiveData<Boolean> holders for lazy properties. There are seven shared
 * instances, indexes 0 to 6. Every index builds the same kind of object, so the index only tells
 * the instances apart, and what a holder means comes from the field that uses it.
 */
package app.mvvm.observers;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanStateFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final BooleanStateFactory loading = new BooleanStateFactory(0);
    public static final BooleanStateFactory error = new BooleanStateFactory(1);
    public static final BooleanStateFactory logout = new BooleanStateFactory(2);
    public static final BooleanStateFactory success = new BooleanStateFactory(3);
    public static final BooleanStateFactory offline = new BooleanStateFactory(4);
    public static final BooleanStateFactory message = new BooleanStateFactory(5);
    public static final BooleanStateFactory updateRequired = new BooleanStateFactory(6);
    /**
     * Set once in the constructor. A value outside 0 to 6 makes invoke throw a
     * NullPointerException through throw null.
     */
    public final int index;

    @Override
    public final MutableLiveData<Boolean> invoke() {
        switch (this.index) {
            case 0:
                // A new holder has no value until setValue is called, so observers receive nothing
                // before then.
                return new MutableLiveData<>();
            case 1:
                return new MutableLiveData<>();
            case 2:
                return new MutableLiveData<>();
            case 3:
                return new MutableLiveData<>();
            case 4:
                return new MutableLiveData<>();
            case 5:
                return new MutableLiveData<>();
            case 6:
                return new MutableLiveData<>();
            default:
                throw null;
        }
    }

    public BooleanStateFactory(int i) {
        super(0);
        this.index = i;
    }
}
