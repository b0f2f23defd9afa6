/*
 * Models the player's state with six subclasses: Buffering, Ended, Paused and Playing carry the
 * media they refer to, while Loading and Stopped carry nothing. The four media-carrying states
 * compare by exact class plus media through Intrinsics.areEqual. So Playing(m) equals another
 * Playing(m) but never Paused(m), even though both hash to m's hash. Each of the four renders as
 * its class name with the media in parentheses. All subclass constructors pass null to the marker
 * constructor, which chains to the no-argument one.
 */
package app.player.queue.state;

import app.media.model.Media;
import app.util.TextHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Player states. Loading and Stopped carry no data and use identity equality. Comparing against
 * INSTANCE works only while no other instance is made, and their public constructors allow more.
 */
public abstract class PlaybackState {
    public static final class Buffering extends PlaybackState {
        /**
         * May be null; a Buffering with null media equals only another Buffering with null media,
         * and it hashes to 0.
         */
        public Media media;

        public Buffering(Media media) {
            super(null);
            this.media = media;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Each state class is final, so this instanceof test admits only another
                // Buffering, never a different state for the same media.
                return (obj instanceof Buffering) && Intrinsics.areEqual(this.media, ((Buffering) obj).media);
            }
            return true;
        }

        /**
         * The hash is only the media's hash. Buffering, Ended, Paused and Playing for the same
         * media therefore share a hash, while equals still separates them by exact class.
         */
        public int hashCode() {
            Media media = this.media;
            if (media != null) {
                return media.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder builder = TextHelpers.newBuilder("Buffering(media=");
            builder.append(this.media);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Ended extends PlaybackState {
        /**
         * The same nullable media rules as Buffering apply: a null media matches only null and
         * hashes to 0.
         */
        public Media media;

        public Ended(Media media) {
            super(null);
            this.media = media;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Only an Ended with an equal or likewise null media matches.
                return (obj instanceof Ended) && Intrinsics.areEqual(this.media, ((Ended) obj).media);
            }
            return true;
        }

        public int hashCode() {
            Media media = this.media;
            if (media != null) {
                return media.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder builder = TextHelpers.newBuilder("Ended(media=");
            builder.append(this.media);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Loading extends PlaybackState {
        /**
         * Built once when the class is initialized and shared by all callers that read INSTANCE.
         */
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Paused extends PlaybackState {
        /**
         * Paused follows the same class-plus-media equality as the other media-carrying states.
         */
        public Media media;

        public Paused(Media media) {
            super(null);
            this.media = media;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // The exact class is required, so Paused(m) is never equal to Playing(m).
                return (obj instanceof Paused) && Intrinsics.areEqual(this.media, ((Paused) obj).media);
            }
            return true;
        }

        public int hashCode() {
            Media media = this.media;
            if (media != null) {
                return media.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder builder = TextHelpers.newBuilder("Paused(media=");
            builder.append(this.media);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Playing extends PlaybackState {
        /**
         * Playing holds the media being played; a null value is allowed by every method here.
         */
        public Media media;

        public Playing(Media media) {
            super(null);
            this.media = media;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Matching needs both the Playing class and an equal media (or both media null).
                return (obj instanceof Playing) && Intrinsics.areEqual(this.media, ((Playing) obj).media);
            }
            return true;
        }

        public int hashCode() {
            Media media = this.media;
            if (media != null) {
                return media.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder builder = TextHelpers.newBuilder("Playing(media=");
            builder.append(this.media);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Stopped extends PlaybackState {
        /**
         * Built once at class initialization, like Loading.INSTANCE.
         */
        public static final Stopped INSTANCE = new Stopped();

        public Stopped() {
            super(null);
        }
    }

    /**
     * Each subclass reaches this constructor through the marker overload.
     */
    public PlaybackState() {
    }

    // The marker only tells this constructor apart from the no-argument one.
    public PlaybackState(DefaultConstructorMarker marker) {
        this();
    }
}
