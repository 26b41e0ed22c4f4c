/*
 * Runs the sign-up screen. It binds a SettingsViewModel built from an account creator that comes
 * from the activity-scoped view model, and it turns that view model's LiveData triggers into
 * actions through small handler objects. Profile images come from the camera or the gallery and
 * pass through the cropper. Each is then rotated by its EXIF tag, rewritten as JPEG, and its URI
 * stored per picker slot in imageUris. createAccount sends the sign-up request; on success it
 * copies the returned profile into mApp.userInfo, configures the SIP account and uploads every
 * filled image slot. setFreeAccount runs later, from the registration observer, to set up a second
 * account on free_sip_domain.
 */
package com.daldefen.videochat.activities.assistant.fragments

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.firebase.messaging.FirebaseMessaging
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.assistant.AssistantActivity
import com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment
import a8.ApiClient
import app.adapters.AppUtils
import app.adapters.DialogHelper
import app.adapters.FileUtils
import app.item.viewmodel.AlertViewModel
import app.presentation.PointHistoryViewModel
import app.presentation.SettingsViewModel
import app.presentation.AccountLoginViewModelFactory
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.ui.binding.ImageButtonsBinding
import kotlinx.coroutines.launch
import org.linphone.core.TransportType
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.Format
import java.util.Calendar
import java.util.Locale

