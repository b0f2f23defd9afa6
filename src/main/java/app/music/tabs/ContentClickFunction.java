/*
 * Handles a tap on a ContentAdapter row by sending ScreenAction.RetryAction and that row's
 * ContentData to the adapter's onItemClick callback. The holder and content are fixed when the
 * function is constructed.
 */
package app.music.tabs;

import android.view.View;

import app.ui.event.ScreenAction;

import com.utilities.godmusic.mvvm.model.ContentData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ContentClickFunction extends Lambda<Unit> implements Function1<View, Unit> {
            public final ContentAdapter.ContentHolder holder;
            public final ContentData contentData;

            @Override
            public Unit invoke(@NotNull View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Read at tap time, so the callback in place at that moment is the one used.
                Function2<ScreenAction, Object, Unit> onItemClick = this.holder.adapter.onItemClick;
                // The callback may be null, and then the tap does nothing.
                if (onItemClick != null) {
                    onItemClick.invoke(ScreenAction.RetryAction.INSTANCE, this.contentData);
                }

                return Unit.INSTANCE;
            }

            public ContentClickFunction(ContentAdapter.ContentHolder holder, ContentData contentData) {
                super(1);
                this.holder = holder;
                this.contentData = contentData;
            }
        }
