/*
 * Wraps a MusicFragment as a two-argument function so an adapter can use it as its ScreenAction
 * listener. Each call is forwarded to MusicFragment.handleItemClick with the fragment bound at
 * construction. getOwner, getName and getSignature return fixed values that describe the bound
 * target for Kotlin reflection.
 */
package app.profile;

import app.ui.event.ScreenAction;

import com.utilities.godmusic.ui.fragment.MusicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ItemClickAdapterFunction extends BoundReference<Unit> implements Function2<ScreenAction, Object, Unit> {
                @Override
                public Unit invoke(@NotNull ScreenAction p1, @Nullable Object obj) {
                    Intrinsics.checkNotNullParameter(p1, "p1");
                    // The receiver is the fragment given to the constructor and is cast back
                    // before forwarding; the payload may be null.
                    MusicFragment.handleItemClick((MusicFragment) this.receiver, p1, obj);
                    return Unit.INSTANCE;
                }
                @Override
                public final KClass getOwner() {
                    // The owner reported is MusicFragment's KClass, matching the receiver type.
                    return Reflection.getOrCreateKotlinClass(MusicFragment.class);
                }
                @Override
                public final String getName() {
                    return "onItemClickListener";
                }
                @Override
                public final String getSignature() {
                    return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
                }

                public ItemClickAdapterFunction(MusicFragment musicFragment) {
                    // 2 is the arity, matching invoke's two parameters; the fragment becomes the
                    // receiver.
                    super(2, musicFragment);
                }
            }
