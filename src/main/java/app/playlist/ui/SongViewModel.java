/*
 * Exposes the repository's songs state as a LiveData. The holder is fetched from the repository on
 * the first call to getSongsLiveData and cached by the lazy, so the repository is not asked again
 * afterwards.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.SongData;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
public final class SongViewModel extends BaseViewModel {

	private final Lazy songsLiveData = LazyKt.lazy(new Function0<MutableLiveData<List<SongData>>>() {
		@Override
		public MutableLiveData<List<SongData>> invoke() {
			return getContext().getSongsState();
		}
	});

	public SongViewModel() {}

	public final MutableLiveData<List<SongData>> getSongsLiveData() {
		return (MutableLiveData<List<SongData>>)this.songsLiveData.getValue();
	}

}
