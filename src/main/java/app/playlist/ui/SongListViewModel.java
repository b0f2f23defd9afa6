package app.playlist.ui;

import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.mvvm.model.SongInfoData;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
public final class SongListViewModel extends BaseViewModel {

	public final k.c songsLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<List<SongData>>>() {
		@Override
		public h.r.q<List<SongData>> invoke() {
			return getContext().getSongsState();
		}
	});
	public final k.c songInfoLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<List<SongInfoData>>>() {
		@Override
		public h.r.q<List<SongInfoData>> invoke() {
			// The cast is unchecked. songInfoState must hold a holder of a SongInfoData list.
			return (h.r.q<List<SongInfoData>>) getContext().songInfoState.getValue();
		}
	});

	public SongListViewModel() {}
}
