package app.playlist.ui;

import app.mvvm.observers.MusicRepository;
import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.PlaylistData;
import com.utilities.godmusic.mvvm.model.SongData;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
public final class PlaylistViewModel extends BaseViewModel {

	public final k.c playlistLiveData;
	public final k.c songsLiveData;
	public final k.c playlistState;
	public final k.c booleanLiveData;
	public final k.c flagState;
	public final k.c refreshAction;
	public String type;
	public String typeId;

	public final h.r.q<PlaylistData> getPlaylistLiveData() {
		return (h.r.q<PlaylistData>)this.playlistLiveData.getValue();
	}

	public PlaylistViewModel() {
		this.playlistLiveData = e.e.d.w.h_2.M(PlaylistLiveDataFactory.INSTANCE);
		this.songsLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<List<SongData>>>() {
			@Override
			public h.r.q<List<SongData>> invoke() {
				return getContext().getSongsState();
			}
		});
		// Returns the same holder as playlistLiveData, not a copy.
		this.playlistState = e.e.d.w.h_2.M((k.o.b.a)(new k.o.b.a() {
			@Override public Object invoke() {
				return getPlaylistLiveData();
			}
		}));
		this.booleanLiveData = e.e.d.w.h_2.M(BooleanLiveDataFactory.INSTANCE);
		// Returns the same holder as booleanLiveData.
		this.flagState = e.e.d.w.h_2.M((k.o.b.a)(new k.o.b.a() {
			@Override public Object invoke() {
				return (h.r.q<Boolean>)booleanLiveData.getValue();
			}
		}));
		// Reads type and typeId when invoked. setTypeAndId must run first, or empty strings are
		// sent to fetchContent.
		this.refreshAction = e.e.d.w.h_2.M((k.o.b.a)(new k.o.b.a<k.j_2>() {
			@Override public k.j_2 invoke() {
				MusicRepository repo = getContext();
				String currentType = type;
				repo.fetchContent(currentType, typeId);
				return k.j_2.a;
			}
		}));
		// These are assigned after the suppliers are built. That is harmless because the suppliers
		// read the fields only when invoked.
		this.type = "";
		this.typeId = "";
	}

	public final void setTypeAndId(String type, String typeId) {
		this.type = type;
		this.typeId = typeId;
	}
}
