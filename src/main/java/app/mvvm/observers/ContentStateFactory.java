package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.ContentData;

import java.util.List;

/**
 * Index 0 backs contentListState and index 1 backs contentState. Each returns a new empty holder,
 * and other indexes throw NullPointerException.
 */
public final class ContentStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<List<? extends ContentData>>> {
    public static final ContentStateFactory contents = new ContentStateFactory(0);
    public static final ContentStateFactory contentList = new ContentStateFactory(1);
    public final int index;

    @Override
    public final h.r.q<List<? extends ContentData>> invoke() {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                return new h.r.q<>();
            }
            throw null;
        }
        return new h.r.q<>();
    }

    public ContentStateFactory(int i) {
        super(0);
        this.index = i;
    }
}
