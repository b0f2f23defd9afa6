package app.playlist.ui;

import app.mvvm.observers.FavoriteArtistsObserver;
import app.mvvm.observers.MusicRepository;
import app.ui.base.BaseViewModel;

import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.ContentData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("Convert2Lambda")
public final class ArtistViewModel extends BaseViewModel {

	/**
	 * The supplier is only constructed here. getArtists() is read from the repository each time
	 * the supplier is invoked.
	 */
	public final k.c artistsLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<List<ArtistData>>>() {
		@Override
		public h.r.q<List<ArtistData>> invoke() {
			return getContext().getArtists();
		}
	});
	public final k.c contentsLiveData = e.e.d.w.h_2.M(new k.o.b.a<h.r.q<List<ContentData>>>() {
		@Override
		public h.r.q<List<ContentData>> invoke() {
			return (h.r.q<List<ContentData>>) getContext().contentListState.getValue();
		}
	});
	public final k.c clearSelectionAction = e.e.d.w.h_2.M(new ArtistAction(1, this));
	public final k.c loadArtistAction = e.e.d.w.h_2.M(new ArtistAction(0, this));
	/**
	 * Stays empty until a caller sets it. loadArtistAction reads it when invoked, so an unset id
	 * is sent as an empty artist_id.
	 */
	public String artistId = "";

	public ArtistViewModel() {}

	/**
	 * Sends every artist id in one selectArtists request. FavoriteArtistsObserver receives the
	 * original list along with the response.
	 */
	public final void subscribeArtists(List<ArtistData> artistData) {
		MusicRepository repo = getContext();
		e.e.e.r apiCall = new e.e.e.r();

		apiCall.h("user_id", UserProfileData.INSTANCE.getUserId());
		ArrayList<String> list = new ArrayList<>(e.e.d.w.h_2.n(artistData, 10));
		Iterator<ArtistData> iterator = artistData.iterator();

		while(iterator.hasNext()) {
			ArtistData artist = iterator.next();
			list.add(artist.getArtistId());
		}

		// turns "[a, b]" into "a, b"
		String stringArtist = list.toString();
		int length = stringArtist.length();
		// For ids 7 and 9, "[7, 9]" becomes "7, 9]" and endIndex is 4.
		String withoutFirst = stringArtist.substring(1 <= length ? 1 : length);
		int endIndex = withoutFirst.length() - 1;

		// Clamps at zero so the end index passed on is never negative.
		int lastIndex = 0;
		if (endIndex >= 0) {
			lastIndex = endIndex;
		}

		String artistString = e.e.d.w.h_2.c0(withoutFirst, lastIndex);
		apiCall.i("artist_id", artistString);
		repo.getApiService().selectArtists(apiCall).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new FavoriteArtistsObserver(repo, artistData));
	}
}
