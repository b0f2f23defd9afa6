/*
 * Reports a video row tap to ResourceVideoAdapter's listener with the captured video's locked flag
 * and the holder's position read at the moment of the tap.
 */
package app.music.tabs;

import android.view.View;

import com.utilities.godmusic.mvvm.model.ResourceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VideoClickFunction extends Lambda<Unit> implements Function1<View, Unit> {
            public final ResourceVideoAdapter.ResourceVideoViewHolder holder;
            public final ResourceData.VideoData videoData;

            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // getAdapterPosition is read at tap time rather than at bind time. It can be
                // RecyclerView.NO_POSITION (-1) while the holder is not attached to a position.
                this.holder.adapter.listener.invoke(this.videoData.isLocked(), this.holder.getAdapterPosition());
                return Unit.INSTANCE;
            }

            public VideoClickFunction(ResourceVideoAdapter.ResourceVideoViewHolder holder, ResourceData.VideoData videoData) {
                // Arity 1 matches invoke's single View parameter.
                super(1);
                this.holder = holder;
                this.videoData = videoData;
            }
        }
