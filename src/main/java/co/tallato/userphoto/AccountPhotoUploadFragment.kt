/*
 * Lets the user take or pick a photo, crop it to a square, preview it and upload it through
 * AccountPhotoViewModel. The select and try-again buttons open a bottom sheet; its two options
 * check a runtime permission and then launch either the camera, writing into a temp file, or an
 * image chooser. onActivityResult passes the captured file or chosen URI to UCrop, stores the crop
 * output in destination and switches the screen to a confirm state, from which the upload button
 * sends that file path to the view model. A successful upload pops the back stack, while
 * permission grants re-run the action that asked for them. cameraPhotoPathString is shared between
 * the capture launch and its result, and is saved in the instance state so it survives recreation
 * while the camera app is in front.
 */
package co.tallato.userphoto

import android.Manifest
import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import co.tallato.CustomerMobileApp
import co.tallato.R
import co.tallato.base.BaseMvvmFragment
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.helpers.AppConstants
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.yalantis.ucrop.UCrop
import kotlinx.android.synthetic.main.fragment_user_photo_upload.view.*
import java.io.File
import java.io.IOException

class AccountPhotoUploadFragment : BaseMvvmFragment() {

    /**
     * Absolute path of the latest crop output temp file, set by createImageFile for any type other
     * than "camera".
     */
    private var uCropPhotoPathString: String? = null
    /**
     * Set by createImageFile just before the camera is launched and read back once the capture
     * returns, because a capture that writes to EXTRA_OUTPUT hands back no file path of its own.
     */
    private var cameraPhotoPathString: String? = null
    /**
     * Cropped image URI from UCrop.getOutput; it stays null until a crop succeeds, and while it is
     * null the upload button does nothing.
     */
    private var destination: Uri? = null
    private lateinit var viewModel: AccountPhotoViewModel
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_photo_upload, container, false)
    }

    override fun onInject() {
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Only the camera path is saved, since the fragment may be recreated while the external camera
     * app is running; the crop destination is not kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_CAMERA_PHOTO_PATH, cameraPhotoPathString)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing saved value leaves the field as it is.
        savedInstanceState?.getString(KEY_CAMERA_PHOTO_PATH)?.let { cameraPhotoPathString = it }
        // ViewModelProvider calls the factory only when no view model is stored yet for this
        // fragment, and on that call it returns this injected instance whatever modelClass is
        // asked for.
        val accountPhotoViewModel: ViewModel = CustomerMobileApp.appComponent.getAccountPhotoViewModel()
        // Factory that hands out the injected view model
        viewModel = ViewModelProviders.of(
                this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = accountPhotoViewModel as T
        })
                .get(AccountPhotoViewModel::class.java)

        // Starts hidden so its options appear only after the select or try-again button is
        // pressed.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().bottom_sheet)

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        // Listener and observer setup needs both the view and viewModel, which is why it comes
        // after the lines above.
        onSelectPhoto()
        onTakePhotoClickListenerOrOnSelectFromGallery()
        onUploadPhoto()
        observeUploadPhotoLiveData()
        observeErrorLiveData()
    }

    private fun observeUploadPhotoLiveData() {
        // Any emitted UserPhoto closes the flow; its content is not read.
        viewModel.uploadUserPhoto.observe(this, Observer<UserPhoto> {
            navigateToAccountPhotoFragment()
        })
    }

    private fun observeErrorLiveData() {
        // Errors that arrive while offline are dropped, because onOffline already shows the
        // connectivity error; a posted null value throws at it!!.
        viewModel.errorLiveData.observe(this, Observer {
            if (isOnline()) {
                handleError(it!!)
            }
        })
    }

    private fun navigateToAccountPhotoFragment() {
        activity?.let {
            val fragmentManager: androidx.fragment.app.FragmentManager? = it.supportFragmentManager
            fragmentManager?.let {
                // Pops inclusively up to the entry named after AccountPhotoStandardsFragment's
                // simple name, removing that entry and every entry above it.
                fragmentManager.popBackStack(AccountPhotoStandardsFragment::class.java.simpleName, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    private fun onSelectPhoto() {
        requireView().buttonSelectPhoto.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Shown only in the confirm state, it reopens the same sheet so that a new crop replaces
        // destination.
        requireView().buttonTryAgain.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onTakePhotoClickListenerOrOnSelectFromGallery() {
        requireView().textViewTakePhoto.setOnClickListener {
            // mayRequestCamera returns false when it has just requested the permission, so the
            // snackbar shows at that point; if the user then grants it, onRequestPermissionsResult
            // launches the camera. The sheet is hidden in either case.
            if (!mayRequestCamera()) {
                Snackbar.make(requireView().textViewTakePhoto, R.string.camera_permission_not_granted, Snackbar.LENGTH_LONG).show()
            } else {
                dispatchTakePictureIntent()
            }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        requireView().textViewSelectPhotoFromGallery.setOnClickListener {
            if (!mayRequestSelectPicture()) {
                Snackbar.make(requireView().textViewTakePhoto, R.string.storage_read_permission_not_granted, Snackbar.LENGTH_LONG).show()
            } else {
                pickFromGallery()
            }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no app able to handle the capture intent, nothing is launched and no message is
        // shown.
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
            val photoFile: File? = try {
                // Besides returning the file, this call records its path in cameraPhotoPathString;
                // an IOException yields null and the camera is not started.
                createImageFileForCamera(context)
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                // The camera app needs a content URI to write into this app's external files
                // directory, and the authority string must match the app's declared FileProvider;
                // the write grant below lets the camera app write to it.
                val photoURI: Uri = FileProvider.getUriForFile(
                        context as Activity,
                        getString(R.string.file_provider_authorities),
                        photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult.
                startActivityForResult(takePictureIntent, AppConstants.REQUEST_IMAGE_CAPTURE)
            }
        }

    }

    private fun pickFromGallery() {
        // Asks for any openable image through a chooser, and the picked URI comes back in
        // data.data under REQUEST_SELECT_PICTURE.
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), AppConstants.REQUEST_SELECT_PICTURE)
    }

    /**
     * Returns true below API 23, where permissions are granted at install time, or when CAMERA is
     * already held; otherwise it starts the request and returns false.
     */
    private fun mayRequestCamera(): Boolean {
        if (Build.VERSION.SDK_INT < 23) {
            return true
        }

        if (activity?.checkSelfPermission(CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }

        if (shouldShowRequestPermissionRationale(CAMERA)) {
            requestPermissions(arrayOf(CAMERA), REQUEST_CAMERA)
        } else {
            requestPermissions(arrayOf(CAMERA), REQUEST_CAMERA)
        }
        return false
    }

    /**
     * Same pattern for READ_EXTERNAL_STORAGE, with the answer handled under
     * REQUEST_STORAGE_READ_ACCESS_PERMISSION.
     */
    private fun mayRequestSelectPicture(): Boolean {
        if (Build.VERSION.SDK_INT < 23) {
            return true
        }

        if (activity?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager
                        .PERMISSION_GRANTED) {
            return true
        }

        if (shouldShowRequestPermissionRationale(CAMERA)) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_STORAGE_READ_ACCESS_PERMISSION)
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_STORAGE_READ_ACCESS_PERMISSION)
        }
        return false
    }

    private fun onUploadPhoto() {
        requireView().buttonUploadPhoto.setOnClickListener {
            // For a file URI, path is the absolute file path, which goes to the view model while a
            // loading state shows; success or failure then comes back through the two observers.
            destination?.let { destinationPath ->
                if (isOnline()) {
                    requireView().emptyStateLayout?.showLoading(R.drawable.ic_camera_filled, R.string.payment_method_saving)
                    viewModel.uploadUserPhoto(destinationPath.path!!)
                } else {
                    requireView().emptyStateLayout?.showError(R.drawable.warning_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the first matching branch runs. The UCrop error branch tests resultCode alone, so
        // any request that returns UCrop.RESULT_ERROR lands there, while cancelled results match
        // no branch and are ignored.
        when {
            requestCode == AppConstants.REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK -> {
                // Rebuilds a file URI from the path saved before launch; a null path, such as one
                // lost before saving, falls through to the error snackbar.
                val image = cameraPhotoPath?.let { Uri.fromFile(File(it)) }
                if (image != null) {
                    startCropActivity(this@AccountPhotoUploadFragment, image)
                } else {
                    view?.run {
                        Snackbar.make(this, R.string.something_went_wrong, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
            requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK -> {
                if (data != null) {
                    // A null data intent skips this branch without any message.
                    destination = UCrop.getOutput(data)

                    if (destination != null) {
                        // Switches to the confirm state: the cropped photo is shown and the select
                        // button is swapped for the upload and try-again buttons.
                        requireView().textViewTitle?.setText(R.string.confirm_your_photo)
                        requireView().textViewDescription?.setText(R.string.confirm_your_photo_desc)
                        requireView().imageViewPhoto?.setImageURI(destination)
                        requireView().imageViewCamera?.visibility = View.GONE
                        requireView().buttonSelectPhoto?.visibility = View.GONE
                        requireView().buttonUploadPhoto?.visibility = View.VISIBLE
                        requireView().buttonTryAgain?.visibility = View.VISIBLE
                    } else {
                        view?.run {
                            Snackbar.make(this, R.string.something_went_wrong, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            }
            resultCode == UCrop.RESULT_ERROR -> {
                view?.let {
                    // Shows UCrop's error message when the data carries one, and the generic text
                    // otherwise.
                    Snackbar.make(it, data?.let(UCrop::getError)?.message ?: getString(R.string.something_went_wrong), Snackbar.LENGTH_SHORT).show()
                }
            }
            requestCode == AppConstants.REQUEST_SELECT_PICTURE && resultCode == Activity.RESULT_OK -> {
                val imageUri = data?.data
                if (imageUri != null) {
                    startCropActivity(this, imageUri)
                } else {
                    view?.run {
                        Snackbar.make(this, R.string.toast_cannot_retrieve_selected_image, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Each request asks for one permission, so exactly one result is expected; an empty
            // grantResults from an interrupted request fails the size check and nothing runs.
            REQUEST_CAMERA ->
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent()
                }
            REQUEST_STORAGE_READ_ACCESS_PERMISSION ->
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromGallery()
                }
        }
    }

    /**
     * Clears any loading or error state and shows the content again.
     */
    override fun onOnline() {
        requireView().emptyStateLayout?.showContent()
    }

    override fun onOffline() {
        requireView().emptyStateLayout?.showError(R.drawable.warning_material, R.string.network_connectivity_error, R.string.network_connectivity_error_message)
    }

    /**
     * The cast fails if context is null or is not an Activity.
     */
    fun createImageFileForCamera(context: Context?): File = createImageFile(context as Activity, "camera")

    fun createImageFileForUcrop(context: Context?): File = createImageFile(context as Activity, "ucrop")

    fun createImageFile(context: Context, type: String): File {
        // For an app name of "My App" and type "camera", the prefix is "My_App_camera", and
        // createTempFile adds random digits and ".jpg"; a null storageDir makes createTempFile use
        // the default temp directory.
        val imageFileName = context.getString(R.string.app_name).replace(" ", "_") + "_" + type
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File = File.createTempFile(imageFileName, ".jpg", storageDir)
        // The match ignores case, and every other type is recorded as the crop path.
        if (type.equals("camera", true))
            cameraPhotoPathString = image.absolutePath
        else
            uCropPhotoPathString = image.absolutePath
        return image
    }

    private val cameraPhotoPath: String?
        get() = cameraPhotoPathString

    /**
     * Creates the crop output temp file, and an IOException there means no crop is started. UCrop
     * forces a 1:1 aspect ratio, limits the result to 600 by 600 pixels, and returns it under
     * UCrop.REQUEST_CROP to the given fragment.
     */
    private fun startCropActivity(fragment: Fragment, source: Uri?) {
        var uCropPhotoFile: File? = null
        try {
            uCropPhotoFile = createImageFileForUcrop(context as Activity)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // Continue only if the File was successfully created
        uCropPhotoFile?.let { uCropPhotoFile ->
            val destination: Uri = Uri.fromFile(uCropPhotoFile)

            val options = UCrop.Options()
            options.setStatusBarColor(confHelper.statusBarColor)
            options.setToolbarColor(confHelper.headerThemeBackgroundColor)
            // A null source starts nothing, leaving the unused temp file behind.
            source?.let {
                UCrop.of(source, destination)
                        .withAspectRatio(1f, 1f)
                        .withMaxResultSize(600, 600)
                        .withOptions(options)
                        .start(context as Activity, fragment)
            }
        }

    }

    companion object {
        /**
         * These permission request codes are kept apart from the activity request codes
         * AppConstants.REQUEST_IMAGE_CAPTURE and REQUEST_SELECT_PICTURE.
         */
        private const val REQUEST_CAMERA = 203
        /**
         * Also serves as the request code in onRequestPermissionsResult for the gallery path.
         */
        private const val REQUEST_STORAGE_READ_ACCESS_PERMISSION = 204
        private const val KEY_CAMERA_PHOTO_PATH = "camera_photo_path"
    }

}