class SignUpFragment : GenericFragment<ImageButtonsBinding>() {
    /**
     * Scoped to the activity and not to this fragment; it is used only to build the account
     * creator handed to the factory.
     */
    private lateinit var sharedAssistantViewModel: PointHistoryViewModel
    /**
     * Set in onViewCreated; the handler classes read and write its LiveData, so they must only run
     * after that.
     */
    lateinit var viewModel: SettingsViewModel
    /**
     * Holds the error dialog built by setUserInfo's error path; DismissDialogHandler dismisses it,
     * and it stays uninitialized until that path runs.
     */
    lateinit var dialog: Dialog
    override fun getLayoutId(): Int = ResourceIdsMain.fragment_sign_up

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 0 is the storage request; on a grant, the current pickerIndex is passed to
        // onImageSourceSelected again. A denial or an empty result (a cancelled request) only
        // falls through to super.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.onImageSourceSelected(viewModel.pickerIndex.value!!)
        } else if (requestCode == 1 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // the camera event is only read here, its value is not used
            viewModel.cameraGranted
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets data binding observe LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        sharedAssistantViewModel =
            ViewModelProvider(requireActivity())[PointHistoryViewModel::class.java]
        val factory =
            AccountLoginViewModelFactory(
                sharedAssistantViewModel.createAccountCreator()
            )
        // Fragment-scoped; the factory passes in the account creator, which configureAccount and
        // setFreeAccount later fill in.
        viewModel = ViewModelProvider(this, factory)[SettingsViewModel::class.java]
        binding.setViewModel(viewModel)
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is registered again when the view is recreated. Permission requests go to
        // PermissionRequestHandler, whose codes 0 and 1 come back in onRequestPermissionsResult.
        viewModel.permissionRequest.observe(viewLifecycleOwner, ObserverWrapper { permission ->
            permission.handle(PermissionRequestHandler(this@SignUpFragment))
        })
        // Once storage access is granted, the image-source picker dialog opens.
        viewModel.storageGranted.observe(viewLifecycleOwner, ObserverWrapper { index ->
            index.handle(ImagePickerOpener(this@SignUpFragment))
        })
        // Ignores the emitted value and reads selectedTab again, storing it as userInfo.sex and
        // saving preferences on each change.
        viewModel.selectedTab.observe(viewLifecycleOwner, ObserverWrapper {
            mApp.userInfo.sex = (viewModel.selectedTab.value!!)
            mApp.userInfo.saveToPreferences(requireActivity())
        })
        // Launches the camera into a new file; the result arrives in getCameraImage.
        viewModel.cameraGranted.observe(viewLifecycleOwner, ObserverWrapper { trigger ->
            trigger.handle(CameraLauncher(this@SignUpFragment))
        })
        // The gallery path; its results arrive in pickImages.
        viewModel.imagePicked.observe(viewLifecycleOwner, ObserverWrapper { trigger ->
            trigger.handle(GalleryLauncher(this@SignUpFragment))
        })
        // Each ageSelected emission clears the image in the current picker slot.
        viewModel.ageSelected.observe(viewLifecycleOwner, ObserverWrapper { trigger ->
            trigger.handle(ClearImageHandler(this@SignUpFragment))
        })
        // Wraps the one shared EnabledSettingObserver, so every wrapper built from it compares
        // equal.
        viewModel.backgroundModeEnabled.observe(
            viewLifecycleOwner,
            ObserverWrapper(EnabledSettingObserver.instance)
        )
        viewModel.loginStarted.observe(viewLifecycleOwner, ObserverWrapper { trigger ->
            trigger.handle(CreateAccountHandler(this@SignUpFragment))
        })
        // FreeAccountObserver branches on viewModel.processing, which setFreeAccount sets to true.
        viewModel.registrationSucceeded.observe(viewLifecycleOwner, ObserverWrapper { trigger ->
            trigger.handle(FreeAccountObserver(this@SignUpFragment))
        })
        // The back button opens a PickerFragment over ageOptions and ageIndex, and the picker is
        // kept in dialogFragment.
        binding.setBackClickListener(View.OnClickListener { _ ->
            val picker = PickerFragment(viewModel, viewModel.ageOptions, 0, viewModel.ageIndex)
            dialogFragment = picker
            picker.show(childFragmentManager, "AgePicker")
        })
        // The menu button does the same for topicOptions and topicIndex, passing 1 where the age
        // picker passes 0.
        binding.setMenuClickListener(View.OnClickListener { _ ->
            val picker = PickerFragment(viewModel, viewModel.topicOptions, 1, viewModel.topicIndex)
            dialogFragment = picker
            picker.show(childFragmentManager, "TopicPicker")
        })
        // Opens the server's /Web/content page through ACTION_VIEW in whatever app handles it.
        binding.setPlayClickListener(View.OnClickListener { _ ->
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(mApp.baseUrl + "/Web/content")
                )
            )
        })
    }

    /**
     * Fills the account creator with the user's id, password and nickname on sip_domain over TLS,
     * as the default account. It then reloads the core's accounts from accountConfigXmlPath and
     * looks for one whose identity matches. It calls startGenericLogin only when no account
     * matches, so a call made while that account is already loaded starts no new login.
     */
    private fun configureAccount() {
        viewModel.accountCreator.username = "" + mApp.userInfo.userId
        viewModel.accountCreator.password = mApp.userInfo.password
        viewModel.accountCreator.domain = getString(ResourceIds2.sip_domain)
        viewModel.accountCreator.displayName = mApp.userInfo.nickName
        viewModel.accountCreator.transport = TransportType.Tls
        viewModel.accountCreator.setAsDefault(true)
        var isAvailable = false

        // Loads the accounts from the XML config first, so the search below can see them.
        AppApplication.coreContext.core.loadConfigFromXml(AppApplication.corePreferences.accountConfigXmlPath)
        val accountList = AppApplication.coreContext.core.accountList
        for (account in accountList) {
            val accStr = account.params.identityAddress?.asStringUriOnly()
            // With userId 42, the target is "sip:42@" followed by the creator's domain; an account
            // with a null identity never matches.
            val targetStr = "sip:${mApp.userInfo.userId}@${viewModel.accountCreator.domain}"
            if (accStr == targetStr) {
                isAvailable = true
                break
            }
        }
        if (isAvailable) {
            return
        } else {
            viewModel.startGenericLogin()
        }
    }

    /**
     * Registered while the fragment is constructed, because the Activity Result API needs
     * registration before the fragment starts. On success it has the media scanner index the new
     * photo, then crops mPhotoPath, which createImageFile set before the launch.
     */
    val getCameraImage =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // The scan's completion callback does nothing, and cropping does not wait for it.
                MediaScannerConnection.scanFile(
                    requireContext(),
                    arrayOf(mPhotoPath?.path),
                    null
                ) { _, _ -> }
                performCrop(mPhotoPath!!)
            }
        }

    /**
     * The last picker dialog opened by the back or menu button.
     */
    private var dialogFragment: PickerFragment? = null
    /**
     * Handles a gallery pick. A null URI (a cancelled pick) is ignored, and so is a URI whose MIME
     * type cannot be resolved. Only types containing "image" go on to the cropper; anything else
     * is dropped.
     */
    val pickImages =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                requireActivity().contentResolver.getType(uri)?.let {
                    // Only slot 0 rejects a video with a message; in other slots a video is
                    // dropped without one by the image check below.
                    if (viewModel.pickerIndex.value != null && viewModel.pickerIndex.value == 0) {
                        if (requireActivity().contentResolver.getType(uri)?.contains("video") == true) {
                            (requireActivity() as AssistantActivity).showErrorMessage(
                                getString(
                                    ResourceIds2.assistant_error_not_image
                                )
                            )
                            return@registerForActivityResult
                        }
                    }

                    if (requireActivity().contentResolver.getType(uri)?.contains("image") == true) {
                        performCrop(uri)
                    }
                }
            }
        }

    /**
     * URI of the camera's output file; createImageFile sets it and getCameraImage reads it back.
     */
    var mPhotoPath: Uri? = null
    private val maxSize = 50

    /**
     * Rotates the bitmap about its centre; a rotation of 0 or a null bitmap returns the input
     * unchanged. When a new bitmap is produced, the original is recycled, so callers must use only
     * the returned bitmap.
     */
    private fun rotate(original: Bitmap?, degrees: Int): Bitmap? {
        if (degrees != 0 && original != null) {
            val m = Matrix()
            // For a 400x300 bitmap the pivot is (200, 150), and a 90-degree turn yields a 300x400
            // result.
            m.setRotate(degrees.toFloat(), original.width.toFloat() / 2, original.height.toFloat() / 2)
            try {
                val converted = Bitmap.createBitmap(original, 0, 0, original.width, original.height, m, true)
                if (original != converted) {
                    original.recycle()
                    return converted
                }
            } catch (ex: OutOfMemoryError) {
                // 메모리가 부족하여 회전을 시키지 못할 경우 그냥 원본을 반환합니다.
            }
        }
        return original
    }


    /**
     * Overwrites the file at strFilePath with the bitmap as a quality-100 JPEG. Bitmap.compress
     * writes no EXIF orientation, so the already rotated pixels are not turned a second time when
     * the file is shown. A missing or unwritable path shows the not-an-image error.
     */
    private fun saveExifFile(resultBitmap: Bitmap, strFilePath: String) {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(File(strFilePath))
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        } catch (e: FileNotFoundException) {
            (requireActivity() as AssistantActivity).showErrorMessage(getString(ResourceIds2.assistant_error_not_image))
        } finally {
            // Closes the stream whether or not the write succeeded; a failure to close is only
            // printed.
            if (fos != null) {
                try {
                    fos.close()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }


    /**
     * Maps only the three plain rotation tags: for example, ORIENTATION_ROTATE_90 gives 90.
     * NORMAL, unknown values and the flip or transpose orientations all give 0.
     */
    private fun exifOrientationToDegrees(exifOrientation: Int): Int {
        val degrees = when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
        return degrees
    }

    /**
     * Runs after each crop. It moves the cropped copy to a unique temp name, rotates the pixels by
     * the EXIF tag and rewrites the JPEG. It then stores the file's URI at the current pickerIndex
     * in imageUris and posts the list again. A failed or cancelled crop leaves every slot
     * unchanged.
     */
    private val cropImage =
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                // the cropped image copied to a file of its own, so each slot keeps its own image (the
                // cropper names its copy by the second: the copy moves to a name of its own)
                val copy = File(result.getUriFilePath(requireContext(), true)!!)
                // createTempFile builds a name from "crop", a random part and ".jpg" in the copy's
                // own folder, and the copy is then renamed onto it.
                val filePath = File.createTempFile("crop", ".jpg", copy.parentFile).also { copy.renameTo(it) }.path
                var bitmap = BitmapFactory.decodeFile(filePath)
                try {
                    // An IOException while reading EXIF skips the rotation and the rewrite, but
                    // the URI is still stored below.
                    val exif = ExifInterface(filePath)
                    val exifOrientation: Int =
                        exif.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )
                    // For example, a photo tagged ROTATE_90 is turned by 90 degrees and written
                    // back, so the stored file shows upright.
                    val exifDegree = exifOrientationToDegrees(exifOrientation)
                    bitmap =
                        rotate(bitmap!!, exifDegree)
                    saveExifFile(bitmap!!, filePath)
                    // The bitmap is recycled once it is written; the slot keeps only the file's
                    // URI.
                    bitmap.recycle()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // pickerIndex chooses which slot receives the image; posting the list again tells
                // observers about the in-place change.
                viewModel.imageUris.value!![viewModel.pickerIndex.value!!] =
                    FileUtils.getUriFromPath(requireContext(), filePath)
                viewModel.imageUris.postValue(viewModel.imageUris.value)
            } else {
                // an error occurred
                val exception = result.error
            }
        }

    /**
     * The camera and gallery paths both meet here. The cropper shows guidelines and a rectangular
     * frame, and its result comes back in cropImage.
     */
    private fun performCrop(picUri: Uri) {
        // start cropping activity for pre-acquired image saved on the device
        cropImage.launch(
            CropImageContractOptions(
                uri = picUri, cropImageOptions = CropImageOptions(
                    guidelines = CropImageView.Guidelines.ON,
                    cropShape = CropImageView.CropShape.RECTANGLE,
                )
            )
        )
    }

    /**
     * Sends the whole mApp.userInfo to the server. On success, the shared view model's userInfo
     * LiveData is set to it, so observers see the uploaded profile. On error, the message is shown
     * in a dialog that is kept in the dialog field.
     */
    fun setUserInfo() {
        mApp.apiClient.requestSetUserInfo(
            requireContext(),
            mApp.userInfo,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    sharedViewModel.userInfo.value = mApp.userInfo
                }

                override fun onError(errorCode: Int, strErrorMsg: String?) {
                    // getIdentifier returns 0 for an unknown name; the raw message is shown then.
                    val strIdError = if (strErrorMsg == null) 0 else resources.getIdentifier(
                        strErrorMsg, "string",
                        requireActivity().packageName
                    )
                    val strError: String = if (strIdError != 0) getString(strIdError) else strErrorMsg ?: ""
                    // The dialog field is assigned before the cancel action can fire, because
                    // DismissDialogHandler reads that field when it is invoked.
                    val b = AlertViewModel(strError)
                    dialog = DialogHelper.createDialog(requireContext(), b)
                    b.setCancelAction(DismissDialogHandler(this@SignUpFragment))
                    dialog.show()
                }
            })
    }

    /**
     * Resolves the URI to a file path and uploads it for the current userId, launched in the
     * fragment's lifecycleScope. FileUploadCallback then routes the returned URL by the slot
     * index.
     */
    private fun fileUpload(uri: Uri, index: Int) {
        lifecycleScope.launch {
            val filePath = FileUtils.getPathFromUri(requireContext(), uri)
            mApp.apiClient.requestUploadFile(
                requireContext(),
                mApp.userInfo.userId, filePath, 1,
                FileUploadCallback(index, this@SignUpFragment)
            )
        }
    }

    /**
     * Builds the sign-up request from userInfo and the view model's fields, and sends it. age,
     * username, selectedTab, topicIndex, codes and countryCode must all be non-null, because they
     * are read with !!. On success it replaces the local profile with the server's and saves it.
     * It then subscribes to a push topic, configures the SIP account and uploads each filled image
     * slot.
     */
    fun createAccount() {
        val calendar: Calendar = Calendar.getInstance()
        val format: Format = DecimalFormat("00")
        mApp.userInfo.deviceId =
            AppUtils.getDeviceId(AppUtils.getDeviceIdentifier())
        // The birth date is today moved back by age whole years, with month and day padded to two
        // digits. With age 25 in year Y, month index 2 (March) and day 7, this gives
        // "(Y-25)-03-07"; the +1 is needed because Calendar.MONTH counts from 0.
        mApp.userInfo.birth =
            (calendar.get(Calendar.YEAR) - viewModel.age.value!!).toString() + "-" +
                    (format.format(calendar.get(Calendar.MONTH) + 1)) + "-" + format.format(
                calendar.get(
                    Calendar.DAY_OF_MONTH
                )
            )
        mApp.apiClient.requestSignup(
            requireActivity(),
            mApp.userInfo.password,
            mApp.userInfo.deviceId,
            mApp.userInfo.countryCode!!,
            mApp.userInfo.phoneNumber,
            viewModel.username.value!!.trim(),
            viewModel.selectedTab.value!!,
            mApp.userInfo.birth,
            viewModel.codes.value!![0],
            Locale.getDefault().country.lowercase(),
            viewModel.topicIndex.value!!,
            viewModel.topic.value?.trim()?.uppercase(),
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val data = result as ApiClient.UserProfileResult
                    mApp.userInfo.userId = data.id
                    mApp.userInfo.memberId = data.memberId
                    mApp.userInfo.extra1 = data.userImage
                    mApp.userInfo.point = data.heartPoint
                    mApp.userInfo.cash = data.coin
                    mApp.userInfo.nickName = data.nickname
                    mApp.userInfo.sex = data.sex
                    mApp.userInfo.birth = data.birth
                    mApp.userInfo.callPoint = data.callHeart
                    mApp.userInfo.local = data.local
                    mApp.userInfo.flagCode = data.flagCode
                    mApp.userInfo.motto = data.motto
                    mApp.userInfo.mottoCategory = data.mottoCategory
                    mApp.userInfo.vipLevel = data.grade
                    mApp.userInfo.lastLogin = data.endDate

                    // The country of the resources' locale, stored separately from the local value
                    // the server returned.
                    mApp.userInfo.local1 = resources.configuration.locale.country
                    mApp.userInfo.chatStatus = 0
                    mApp.userInfo.isNewUser = true
                    mApp.userInfo.saveToPreferences(context!!)
                    // The topic name comes from the sex value the server returned: sex 1 gives
                    // gender_1.
                    FirebaseMessaging.getInstance()
                        .subscribeToTopic("gender_${mApp.userInfo.sex}")
                    // Runs after userId has been replaced by the server's id, because
                    // configureAccount builds the SIP username and identity from it.
                    configureAccount()
                    // Slots equal to Uri.EMPTY are skipped. Every other slot is uploaded with its
                    // index, so the callback can tell slot 0 (the profile image) from the list
                    // images.
                    for (i in 0 until viewModel.imageUris.value!!.size) {
                        if (Uri.EMPTY != viewModel.imageUris.value?.get(i)) {
                            fileUpload(
                                viewModel.imageUris.value!![i],
                                i,
                            )
                        }
                    }
                }

                override fun onError(errorCode: Int, strErrorMsg: String?) {
                    Log.e(TAG, "createAccount strErrorMsg : $strErrorMsg")
                    val strIdError = if (strErrorMsg == null) 0 else resources.getIdentifier(
                        strErrorMsg, "string",
                        requireActivity().packageName
                    )
                    (requireActivity() as AssistantActivity).showErrorMessage(if (strIdError != 0) getString(strIdError) else strErrorMsg ?: "")
                }
            }
        )
    }

    /**
     * Returns a URI for the camera to write into. On API 24 and above it creates the directory if
     * needed, creates an empty temp file, and returns a FileProvider content URI that is also kept
     * in mPhotoPath. Below that, it returns a file URI to the timestamp name in the same
     * directory.
     */
    fun createImageFile(): Uri? {
        val timestamp: String = System.currentTimeMillis().toString()
        val imageFileName: String = "$timestamp.jpg"
        var uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            var photoFile: File? = null
            val directory = FileUtils.getDirectory()
            if (!directory.exists()) {
                directory.mkdirs()
            }
            try {
                // The timestamp name is only a prefix: createTempFile adds a random part, giving
                // names of the form "<millis>.jpg<random>.jpg".
                photoFile =
                    File.createTempFile(imageFileName, ".jpg", directory)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // FileProvider turns the file into a content URI under the file_provider_authority
            // authority, which the camera app can write to.
            uri = FileProvider.getUriForFile(
                requireContext(),
                resources.getString(ResourceIds2.file_provider_authority), photoFile!!
            )
            mPhotoPath = uri
        } else {
            uri = Uri.fromFile(File(FileUtils.getDirectory(), imageFileName))
        }
        return uri
    }

    /**
     * Follows the same flow as configureAccount, but uses free_sip_domain with
     * freeAccountConfigXmlPath and does not make the account the default. The next
     * registrationSucceeded emission then takes FreeAccountObserver's calibration-or-finish
     * branch.
     */
    fun setFreeAccount() {
        // Set before anything else, so the flag is true even when the account already exists and
        // no login starts.
        viewModel.processing.value = true
        viewModel.accountCreator.username = "" + mApp.userInfo.userId
        viewModel.accountCreator.password = mApp.userInfo.password
        viewModel.accountCreator.domain = getString(ResourceIds2.free_sip_domain)
        viewModel.accountCreator.displayName = mApp.userInfo.nickName
        viewModel.accountCreator.transport = TransportType.Tls
        viewModel.accountCreator.setAsDefault(false)
        var isAvailable = false
        AppApplication.coreContext.core.loadConfigFromXml(AppApplication.corePreferences.freeAccountConfigXmlPath)
        val accountList = AppApplication.coreContext.core.accountList
        for (account in accountList) {
            val accStr = account.params.identityAddress?.asStringUriOnly()
            val targetStr = "sip:${mApp.userInfo.userId}@${viewModel.accountCreator.domain}"
            if (accStr == targetStr) {
                isAvailable = true
                break
            }
        }
        if (isAvailable) {
            return
        } else {
            viewModel.startGenericLogin()
        }
    }

}
