/*
 * Produces a new MutableLiveData<String> with no value on each invoke. UserStatusViewModel uses
 * the INSTANCE for its message channel, which both getToastMessage and the error state return.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final MessageLiveDataFactory INSTANCE = new MessageLiveDataFactory();

    public MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }

    public MessageLiveDataFactory() {
        super(0);
    }
}
