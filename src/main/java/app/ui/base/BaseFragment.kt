/*
 * Shared base for the app's screens: it sets up the app bar from the fragment arguments, shows a
 * banner ad on each resume when the profile's subscription data enables ads, and opens the bottom
 * sheets that other screens call into. Each sheet is kept in a field, so that showing one first
 * dismisses the sheets it replaces. Sheet listeners route back through onSongOptionListener, which
 * turns each screen action into a library request, a share, a navigation or a view model call.
 * Views are looked up through findViewCached, whose map is cleared in onDestroyView. Two observers
 * let subclasses drive the loading sheet and show error toasts.
 */
package app.ui.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.AlbumData
import com.utilities.godmusic.mvvm.model.ArtistData
import com.utilities.godmusic.mvvm.model.PlaylistData
import com.utilities.godmusic.mvvm.model.SongData
import com.utilities.godmusic.mvvm.model.UserProfileData
import com.utilities.godmusic.ui.activity.MenuActivity
import com.utilities.godmusic.ui.fragment.ArtistFragment
import com.utilities.godmusic.ui.fragment.BrowseFragment
import com.utilities.godmusic.ui.fragment.ContentFragment
import com.utilities.godmusic.ui.fragment.FilterFragment
import com.utilities.godmusic.ui.fragment.HomeFragment
import com.utilities.godmusic.ui.fragment.LibraryFragment
import com.utilities.godmusic.ui.fragment.MusicFragment
import com.utilities.godmusic.ui.fragment.ResDetailFragment
import com.utilities.godmusic.ui.fragment.ResTypeFragment
import com.utilities.godmusic.ui.fragment.ResourceFragment
import com.utilities.godmusic.ui.fragment.SearchFragment
import com.utilities.godmusic.ui.fragment.SongFragment
import com.utilities.godmusic.ui.fragment.WebFragment
import app.home.AppConfig
import app.home.LibraryData
import app.mvvm.observers.AddLibraryMessageObserver
import app.playlist.ui.MusicViewModel
import app.profile.HelpFragment
import app.profile.NotificationFragment
import app.profile.ProfileFragment
import app.profile.ReportFragment
import app.profile.SongCreditsFragment
import app.sheets.ConfirmationSheet
import app.sheets.ImageSourceSheet
import app.sheets.LoadingSheet
import app.sheets.PlaylistEditorSheet
import app.sheets.PlaylistPickerSheet
import app.sheets.SongOptionsSheet
import app.sheets.UpgradeSheet
import app.ui.event.ScreenAction as ClickOption
import app.common.ui.binding.navigateTo
import app.common.ui.binding.launchActivity
import app.common.ui.binding.setDebouncedClickListener
import app.common.ui.binding.setHtml
import databinding.ViewIds
import java.util.HashMap

abstract class BaseFragment : Fragment() {
    /**
     * Only the newest loading sheet is held here; showLoadingDialog, hideLoadingDialog and
     * errorObserver all dismiss through this field.
     */
    private var progressDialog: LoadingSheet? = null
    private var permissionDialog: ImageSourceSheet? = null
    @JvmField var typeDialog: UpgradeSheet? = null
    @JvmField var dataDialog: SongOptionsSheet? = null
    @JvmField var optionDialog: PlaylistPickerSheet? = null
    @JvmField var songOptionDialog: PlaylistEditorSheet? = null
    @JvmField var deletePlaylistDialog: ConfirmationSheet? = null
    /**
     * Created lazily by findViewCached; it maps view ids to views of the current view hierarchy
     * and must be emptied when that hierarchy is destroyed.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Scoped to the host activity, so every fragment in the same activity shares this instance and
     * its favouriteCount value.
     */
    val viewModel: app.playlist.ui.MusicViewModel by activityViewModels()
    /**
     * Replaced by a new instance on every resume while ads are enabled; onPause pauses whichever
     * instance is current.
     */
    private var adView: AdManagerAdView? = null

    /**
     * One listener instance is reused by every banner this fragment creates.
     */
    private val adListener = object : AdListener() {
        override fun onAdFailedToLoad(errorCode: LoadAdError) {
            Log.d("AD_LOAD_FAILED", "onAdFailedToLoad: ${errorCode.toString()}")
        }

        // The remove-ads view keeps the visibility the layout gave it until an ad actually loads,
        // and only then becomes visible.
        override fun onAdLoaded() {
            findViewCached(ViewIds.removeAds)?.visibility = View.VISIBLE
        }
    }

