/*
 * Shows a confirmation sheet whose heading, icon, body and buttons are picked by the type string,
 * and reports the user's choice through the listener lambda. onCreate sets the dialog style,
 * onCreateView inflates the binding, and onViewCreated fills its variables and hands the sheet
 * itself to it as state. onOptionSelected then dismisses the sheet and maps the chosen label to a
 * ScreenAction with its payload.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ControlBinding
import app.ui.base.BaseSheetFragment
import app.ui.event.ScreenAction
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.OrderData
import com.utilities.godmusic.mvvm.model.PlaylistData
import com.utilities.godmusic.mvvm.model.UserProfileData

/**
 * The expected type of data depends on type: a PlaylistData for Delete, a String for Device and an
 * OrderData for Subscription.
 */
class ConfirmationSheet(private val data: Any?, private val type: String?, private val listener: (ScreenAction, Any?) -> Unit) :
    BaseSheetFragment() {

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated, so
     * onViewCreated can use it without a check.
     */
    private lateinit var sheetConfirmationBinding: ControlBinding

    /**
     * The cast runs on first access only, so a data that is not a PlaylistData fails when delete
     * is chosen, not when the sheet opens.
     */
    private val playlistData: PlaylistData by lazy { data as PlaylistData }

    override fun onSheetStart() {

    }
    /**
     * A value matching none of the three labels only closes the sheet. Cancel, Upgrade and a
     * continuing Subscription use the agree label as their confirm title, and Logout and Device
     * use the logout label, so those sheets share these branches when that label is passed here.
     */
    fun onOptionSelected(value: String){
        dismiss()
        when(value) {
            getString(R.string.delete) -> {
                listener.invoke(ScreenAction.DeleteAction(null), playlistData)
            }
            getString(R.string.logout) -> {
                listener.invoke(ScreenAction.BackAction.INSTANCE, true)
            }
            getString(R.string.agree) -> {
                listener.invoke(ScreenAction.RefreshAction.INSTANCE, data)
            }
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        sheetConfirmationBinding = DataBindingUtil.inflate(inflater, R.layout.sheet_confirmation, container, false)
        return sheetConfirmationBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.inputDialogStyle)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each branch puts the heading in image, the icon resource in position, the body in
        // subtitle, the confirm label in title and the dismiss label in artist; an unmatched type
        // leaves all of them unset.
        when(type){
            "Delete" -> {
                sheetConfirmationBinding.image = getString(R.string.delete_playlist)
                sheetConfirmationBinding.position = R.drawable.ic_delete_playlist
                sheetConfirmationBinding.subtitle = getString(R.string.playlist_delete_info)
                sheetConfirmationBinding.title = getString(R.string.delete)
                sheetConfirmationBinding.artist = getString(R.string.cancel)
            }
            "Cancel" -> {
                sheetConfirmationBinding.image = getString(R.string.cancel_subscription)
                sheetConfirmationBinding.position = R.drawable.ic_report_problem
                sheetConfirmationBinding.subtitle = UserProfileData.subscriptionInfoData.alertInfo
                sheetConfirmationBinding.title = getString(R.string.agree)
                sheetConfirmationBinding.artist = getString(R.string.dismiss)
            }
            "Logout" -> {
                sheetConfirmationBinding.image = getString(R.string.logout)
                sheetConfirmationBinding.position = R.drawable.ic_log_out
                sheetConfirmationBinding.subtitle = getString(R.string.logout_info)
                sheetConfirmationBinding.title = getString(R.string.logout)
                sheetConfirmationBinding.artist = getString(R.string.cancel)
            }
            "Music" -> {
                sheetConfirmationBinding.image = getString(R.string.music_class)
                sheetConfirmationBinding.position = R.drawable.ic_report_problem
                sheetConfirmationBinding.subtitle = getString(R.string.music_info)
                sheetConfirmationBinding.title = getString(R.string.done)
                // This is a single-button sheet: artist is not set, and INVISIBLE hides the cancel
                // view while it still takes its layout space.
                sheetConfirmationBinding.cancel.visibility = View.INVISIBLE
            }
            "Upgrade" -> {
                sheetConfirmationBinding.image = getString(R.string.change_plan)
                sheetConfirmationBinding.position = R.drawable.ic_report_problem
                sheetConfirmationBinding.subtitle = getString(R.string.upgrade_info)
                sheetConfirmationBinding.title = getString(R.string.agree)
                sheetConfirmationBinding.artist = getString(R.string.dismiss)
            }
            "Device" -> {
                sheetConfirmationBinding.image = getString(R.string.multiple_device)
                sheetConfirmationBinding.position = R.drawable.ic_phone
                // data must be a String here, or the cast throws during view setup.
                sheetConfirmationBinding.subtitle = data as String
                sheetConfirmationBinding.title = getString(R.string.logout)
                sheetConfirmationBinding.artist = getString(R.string.cancel)
            }
            "Subscription" -> {
                sheetConfirmationBinding.image = getString(R.string.subscription)
                sheetConfirmationBinding.position = R.drawable.ic_report_problem
                // If data is not an OrderData, only the heading and icon are set.
                if(data is OrderData){
                    // When processContinue is true, the sheet gets agree and dismiss buttons;
                    // otherwise it gets a single done button, as in Music.
                    if(data.processContinue){
                        sheetConfirmationBinding.subtitle = data.message
                        sheetConfirmationBinding.title = getString(R.string.agree)
                        sheetConfirmationBinding.artist = getString(R.string.dismiss)
                    } else{
                        sheetConfirmationBinding.subtitle = data.message
                        sheetConfirmationBinding.title = getString(R.string.done)
                        sheetConfirmationBinding.cancel.visibility = View.INVISIBLE
                    }
                }
            }

        }
        sheetConfirmationBinding.state = this
        // Applies the variables at once rather than on the next frame, so the sheet opens with its
        // texts in place.
        sheetConfirmationBinding.executePendingBindings()
    }


}
