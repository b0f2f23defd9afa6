package app.music.tabs;

import app.ui.event.ScreenAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

/**
 * Kotlin function reference to MusicTabAdapter.onItemClickListener with arity 2, matching
 * Function2. Name, owner and signature serve reflection and reference equality.
 */
public final class ItemClickFunction extends FunctionReference
	implements Function2<ScreenAction, Object, Unit> {

	public ItemClickFunction(MusicTabAdapter receiver) {
		super(2, receiver);
	}

	@NotNull
	@Override
	public final String getName() {
		return "onItemClickListener";
	}

	@Override
	public final KDeclarationContainer getOwner() {
		return Reflection.getOrCreateKotlinClass(MusicTabAdapter.class);
	}

	@NotNull
	@Override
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