    /**
     * Leaves viewCache allocated but empty; a null cache is also handled.
     */
    open fun clearCachedViews() { viewCache?.clear() }
    /**
     * Cached views belong to the destroyed hierarchy; clearing them here keeps findViewCached from
     * returning them once a new view is created.
     */
    override fun onDestroyView() { super.onDestroyView(); clearCachedViews() }

    /**
     * Reads two optional arguments, the appBarTitle string and the isGreyBackground int; when both
     * are missing, the title is set to null and the primary color is used.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the title equals the my_voice string resource, it is rendered as HTML with a
        // superscript trademark mark instead of plain text.
        if (getString(R.string.my_voice) == arguments?.getString("appBarTitle")) {
            view.findViewById<MaterialTextView>(ViewIds.appBarTitle)?.also {
                it.setHtml("MyVoice<sup><small>TM</small></sup>")
            }
        } else {
            view.findViewById<MaterialTextView>(ViewIds.appBarTitle)?.text = arguments?.getString("appBarTitle")
        }

        // Only the value 1 selects the dark shade; getInt returns 0 for an absent key, so the
        // default is the primary color.
        val color = if (arguments?.getInt("isGreyBackground") == 1) ContextCompat.getColor(activity as Context, R.color.colorBlackShade)
            else ContextCompat.getColor(activity as Context, R.color.colorPrimary)
        view.findViewById<AppBarLayout>(ViewIds.appBarLayout)?.setBackgroundColor(color)
        // Menu and back do no work here: they post the clicked id into the shared view model for
        // whatever observes it, and nothing is posted if favouriteCount is null.
        view.findViewById<AppCompatImageView>(ViewIds.menu)?.setDebouncedClickListener{ viewModel.favouriteCount?.value = R.id.menu }
        view.findViewById<AppCompatImageView>(ViewIds.back)?.setDebouncedClickListener{ viewModel.favouriteCount?.value = R.id.back }
        // Search always opens searchFragment, passing the search_song string under the same
        // appBarTitle key that is read above.
        view.findViewById<AppCompatImageView>(ViewIds.search)?.setDebouncedClickListener{
            this.navigateTo(R.id.searchFragment, bundleOf("appBarTitle" to getString(R.string.search_song)))
        }
    }

    override fun onPause() { super.onPause()
        adView?.pause()
    }
    /**
     * The subscription flag is read on every resume, so a change to it takes effect the next time
     * a screen resumes.
     */
    override fun onResume() { if(UserProfileData.subscriptionInfoData.isAdEnabled) { adView = AdManagerAdView(activity)
        adView?.setAdSizes(AdSize.BANNER)
        // Each screen uses its own ad unit
        adView?.setAdUnitId(when (this) {
            is HomeFragment ->  "AD_UNIT_ID_HOME"
            is LibraryFragment -> "AD_UNIT_ID_LIBRARY"
            is MusicFragment, is BrowseFragment ->  "AD_UNIT_ID_MUSIC"
            is ResourceFragment -> "AD_UNIT_ID_RESOURCE"
            is SongFragment ->  "AD_UNIT_ID_SONG"
            is ArtistFragment -> "AD_UNIT_ID_ARTIST"
            is ContentFragment -> "AD_UNIT_ID_CONTENT"
            is FilterFragment -> "AD_UNIT_ID_FILTER"
            is HelpFragment -> "AD_UNIT_ID_HELP"
            is NotificationFragment ->  "AD_UNIT_ID_NOTIFICATION"
            is ProfileFragment ->  "AD_UNIT_ID_PROFILE"
            is ReportFragment ->  "AD_UNIT_ID_REPORT"
            is ResDetailFragment -> "AD_UNIT_ID_RES_DETAIL"
            is ResTypeFragment ->  "AD_UNIT_ID_RES_TYPE"
            is SearchFragment -> "AD_UNIT_ID_SEARCH"
            is SongCreditsFragment ->  "AD_UNIT_ID_SONG_CREDITS"
            is WebFragment ->  "AD_UNIT_ID_WEB"
            else ->  "AD_UNIT_ID_HOME"
        })
        // The container is null when the layout has no adContainer; in that case the ad view is
        // created but never attached or loaded. Example: resuming HomeFragment a second time finds
        // two children, destroys the banner at index 1 and adds the new one.
        val adLayout = findViewCached(ViewIds.adContainer)
        // The banner of an earlier resume was paused with the screen: the fresh one takes its place
        (adLayout as? LinearLayout)?.takeIf { it.childCount == 2 }?.apply { (getChildAt(1) as? AdManagerAdView)?.destroy(); removeViewAt(1) }
        // The new ad view is added, loaded and given the listener only when the container holds
        // exactly one child, its placeholder.
        if(adLayout != null) { if((adLayout as LinearLayout).childCount == 1) { adLayout.addView(adView)
            // Builds a default ad request and loads it into the ad view
            adView?.let { val request = AdManagerAdRequest.Builder().build()
                it.loadAd(request) }
            adView?.setAdListener(adListener)
        } } } else { findViewCached(ViewIds.adContainer)?.visibility = View.GONE }
        // This listener is set on every resume, whether or not ads are enabled, and opens the
        // upgrade sheet with the subscription string.
        findViewCached(ViewIds.removeAds)?.setDebouncedClickListener { this.showTypeDialog(this.getString(R.string.subscription)) }
        super.onResume()
    }

