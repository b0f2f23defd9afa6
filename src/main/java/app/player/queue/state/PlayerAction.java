/*
 * Describes commands sent to the player as subclasses of one base type. Clear, Next, Pause,
 * Resume, Previous and Stop take no data and each exposes a shared INSTANCE. Add, Remove, Ads,
 * Repeat, Seek, Shuffle and Start carry data in public fields and compare by those fields, with
 * hash codes that agree with their equals. The static companion field holds one instance of an
 * empty Companion class, made with a null marker.
 */
package app.player.queue.state;

import java.util.List;

import app.media.model.Media;
import app.util.TextHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlayerAction {
    /**
     * Created once during class initialization; Companion declares no fields or methods beyond its
     * constructor.
     */
    public static final Companion companion = new Companion(null);

    public static final class Add extends PlayerAction {
        /**
         * Add declares no constructor, so it gets Java's default public one, which calls the
         * no-argument PlayerAction constructor; media starts null until the public field is
         * assigned.
         */
        public Media media;

        @Override
        public boolean equals(Object obj) {
            // Equality depends only on media, with two null media counting as equal.
            return this == obj || ((obj instanceof Add) && Intrinsics.areEqual(this.media, ((Add) obj).media));
        }

        public int hashCode() {
            // Every Add hashes to 0. This agrees with equals, since equal objects share a hash,
            // but hash-based collections must then tell Add objects apart by equals alone.
            return 0;
        }

        public String toString() {
            // Concatenation prints "null" for an unset media, giving "Add(media=null)".
            return "Add(media=" + this.media + ")";
        }
    }

    public static final class Clear extends PlayerAction {
        /**
         * Clear does not override equals, so equality is identity. Only INSTANCE equals INSTANCE,
         * and the public constructor yields new objects that are not equal to it. The same holds
         * for Next, Pause, Resume, Previous and Stop.
         */
        public static final Clear INSTANCE = new Clear();

        public Clear() {
            super(null);
        }
    }

    public static final class Next extends PlayerAction {
        public static final Next INSTANCE = new Next();

        public Next() {
            super(null);
        }
    }

    public static final class Pause extends PlayerAction {
        public static final Pause INSTANCE = new Pause();

        public Pause() {
            super(null);
        }
    }

    public static final class Resume extends PlayerAction {
        public static final Resume INSTANCE = new Resume();

        public Resume() {
            super(null);
        }
    }

    public static final class Previous extends PlayerAction {
        public static final Previous INSTANCE = new Previous();

        public Previous() {
            super(null);
        }
    }

    public static final class Remove extends PlayerAction {
        /**
         * Remove also uses the default constructor, so media is null until it is assigned.
         */
        public Media media;

        @Override
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof Remove) && Intrinsics.areEqual(this.media, ((Remove) obj).media));
        }

        public int hashCode() {
            // Like Add, every Remove hashes to 0, which still agrees with its media-based equals.
            return 0;
        }

        public String toString() {
            return "Remove(media=" + this.media + ")";
        }
    }

    public static final class Stop extends PlayerAction {
        public static final Stop INSTANCE = new Stop();

        public Stop() {
            super(null);
        }
    }

    public static final class Ads extends PlayerAction {
        /**
         * adList must be non-null when constructed; frequency and status are stored as given, with
         * no range check.
         */
        public List<? extends Media> adList;
        public int frequency;
        public boolean status;

        public Ads(List<? extends Media> adList, boolean status, int frequency) {
            super(null);
            Intrinsics.checkNotNullParameter(adList, "adList");
            this.adList = adList;
            this.status = status;
            this.frequency = frequency;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Ads) {
                    Ads ads = (Ads) obj;
                    // All three fields must match, and the ad lists are compared with List
                    // equality, element by element in order.
                    if (Intrinsics.areEqual(this.adList, ads.adList) && this.status == ads.status && this.frequency == ads.frequency) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<? extends Media> list = this.adList;
            int hashCode = (list != null ? list.hashCode() : 0) * 31;
            boolean status = this.status;
            if (status) {
                status = true;
            }
            // Example: an empty list (hash 1), status true and frequency 3 give (1*31 + 1)*31 + 3
            // = 32*31 + 3 = 995.
            return ((hashCode + (status ? 1 : 0)) * 31) + this.frequency;
        }

        public String toString() {
            StringBuilder builder = TextHelpers.newBuilder("Ads(adList=");
            builder.append(this.adList);
            builder.append(", status=");
            builder.append(this.status);
            builder.append(", frequency=");
            return TextHelpers.appendIntAndString(builder, this.frequency, ")");
        }
    }

    public static final class Repeat extends PlayerAction {
        /**
         * Any int is accepted; the hash is the mode itself, so Repeat(2) hashes to 2.
         */
        public int mode;

        public Repeat(int mode) {
            super(null);
            this.mode = mode;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Repeat) && this.mode == ((Repeat) obj).mode;
            }
            return true;
        }

        public int hashCode() {
            return this.mode;
        }

        public String toString() {
            return TextHelpers.appendIntAndString(TextHelpers.newBuilder("Repeat(mode="), this.mode, ")");
        }
    }

    public static final class Seek extends PlayerAction {
        /**
         * Final, unlike the other fields in this file, so a Seek's equality and hash cannot change
         * after construction.
         */
        public final long position;

        public Seek(long position) {
            super(null);
            this.position = position;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Seek) && this.position == ((Seek) obj).position;
            }
            return true;
        }

        public int hashCode() {
            long position = this.position;
            // Folds the 64 bits into 32 by XOR-ing the high half into the low half. Example:
            // position 4294967297 (high 1, low 1) becomes 4294967296, and the cast keeps the low
            // 32 bits, giving 0.
            return (int) (position ^ (position >>> 32));
        }

        public String toString() {
            StringBuilder builder = TextHelpers.newBuilder("Seek(position=");
            builder.append(this.position);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Shuffle extends PlayerAction {
        public boolean status;

        public Shuffle(boolean status) {
            super(null);
            this.status = status;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Shuffle) && this.status == ((Shuffle) obj).status;
            }
            return true;
        }

        public int hashCode() {
            boolean status = this.status;
            if (status) {
                // true hashes to 1 and false to 0.
                return 1;
            }
            return status ? 1 : 0;
        }

        public String toString() {
            StringBuilder builder = TextHelpers.newBuilder("Shuffle(status=");
            builder.append(this.status);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class Start extends PlayerAction {
        public int index;
        /**
         * The media list must be non-null when constructed. The index is not checked against its
         * size, so it may point outside the list.
         */
        public List<? extends Media> media;

        public Start(List<? extends Media> media, int index) {
            super(null);
            Intrinsics.checkNotNullParameter(media, "media");
            this.media = media;
            this.index = index;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Start) {
                    Start start = (Start) obj;
                    if (Intrinsics.areEqual(this.media, start.media) && this.index == start.index) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<? extends Media> list = this.media;
            // Example: an empty list (hash 1) with index 2 gives 1*31 + 2 = 33.
            return ((list != null ? list.hashCode() : 0) * 31) + this.index;
        }

        public String toString() {
            StringBuilder builder = TextHelpers.newBuilder("Start(media=");
            builder.append(this.media);
            builder.append(", index=");
            return TextHelpers.appendIntAndString(builder, this.index, ")");
        }
    }

    public static final class Companion {
        /**
         * The marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Every subclass constructor shown here reaches this constructor, either through the marker
     * overload or through Java's default constructor.
     */
    public PlayerAction() {
    }

    // The marker only tells this constructor apart from the no-argument one.
    public PlayerAction(DefaultConstructorMarker marker) {
        this();
    }
}
