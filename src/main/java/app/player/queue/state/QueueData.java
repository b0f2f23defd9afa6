/*
 * Holds a media list together with an index into it, and compares and hashes by both values. The
 * list reference is stored as given, so later changes to that list change equality and the hash.
 */
package app.player.queue.state;

import java.util.List;

import app.media.model.Media;
import app.util.TextHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class QueueData {
    public final int index;
    public final List<Media> media;

    public QueueData(List<? extends Media> media, int index) {
        // A null list makes this throw; the index is not checked against the list size.
        Intrinsics.checkNotNullParameter(media, "media");
        this.media = (List<Media>) media;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QueueData) {
                QueueData queueData = (QueueData) obj;
                if (Intrinsics.areEqual(this.media, queueData.media) && this.index == queueData.index) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        List<Media> list = this.media;
        // Example: an empty list hashes to 1, so index 4 gives 1*31 + 4 = 35.
        return ((list != null ? list.hashCode() : 0) * 31) + this.index;
    }

    public String toString() {
        StringBuilder builder = TextHelpers.newBuilder("QueueData(media=");
        builder.append(this.media);
        builder.append(", index=");
        return TextHelpers.appendIntAndString(builder, this.index, ")");
    }
}
