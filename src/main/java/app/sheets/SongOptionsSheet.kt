/*
 * Shows an options sheet for an album, a song or a playlist, chosen by sheetType, and turns the
 * tapped option into a ScreenAction sent to the listener with the matching item. onViewCreated
 * reads the item through one of three lazily cast views of data and fills the binding. onClick
 * dismisses the sheet and dispatches on the tapped view's id.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TrackDetailBinding
import app.home.LibraryData
import app.ui.base.BaseSheetFragment
import app.ui.event.ScreenAction
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.AlbumData
import com.utilities.godmusic.mvvm.model.PlaylistData
import com.utilities.godmusic.mvvm.model.SongData

/**
 * data must match sheetType: an AlbumData for Album, a SongData for the song types and a
 * PlaylistData for Playlist.
 */
class SongOptionsSheet(private val data: Any, private val sheetType: String,
                       private val listener: (ScreenAction, Any?) -> Unit)  : BaseSheetFragment() {

    private lateinit var optionBinding : TrackDetailBinding

    override fun onSheetStart() {
    }

    /**
     * Each cast runs only when read, so only the view matching the real type of data may be
     * touched; reading another throws ClassCastException.
     */
    private val albumData: AlbumData by lazy { data as AlbumData }
    private val playlistData: PlaylistData by lazy { data as PlaylistData }
    private val songData: SongData by lazy { data as SongData }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.inputDialogStyle)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        optionBinding = DataBindingUtil.inflate(inflater, R.layout.sheet_song_options, container, false)
        return optionBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A sheetType outside these lists sets no caption, genre or duration, but sheetType and
        // this are still stored below.
        when (sheetType) {
            "Album" -> {
                optionBinding.caption = albumData.albumImage
                optionBinding.genre = albumData.albumName
                optionBinding.duration = albumData.detail
            }
            "Album Songs", "Song", "Songs", "Favourite", "PlaylistSong" -> {
                optionBinding.caption = songData.trackImage
                optionBinding.genre = songData.trackName
                optionBinding.duration = songData.albumData?.albumName
                // For example, a song whose album has albumId 0 gets false, a song with no album
                // gets true, and every song in an Album Songs sheet gets false.
                optionBinding.favorite = (songData.albumData == null || songData.albumData!!.albumId !=0) && sheetType != "Album Songs"
                // True when the shared library list holds a song with the same id.
                optionBinding.explicit = LibraryData.songs.any { it.id == songData.id }
            }
            "Playlist" -> {
                optionBinding.caption = playlistData.playlistImage
                optionBinding.genre = playlistData.playlistName
                optionBinding.duration = LibraryData.formatSongCount(playlistData.songCount)
            }
        }
        optionBinding.albumName = sheetType
        optionBinding.track = this
        optionBinding.executePendingBindings()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    fun onClick(view: View){
        // Dismisses before dispatching; an id not listed below only closes the sheet.
        dismiss()
        when(view.id){
            // Album ids read albumData, playlist ids read playlistData and song ids read songData,
            // so each id must only be reachable in a sheet built with that type of data.
            R.id.addAlbumToLibrary -> {
                listener.invoke(ScreenAction.PlayAction.INSTANCE, albumData)
            }
            R.id.addAlbumToPlaylist -> {
                listener.invoke(ScreenAction.ShareAction.INSTANCE, albumData)
            }
            R.id.addPlaylist -> {
                listener.invoke(ScreenAction.ShareAction.INSTANCE, songData)
            }

            R.id.deletePlaylist -> {
                listener.invoke(ScreenAction.DeleteAction("action"), playlistData)
            }
            R.id.deleteSong -> {
                listener.invoke(ScreenAction.DeleteAction(null), songData)
            }
            R.id.favourite -> {
                listener.invoke(ScreenAction.FavouriteAction(true), songData)
            }
            R.id.renamePlaylist -> {
                listener.invoke(ScreenAction.RenameAction("action"), playlistData)
            }
            R.id.share -> {
                listener.invoke(ScreenAction.PauseAction.INSTANCE, songData)
            }
            R.id.songAlbum -> {
                // Passes null when the song has no album.
                listener.invoke(ScreenAction.NextAction.INSTANCE, songData.albumData)
            }
            R.id.songArtist -> {
                listener.invoke(ScreenAction.PreviousAction.INSTANCE, songData.artistData)
            }
            R.id.songCredits -> {
                listener.invoke(ScreenAction.SkipAction.INSTANCE, songData)
            }
            R.id.unFavourite -> {
                listener.invoke(ScreenAction.FavouriteAction(false), songData)
            }
        }
    }


}
