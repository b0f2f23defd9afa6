package app.sheets;

import com.utilities.godmusic.mvvm.model.ChordSheetData;

import k.j_2;
import k.o.b.l_2;
import k.o.c.g_2;
import k.o.c.h_2;
import k.o.c.p;

/**
 * Bound to the ChordSheetSheet given to the constructor. Each item click is sent to openChordSheet
 * for that sheet.
 */
public final class ChordSheetClickFunction extends g_2 implements l_2<ChordSheetData, j_2> {

    @Override
    public Object c(Object arg) {
        ChordSheetData data = (ChordSheetData) arg;
        // A null item fails this check before openChordSheet is reached.
        h_2.f(data, "p1");
        ChordSheetSheet.openChordSheet((ChordSheetSheet) f, data);
        return j_2.a;
    }

    public ChordSheetClickFunction(ChordSheetSheet receiver) {
        super(1, receiver);
    }

    /**
     * g, h and j return fixed text. Nothing here derives them from openChordSheet.
     */
    @Override
    public final String g() {
        return "onItemClickListener";
    }

    @Override
    public final k.r.c h() {
        return p.a(ChordSheetSheet.class);
    }

    @Override
    public final String j() {
        return "onItemClickListener(Lcom/utilities/godmusic/mvvm/model/ChordSheetData;)V";
    }
}
