/*
 * Binds a MusicFragment into a function that takes a song list and a chosen song, matching
 * SongListAdapter's songListener shape. Each call fetches the fragment's player callback and, if
 * there is one, passes the list, the song and the callback to TextHelpers.postSongList. getOwner,
 * getName and getSignature return fixed values that describe the bound target.
 */
package app.profile;

import app.player.PlayerCallback;
import app.util.TextHelpers;

import com.utilities.godmusic.mvvm.model.SongData;
import com.utilities.godmusic.ui.fragment.MusicFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public final class SongItemFunction extends BoundReference<Unit> implements Function2<List<? extends SongData>, SongData, Unit> {
                @Override
                public Unit invoke(@NotNull List<? extends SongData> p1, @NotNull SongData p2) {
                    Intrinsics.checkNotNullParameter(p1, "p1");
                    Intrinsics.checkNotNullParameter(p2, "p2");
                    // The callback is fetched on every call rather than stored, so the one current
                    // at tap time is used.
                    PlayerCallback playerCallback = MusicFragment.playerCallback((MusicFragment) this.receiver);
                    // With no player callback, the call returns without posting anything.
                    if (playerCallback != null) {
                        TextHelpers.postSongList(p1, p2, playerCallback);
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public final KClass getOwner() {
                    // The owner is MusicFragment's KClass, matching the bound receiver.
                    return Reflection.getOrCreateKotlinClass(MusicFragment.class);
                }

                @Override
                public final String getName() {
                    return "onSongItemListener";
                }

                @Override
                public final String getSignature() {
                    return "onSongItemListener(Ljava/util/List;Lcom/utilities/godmusic/mvvm/model/SongData;)V";
                }

                public SongItemFunction(MusicFragment musicFragment) {
                    // 2 is the arity, matching the list and song parameters; the fragment becomes
                    // the receiver.
                    super(2, musicFragment);
                }
            }
