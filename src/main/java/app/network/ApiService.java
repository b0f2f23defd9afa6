/*
 * Declares the server's endpoints for Retrofit: each is a POST whose JSON body the caller builds,
 * and Gson maps the reply onto the declared model or list. Every call returns an RxJava Observable
 * that sends nothing until it is subscribed. Callers choose the threads, as the activities here do
 * with subscribeOn(io) and observeOn(mainThread).
 */
package app.network;

import com.google.gson.JsonObject;
import com.utilities.godmusic.mvvm.model.AddLibraryData;
import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.BaseUrlData;
import com.utilities.godmusic.mvvm.model.ContentData;
import com.utilities.godmusic.mvvm.model.CreatePlaylistData;
import com.utilities.godmusic.mvvm.model.DefaultData;
import com.utilities.godmusic.mvvm.model.HomeData;
import com.utilities.godmusic.mvvm.model.NotificationData;
import com.utilities.godmusic.mvvm.model.OrderData;
import com.utilities.godmusic.mvvm.model.PlanData;
import com.utilities.godmusic.mvvm.model.ResourceData;
import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.mvvm.model.SongInfoData;
import com.utilities.godmusic.mvvm.model.SubscribeData;
import com.utilities.godmusic.mvvm.model.UserData;

import io.reactivex.Observable;
import java.util.List;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every request is a POST relative to the base URL, which ends with '/'.
 */
public interface ApiService {
    @POST("baseVersion")
    Observable<BaseUrlData> baseVersion(@Body JsonObject body);

    /**
     * Login and sign-up both answer with a UserData, while the other account calls answer with
     * only a DefaultData status.
     */
    @POST("loginUser")
    Observable<UserData> loginUser(@Body JsonObject body);

    @POST("logoutUser")
    Observable<DefaultData> logoutUser(@Body JsonObject body);

    @POST("checkUserExists")
    Observable<DefaultData> checkUserExists(@Body JsonObject body);

    @POST("signUp")
    Observable<UserData> signUp(@Body JsonObject body);

    @POST("requestOtp")
    Observable<DefaultData> requestOtp(@Body JsonObject body);

    @POST("verifyForgotOtp")
    Observable<DefaultData> verifyForgotOtp(@Body JsonObject body);

    /**
     * PwdChangeActivity sends password, country_code and mobile here when the password was
     * forgotten.
     */
    @POST("resetPassword")
    Observable<DefaultData> resetPassword(@Body JsonObject body);

    /**
     * PwdChangeActivity sends user_id, old_password and the new password here for a logged-in
     * user.
     */
    @POST("changePassword")
    Observable<DefaultData> changePassword(@Body JsonObject body);

    @POST("getRecentlyUploaded")
    Observable<HomeData> getRecentlyUploaded(@Body JsonObject body);

    /**
     * Calls typed as a List expect a JSON array at the top of the reply; if the server answers
     * with an object, Gson fails to parse it and the stream ends with an error instead of an item.
     */
    @POST("getTrendingList")
    Observable<List<ContentData>> getTrendingList(@Body JsonObject body);

    @POST("getSongs")
    Observable<List<SongData>> getSongs(@Body JsonObject body);

    @POST("getArtists")
    Observable<List<ArtistData>> getArtists(@Body JsonObject body);

    // Answers the albums of the type and type id, not favourites
    @POST("addToFavourites")
    Observable<List<AlbumData>> addToFavourites(@Body JsonObject body);

    @POST("loadArtist")
    Observable<List<ContentData>> loadArtist(@Body JsonObject body);

    @POST("selectArtists")
    Observable<DefaultData> selectArtists(@Body JsonObject body);

    @POST("unfollowArtist")
    Observable<DefaultData> unfollowArtist(@Body JsonObject body);

    @POST("getNotifications")
    Observable<List<NotificationData>> getNotifications(@Body JsonObject body);

    /**
     * NotificationActivity sends user_id and is_notification_enabled here each time the switch is
     * toggled.
     */
    @POST("updateNotification")
    Observable<DefaultData> updateNotification(@Body JsonObject body);

    @POST("search")
    Observable<List<SongData>> search(@Body JsonObject body);

    @POST("getSongInfo")
    Observable<List<SongInfoData>> getSongInfo(@Body JsonObject body);

    @POST("getResources")
    Observable<List<ResourceData>> getResources(@Body JsonObject body);

    /**
     * addFavourite, addToLibrary and addToPlaylist all answer with AddLibraryData, which carries a
     * status code, a message and a song list.
     */
    @POST("addFavourite")
    Observable<AddLibraryData> addFavourite(@Body JsonObject body);

    @POST("removeFromList")
    Observable<DefaultData> removeFromList(@Body JsonObject body);

    @POST("addToLibrary")
    Observable<AddLibraryData> addToLibrary(@Body JsonObject body);

    @POST("addToPlaylist")
    Observable<AddLibraryData> addToPlaylist(@Body JsonObject body);

    /**
     * The reply type CreatePlaylistData differs from the DefaultData returned by the update and
     * delete calls that follow.
     */
    @POST("createPlaylist")
    Observable<CreatePlaylistData> createPlaylist(@Body JsonObject body);

    @POST("updatePlaylist")
    Observable<DefaultData> updatePlaylist(@Body JsonObject body);

    @POST("deletePlaylist")
    Observable<DefaultData> deletePlaylist(@Body JsonObject body);

    @POST("rateSong")
    Observable<DefaultData> rateSong(@Body JsonObject body);

    @POST("addRecentlyPlayed")
    Observable<DefaultData> addRecentlyPlayed(@Body JsonObject body);

    @POST("addTrackView")
    Observable<DefaultData> addTrackView(@Body JsonObject body);

    @POST("report")
    Observable<DefaultData> report(@Body JsonObject body);

    // The user id travels as a JSON part {"user_id": id}; a null file part is left out
    @Multipart
    @POST("updateProfilePicture")
    Observable<DefaultData> updateProfilePicture(@Part MultipartBody.Part file, @Part("user_id") JsonObject body);

    /**
     * The purchase calls answer with different models: plans as PlanData, an order as OrderData, a
     * bare status for purchaseProduct, and SubscribeData from both submitPurchase and
     * verifyPayment.
     */
    @POST("fetchPlans")
    Observable<PlanData> fetchPlans(@Body JsonObject body);

    @POST("placeOrder")
    Observable<OrderData> placeOrder(@Body JsonObject body);

    @POST("purchaseProduct")
    Observable<DefaultData> purchaseProduct(@Body JsonObject body);

    @POST("submitPurchase")
    Observable<SubscribeData> submitPurchase(@Body JsonObject body);

    @POST("verifyPayment")
    Observable<SubscribeData> verifyPayment(@Body JsonObject body);
}
