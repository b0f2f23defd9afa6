/*
 * Supplies a new, empty MutableLiveData<Bitmap> on each invoke. A lazy built from the shared
 * INSTANCE, such as PhotoViewModel's bitmap holder, gets its own holder, whose value stays null
 * until set.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.graphics.Bitmap;

public final class BitmapLiveDataFactory extends Lambda<MutableLiveData<Bitmap>> implements Function0<MutableLiveData<Bitmap>> {
	public static final BitmapLiveDataFactory INSTANCE;

	@Override
	public final MutableLiveData<Bitmap> invoke() {
		return new MutableLiveData<>();
	}

	public BitmapLiveDataFactory() {
		super(0);
	}

	static {
		BitmapLiveDataFactory instance = new BitmapLiveDataFactory();
		INSTANCE = instance;
	}
}
