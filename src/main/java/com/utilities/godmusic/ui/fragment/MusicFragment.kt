/*
 * Shows the music screen: a recommended-songs list above a tabbed pager of playlists, artists and
 * favourite songs. When the view is created it either binds songs already held in HomeCache or
 * observes the view model's songs LiveData, whose first non-null list is cached and passed to
 * bindContent. bindContent refills every local list from LibraryData and builds a new
 * MusicTabAdapter and tab mediator. Clicks from both adapters arrive at onItemClickListener, which
 * branches on the ScreenAction type to navigate, open dialogs, remove favourites, or rename and
 * delete playlists. Rename and delete change LibraryData, the tab data and the context, then post
 * a TypeData to the view model's typeData, whose observer updates the playlists list in the
 * adapter.
 */
package com.utilities.godmusic.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.utilities.godmusic.R
import databinding.ViewIds
import app.ui.base.BaseFragment
import app.player.PlayerCallback
import app.home.HomeCache
import app.home.LibraryData
import com.utilities.godmusic.mvvm.model.ArtistData
import com.utilities.godmusic.mvvm.model.ContentData
import com.utilities.godmusic.mvvm.model.MusicData
import com.utilities.godmusic.mvvm.model.MusicTypeData
import com.utilities.godmusic.mvvm.model.PlaylistData
import com.utilities.godmusic.mvvm.model.SongData
import com.utilities.godmusic.mvvm.model.TypeData
import app.ui.event.ScreenAction as ClickOption
import app.ui.event.SongListAction
import app.music.tabs.ContentAdapter
import app.music.tabs.MusicTabAdapter
import app.common.ui.binding.navigateTo

class MusicFragment : BaseFragment() {

