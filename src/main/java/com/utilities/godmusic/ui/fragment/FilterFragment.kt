/*
 * Shows either an album list or a searchable artist list, chosen by the "appBarTitle" argument,
 * using data from AlbumArtistViewModel. onActivityCreated passes the "type" and "typeId" arguments
 * to the view model, starts the matching request and observes its loading flag, its errors and the
 * resulting list. Each non-empty result is copied into albumList or artistList, which back the
 * lazily built adapters. Text typed into searchText narrows the artist adapter's list, and a
 * dismiss action on a row opens the album or artist screen.
 */
package com.utilities.godmusic.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.base.BaseFragment
import app.ui.event.ScreenAction
import app.playlist.ui.AlbumArtistViewModel
import app.music.tabs.AlbumAdapter
import app.music.tabs.ArtistAdapter
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.AlbumData
import com.utilities.godmusic.mvvm.model.ArtistData
import app.common.ui.binding.navigateTo
import kotlinx.android.synthetic.main.fragment_filter.*
import java.util.Locale

class FilterFragment : BaseFragment()  {
  private val viewModel4: AlbumArtistViewModel by viewModels()
  private val albumList by lazy { arrayListOf<AlbumData>() }
  private val artistList by lazy { arrayListOf<ArtistData>() }
  private val albumAdapter: AlbumAdapter by lazy { AlbumAdapter(albumList) { action, data -> onItemClick(action, data) } }
  private val artistAdapter: ArtistAdapter by lazy { ArtistAdapter(artistList) { action, data -> onItemClick(action, data) } }
  /**
   * Read once on first use; if the fragment has no arguments bundle, the null result cannot be
   * cast to String and the read throws.
   */
  private val typeArgument by lazy { arguments?.getString("type", "") as String }
  private val typeIdArgument by lazy { arguments?.getString("typeId", "") as String }

  // open the clicked album or artist
  private fun onItemClick(action: ScreenAction, data: Any) {
    // Any other action is ignored, so nothing navigates and the keyboard is left as it is.
    if (action == ScreenAction.DismissAction.INSTANCE) {
      if (data is AlbumData) {
        navigateTo(R.id.contentFragment, bundleOf("appBarTitle" to "Album", "data" to data))
      } else if (data is ArtistData) {
        navigateTo(R.id.artistFragment, bundleOf("appBarTitle" to "Artist", "data" to data))
      }
      // Runs after either navigation, and also when data is neither an album nor an artist.
      hideKeyboard()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_filter, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    viewModel4.subscriptionStatus.observe(viewLifecycleOwner,  Observer{
      // Only an explicit true shows the spinner; false or null hides it.
      progressView.visibility = if(it==true) View.VISIBLE else View.GONE
    })
    viewModel4.plan.observe(viewLifecycleOwner,  errorObserver)

    // Both are set before the fetch calls below, so the view model already holds them when either
    // request starts.
    viewModel4.type = typeArgument
    viewModel4.typeId= typeIdArgument
    // Only "Album" or "Albums" picks the album path; any other title, or a missing one, falls
    // through to the artist path.
    when (arguments?.getString("appBarTitle")) {
      "Album", "Albums" -> {
        // filter album; reading the lazy property runs its initializer once
        viewModel4.getAddFavouriteAction()
        viewModel4.albumsLazy.observe(viewLifecycleOwner,
                Observer<List<AlbumData>> {
                  // When showIfNotEmpty returns false, the previous list and adapter are left as
                  // they were.
                  if (showIfNotEmpty(it, noDataItemView)) {
                    albumList.clear()
                    albumList.addAll(it)
                    contentRecyclerView.adapter = albumAdapter
                  }
                })
      }
      // filter artist
      else -> {
        // The search field is made visible only on this path, though its text listener is added
        // for both.
        searchText.visibility= View.VISIBLE
        viewModel4.getFetchTypeAction()
                viewModel4.artistsLazy.observe(viewLifecycleOwner,
                        Observer<List<ArtistData>> {
                          if (showIfNotEmpty(it, noDataItemView)) {
                            artistList.clear()
                            artistList.addAll(it)
                            contentRecyclerView.adapter = artistAdapter
                          }
                        })
      }
    }
    // filter the artist list as the search text changes
    searchText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        filterArtists(s.toString())
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


      }

    })
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onDestroy() {
    super.onDestroy()
    hideKeyboard()
  }

  // filter artist list
  private fun filterArtists(key: String) {
    // An empty key returns without touching the adapter, so it keeps showing the last filtered
    // list.
    if (key != "") {
      val filteredList: ArrayList<ArtistData> = ArrayList()
      // Always filters the full artistList rather than the adapter's current list; for key "bea",
      // "The Beatles" matches because both sides are lowercased with the default locale before the
      // substring check.
      artistList.forEach { m ->
        if (m.artistName.toString().lowercase(Locale.getDefault())
                        .contains(key.lowercase(Locale.getDefault()))
        ) {
          filteredList.add(m)
        }
      }
      with(artistAdapter) {
        // Only the adapter's list is replaced, so artistList stays whole for the next key.
        artists = filteredList
        notifyDataSetChanged()
      }

    }
  }

  companion object {
    // FilterItemClickRef and FilterItemClickRef2 reach onItemClick through here
    @JvmStatic
    fun handleNavigation(fragment: FilterFragment, action: ScreenAction, data: Any?) {
      // A null data is dropped here, because onItemClick takes only a non-null value.
      if (data != null) fragment.onItemClick(action, data)
    }
  }
}
