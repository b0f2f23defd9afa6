/*
 * Exposes artist and content lists held by the repository and sends the user's chosen artists to
 * the server. Both LiveData holders are fetched from the repository on first access, not created
 * here. The two ArtistAction lazies run their action (load with artistId for code 0, fetch artists
 * for code 1) once, when first read. subscribeArtists joins the chosen artists' ids into one
 * comma-separated string and posts it with the user id. FavoriteArtistsObserver receives the
 * response along with the original list.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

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

	public final Lazy artistsLiveData = LazyKt.lazy(new Function0<MutableLiveData<List<ArtistData>>>() {
		@Override
		public MutableLiveData<List<ArtistData>> invoke() {
			return getContext().getArtists();
		}
	});
	public final Lazy contentsLiveData = LazyKt.lazy(new Function0<MutableLiveData<List<ContentData>>>() {
		@Override
		public MutableLiveData<List<ContentData>> invoke() {
			return (MutableLiveData<List<ContentData>>) getContext().contentListState.getValue();
		}
	});
	public final Lazy clearSelectionAction = LazyKt.lazy(new ArtistAction(1, this));
	public final Lazy loadArtistAction = LazyKt.lazy(new ArtistAction(0, this));
	/**
	 * ArtistAction code 0 reads this when loadArtistAction is first read. Set it before then: the
	 * lazy caches its Unit result, so later reads do not send another load.
	 */
	public String artistId = "";

	public ArtistViewModel() {}

	public final void subscribeArtists(List<ArtistData> artistData) {
		MusicRepository repo = getContext();
		JsonObject apiCall = new JsonObject();

		apiCall.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
		ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(artistData, 10));
		Iterator<ArtistData> iterator = artistData.iterator();

		while(iterator.hasNext()) {
			ArtistData artist = iterator.next();
			list.add(artist.getArtistId());
		}

		// turns "[a, b]" into "a, b"
		String stringArtist = list.toString();
		int length = stringArtist.length();
		String withoutFirst = stringArtist.substring(1 <= length ? 1 : length);
		int endIndex = withoutFirst.length() - 1;

		int lastIndex = 0;
		if (endIndex >= 0) {
			lastIndex = endIndex;
		}

		// Example for an empty list: list.toString() is "[]", withoutFirst is "]", endIndex is 0,
		// so take returns "" and artist_id is sent as an empty string.
		String artistString = StringsKt.take(withoutFirst, lastIndex);
		apiCall.addProperty("artist_id", artistString);
		repo.getApiService().selectArtists(apiCall).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteArtistsObserver(repo, artistData));
	}
}
