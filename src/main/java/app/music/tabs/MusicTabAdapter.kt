/*
 * Shows a list of pages, each a nested RecyclerView, built from musicData: entries 0, 1 and 2
 * supply the playlist tabs, artist tabs and songs through lazy lists, which in turn feed lazily
 * built child adapters. onBindViewHolder chooses a page's child adapter by the entry's type
 * string, and any type other than "Artists" or "Playlists" gets the songs adapter. An empty list
 * shows the no-data view instead of an adapter. Binding the playlists page and the fallback page
 * stores their item views in playlistsView and artistsView.
 */
package app.music.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.event.ScreenAction
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.MusicData
import com.utilities.godmusic.mvvm.model.SongData

class MusicTabAdapter(
    private val musicData: List<MusicData>,
    @JvmField val itemListener: (ScreenAction, Any) -> Unit,
    private val songListener: (List<SongData>, SongData?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * musicData must hold at least three entries, and each entry's data must be an ArrayList, or
     * the index or cast throws; filterIsInstance silently drops elements of other types.
     */
    val playlistTabs: ArrayList<MusicData.MusicTabData> by lazy {
        ArrayList((musicData[0].data as ArrayList<*>).filterIsInstance<MusicData.MusicTabData>())
    }
    private val artistTabs: ArrayList<MusicData.MusicTabData> by lazy {
        ArrayList((musicData[1].data as ArrayList<*>).filterIsInstance<MusicData.MusicTabData>())
    }
    val songs: ArrayList<SongData> by lazy {
        ArrayList((musicData[2].data as ArrayList<*>).filterIsInstance<SongData>())
    }
    /**
     * Built on first bind of the fallback page and then reused, so every bind of that page shares
     * the one adapter over the same songs list.
     */
    val songsAdapter: SongListAdapter by lazy {
        SongListAdapter(
            songs,
            ItemClickFunction(this),
            songListener
        )
    }
    private val artistsAdapter: MusicAdapter by lazy {
        MusicAdapter(
            artistTabs,
            "Artists",
            itemListener
        )
    }
    val playlistsAdapter: MusicAdapter by lazy {
        MusicAdapter(
            playlistTabs,
            "Playlists",
            itemListener
        )
    }
    /**
     * Both stay null until their page is bound; rebinding overwrites them with the latest holder's
     * view.
     */
    var playlistsView: View? = null
    var artistsView: View? = null

    inner class MusicTabViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.music_tab_item, parent, false)
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MusicTabViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MusicTabViewHolder
        // The page is chosen by the entry's type, not by its position, so the order of musicData
        // only matters to the lazy lists above.
        when (musicData[position].type) {
            "Artists" -> if (!showEmptyIfNoData(
                    viewHolder.itemView,
                    artistTabs.size
                )
            ) viewHolder.itemView.findViewById<RecyclerView>(R.id.musicTabRecyclerView).adapter =
                artistsAdapter

            "Playlists" -> {
                playlistsView = viewHolder.itemView
                if (!showEmptyIfNoData(playlistsView, playlistTabs.size)) {
                    viewHolder.itemView.findViewById<RecyclerView>(R.id.musicTabRecyclerView).adapter =
                        playlistsAdapter
                }
            }

            else -> {
                // The fallback branch, which shows songs, is the one that records its view in
                // artistsView.
                artistsView = viewHolder.itemView
                if (!showEmptyIfNoData(
                        artistsView,
                        songs.size
                    )
                ) viewHolder.itemView.findViewById<RecyclerView>(R.id.musicTabRecyclerView).adapter =
                    songsAdapter
            }
        }
    }

    override fun getItemCount(): Int {
        return musicData.size
    }

    /**
     * A null or zero size counts as empty: the no-data view is shown and true tells the caller to
     * skip attaching an adapter. For example, size 0 gives VISIBLE and true, and size 3 gives GONE
     * and false. A null view leaves visibility untouched but still returns the same result.
     */
    fun showEmptyIfNoData(view: View?, size: Int?): Boolean {
        return if (size == null || size == 0) {
            view?.findViewById<LinearLayout>(R.id.noDataItemView)?.visibility = View.VISIBLE
            true
        } else {
            view?.findViewById<LinearLayout>(R.id.noDataItemView)?.visibility = View.GONE
            false
        }
    }
}
