/*
 * Defines two seek bar events as subclasses of one abstract type. One is a volume change with the
 * maximum and current level; the other is a playback seek with start and end time strings and an
 * integer progress. Both are immutable and compare, hash and print by all their fields.
 */
package app.ui.event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SeekBarAction {
    // Used by the subclasses, which always pass null.
    public SeekBarAction(DefaultConstructorMarker marker) {}
    public static final class VolumeChangeAction extends SeekBarAction {
        public final int maxVolume;
        public final int currentVolume;
        /**
         * No range check: the current volume may exceed the maximum or be negative.
         */
        public VolumeChangeAction(int maxVolume,int currentVolume) {
            super(null);
            this.maxVolume = maxVolume;
            this.currentVolume = currentVolume;
        }
        @Override
        public boolean equals(Object other) {
            return this == other || ((other instanceof VolumeChangeAction) &&
                    maxVolume == (((VolumeChangeAction) other).maxVolume)
                    && currentVolume==((VolumeChangeAction) other).currentVolume);
        }
        @Override
        public int hashCode() {
            // Example: maxVolume 15 and currentVolume 7 give 15 * 31 + 7 = 472; swapping them
            // gives 7 * 31 + 15 = 232, so the order matters.
            return maxVolume * 31 + currentVolume;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("OnAudioSeekBar(maxVolume=");
            sb.append(maxVolume);
            sb.append(", currentVolume=");
            sb.append(currentVolume);
            sb.append(")");
            return sb.toString();
        }
    }
    public static final class MusicSeekAction extends SeekBarAction {
        public final String startTime;
        public final String endTime;
        /**
         * No range check is made in this class.
         */
        public final int progress;
        public MusicSeekAction(String startTime,String endTime,int progress) {
            super(null);
            // Both strings must be non-null; checkNotNullParameter throws otherwise, before any
            // field is set.
            Intrinsics.checkNotNullParameter(startTime, "startTime");
            Intrinsics.checkNotNullParameter(endTime, "endTime");
            this.startTime = startTime;
            this.endTime = endTime;
            this.progress = progress;
        }
        @Override
        public boolean equals(Object other) {
            // The strings compare by content, so two seeks with equal text and equal progress are
            // equal.
            return this == other || ((other instanceof MusicSeekAction) &&
                    Intrinsics.areEqual(startTime, ((MusicSeekAction) other).startTime)
                    && Intrinsics.areEqual(endTime, ((MusicSeekAction) other).endTime)
                    && progress == ((MusicSeekAction) other).progress);
        }
        @Override
        public int hashCode() {
            // Combines the three fields as 31 * (31 * h(start) + h(end)) + progress.
            int result = startTime != null ? startTime.hashCode() : 0;
            result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
            return 31 * result + progress;
        }
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("OnMusicSeekBar(startTime=");
            sb.append(startTime);
            sb.append(", endTime=");
            sb.append(endTime);
            sb.append(", progress=");
            sb.append(progress);
            sb.append(")");
            return sb.toString();
        }
    }
}
