/*
 * Lists the songs for the "type" and "typeId" arguments. onActivityCreated registers observers on
 * the view model, asks repository.fetchContent for the content, and attaches the adapter.
 * songsLiveData updates refill the shared list in place. subscriptionStatus toggles the progress
 * view and disables playAll while loading. playAll sends the whole current list to the host's
 * PlayerCallback, and item taps go through handleItemClick.
 */
package com.utilities.godmusic.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.music.tabs.SongListAdapter
import app.player.PlayerCallback
import app.playlist.ui.SongListViewModel
import app.profile.SongItemClickRef
import app.profile.SongItemListenerRef
import app.profile.SongOptionRef
import app.ui.base.BaseFragment
import app.ui.event.ScreenAction
import app.ui.event.SongListAction
import app.common.ui.binding.setDebouncedClickListener
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.SongData
import kotlinx.android.synthetic.main.fragment_song.*

class SongFragment : BaseFragment() {

    // One list shared by the adapter, songsObserver and playAll, always reached through
    // getSongList so they all see the same instance.
    private val songs by lazy { ArrayList<SongData>() }
    private val adapter: SongListAdapter by lazy {
        SongListAdapter(
            getSongList(),
            SongItemClickRef(this)::invoke, SongItemListenerRef(this)::invoke
        )
    }
    @JvmField var callback: PlayerCallback? = null
    private val songViewModel: SongListViewModel by viewModels()

    private val songsObserver: Observer<List<SongData>> = Observer<List<SongData>> { songs ->
        if (showIfNotEmpty(songs, noDataItemView)) {
            getSongList().clear()
            getSongList().addAll(songs)
            adapter.notifyDataSetChanged()
        }
    }

    private val progressObserver: Observer<Boolean> = Observer<Boolean> {
        // While loading is true, playAll is disabled, so the whole-list action cannot be sent
        // until loading ends.
        if (it) {
            progressView.visibility = View.VISIBLE
            playAll.isEnabled=false
        } else {
            progressView.visibility = View.GONE
            playAll.isEnabled=true
        }
    }

    private fun getSongList(): ArrayList<SongData> {
        return songs
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The "type" argument must be present, or the cast throws; "typeId" defaults to "" when
        // absent.
        val viewModel = songViewModel

        viewModel.subscriptionStatus.observe(viewLifecycleOwner, progressObserver)
        viewModel.plan.observe(viewLifecycleOwner, errorObserver)
        viewModel.songsLiveData.observe(viewLifecycleOwner, songsObserver)

        viewModel.repository.fetchContent(
            arguments?.getString("type") as String,
            arguments?.getString("typeId", "") as String
        )
        songRecyclerView.adapter = adapter

        playAll.setDebouncedClickListener {
            // Sends every song currently in the shared list as a single selection action.
            callback?.onError(SongListAction.SongSelectAction(getSongList()))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as PlayerCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_song, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Unlike the search screen there is no null check here: both branches cast the item to
    // SongData and throw on null or any other type.
    fun handleItemClick(screenAction: ScreenAction, type: Any?) {
        when (screenAction) {
            ScreenAction.DismissAction.INSTANCE -> {
                callback?.onError(
                    SongListAction.SongSelectAction(
                        listOf(
                            type as SongData
                        )
                    )
                )
            }
            ScreenAction.RetryAction.INSTANCE -> showDataDialog(
                type as SongData, "Songs", SongOptionRef(this)::invoke
            )
        }
    }

    companion object {
        // SongItemClickRef calls handleItemClick in its static form
        @JvmStatic
        fun handleItemClick(fragment: SongFragment, screenAction: ScreenAction, type: Any?) = fragment.handleItemClick(screenAction, type)
    }
}
