/*
 * Defines the actions a screen can raise as a fixed set of subclasses of one abstract type. Ten
 * actions carry no data, and each exposes a shared INSTANCE. Five carry a value and override
 * equals, hashCode and toString, so two actions of the same type with equal values compare equal
 * and print in the form OnX(field=value).
 */
package app.ui.event;

import com.utilities.godmusic.mvvm.model.PlaylistData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenAction {
    // Used by the subclasses, which always pass null.
    public ScreenAction(DefaultConstructorMarker marker) {}

    /**
     * No-argument constructor; none of the nested actions use it.
     */
    public ScreenAction() {}
    /**
     * Equality is by identity because equals is not overridden, so new DismissAction() does not
     * equal INSTANCE; use INSTANCE or an instanceof check.
     */
    public static final class DismissAction extends ScreenAction {
        public static final DismissAction INSTANCE = new DismissAction();
        public DismissAction() {
            super(null);
        }
    }
    /**
     * The same identity rule applies to this action and to each of the other data-free actions
     * below.
     */
    public static final class RetryAction extends ScreenAction {
        public static final RetryAction INSTANCE = new RetryAction();
        public RetryAction() {
            super(null);
        }
    }
    public static final class BackAction extends ScreenAction {
        public static final BackAction INSTANCE = new BackAction();
        public BackAction() {
            super(null);
        }
    }
    public static final class RefreshAction extends ScreenAction {
        public static final RefreshAction INSTANCE = new RefreshAction();
        public RefreshAction() {
            super(null);
        }
    }
    public static final class ShareAction extends ScreenAction {
        public static final ShareAction INSTANCE = new ShareAction();
        public ShareAction() {
            super(null);
        }
    }
    public static final class PlayAction extends ScreenAction {
        public static final PlayAction INSTANCE = new PlayAction();
        public PlayAction() {
            super(null);
        }
    }
    public static final class PauseAction extends ScreenAction {
        public static final PauseAction INSTANCE = new PauseAction();
        public PauseAction() {
            super(null);
        }
    }
    public static final class SkipAction extends ScreenAction {
        public static final SkipAction INSTANCE = new SkipAction();
        public SkipAction() {
            super(null);
        }
    }
    public static final class NextAction extends ScreenAction {
        public static final NextAction INSTANCE = new NextAction();
        public NextAction() {
            super(null);
        }
    }
    public static final class PreviousAction extends ScreenAction {
        public static final PreviousAction INSTANCE = new PreviousAction();
        public PreviousAction() {
            super(null);
        }
    }
    /**
     * Carries any value, including null; two CreateActions are equal when their data are equal or
     * both null.
     */
    public static final class CreateAction extends ScreenAction {
        /**
         * Typed as Object, so receivers must cast it to the type they expect.
         */
        public final Object data;
        public CreateAction(Object data) {
            super(null);
            this.data = data;
        }

        @Override
        public boolean equals(Object other) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls data.equals.
            return this == other || (other instanceof CreateAction
                    && Intrinsics.areEqual(data, ((CreateAction) other).data));
        }
        /**
         * Null data hashes to 0, consistent with equals treating two nulls as equal.
         */
        @Override
        public int hashCode() {
            Object value = data;
            return value != null ? value.hashCode() : 0;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("OnCreate(data=");
            sb.append(data);
            sb.append(")");
            return sb.toString();
        }
    }
    /**
     * Same value semantics as CreateAction but a distinct type, so a RenameAction never equals a
     * CreateAction holding the same data.
     */
    public static final class RenameAction extends ScreenAction {
        public final Object data;
        public RenameAction(Object data) {
            super(null);
            this.data = data;
        }
        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof RenameAction
                    && Intrinsics.areEqual(data, ((RenameAction) other).data));
        }
        @Override
        public int hashCode() {
            Object value = data;
            return value != null ? value.hashCode() : 0;
        }
        @Override
        public String toString() {
            // Prints with the label OnRename, which differs from the class name.
            StringBuilder sb = new StringBuilder();
            sb.append("OnRename(data=");
            sb.append(data);
            sb.append(")");
            return sb.toString();
        }
    }
    /**
     * Same value semantics again; the printed label is OnDelete.
     */
    public static final class DeleteAction extends ScreenAction {
        public final Object data;
        public DeleteAction(Object data) {
            super(null);
            this.data = data;
        }
        @Override
        public boolean equals(Object other) {
            // Compares the data only once the other object is confirmed to be a DeleteAction.
            return this == other || (other instanceof DeleteAction
                    && Intrinsics.areEqual(data, ((DeleteAction) other).data));
        }
        @Override
        public int hashCode() {
            Object value = data;
            return value != null ? value.hashCode() : 0;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("OnDelete(data=");
            sb.append(data);
            sb.append(")");
            return sb.toString();
        }
    }
    public static final class AddToPlaylistAction extends ScreenAction {
        public final PlaylistData playlistData;
        public AddToPlaylistAction(PlaylistData playlistData) {
            super(null);
            // Requires a non-null PlaylistData; checkNotNullParameter throws before the field is
            // set.
            Intrinsics.checkNotNullParameter(playlistData, "playlistData");
            this.playlistData = playlistData;
        }

        /**
         * Equal when the two playlist values are equal by PlaylistData.equals.
         */
        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof AddToPlaylistAction
                    && Intrinsics.areEqual(playlistData, ((AddToPlaylistAction) other).playlistData));
        }
        @Override
        public int hashCode() {
            PlaylistData playlistData = this.playlistData;
            return playlistData != null ? playlistData.hashCode() : 0;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("OnAddToPlaylist(playlistData=");
            sb.append(playlistData);
            sb.append(")");
            return sb.toString();
        }
    }
    public static final class FavouriteAction extends ScreenAction {
        /**
         * A primitive boolean, so unlike the other value actions there is no null case.
         */
        public final boolean isFavourite;
        public FavouriteAction(boolean isFavourite) {
            super(null);
            this.isFavourite = isFavourite;
        }
        @Override
        public boolean equals(Object other) {
            return this == other || (other instanceof FavouriteAction
                    && isFavourite == ((FavouriteAction) other).isFavourite);
        }
        @Override
        public int hashCode() {
            boolean favourite = isFavourite;
            if (favourite) favourite = true;
            return favourite ? 1 : 0;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("OnFavourite(isFavourite=");
            sb.append(isFavourite);
            sb.append(")");
            return sb.toString();
        }
    }
}
