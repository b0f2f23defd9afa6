/*
 * Abstract base for the create-or-rename playlist dialog binding: it holds the name input, confirm
 * button, title and helper text views together with the playlistName and renaming variables, and
 * leaves both setters to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class PlaylistDialogBinding extends ViewDataBinding {
    public final MaterialButton confirmButton;
    public final MaterialTextView helperView;
    public final TextInputEditText nameInput;
    public String playlistName;
    public Boolean renaming;
    public final MaterialTextView titleView;

    public abstract void setPlaylistName(String str);

    public abstract void setRenaming(Boolean bool);

    /**
     * A subclass casts these views from its binding array, and localFieldCount is passed on to
     * ViewDataBinding.
     */
    public PlaylistDialogBinding(Object bindingComponent, View view, int localFieldCount, TextInputEditText nameInput, MaterialButton confirmButton, MaterialTextView titleView, MaterialTextView helperView) {
        super(bindingComponent, view, localFieldCount);
        this.nameInput = nameInput;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        this.helperView = helperView;
    }
}
