/*
 * Exposes two song lists held by the repository: the songs state through getSongsLiveData and the
 * song-info state through songInfoLiveData$delegate. Neither holder is created here. Each lazy
 * fetches the repository's holder on first read and caches it, so observers here watch the
 * repository's own holders.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.mvvm.model.SongInfoData;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
public final class SongListViewModel extends BaseViewModel {

	private final Lazy songsLiveData = LazyKt.lazy(new Function0<MutableLiveData<List<SongData>>>() {
		@Override
		public MutableLiveData<List<SongData>> invoke() {
			return getContext().getSongsState();
		}
	});
	public final Lazy songInfoLiveData$delegate = LazyKt.lazy(new Function0<MutableLiveData<List<SongInfoData>>>() {
		@Override
		public MutableLiveData<List<SongInfoData>> invoke() {
			return (MutableLiveData<List<SongInfoData>>) getContext().songInfoState.getValue();
		}
	});

	public SongListViewModel() {}

	public final MutableLiveData<List<SongData>> getSongsLiveData() {
		return (MutableLiveData<List<SongData>>)this.songsLiveData.getValue();
	}
}
