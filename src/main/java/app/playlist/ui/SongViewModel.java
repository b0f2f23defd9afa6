package app.playlist.ui;

import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.SongData;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
public final class SongViewModel extends BaseViewModel {

	/**
	 * Reads the same getSongsState() as PlaylistViewModel and SongListViewModel.
	 */
	public final k.c songsLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<List<SongData>>>() {
		@Override
		public h.r.q<List<SongData>> invoke() {
			return getContext().getSongsState();
		}
	});

	public SongViewModel() {}

}
