/*
 * Shows the signed-in user's profile through data binding and lets the user replace the profile
 * picture by camera capture or gallery pick, besides opening password, notification and
 * subscription screens. A tap on the picture goes through checkStoragePermission to
 * onImageOptionListener, which starts the camera or the gallery for a result. onActivityResult
 * then loads a bitmap through PhotoViewModel: directly for the camera, or for the gallery by
 * pushing a TypeData whose observer stores imagePath and calls loadBitmap. The bitmap observer
 * shows the image and uploads the file at imagePath as multipart data, while further observers
 * report loading, errors and success. imagePath is the shared state that links these steps.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.JsonObject
import com.utilities.godmusic.R
import com.utilities.godmusic.mvvm.model.TypeData
import com.utilities.godmusic.mvvm.model.UserProfileData
import com.utilities.godmusic.ui.activity.NotificationActivity
import com.utilities.godmusic.ui.activity.SubscribeActivity as PurchaseActivity
import com.utilities.godmusic.ui.activity.PwdChangeActivity
import app.databinding.UserProfileBinding
import app.mvvm.observers.ProfilePictureObserver as UpdateProfileObserver
import app.playlist.ui.PhotoViewModel
import app.ui.base.BaseFragment
import app.common.ui.binding.launchActivity
import app.common.ui.binding.setDebouncedClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_profile.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File
import java.io.IOException

class ProfileFragment : BaseFragment() {

    /**
     * Nullable because it is set only in onCreateView; every use goes through ?. so a call before
     * inflation does nothing.
     */
    private var binding: UserProfileBinding? = null
    // BaseFragment's viewModel is the shared MusicViewModel; each use below names this one viewModel
    private val photoViewModel: PhotoViewModel by viewModels()
    /**
     * Path of the picture to upload; assigned only in typeObserver and read by the camera branch
     * of onActivityResult and by bitmapObserver, so both need a TypeData to have arrived first.
     */
    private var imagePath: String? = null
    companion object{
        /**
         * Matched against requestCode in onActivityResult to choose the camera or the gallery
         * branch.
         */
        private const val REQUEST_CODE_CAMERA = 2
        private const val REQUEST_GALLERY = 3

        /**
         * Gives callers outside the class a static way to reach the private onImageOptionListener;
         * type "camera" opens the camera and any other value opens the gallery.
         */
        @JvmStatic
        fun openImageSource(fragment: ProfileFragment, type: String) = fragment.onImageOptionListener(type)
    }

    /**
     * Copies every emitted flag into UserProfileData, but shows the toast only when the flag is
     * true.
     */
    private val profileUpdatedObserver = Observer<Boolean> {
        UserProfileData.isUserProfileUpdated = it
        val context = activity as Context
        val message = "Profile picture has been updated successfully."
        if (it) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    // The upload's loading state shows and hides the loading sheet
    private val profilePictureObserver = loadingObserver

    /**
     * Stores the delivered path in imagePath; only a TypeData whose typeId is R.id.gallery
     * triggers loadBitmap here, while the camera branch of onActivityResult calls loadBitmap
     * itself.
     */
    private val typeObserver = Observer<TypeData>{
        val viewModel = photoViewModel
        imagePath = it.type

        if(it.typeId == R.id.gallery){
            viewModel.loadBitmap(imagePath)
        }
    }

    /**
     * Runs for each bitmap from viewModel.photo: shows it center-cropped, then uploads the file at
     * imagePath. LiveData ignores a repeated observe of the same observer with the same owner, so
     * repeated picks do not stack these observers.
     */
    private val bitmapObserver = Observer<Bitmap> {
        val viewModel = photoViewModel
        Glide.with(this).load(it).apply(RequestOptions.centerCropTransform()).into(profilePicture)

        viewModel.profilePicture.observe(viewLifecycleOwner, profilePictureObserver)
        viewModel.errorMessage.observe(viewLifecycleOwner, errorObserver)
        viewModel.profileUpdated.observe(viewLifecycleOwner, profileUpdatedObserver)

        // Upload the picked picture together with the user id as multipart form data
        val path = imagePath
        val repository = viewModel.repository
        val params = JsonObject()
        params.addProperty("user_id", UserProfileData.userId)
        // Stays null when imagePath is null, so the request then carries only the user id.
        var filePart: MultipartBody.Part? = null
        if (path != null) {
            val file = File(path)
            val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        }
        // The request runs on the io scheduler and its result is delivered on the main thread to
        // UpdateProfileObserver, which receives the repository.
        repository.apiService.updateProfilePicture(filePart, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdateProfileObserver(repository))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_profile,
            container,
            false)
        return binding?.root
    }

    /**
     * Rebinds the shared UserProfileData on every resume so the views show its current values;
     * executePendingBindings applies them at once instead of on the next frame.
     */
    override fun onResume() {
        super.onResume()
        if(UserProfileData.userId != null) {
            binding?.userProfile = UserProfileData.INSTANCE
            binding?.executePendingBindings()
        }
    }


    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val viewModel = photoViewModel
        // -1 is Activity.RESULT_OK, so cancelled picks and captures do nothing.
        if (resultCode == -1) {
            // Observed before any loading starts so the bitmap from either branch reaches
            // bitmapObserver.
            viewModel.photo.observe(viewLifecycleOwner, bitmapObserver)
            if (requestCode == REQUEST_CODE_CAMERA) {
                viewModel.loadBitmap(imagePath)
            } else if (requestCode == REQUEST_GALLERY) {
                // Resolve the file path of the picked image from the media store
                val context = activity as Context
                // The gallery result must carry a content URI in its data.
                val uri = data?.data as Uri
                // _data is the media store's file path column; the value from the first row
                // becomes the upload path.
                val projection = arrayOf("_data")
                val cursor = context.contentResolver.query(uri, projection, null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val selectedPath: String = cursor.getString(cursor.getColumnIndex(projection[0]))
                        cursor.close()
                        // Goes through typeObserver, which sets imagePath and calls loadBitmap;
                        // the resulting bitmap then reaches bitmapObserver, which uploads it.
                        viewModel.getPhotoLiveData().value = TypeData(selectedPath, R.id.gallery)
                        File(selectedPath)
                    } else {
                        cursor.close()
                    }
                }
            }
       }
    }

