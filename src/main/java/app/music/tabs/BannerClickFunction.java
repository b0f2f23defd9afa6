/*
 * Decides what a banner tap sends to the BannerAdapter listener. It switches on the banner's type
 * and, for each known type, calls the listener with ScreenAction.DismissAction and a payload. The
 * payload is the song, album, artist or URL data, or, for "upgrade", either null or the string
 * "upgrade" depending on the user's subscription flags. Each instance is built during one bind and
 * keeps the holder and banner it was given.
 */
package app.music.tabs;

import android.view.View;

import app.ui.event.ScreenAction;

import com.utilities.godmusic.mvvm.model.BannerData;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BannerClickFunction extends Lambda<Unit> implements Function1<View, Unit> {
            /**
             * Used only to reach the owning adapter's listener.
             */
            public final BannerAdapter.BannerViewHolder holder;
            /**
             * The banner shown when this function was made; its type and data pick the payload.
             */
            public final BannerData bannerData;

            // Forwards the banner's target to the adapter listener, chosen by the banner type.
            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                String type = this.bannerData.getType();
                // Any type not listed below reaches the default branch and the tap sends nothing.
                switch (type) {
                    case "upgrade":
                        // When all three subscription features are enabled, the payload is null.
                        // If any one is off, for example chord sheets disabled, the call with
                        // "upgrade" runs instead.
                        if (UserProfileData.INSTANCE.getSubscriptionInfoData().isMinusOneTrackEnabled()
                                && UserProfileData.INSTANCE.getSubscriptionInfoData().isOthersEnabled()
                                && UserProfileData.INSTANCE.getSubscriptionInfoData().isChordSheetEnabled()) {
                            // This break keeps the "upgrade" call below from also firing for a
                            // fully subscribed user.
                            this.holder.adapter.listener.invoke(ScreenAction.DismissAction.INSTANCE, null);
                            break;
                        }

                        this.holder.adapter.listener.invoke(ScreenAction.DismissAction.INSTANCE, "upgrade");
                        break;
                    case "song":
                        Object songData = this.bannerData.getSongData();
                        // For content banners, a missing payload means the tap is ignored rather
                        // than sending null.
                        if (songData != null) {
                            this.holder.adapter.listener.invoke(ScreenAction.DismissAction.INSTANCE, songData);
                        }
                        break;
                    case "album":
                        Object albumData = this.bannerData.getAlbumData();
                        if (albumData != null) {
                            this.holder.adapter.listener.invoke(ScreenAction.DismissAction.INSTANCE, albumData);
                        }
                        break;
                    case "artist":
                        Object artistData = this.bannerData.getArtistData();
                        if (artistData != null) {
                            this.holder.adapter.listener.invoke(ScreenAction.DismissAction.INSTANCE, artistData);
                        }
                        break;
                    case "website":
                        Object urlData = this.bannerData.getUrlData();
                        if (urlData != null) {
                            this.holder.adapter.listener.invoke(ScreenAction.DismissAction.INSTANCE, urlData);
                        }
                        break;
                    default:
                        break;
                }

                return Unit.INSTANCE;
            }

            public BannerClickFunction(BannerAdapter.BannerViewHolder holder, BannerData bannerData) {
                // Arity 1 matches invoke's single View parameter.
                super(1);
                this.holder = holder;
                this.bannerData = bannerData;
            }
        }