    /**
     * Closes the picker and editor sheets so that only the upgrade sheet is up; dataDialog is left
     * open.
     */
    fun showTypeDialog(type :String)  { optionDialog?.dismiss()
        songOptionDialog?.dismiss()
        typeDialog = UpgradeSheet(type)
        typeDialog?.show((requireActivity().supportFragmentManager), typeDialog?.tag)
    }

    /**
     * The listener is handed to the sheet unchanged; this method does not act on the confirmation
     * itself.
     */
    fun showDeletePlaylistDialog(playlistData :PlaylistData, listener: (ClickOption, Any?) -> Unit)  { optionDialog?.dismiss()
        songOptionDialog?.dismiss()

        deletePlaylistDialog = ConfirmationSheet(playlistData,"Delete", listener)
        deletePlaylistDialog?.show((requireActivity().supportFragmentManager), deletePlaylistDialog?.tag)
    }

    /**
     * Dismisses all three song-related sheets before opening the editor; if the fragment is
     * detached, activity is null and nothing is shown.
     */
    fun showSongOptionDialog(data: Any?, listener: (ClickOption, Any?) -> Unit)  {dataDialog?.dismiss()
        optionDialog?.dismiss()
        songOptionDialog?.dismiss()

        songOptionDialog = PlaylistEditorSheet(data, listener)
        (activity?.supportFragmentManager)?.also { songOptionDialog?.show(it, songOptionDialog?.tag) }
    }

    /**
     * dismiss is called on the current loading sheet before it is replaced, because progressDialog
     * keeps only the newest one.
     */
    fun showLoadingDialog(message: String = getString(R.string.fetching_server)) { progressDialog?.dismiss()
        // Not cancelable, so the sheet goes away only through hideLoadingDialog, errorObserver or
        // a later showLoadingDialog.
        progressDialog = LoadingSheet(message)
        progressDialog?.isCancelable = false
        progressDialog?.show(requireActivity().supportFragmentManager,progressDialog?.tag)
    }

    /**
     * Keeps the reference after dismissing, so a second call dismisses the same sheet again.
     */
    fun hideLoadingDialog() { progressDialog?.dismiss() }

