/*
 * Runs one of two requests for AlbumArtistViewModel, chosen by classId, and returns Unit so it can
 * act as a lazy initializer. Both cases read type, and the first also typeId, from the view model
 * at the moment invoke runs. The favourite request is a JSON body with the stored user id. It is
 * sent on an IO thread and reported on the main thread to an AddFavouriteObserver bound to the
 * repository. viewModel is held as Object and must be an AlbumArtistViewModel, or the cast fails.
 */
package app.playlist.ui;

import com.google.gson.JsonObject;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import app.mvvm.observers.AddFavouriteObserver;
import app.mvvm.observers.MusicRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavouriteAction extends Lambda<Unit> implements Function0<Unit> {
    public final int classId;
    public final Object viewModel;

    // 0: add the current type to favourites, 1: fetch artists of the current type
    public final Unit invoke() {
        switch (this.classId) {
            case 0: {
                AlbumArtistViewModel model = (AlbumArtistViewModel) this.viewModel;
                MusicRepository repository = model.getContext();
                String type = model.type;
                String typeId = model.typeId;
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(typeId, "typeId");
                JsonObject params = new JsonObject();
                params.addProperty("user_id", UserProfileData.INSTANCE.getUserId());
                params.addProperty("type", type);
                params.addProperty("type_id", typeId);
                repository.getApiService().addToFavourites(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddFavouriteObserver(repository));
                return Unit.INSTANCE;
            }
            case 1:
                ((AlbumArtistViewModel) this.viewModel).getContext().fetchArtists(((AlbumArtistViewModel) this.viewModel).type);
                return Unit.INSTANCE;
            default:
                // Any other classId throws a NullPointerException.
                throw null;
        }
    }

    public FavouriteAction(int i, Object obj) {
        super(0);
        this.classId = i;
        this.viewModel = obj;
    }
}
