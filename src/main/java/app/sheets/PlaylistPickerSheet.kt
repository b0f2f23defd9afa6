/*
 * Lists the library's playlists in a sheet so the song or album target can be added to one of
 * them. A tap on a row goes to onItemClickListener, which closes the sheet and reports an add
 * action to the listener. The create button instead hands the target back with a create action.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.AlbumData
import com.utilities.godmusic.mvvm.model.PlaylistData
import com.utilities.godmusic.mvvm.model.SongData
import app.common.ui.binding.setDebouncedClickListener
import app.ui.base.BaseSheetFragment
import app.ui.event.ScreenAction
import app.home.LibraryData
import app.music.tabs.PlaylistAdapter
import databinding.ViewIds

class PlaylistPickerSheet(
    private val target: Any?,
    private val listener: (action: ScreenAction, arg: Any?) -> Unit,
    ) : BaseSheetFragment() {


    /**
     * Read only inside the matching type branch, so these casts never run against another type.
     */
    private val songData: SongData by lazy {
        target as SongData
    }
    private val albumData: AlbumData by lazy {
        target as AlbumData
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sheet_playlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter gets the library's playlist list and this sheet's row-tap handler.
        requireView().findViewById<RecyclerView>(ViewIds.playListView).adapter =
            PlaylistAdapter(LibraryData.playlists, ::onItemClickListener)
        requireView().findViewById<MaterialButton>(ViewIds.createPlayList).setDebouncedClickListener {
            // The sheet is not dismissed here, and the target goes to the listener as the
            // argument.
            listener.invoke(ScreenAction.CreateAction("action"), target)
        }
    }

    // Adds the target to the chosen playlist only if that playlist is still in the library.
    private fun onItemClickListener(playlist: PlaylistData) {
        // Dismissed first, so a tap closes the sheet even when nothing is added.
        dismiss()
        // Gathers library playlists with the tapped id, and only whether any exist is used, e.g.
        // tapping id 3 while the library holds 1, 3 and 5 yields one match.
        val duplicatePlaylist = ArrayList<PlaylistData>()
        for (playlistData in LibraryData.playlists)
            if (playlistData.playlistId == playlist.playlistId)
                duplicatePlaylist.add(playlistData)
        if (duplicatePlaylist.isNotEmpty()) {
            // A target that is neither SongData nor AlbumData sends nothing.
            when (target) {
                is SongData -> {
                    listener.invoke(ScreenAction.AddToPlaylistAction(playlist), songData)
                }
                is AlbumData -> {
                    listener.invoke(ScreenAction.AddToPlaylistAction(playlist), albumData)
                }
            }
        }
    }
}
