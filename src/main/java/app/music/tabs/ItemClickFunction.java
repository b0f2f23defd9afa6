/*
 * A two-argument Kotlin function bound to one MusicTabAdapter. Each invoke passes the ScreenAction
 * and payload unchanged to that adapter's itemListener field, read at call time, and returns Unit.
 * The name, owner and signature getters only return fixed values and play no part in invoke.
 */
package app.music.tabs;

import app.ui.event.ScreenAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

/**
 * Function of arity 2 standing for MusicTabAdapter.onItemClickListener: forwards to the adapter's
 * itemListener. Name, owner and signature are those of the original function reference.
 */
public final class ItemClickFunction extends Lambda<Unit>
	implements Function2<ScreenAction, Object, Unit> {

	public final MusicTabAdapter receiver;

	public ItemClickFunction(MusicTabAdapter receiver) {
		// Arity 2 matches the ScreenAction and payload arguments of invoke.
		super(2);
		this.receiver = receiver;
	}

	@NotNull
	public final String getName() {
		return "onItemClickListener";
	}

	public final KDeclarationContainer getOwner() {
		// Looks up the Kotlin class object for MusicTabAdapter through Kotlin's Reflection helper.
		return Reflection.getOrCreateKotlinClass(MusicTabAdapter.class);
	}

	@NotNull
	public final String getSignature() {
		return "onItemClickListener(Lcom/utilities/godmusic/mvvm/sealed/ClickOption;Ljava/lang/Object;)V";
	}

	@Override
	public Unit invoke(ScreenAction name, Object data) {
		MusicTabAdapter musicTabAdapter = ((MusicTabAdapter) this.receiver);
		musicTabAdapter.itemListener.invoke(name, data);
		return Unit.INSTANCE;
	}
}
