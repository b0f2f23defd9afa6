/*
 * Search screen where the user types text and submits it with the search image or the keyboard's
 * search action. performSearch checks the text, maps the screen title from the arguments to a
 * request type, and sends the search through repository.apiService on an IO thread, with the
 * response handled by SearchObserver(repository). Updates to the view model's songsLiveData reach
 * songsObserver, which refills the adapter's list in place and records the sent text as
 * searchQuery. subscriptionStatus drives the progress view. Item taps return through
 * handleItemClick, which either sends a one-song action to the host's PlayerCallback or opens an
 * options dialog.
 */
package com.utilities.godmusic.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.mvvm.observers.SearchObserver
import app.music.tabs.SongListAdapter
import app.player.PlayerCallback
import app.playlist.ui.SongViewModel
import app.profile.SearchFragmentItemClickRef
import app.profile.SearchFragmentSongOptionRef
import app.profile.SearchSongItemRef
import app.ui.base.BaseFragment
import app.ui.event.ScreenAction
import app.ui.event.SongListAction
import app.common.ui.binding.setDebouncedClickListener
import com.google.gson.JsonObject
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.SongData
import com.utilities.godmusic.mvvm.model.UserProfileData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_search.*

class SearchFragment : BaseFragment() {

    // Backing list the adapter holds; songsObserver clears and refills this same instance, so
    // notifyDataSetChanged is enough to show new results.
    private val songs by lazy { ArrayList<SongData>() }
    private val adapter: SongListAdapter by lazy {
        SongListAdapter(
            songs,
            SearchFragmentItemClickRef(this), SearchSongItemRef(this)::invoke
        )
    }
    // Assigned in onAttach; the cast there throws ClassCastException if the host context does not
    // implement PlayerCallback.
    @JvmField var callback: PlayerCallback? = null
    // searchQuery is the last query whose results arrived, and performSearch ignores text equal to
    // it. sentQuery is the query in flight, and it becomes searchQuery only when songsObserver
    // fires.
    var searchQuery = ""
    private var sentQuery = ""
    // Read on first access from the "appBarTitle" argument; the cast to String throws if arguments
    // or that key are missing.
    private val searchType: String by lazy { arguments?.getString("appBarTitle") as String }
    private val songViewModel: SongViewModel by viewModels()

    private val songsObserver: Observer<List<SongData>> = Observer<List<SongData>> {
        // Because this copy happens only when results arrive, a query that never gets a response
        // can be submitted again with the same text.
        searchQuery = sentQuery
        // When showIfNotEmpty returns false, the old list stays in the adapter; only the no-data
        // title is hidden and the description set.
        if (showIfNotEmpty(it, noDataItemView)) {
            songs.clear()
            songs.addAll(it)
            noDataItemView.visibility = View.GONE
            adapter.notifyDataSetChanged()
        } else {
            noDataTitle.visibility = View.GONE
            noDataDesc.text = getString(R.string.un_available)
        }
    }

    private val progressObserver: Observer<Boolean> = Observer<Boolean> {
        // A true value hides the keyboard as well as showing progress, so the keyboard closes once
        // a request starts loading.
        if (it) {
            hideKeyboard()
            progressView.visibility = View.VISIBLE
        } else {
            progressView.visibility = View.GONE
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
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = songViewModel

        // Observing with viewLifecycleOwner ties these observers to the view, so they stop when
        // the view is destroyed.
        viewModel.subscriptionStatus.observe(viewLifecycleOwner, progressObserver)
        viewModel.plan.observe(viewLifecycleOwner, errorObserver)
        viewModel.songsLiveData.observe(viewLifecycleOwner, songsObserver)

        songRecyclerView.adapter = adapter
        searchImage.setDebouncedClickListener {
            performSearch()
        }

        searchText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                    return true
                }

                return false
            }
        })

        // Focus and the soft keyboard are requested 300 ms after view creation; searchText may be
        // null by then if the view is gone, so the block exits early.
        Handler().postDelayed({
            val searchEditText = searchText ?: return@postDelayed
            if (searchEditText.requestFocus()) {
                val imm = searchEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }, 300)
    }

    // Text is trimmed and compared with searchQuery first, so resubmitting the last completed
    // query does nothing. Otherwise "" gives validate_search, "abc" (length 3) gives
    // validate_search_length, and "love" (length 4) sends a request.
    private fun performSearch() {
        val trimmedText = searchText.text.toString().trim()
            val viewModel = songViewModel
        if (searchQuery != trimmedText) {
            var type = searchType
            if (trimmedText.isEmpty()) {
                viewModel.repository.errorMessage.value = viewModel.model.getString(R.string.validate_search)
            } else if (trimmedText.length < 4) {
                viewModel.repository.errorMessage.value = viewModel.model.getString(R.string.validate_search_length)
            } else {
                val repository = viewModel.repository
                // Map the screen title to the search type sent with the request
                if (type == "Search Song") {
                    // A title of "Search Song" becomes "Song", and the my_voice and chord_sheets
                    // titles map to other string resources; any other title is sent unchanged.
                    type = "Song"
                } else if (type == viewModel.model.getString(R.string.my_voice)) {
                    type = viewModel.model.getString(R.string.minusone_track)
                } else if (type == viewModel.model.getString(R.string.chord_sheets)) {
                    type = viewModel.model.getString(R.string.chord_sheet)
                }
                val params = JsonObject()
                params.addProperty("user_id", UserProfileData.userId)
                params.addProperty("type", type)
                params.addProperty("search_key", trimmedText)
                // Set before the request so songsObserver can promote this exact text to
                // searchQuery when the results come back.
                sentQuery = trimmedText
                // The call runs on Schedulers.io() and the result is delivered on the main thread,
                // where SearchObserver handles it.
                repository.apiService.search(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SearchObserver(repository))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // DismissAction with a non-null item sends a one-item list, and searchType picks karaoke,
    // chord-sheet or song selection. RetryAction opens the "Songs" options dialog. Null items are
    // ignored, and a non-SongData item throws at the cast.
    fun handleItemClick(screenAction: ScreenAction, type: Any?) {
        when (screenAction) {
            ScreenAction.DismissAction.INSTANCE -> {
                if (type != null) {
                    val searchType = searchType
                    if (searchType == getString(R.string.my_voice)) {
                        callback?.onError(
                            SongListAction.KaraokeSelectAction(
                                listOf(
                                    type as SongData
                                )
                            )
                        )
                    } else if (searchType == getString(R.string.chord_sheets)) {
                        callback?.onError(
                            SongListAction.ChordSheetSelectAction(
                                listOf(
                                    type as SongData
                                )
                            )
                        )
                    } else {
                        callback?.onError(
                            SongListAction.SongSelectAction(
                                listOf(
                                    type as SongData
                                )
                            )
                        )
                    }
                }
            }
            ScreenAction.RetryAction.INSTANCE -> {
                if (type != null) {
                    showDataDialog(type, "Songs", SearchFragmentSongOptionRef(this))
                }
            }
        }
    }

    companion object {
        // SearchFragmentItemClickRef calls handleItemClick in its static form
        @JvmStatic
        fun handleItemClick(fragment: SearchFragment, screenAction: ScreenAction, type: Any?) = fragment.handleItemClick(screenAction, type)
    }
}
