package app.playlist.ui;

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

	public final k.c photoLiveData = e.e.d.w.h_2.M(TypeLiveDataFactory.INSTANCE);
	public final k.c bitmapLiveData = e.e.d.w.h_2.M(BitmapLiveDataFactory.INSTANCE);
	public final k.c flagLiveData;

	public final h.r.q<TypeData> getPhotoLiveData() {
		return (h.r.q<TypeData>)this.photoLiveData.getValue();
	}

	public final void loadBitmap(String imagePath) {
		// A null path, or a file that cannot be decoded, posts nothing.
		if (imagePath != null) {
			Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
			if (bitmap != null) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// Re-encoding as JPEG at quality 80 and decoding again means the posted bitmap
				// carries that compression loss.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
				Bitmap compressed = BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()));
				((h.r.q<Bitmap>)this.bitmapLiveData.getValue()).h(compressed);
			}
		}
	}

	@SuppressWarnings("Convert2Lambda")
	public PhotoViewModel() {
		this.flagLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<Boolean>>() {
			@Override public h.r.q<Boolean> invoke() {
				return (h.r.q<Boolean>)getContext().refreshState.getValue();
			}
		});
	}

	@SuppressLint("SimpleDateFormat")
	public final File createImageFile(Context context) {
		try {
			String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
			File storage = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			File image = File.createTempFile("JPEG_" + timeStamp + '_', ".jpg", storage);
			h.r.q<TypeData> typeLiveData = this.getPhotoLiveData();
			String absolutePath = image.getAbsolutePath();
			// The path is posted before returning, so observers learn of the file before the
			// caller uses it.
			typeLiveData.h(new TypeData(absolutePath, R.id.camera));
			return image;
		} catch (Throwable thrown) {
			// A checked IOException leaves this method undeclared and unwrapped.
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site. The cast is erased, so the original
		// exception is thrown unchanged.
		throw (T) thrown;
	}
}
