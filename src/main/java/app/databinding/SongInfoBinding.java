/*
 * Declares an info row binding with a single SongInfoData variable and no view fields; the
 * subclass holds the views and applies setSongInfo.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.utilities.godmusic.mvvm.model.SongInfoData;

public abstract class SongInfoBinding extends ViewDataBinding {
    // Data Fields
    public SongInfoData mSongInfo;

    public SongInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSongInfo(SongInfoData SongInfo);
}
