/*
 * Shows a dialog-styled sheet where the user types a playlist name, either to create a playlist or
 * to rename an existing one. onViewCreated reads the id from the target, whose type may be song,
 * album or playlist. For a playlist target it also fills in the current name and sets the
 * binding's renaming flag. The action button's click handler sends the typed name to the listener
 * and closes the sheet. Which action is sent depends on whether the button's label equals the
 * create string.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.AlbumData
import com.utilities.godmusic.mvvm.model.PlaylistData
import com.utilities.godmusic.mvvm.model.SongData
import app.common.ui.binding.setDebouncedClickListener
import app.ui.base.BaseSheetFragment
import app.ui.event.ScreenAction
import app.databinding.PlaylistDialogBinding
import databinding.ViewIds

class PlaylistEditorSheet(
    private val target: Any?, private val listener: (action: ScreenAction, arg: Any?) -> Unit,
    ) : BaseSheetFragment() {
    private lateinit var sheetMgrPlaylistBinding: PlaylistDialogBinding
    /**
     * Each lazy cast runs only when first read, and onViewCreated reads it only in the matching
     * type branch, so a target of another type is never cast.
     */
    private val songData: SongData by lazy {
        target as SongData
    }
    private val albumData: AlbumData by lazy {
        target as AlbumData
    }
    private val playlistData: PlaylistData by lazy {
        target as PlaylistData
    }

    /**
     * Stays 0 if the target is null or none of the three types, and that 0 is what a rename would
     * send.
     */
    private var selectedId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        sheetMgrPlaylistBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.sheet_mgr_playlist, container, false
            )
        return sheetMgrPlaylistBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.inputDialogStyle)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when (target) {
            is SongData -> selectedId = songData.id
            is AlbumData -> selectedId = albumData.albumId
            is PlaylistData -> {
                selectedId = playlistData.playlistId
                sheetMgrPlaylistBinding.playlistName = playlistData.playlistName
                sheetMgrPlaylistBinding.renaming = true
            }
        }
        // Applies the bound name right away so the text field already holds it when the cursor is
        // moved to its end below.
        sheetMgrPlaylistBinding.executePendingBindings()
        val createPlaylist = requireView().findViewById<MaterialButton>(ViewIds.sheetAction)
        createPlaylist.setDebouncedClickListener {
            val playlistName =
                requireView().findViewById<TextInputEditText>(ViewIds.playListName).text.toString()

            // Compares the button's visible label with the create string to choose create or
            // rename. An empty name does nothing in either branch, and the sheet stays open.
            if (createPlaylist.text == getString(R.string.create)) {
                if (playlistName.isNotEmpty()) {
                    // Closes the sheet before calling back, in both branches.
                    dismiss()
                    // For create, the original target goes in the action and the typed name is the
                    // second argument.
                    listener.invoke(ScreenAction.CreateAction(target), playlistName)
                }
            } else if (playlistName.isNotEmpty()) {
                dismiss()
                // For rename, a new PlaylistData is built from selectedId and the typed name, e.g.
                // id 7 with "Road Trip".
                listener.invoke(
                    ScreenAction.RenameAction(null),
                    PlaylistData(selectedId, playlistName)
                )
            }
        }
        // Focuses the name field and puts the cursor after the last character, e.g. at 4 for a
        // prefilled "Road".
        requireView().findViewById<TextInputEditText>(ViewIds.playListName).requestFocus()
        requireView().findViewById<TextInputEditText>(ViewIds.playListName).setSelection(
            requireView()
                .findViewById<TextInputEditText>(ViewIds.playListName).length()
        )
    }
}
