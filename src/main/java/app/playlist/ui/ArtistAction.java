/*
 * Runs one of ArtistViewModel's two deferred actions as a zero-argument function, chosen by an
 * integer action code. Code 0 posts the current user id and the view model's artistId to the
 * artist-loading API. The request runs on an IO thread and FeaturedListObserver receives the
 * response on the main thread. Code 1 asks the repository to fetch artists with an empty string
 * argument.
 */
package app.playlist.ui;

import com.google.gson.JsonObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.mvvm.observers.FeaturedListObserver;
import app.mvvm.observers.MusicRepository;

import com.utilities.godmusic.mvvm.model.UserProfileData;

@SuppressWarnings("SpellCheckingInspection")
public final class ArtistAction extends Lambda<Unit> implements Function0<Unit> {
	public final int action;
	public final Object owner;

	@Override
	public final Unit invoke() {
		switch(this.action) {
		case 0:
			// owner must be an ArtistViewModel, or this cast throws ClassCastException.
			MusicRepository repo = ((ArtistViewModel)this.owner).getContext();
			String artistId = ((ArtistViewModel)this.owner).artistId;
			JsonObject apiCall = new JsonObject();

			apiCall.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
			apiCall.addProperty("artist_id", artistId);
			repo.getApiService().loadArtist(apiCall).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeaturedListObserver(repo));
			return Unit.INSTANCE;
		case 1:
			((ArtistViewModel)this.owner).getContext().fetchArtists("");
			return Unit.INSTANCE;
		default:
			// Any action code other than 0 or 1 throws a NullPointerException.
			throw null;
		}
	}

	public ArtistAction(int action, Object owner) {
		super(0);
		this.action = action;
		this.owner = owner;
	}
}
