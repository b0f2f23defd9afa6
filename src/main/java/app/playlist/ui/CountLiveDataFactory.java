/*
 * Creates a new MutableLiveData<Integer> with no value on each invoke; MusicViewModel uses the
 * shared INSTANCE as the lazy initializer of its favourite count.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountLiveDataFactory extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {
    public static final CountLiveDataFactory INSTANCE = new CountLiveDataFactory();

    public MutableLiveData<Integer> invoke() {
        return new MutableLiveData<Integer>();
    }

    public CountLiveDataFactory() {
        super(0);
    }
}
