/*
 * Turns a click on a chord-sheet item into a call on the sheet that owns the list. The receiver
 * given at construction is cast back to ChordSheetSheet. It is passed with the clicked
 * ChordSheetData to the static openChordSheet, which closes the sheet and opens the viewer.
 */
package app.sheets;

import com.utilities.godmusic.mvvm.model.ChordSheetData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ChordSheetClickFunction extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object arg) {
        ChordSheetData data = (ChordSheetData) arg;
        // A null item throws here, before the sheet is touched.
        Intrinsics.checkParameterIsNotNull(data, "p1");
        ChordSheetSheet.openChordSheet((ChordSheetSheet) receiver, data);
        return Unit.INSTANCE;
    }

    public ChordSheetClickFunction(ChordSheetSheet receiver) {
        super(1, receiver);
    }

    /**
     * getName, getOwner and getSignature return fixed text. Nothing here derives them from openChordSheet.
     */
    @Override
    public final String getName() {
        return "onItemClickListener";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ChordSheetSheet.class);
    }

    @Override
    public final String getSignature() {
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/model/ChordSheetData;)V";
    }
}
