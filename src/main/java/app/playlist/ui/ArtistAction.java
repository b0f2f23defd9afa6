package app.playlist.ui;

import app.mvvm.observers.FeaturedListObserver;
import app.mvvm.observers.MusicRepository;

import com.utilities.godmusic.mvvm.model.UserProfileData;

@SuppressWarnings("SpellCheckingInspection")
public final class ArtistAction extends k.o.c.i_2 implements k.o.b.a<k.j_2> {
	public final int action;
	public final Object owner;

	@Override
	public final k.j_2 invoke() {
		switch(this.action) {
		case 0:
			MusicRepository repo = ((ArtistViewModel)this.owner).getContext();
			// Read at invoke time, so the id current at that moment is sent.
			String artistId = ((ArtistViewModel)this.owner).artistId;
			e.e.e.r apiCall = new e.e.e.r();

			apiCall.h("user_id", UserProfileData.INSTANCE.getUserId());
			apiCall.i("artist_id", artistId);
			repo.getApiService().loadArtist(apiCall).j(i.a.n.a.b_3).e(i.a.i.a.a.a()).h(new FeaturedListObserver(repo));
			return k.j_2.a;
		case 1:
			((ArtistViewModel)this.owner).getContext().fetchArtists("");
			return k.j_2.a;
		default:
			// Any code other than 0 or 1 throws NullPointerException.
			throw null;
		}
	}

	public ArtistAction(int action, Object owner) {
		super(0);
		this.action = action;
		this.owner = owner;
	}
}
