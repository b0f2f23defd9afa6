/*
 * Creates a new, empty MutableLiveData for a list of content items on each invoke, for a lazy
 * property to call. The two shared instances, index 0 and index 1, build identical holders. Any
 * other index makes invoke throw a NullPointerException.
 */
package app.mvvm.observers;

import com.utilities.godmusic.mvvm.model.ContentData;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ContentStateFactory extends Lambda<MutableLiveData<List<? extends ContentData>>> implements Function0<MutableLiveData<List<? extends ContentData>>> {
    public static final ContentStateFactory contents = new ContentStateFactory(0);
    public static final ContentStateFactory contentList = new ContentStateFactory(1);
    public final int index;

    @Override
    public final MutableLiveData<List<? extends ContentData>> invoke() {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                return new MutableLiveData<>();
            }
            throw null;
        }
        return new MutableLiveData<>();
    }

    public ContentStateFactory(int i) {
        super(0);
        this.index = i;
    }
}
