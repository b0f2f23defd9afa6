/*
 * Makes a new MutableLiveData<String> with no value per invoke. OtpViewModel uses the INSTANCE for
 * its own validation message, which OtpMessageProvider case 0 also returns.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtpLiveDataFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final OtpLiveDataFactory INSTANCE = new OtpLiveDataFactory();

    public MutableLiveData<String> invoke() {
        return new MutableLiveData<>();
    }

    public OtpLiveDataFactory() {
        super(0);
    }
}