    /**
     * These lists keep their identity for the fragment's life; bindContent clears and refills them
     * in place rather than replacing them.
     */
    private val artists by lazy { arrayListOf<ArtistData>() }
    private val playlists by lazy { arrayListOf<PlaylistData>() }
    private val favourites by lazy { arrayListOf<SongData>() }
    private val contents by lazy { mutableListOf<ContentData>() }
    /**
     * Created on first access in onViewCreated around contents, so later rebinds only mutate
     * contents and call notifyDataSetChanged instead of building a new adapter.
     */
    private val recommendedAdapter by lazy { ContentAdapter(contents, ::onItemClickListener, ::onSongItemListener,
        false) }
    private val musicData by lazy { arrayListOf<MusicData>() }
    /**
     * Replaced on every bindContent call and null until the first one, so typeObserver and the
     * favourite-removal branch do nothing before content is bound.
     */
    private var musicAdapter: MusicTabAdapter? = null
    private var callbacks: PlayerCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement PlayerCallback; otherwise this cast throws
        // ClassCastException during attach.
        callbacks = context as PlayerCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_music, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Songs cached from an earlier load are bound directly instead of observing again
        if(HomeCache.songs != null){
            bindContent(HomeCache.songs!!)
        }
        else{
            // The value is read and discarded; nothing here uses the result.
            viewModel?.recommendedLazy?.value
            viewModel?.subscriptionStatus?.observe(viewLifecycleOwner, progressObserver)
            viewModel?.plan?.observe(viewLifecycleOwner, errorObserver)
            (viewModel?.songsLazy?.value as LiveData<List<SongData>?>?)?.observe(viewLifecycleOwner, songsObserver)
        }
        // In the cached branch bindContent has already filled contents before this line, so the
        // adapter sees the full list as soon as it is attached.
        requireView().findViewById<RecyclerView>(ViewIds.recommendedRecyclerView).adapter = recommendedAdapter
    }

    /**
     * Null emissions are ignored; the first non-null list is stored so later view creations take
     * the cached branch.
     */
    private val songsObserver = Observer<List<SongData>?> {
        it?.let {
            HomeCache.songs = it
            bindContent(it)
        }
    }

    private val progressObserver  = Observer<Boolean> {
        // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        requireView().findViewById<RelativeLayout>(ViewIds.progressView).visibility = if(it) View.VISIBLE else View.GONE
    }

    /**
     * typeId is used as a row position in the playlists tab. "Delete" removes that row, notifies
     * the removal and refreshes the empty state; any other type only rebinds the row, e.g.
     * TypeData("Rename", 2) calls notifyItemChanged(2).
     */
    private val typeObserver = Observer<TypeData> {
        if(it.type == "Delete"){
            musicAdapter?.apply {
                playlistTabs.removeAt(it.typeId)
                playlistsAdapter.notifyItemRemoved(it.typeId)
                showEmptyIfNoData(playlistsView, playlistTabs.size)
            }
        }else{
            musicAdapter?.apply {
                playlistsAdapter.notifyItemChanged(it.typeId)
            }
        }
    }

    /**
     * The parameter is named it and is shadowed inside the map lambdas below; only contents
     * receives this list, the other lists come from LibraryData.
     */
    private fun bindContent(it: List<SongData>) {
        playlists.apply {
            clear()
            addAll(LibraryData.playlists)
        }
        artists.apply {
            clear()
            addAll(LibraryData.artists)
        }
        contents.apply {
            clear()
            add(ContentData(getString(R.string.recommended_for_you), "song", it))
        }
        favourites.apply {
            clear()
            addAll(LibraryData.songs)
        }
        // The tabs are added only when viewModel is non-null; otherwise musicData stays empty and
        // the pager shows no tabs. Their order fixes the pager positions: 0 Playlists, 1 Artists,
        // 2 Songs.
        musicData.apply {
            clear()
            viewModel?.apply {
                addAll(arrayListOf(
                    MusicData("Playlists", playlists.map {
                        // Playlist ids are stored as strings in the tab data, which is why the
                        // click branches compare playlistId.toString() against MusicTypeData ids;
                        // a null playlistName throws here.
                        MusicData.MusicTabData(it.playlistId.toString(), it.playlistImage, it.playlistName!!, LibraryData.formatSongCount(it.songCount))
                    } as ArrayList<MusicData.MusicTabData>),
                    MusicData("Artists", artists.map {
                        MusicData.MusicTabData(it.artistId, it.artistImage, it.artistName, it.detail)
                    } as ArrayList<MusicData.MusicTabData>),
                    MusicData("Songs", favourites)
                ))
            }
        }
        // Each bind creates a new adapter and attaches a new TabLayoutMediator, whose labels come
        // from musicData[position].type.
        musicAdapter = MusicTabAdapter(musicData, ::onItemClickListener, ::onSongItemListener)
        recommendedAdapter.notifyDataSetChanged()
        requireView().findViewById<ViewPager2>(ViewIds.musicViewPager).apply {
            adapter = musicAdapter
            TabLayoutMediator(requireView().findViewById(ViewIds.tabLayout), this) { tab, position ->
                tab.text = musicData[position].type
            }.attach()
        }
    }

    private fun onSongItemListener(list: List<SongData>, songData: SongData?) {
        // Does nothing when no callback has been set.
        callbacks?.let { app.util.TextHelpers.postSongList(list, songData, it) }
    }

    private fun onItemClickListener(action: ClickOption, data: Any?) {
        when(action){
            is ClickOption.DismissAction -> {
                if(data is TypeData){
                    if (data.type == "Playlists"){
                        // single throws if no playlist, or more than one, has this id; TypeData
                        // carries the raw id while MusicTypeData carries its string form.
                        navigateTo(R.id.contentFragment, bundleOf("data" to playlists.single { it.playlistId == data.typeId},
                            "appBarTitle" to getString(R.string.playlist)))
                    }
                }else if(data is MusicTypeData){
                    when(data.type){
                        "Playlists" -> navigateTo(R.id.contentFragment, bundleOf("data" to playlists.single { it.playlistId.toString() == data.typeId},
                            "appBarTitle" to getString(R.string.playlist)))
                        "Artists" -> navigateTo(R.id.artistFragment, bundleOf("data" to artists.single { it.artistId == data.typeId}))
                    }
                }else if(data is SongData){
                    // A song under DismissAction is wrapped as a one-item SongSelectAction and
                    // passed to onError, then handling stops.
                    callbacks?.onError(SongListAction.SongSelectAction(listOf(data)))
                    return
                }
            }
            is ClickOption.FavouriteAction -> {
                // Un-favouriting removes the song by id from LibraryData and from the context,
                // then from the Songs tab. notifyItemRemoved must run before songs.remove, because
                // indexOf would return -1 once the song is gone.
                if(action.isFavourite.not()){
                    viewModel?.apply {
                        LibraryData.songs.single { it.id == (data as SongData).id }.let {
                            LibraryData.songs.remove(it)
                        }
                        context.removeFavourite((data as SongData))
                    }
                    musicAdapter?.apply {
                        songsAdapter.notifyItemRemoved(songs.indexOf((data as SongData)))
                        songs.remove((data as SongData))
                        showEmptyIfNoData(artistsView, songs.size)
                    }
                    return
                }
                onSongOptionListener(action, data)
            }
            is ClickOption.RenameAction -> {
                // A String payload on the action only opens the rename dialog with this method as
                // its callback; any other payload is treated as the renamed playlist.
                if(action.data is String){
                    return showSongOptionDialog(data, ::onItemClickListener)
                }
                viewModel?.apply {
                    val playlistLazy = data as PlaylistData
                    val playlistData = lazy { playlistLazy }
                    val tabData = musicData.single { it.type == "Playlists" }
                    val tabDataIndex = musicData.indexOf(tabData)
                     val musicData = tabData.data as ArrayList<MusicData.MusicTabData>
                    // Updates the name in LibraryData and in the matching Playlists tab entry;
                    // apply returns that entry, so musicTabData is the tab row whose index is
                    // posted below.
                    val musicTabData = LibraryData.playlists.single { it.playlistId == playlistData.value.playlistId!!}.let {
                        it.playlistName = playlistData.value.playlistName
                        musicData.single { tab -> tab.id == playlistData.value.playlistId.toString() }.apply {
                            title = playlistData.value.playlistName.toString()
                        }
                    }
                    context.renamePlaylist(playlistData.value.playlistId!!, playlistData.value.playlistName.toString())
                    val tabDataChildIndex = musicData.indexOf(musicTabData)
                    typeData.value = TypeData("Rename", tabDataChildIndex)
                }
                // Observed after the new value is set, so a later view never receives the one handled before
                viewModel?.typeData?.observe(viewLifecycleOwner, typeObserver)
            }
            is ClickOption.DeleteAction ->{
                // As with rename, a String payload only opens the confirmation dialog for the
                // playlist.
                if(action.data is String){
                   return showDeletePlaylistDialog((data as PlaylistData), ::onItemClickListener)
                }
                viewModel?.apply {
                    val playlistLazy = data as PlaylistData
                    val playlistData = lazy { playlistLazy }
                    val tabData = musicData.single { it.type == "Playlists" }
                    LibraryData.playlists.single { it.playlistId == playlistData.value.playlistId!!}.let {
                        LibraryData.playlists.remove(it)
                    }
                    val musicData = tabData.data as ArrayList<MusicData.MusicTabData>
                    val musicTabData = musicData.single { it.id == playlistData.value.playlistId.toString() }
                    context.deletePlaylist(playlistData.value.playlistId!!)
                    // The index is taken before the entry is removed from the tab data, so the
                    // posted TypeData points at the row's old position.
                    val tabDataChildIndex = musicData.indexOf(musicTabData)
                    typeData.value = TypeData("Delete", tabDataChildIndex)
                    musicData.remove(musicTabData)
                }
                viewModel?.typeData?.observe(viewLifecycleOwner, typeObserver)
            }
            is ClickOption.RetryAction -> {
                // Null data is ignored; playlist clicks open the dialog for the matching playlist,
                // anything else opens it as a favourite.
                if(data != null){
                    if(data is TypeData){
                        showDataDialog(playlists.single { it.playlistId == data.typeId}, "Playlist", ::onItemClickListener)
                    }else if(data is MusicTypeData){
                        showDataDialog(playlists.single { it.playlistId.toString() == data.typeId}, "Playlist", ::onItemClickListener)
                    }else{
                        showDataDialog(data, "Favourite", ::onItemClickListener)
                    }
                }
            }
            is ClickOption.ShareAction, is ClickOption.AddToPlaylistAction,
            is ClickOption.PlayAction -> onSongOptionListener(action, data)
            else -> {}
        }
    }


    /**
     * Each function only forwards to the given instance's private members; handleClickOption and
     * handleItemClick behave identically.
     */
    companion object {
        // The function references in app.profile reach the fragment's listeners through these
        @JvmStatic
        fun handleClickOption(fragment: MusicFragment, action: ClickOption, data: Any?) = fragment.onItemClickListener(action, data)

        @JvmStatic
        fun handleItemClick(fragment: MusicFragment, action: ClickOption, data: Any?) = fragment.onItemClickListener(action, data)

        @JvmStatic
        fun playerCallback(fragment: MusicFragment) = fragment.callbacks
    }
}
