/*
 * Exposes a playlist and its songs, and reloads content for a chosen type and id. The playlist and
 * boolean holders are created locally. playlistState and flagState read through to those holders,
 * so each pair shares one holder. songsLiveData is the repository's songs state. refreshAction
 * calls the repository's fetchContent with type and typeId when it is first read.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.mvvm.observers.MusicRepository;
import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.PlaylistData;
import com.utilities.godmusic.mvvm.model.SongData;

import java.util.List;

@SuppressWarnings("Convert2Lambda")
public final class PlaylistViewModel extends BaseViewModel {

	public final Lazy playlistLiveData;
	public final Lazy songsLiveData;
	public final Lazy playlistState;
	public final Lazy booleanLiveData;
	public final Lazy flagState;
	public final Lazy refreshAction;
	public String type;
	public String typeId;

	public final MutableLiveData<PlaylistData> getPlaylistLiveData() {
		return (MutableLiveData<PlaylistData>)this.playlistLiveData.getValue();
	}

	public PlaylistViewModel() {
		this.playlistLiveData = LazyKt.lazy(PlaylistLiveDataFactory.INSTANCE);
		this.songsLiveData = LazyKt.lazy(new Function0<MutableLiveData<List<SongData>>>() {
			@Override
			public MutableLiveData<List<SongData>> invoke() {
				return getContext().getSongsState();
			}
		});
		this.playlistState = LazyKt.lazy(new Function0() {
			@Override public Object invoke() {
				return getPlaylistLiveData();
			}
		});
		this.booleanLiveData = LazyKt.lazy(BooleanLiveDataFactory.INSTANCE);
		this.flagState = LazyKt.lazy(new Function0() {
			@Override public Object invoke() {
				return booleanLiveData.getValue();
			}
		});
		// The lazy runs only once, so call setTypeAndId before refreshAction is first read.
		// Changes to type or typeId after that do not trigger another fetch through this action.
		this.refreshAction = LazyKt.lazy(new Function0<Unit>() {
			@Override public Unit invoke() {
				MusicRepository repo = getContext();
				String currentType = type;
				repo.fetchContent(currentType, typeId);
				return Unit.INSTANCE;
			}
		});
		this.type = "";
		this.typeId = "";
	}

	public final void setTypeAndId(String type, String typeId) {
		this.type = type;
		this.typeId = typeId;
	}
}