/********** Handle Permission Result **********/

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        // Any denial in the results for request code 1 shows the snackbar; any other request code,
        // or an empty result array, passes onImageOptionListener to checkStoragePermission again.
        if (requestCode == 1
            && grantResults.isNotEmpty()
            && grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            // Permission request was denied.
            showSnackbar(parentView, "Allow camera and storage permission to continue or grant permission from settings settings")
        } else {
            checkStoragePermission(::onImageOptionListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All four views share profileClick, which routes each click by view id.
        profilePicture.setDebouncedClickListener(profileClick)
        changePassword.setDebouncedClickListener(profileClick)
        notification.setDebouncedClickListener(profileClick)
        subscription.setDebouncedClickListener(profileClick)
    }

    /**
     * Initialised when the fragment is constructed, so it already exists when onViewCreated
     * attaches it.
     */
    private val profileClick: (View) -> Unit = {
        when(it.id){
            R.id.profilePicture ->{
                // Changing the picture starts with the permission check rather than opening a
                // source directly.
                checkStoragePermission(::onImageOptionListener)
            }
            R.id.changePassword->{
                launchActivity(PwdChangeActivity::class.java, bundleOf("appBarTitle" to getString(
                    R.string.change_password)))
            }
            R.id.notification->{
                launchActivity(NotificationActivity::class.java, bundleOf("appBarTitle" to getString(
                    R.string.notification_settings)))
            }
            R.id.subscription->{
                // Besides the title, passes data "profile" to the subscription screen.
                launchActivity(PurchaseActivity::class.java, bundleOf("data" to "profile",
                    "appBarTitle" to getString(R.string.subscription)))
            }
        }
    }

    private fun onImageOptionListener(type: String){
        val viewModel = photoViewModel
        // Registered before either source opens, so a TypeData set later, as the gallery branch of
        // onActivityResult does, reaches typeObserver.
        viewModel.getPhotoLiveData().observe(viewLifecycleOwner, typeObserver)
        if(type == "camera") {
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .apply {
                // apply is inline, so this return leaves onImageOptionListener itself, and the
                // also block never starts an activity when no camera app can handle the intent.
                if (resolveActivity(activity?.packageManager!!) == null) {
                    return
                }

                // An IOException leaves file null, which makes the check below return without
                // launching the camera.
                var file: File? = null
                try {
                    file = viewModel.createImageFile(activity as Context)
                } catch (ignored: IOException) {
                }
                // Continue only if the File was successfully created
                if (file == null) {
                    return
                }

                // The authority is the package name plus ".provider"; FileProvider needs a
                // provider declared with exactly that authority.
                val photoURI: Uri = FileProvider.getUriForFile(
                    activity as Context, activity?.packageName + ".provider",
                    file
                )
                // The camera app writes the full-size image to this URI instead of returning it in
                // the result intent.
                putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            } .also {
                startActivityForResult(it, REQUEST_CODE_CAMERA)
            }
        } else {
            val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            galleryIntent.type = "image/*"

            // Create an intent to open the gallery
            val chooserIntent = Intent.createChooser(galleryIntent, "Select Image")
            // The chooser result comes back with REQUEST_GALLERY and is handled by the gallery
            // branch of onActivityResult.
            startActivityForResult(chooserIntent, REQUEST_GALLERY)
            }
    }

}
