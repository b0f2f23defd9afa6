/*
 * Binds one music-tab row using dirty bits. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views tied to the changed values. Selected drives the divider, the tab name drives the
 * action button's visibility, and the music tab supplies the thumbnail, title and detail. A click
 * on the action button reaches onItemClick, which sends the tab's id through the listener of the
 * view holder's adapter.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.MusicData;
import com.utilities.godmusic.mvvm.model.MusicTypeData;

import app.music.tabs.MusicAdapter;
import app.ui.event.ScreenAction;
import app.util.bind.ImageBindings;

public class MusicTabItemBindingImpl extends MusicTabItemBinding implements app.ui.gen.ClickListener.BindingCallbacks  {

    /**
     * This is the bit set of pending changes; the flag mapping at the end names each bit. The
     * constructor replaces the all-ones start value with 0x10 before any setter can run.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout mboundView0;
    /**
     * This click handler is built around this binding with id 1. It is attached to the action
     * button only on the initial binding pass.
     */
    public final android.view.View.OnClickListener mCallback70;

    public MusicTabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots from the inflated views, with slot 0 being the root layout.
        // The private constructor's casts depend on this slot order: 5 is the action button, 1 the
        // thumbnail, 2 the title, 3 the detail and 4 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null));
    }
    private MusicTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            , (View) bindings[4]
            );
        // Clears the tags that mapBindings used to locate each view, leaving the tag slot free for
        // other use.
        this.actionButton.setTag(null);
        this.thumbnail.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        this.divider.setTag(null);
        // Storing the binding under the dataBinding key lets it be found again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback70 = new app.ui.gen.ClickListener(this, 1);
        synchronized(this) {
            // 0x10 is the initial-pass bit. Every mask tested in executeBindings (0x11, 0x12,
            // 0x14, 0x10) includes it, so the first pass writes all views and attaches the click
            // listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial-pass bit, means the views still lag behind the
            // stored values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(app.music.tabs.MusicAdapter.MusicViewHolder ViewModel) {
        // Bit 0x8 is never tested in executeBindings, so a new view holder changes no view. It
        // only affects which adapter handles the next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSelected(java.lang.Boolean Selected) {
        // Bit 0x1 joins the initial bit in mask 0x11, which recomputes and writes the divider's
        // visibility.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setMusicTab(com.utilities.godmusic.mvvm.model.MusicData.MusicTabData MusicTab) {
        // Bit 0x4 falls under mask 0x14, so the thumbnail, title and detail are always refreshed
        // together.
        this.mMusicTab = MusicTab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setTabName(String TabName) {
        // Bit 0x2 falls under mask 0x12, which recomputes the action button's visibility from the
        // new name.
        this.mTabName = TabName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass re-marks
            // its bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean Selected = mSelected;
        java.lang.String tabName = mTabName;
        com.utilities.godmusic.mvvm.model.MusicData.MusicTabData musicTab = mMusicTab;
        java.lang.String musicTabTitle = null;
        java.lang.String musicTabDetail = null;
        int dividerAndroidDatabindingViewsVISIBLEDividerAndroidDatabindingViewsGONE = 0;
        int tabNameJavaLangStringCalculateVisibility = 0;
        boolean tabNameEqualsPlaylists = false;
        boolean SelectedAndroidDatabindingViewsVISIBLESelectedAndroidDatabindingViewsGONE = false;
        java.lang.String musicTabImage = null;

        // safeUnbox turns a null Selected into false. For example, Selected true gives a GONE
        // divider, while false or null gives VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {

                // read Selected
                SelectedAndroidDatabindingViewsVISIBLESelectedAndroidDatabindingViewsGONE = ViewDataBinding.safeUnbox(Selected);
            if((dirtyFlags & 0x11L) != 0) {
                if(SelectedAndroidDatabindingViewsVISIBLESelectedAndroidDatabindingViewsGONE) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read Selected ? View.GONE : View.VISIBLE
                dividerAndroidDatabindingViewsVISIBLEDividerAndroidDatabindingViewsGONE = ((SelectedAndroidDatabindingViewsVISIBLESelectedAndroidDatabindingViewsGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only the exact, case-sensitive string "Playlists" shows the action button. A null name
        // skips equals and keeps false, so it gives GONE, as do "playlists" and every other name.
        if ((dirtyFlags & 0x12L) != 0) {

                if (tabName != null) {
                    // read tabName.equals("Playlists")
                    tabNameEqualsPlaylists = tabName.equals("Playlists");
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(tabNameEqualsPlaylists) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read tabName.equals("Playlists") ? View.VISIBLE : View.GONE
                tabNameJavaLangStringCalculateVisibility = ((tabNameEqualsPlaylists) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // If musicTab is null, all three strings stay null and are passed to the image and text
        // setters as null.
        if ((dirtyFlags & 0x14L) != 0) {

                if (musicTab != null) {
                    // read musicTab.getDetail()
                    musicTabDetail = musicTab.getDetail();
                    // read musicTab.getImage()
                    musicTabImage = musicTab.getImage();
                    // read musicTab.getTitle()
                    musicTabTitle = musicTab.getTitle();
                }
        }
        // The listener is set only when the initial-pass bit is present, so later rebinds leave
        // the same handler in place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionButton.setVisibility(tabNameJavaLangStringCalculateVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The image string is handed to ImageBindings.loadCircleImage as is, null included.
            ImageBindings.loadCircleImage(this.thumbnail, musicTabImage);
            TextViewBindingAdapter.setText(this.titleView, musicTabTitle);
            TextViewBindingAdapter.setText(this.detailView, musicTabDetail);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.divider.setVisibility(dividerAndroidDatabindingViewsVISIBLEDividerAndroidDatabindingViewsGONE);
        }
    }

    /**
     * Runs when the action button's handler fires. It reads the current view holder and tab, and
     * acts only when both are non-null; otherwise the click does nothing. It then sends
     * RetryAction.INSTANCE and a MusicTypeData, built from the adapter's type and the tab's id, to
     * the adapter's listener.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel
        app.music.tabs.MusicAdapter.MusicViewHolder viewModel = mViewModel;
        // musicTab
        com.utilities.godmusic.mvvm.model.MusicData.MusicTabData musicTab = mMusicTab;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // musicTab != null
        boolean musicTabJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        musicTabJavaLangObjectNull = (musicTab) != (null);
        if (viewModelJavaLangObjectNull && musicTabJavaLangObjectNull) {
            String id = musicTab.getId();
            // the view holder's enclosing adapter
            MusicAdapter adapter = viewModel.adapter;
            // The fields are read at click time rather than taken from the last binding pass, so a
            // tab set but not yet rebound already decides which id is sent.
            adapter.listener.invoke(ScreenAction.RetryAction.INSTANCE, new MusicTypeData(adapter.type, id));
        }
    }
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): tabName
        flag 2 (0x4L): musicTab
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): Selected ? View.GONE : View.VISIBLE
        flag 6 (0x40L): Selected ? View.GONE : View.VISIBLE
        flag 7 (0x80L): tabName.equals("Playlists") ? View.VISIBLE : View.GONE
        flag 8 (0x100L): tabName.equals("Playlists") ? View.VISIBLE : View.GONE
    flag mapping end*/
}