    /**
     * The type expected for data depends on the action and is cast with as: AlbumData for
     * PlayAction and NextAction, SongData for SkipAction and FavouriteAction, and ArtistData for
     * PreviousAction.
     */
    fun onSongOptionListener(clickOption: ClickOption, data: Any?) {
        when (clickOption) {
            is ClickOption.PlayAction -> {
                // Adds the album to the user's library
                val albumData = data as AlbumData
                // viewModel.context supplies both the API service and the object handed to the
                // result observer.
                val repository = viewModel.context
                val body = JsonObject()
                body.addProperty("user_id", UserProfileData.userId)
                body.addProperty("type", "library")
                body.addProperty("type_id", albumData.albumId)
                // The request runs on the io scheduler, and AddLibraryMessageObserver receives the
                // result on the main thread.
                repository.apiService.addToLibrary(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AddLibraryMessageObserver(repository))
            }
            is ClickOption.ShareAction -> {
                dataDialog?.dismiss()

                // With no playlists in LibraryData there is nothing to pick, so the editor sheet
                // opens instead of the picker; both sheets get this method as their listener, so
                // their actions come back here.
                if(LibraryData.playlists.isNullOrEmpty()) { showSongOptionDialog(data, ::onSongOptionListener) }
                else {
                    optionDialog?.dismiss()

                    optionDialog = PlaylistPickerSheet( data, ::onSongOptionListener)
                    (activity?.supportFragmentManager)?.also { optionDialog?.show(it, optionDialog?.tag) }
                }
            }
            is ClickOption.PauseAction -> {
                // Shares the fixed AppConfig.shareText, not the data argument, through a chooser
                // titled Share via.
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText)
                shareIntent.type = "text/plain"
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            }
            is ClickOption.SkipAction -> {
                val title = getString(R.string.song_credits)
                // Opens MenuActivity with the song under the data key and the song_credits title.
                this.launchActivity(MenuActivity::class.java, bundleOf("appBarTitle" to title, "data" to data as SongData))
            }
            is ClickOption.FavouriteAction -> {
                // isFavourite true goes through viewModel.addToFavourites; false goes through
                // removeFavourite on viewModel.context.
                if (clickOption.isFavourite) {
                    viewModel.addToFavourites(data as SongData)
                } else {
                    viewModel.context.removeFavourite(data as SongData)
                }
            }
            is ClickOption.AddToPlaylistAction -> {
                // data is passed uncast, and the target playlist comes from the action itself.
                viewModel.addToPlaylist(data, clickOption.playlistData)
            }
            is ClickOption.NextAction -> {
                this.navigateTo(R.id.contentFragment,
                    bundleOf("data" to data as AlbumData, "appBarTitle" to getString(R.string.album))
                )
            }
            is ClickOption.PreviousAction -> {
                this.navigateTo(R.id.artistFragment, bundleOf("data" to data as ArtistData))
            }
            is ClickOption.CreateAction -> {
                // When the action carries a String, the editor sheet is reopened with data;
                // otherwise the action's data, and data cast to String, go to createPlaylist.
                if (clickOption.data is String) {
                    showSongOptionDialog(data, ::onSongOptionListener)
                } else {
                    viewModel.createPlaylist(clickOption.data, data as String)
                }
            }
            else -> {

            }
        }
    }

    fun showDataDialog(data: Any, type: String, listener: (ClickOption, Any?) -> Unit)  {
        dataDialog?.dismiss()
        // Only the previous options sheet is dismissed before the new one is shown.
        dataDialog = SongOptionsSheet(data, type, listener)
        dataDialog?.show((requireActivity().supportFragmentManager), dataDialog?.tag)
    }

    // Shows the given layout when the list has no items
    fun showIfNotEmpty(list: List<Any>?, layout: LinearLayout?): Boolean {
        // Returns true when the list has items. It never hides the layout, so a layout made
        // visible stays visible on later calls whose list has items.
        return if (list.isNullOrEmpty()) {
            layout?.visibility = View.VISIBLE
            false
        } else {
            true
        }
    }

    fun checkStoragePermission(listener: (String) -> Unit) {
        // The image source sheet opens only when both read and write storage are granted;
        // otherwise both are requested with request code 1 and the listener is not called here.
        if (ContextCompat.checkSelfPermission(activity as Context, Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity as Context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) { permissionDialog?.dismiss()
            permissionDialog = ImageSourceSheet(listener)
            permissionDialog?.show(activity?.supportFragmentManager!!, permissionDialog?.tag)
        } else { val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            requestPermissions(permissions, 1)
        }
    }

    fun hideKeyboard() {
        val inputManager: InputMethodManager? = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Uses the window of the activity's focused view; with no focused view, the token passed
        // is null.
        inputManager?.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    /**
     * true shows the loading sheet with the default fetching message, and false hides it.
     */
    val loadingObserver = Observer<Boolean> { data ->
        if (data) showLoadingDialog() else hideLoadingDialog()
    }

    @JvmField val errorObserver = Observer<String> { data ->
        progressDialog?.dismiss()
        // The network error message and empty messages produce no toast. dismiss on the loading sheet
        // still runs for every error.
        if (data != getString(R.string.network_error)) {
            val context = activity as Context
            if (!data.isNullOrEmpty()) Toast.makeText(context, data, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Example: the first call for adContainer searches the view and caches the result, and later
     * calls return it without a search. A miss is not cached, so it is searched again on each
     * call; before the fragment has a view, the result is null.
     */
    open fun findViewCached(viewId: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache?.get(viewId)
        if (view == null) {
            view = this.view?.findViewById(viewId)
            if (view != null) { viewCache?.put(viewId, view)
            } else { return null }
        }
        return view
    }

    /**
     * Shows a short snackbar attached to the given view.
     */
    fun showSnackbar(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}
