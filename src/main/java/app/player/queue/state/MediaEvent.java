/*
 * Defines the events emitted about the play queue: the current media changing (with an ad flag), a
 * new index, which moves are possible, and a replaced media list. Each subclass is a value holder
 * with public mutable fields, and its equals, hashCode and toString are built from all of its
 * fields. Two events are equal when their class and fields match. Changing a field after an event
 * is stored in a hash-based collection changes its hash. Every subclass constructor passes null to
 * the marker constructor, which chains to the no-argument one.
 */
package app.player.queue.state;

import java.util.List;

import app.media.model.Media;
import app.util.TextHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaEvent {
    /**
     * Carries the newly current media and whether it is an ad; media may be null, and equals and
     * hashCode both accept that.
     */
    public static final class MediaChanged extends MediaEvent {
        public boolean isAd;
        public Media media;

        public MediaChanged(boolean isAd, Media media) {
            // Passing null picks the marker constructor overload; the marker carries no data.
            super(null);
            this.isAd = isAd;
            this.media = media;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof MediaChanged) {
                    MediaChanged mediaChanged = (MediaChanged) obj;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls
                    // media.equals, so a null media matches only another null media.
                    if (this.isAd == mediaChanged.isAd && Intrinsics.areEqual(this.media, mediaChanged.media)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            boolean isAd = this.isAd;
            if (isAd) {
                isAd = true;
            }
            // The flag folds to 1 or 0 before the multiply; for isAd true and a null media the
            // hash is 1*31 + 0 = 31.
            int result = (isAd ? 1 : 0) * 31;
            Media media = this.media;
            return result + (media != null ? media.hashCode() : 0);
        }

        public String toString() {
            StringBuilder builder = TextHelpers.newBuilder("MediaChanged(isAd=");
            builder.append(this.isAd);
            builder.append(", media=");
            builder.append(this.media);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class MediaIndex extends MediaEvent {
        /**
         * The constructor does not check the range, so the index may be negative.
         */
        public int index;

        public MediaIndex(int index) {
            super(null);
            this.index = index;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // instanceof is false for null, so equals(null) returns false before any cast.
                return (obj instanceof MediaIndex) && this.index == ((MediaIndex) obj).index;
            }
            return true;
        }

        public int hashCode() {
            // The hash is the index itself, so MediaIndex(5) hashes to 5.
            return this.index;
        }

        public String toString() {
            return TextHelpers.appendIntAndString(TextHelpers.newBuilder("MediaIndex(index="), this.index, ")");
        }
    }

    public static final class MediaQueueManage extends MediaEvent {
        /**
         * The three flags are compared together; all of them must match for equality.
         */
        public boolean hasNext;
        public boolean hasPrevious;
        public boolean isAd;

        public MediaQueueManage(boolean hasNext, boolean hasPrevious, boolean isAd) {
            super(null);
            this.hasNext = hasNext;
            this.hasPrevious = hasPrevious;
            this.isAd = isAd;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof MediaQueueManage) {
                    MediaQueueManage mediaQueueManage = (MediaQueueManage) obj;
                    if (this.hasNext == mediaQueueManage.hasNext && this.hasPrevious == mediaQueueManage.hasPrevious && this.isAd == mediaQueueManage.isAd) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            boolean hasNext = this.hasNext;
            // isAdBit starts at 1 and is cleared to 0 only when isAd is false, which is the same
            // 1/0 fold used for the other two flags.
            int isAdBit = 1;
            if (hasNext) {
                hasNext = true;
            }
            int result = (hasNext ? 1 : 0) * 31;
            boolean hasPrevious = this.hasPrevious;
            if (hasPrevious) {
                hasPrevious = true;
            }
            int combined = (result + (hasPrevious ? 1 : 0)) * 31;
            boolean isAd = this.isAd;
            if (!isAd) {
                isAdBit = isAd ? 1 : 0;
            }
            // Example: hasNext true, hasPrevious false, isAd true gives 1*31 = 31, then (31 +
            // 0)*31 = 961, then 961 + 1 = 962.
            return combined + isAdBit;
        }

        public String toString() {
            StringBuilder builder = TextHelpers.newBuilder("MediaQueueManage(hasNext=");
            builder.append(this.hasNext);
            builder.append(", hasPrevious=");
            builder.append(this.hasPrevious);
            builder.append(", isAd=");
            builder.append(this.isAd);
            builder.append(")");
            return builder.toString();
        }
    }

    public static final class MediaQueueUpdated extends MediaEvent {
        public List<? extends Media> mediaList;

        public MediaQueueUpdated(List<? extends Media> mediaList) {
            super(null);
            // A null list makes construction throw, but the public field can still be set to null
            // later, which is why hashCode checks for null.
            Intrinsics.checkNotNullParameter(mediaList, "mediaList");
            this.mediaList = mediaList;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof MediaQueueUpdated) && Intrinsics.areEqual(this.mediaList, ((MediaQueueUpdated) obj).mediaList);
            }
            return true;
        }

        public int hashCode() {
            List<? extends Media> list = this.mediaList;
            if (list != null) {
                // Uses List.hashCode, so lists holding equal elements in the same order hash alike
                // whatever their class; an empty list hashes to 1.
                return list.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder builder = TextHelpers.newBuilder("MediaQueueUpdated(mediaList=");
            builder.append(this.mediaList);
            builder.append(")");
            return builder.toString();
        }
    }

    public MediaEvent() {
    }

    // The marker only tells this constructor apart from the no-argument one.
    public MediaEvent(DefaultConstructorMarker marker) {
        this();
    }
}
