/*
 * Holds the state of taking or picking a profile photo. createImageFile makes a uniquely named
 * JPEG file in the app's external pictures directory and publishes its path, with the camera id,
 * through photoLiveData. loadBitmap decodes a chosen file, recompresses it and publishes the
 * result through the bitmap holder. Loading, error and refresh state come from BaseViewModel and
 * the repository, not from holders created here.
 */
package app.playlist.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import app.ui.base.BaseViewModel;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.TypeData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class PhotoViewModel extends BaseViewModel {

	public final Lazy photoLiveData = LazyKt.lazy(TypeLiveDataFactory.INSTANCE);
	private final Lazy bitmapLiveData = LazyKt.lazy(BitmapLiveDataFactory.INSTANCE);
	/**
	 * Assigned in the constructor to the repository's refreshState holder, which getProfileUpdated
	 * returns.
	 */
	private final Lazy flagLiveData;

	public final MutableLiveData<TypeData> getPhotoLiveData() {
		return (MutableLiveData<TypeData>)this.photoLiveData.getValue();
	}

	public final MutableLiveData<Bitmap> getPhoto() {
		return (MutableLiveData<Bitmap>)this.bitmapLiveData.getValue();
	}

	// ProfileFragment's names for the upload's loading and error states
	public final LiveData<Boolean> getProfilePicture() {
		return getSubscriptionStatus();
	}

	public final LiveData<String> getErrorMessage() {
		return getPlan();
	}

	public final MutableLiveData<Boolean> getProfileUpdated() {
		return (MutableLiveData<Boolean>)this.flagLiveData.getValue();
	}

	public final void loadBitmap(String imagePath) {
		// A null path, or a file BitmapFactory cannot decode, leaves the bitmap holder unchanged.
		if (imagePath != null) {
			Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
			if (bitmap != null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// Compressing at quality 80 and decoding the bytes back gives a bitmap that has
				// passed through lossy JPEG encoding; the directly decoded bitmap is not
				// published.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
				Bitmap compressed = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
				((MutableLiveData<Bitmap>)this.bitmapLiveData.getValue()).setValue(compressed);
			}
		}
	}

	@SuppressWarnings("Convert2Lambda")
	public PhotoViewModel() {
		this.flagLiveData = LazyKt.lazy(new Function0<MutableLiveData<Boolean>>() {
			@Override public MutableLiveData<Boolean> invoke() {
				return (MutableLiveData<Boolean>)getContext().refreshState.getValue();
			}
		});
	}

	@SuppressLint("SimpleDateFormat")
	public final File createImageFile(Context context) {
		try {
			// Combined with createTempFile's generated suffix, this gives a name of the form
			// JPEG_yyyyMMdd_HHmmss_<suffix>.jpg, unique even within one second.
			String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
			// getExternalFilesDir can return null when external storage is unavailable;
			// createTempFile then falls back to the system temporary directory.
			File storage = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			File image = File.createTempFile("JPEG_" + timeStamp + '_', ".jpg", storage);
			MutableLiveData<TypeData> typeLiveData = this.getPhotoLiveData();
			String absolutePath = image.getAbsolutePath();
			typeLiveData.setValue(new TypeData(absolutePath, R.id.camera));
			return image;
		} catch (Throwable thrown) {
			// Any failure, such as an IOException from createTempFile, reaches the caller
			// unchanged even though the method declares no checked exceptions.
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
