/*
 * Sends the resource captured at bind time to the ResourceAdapter listener when its row is tapped.
 * The listener is reached through the holder's adapter field, so it belongs to the adapter that
 * created the holder.
 */
package app.music.tabs;

import android.view.View;

import com.utilities.godmusic.mvvm.model.ResourceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ResourceClickFunction extends Lambda<Unit> implements Function1<View, Unit> {
            public final ResourceAdapter.ResourceViewHolder holder;
            public final ResourceData resourceData;

            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                this.holder.adapter.listener.invoke(this.resourceData);
                return Unit.INSTANCE;
            }

            public ResourceClickFunction(ResourceAdapter.ResourceViewHolder holder, ResourceData resourceData) {
                // Arity 1 matches invoke's single View parameter.
                super(1);
                this.holder = holder;
                this.resourceData = resourceData;
            }
        }
