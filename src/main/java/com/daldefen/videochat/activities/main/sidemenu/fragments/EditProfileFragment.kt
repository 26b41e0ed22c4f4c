/*
 * Lets the user edit an existing profile or create a new one, with image slots kept in
 * AssistantViewModel. onViewCreated reads the UserInfo argument, builds the view model and
 * connects its events to image picking, camera capture, saving and SIP account setup. Images come
 * from the gallery (pickImages) or the camera (createImageFile, then getCameraImage) and go
 * through performCrop. cropImage then fixes the EXIF rotation in place, and fileUpload stores the
 * returned URL in the slot named by pickerIndex. Saving goes through saveAccount when userId > 0
 * and through createAccount otherwise, and both then send image slots.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments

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
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.main.MainActivity
import com.daldefen.videochat.activities.main.dialog.fragments.ImagePickerFragment
import com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment
import app.adapters.AddressFormatter
import a8.ApiClient
import app.adapters.DialogHelper
import app.adapters.FileUtils
import app.assistant.AssistantViewModel
import app.assistant.UserViewModelFactory
import app.data.UserInfo
import app.item.viewmodel.AlertViewModel
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.ui.binding.ActionBarBinding2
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

class EditProfileFragment : GenericFragment<ActionBarBinding2>() {

    /**
     * Built in onViewCreated from a factory seeded with mUserInfo, so it must not be read before
     * that point.
     */
    lateinit var viewModel: AssistantViewModel
    /**
     * Shared by every error callback, so each new error dialog replaces the one held before and
     * only the latest can be cancelled in onDestroyView.
     */
    lateinit var dialog: Dialog
    lateinit var mUserInfo: UserInfo

    /**
     * The last picker shown. It is held so onDestroyView can dismiss it if it is still open.
     */
    private var dialogFragment: PickerFragment? = null
    /**
     * Content URI of the latest camera target. createImageFile sets it, and the getCameraImage
     * callback reads it to scan the file and crop it.
     */
    var mPhotoPath: Uri? = null

    override fun getLayoutId(): Int {
        return ResourceIdsMain.fragment_setting
    }

    /**
     * Tears down open dialogs with the view so they do not outlive it.
     */
    override fun onDestroyView() {

        super.onDestroyView()

        // dismissAllowingStateLoss is used because the fragment's state may already be saved by
        // this point, and a plain dismiss could then throw.
        dialogFragment?.takeIf { it.showsDialog }?.dismissAllowingStateLoss()

        // dialog is lateinit and is assigned only when an error callback runs, so isInitialized
        // guards against reading it before any error.
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.cancel()
        }
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        // Request code 0 is the storage request and 1 the camera request; only the first grant
        // result is checked. The picker slot to resume comes from pickerIndex, which holds the
        // selected image index.
        if (requestCode==0 && grantResults.isEmpty()==false && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
            val position  = viewModel.pickerIndex.value
            viewModel.selectPickerIndexWithStorage(position!!)
        } else if (requestCode==1 && grantResults.isEmpty()==false && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
            // Once the camera grant arrives, capture starts at once with a fresh target file
            // rather than waiting for another cameraAllowed event.
            getCameraImage.launch(createImageFile())
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    override fun onViewCreated(view:View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        binding.setLifecycleOwner(viewLifecycleOwner)
        val args = arguments

        // The profile to edit arrives as a serialized UserInfo under the "userInfo" key.
        if (args != null && args.containsKey("userInfo")) {
            mUserInfo = arguments?.getSerializable("userInfo") as UserInfo
        } else {
            goBack()
        }

        val factory = UserViewModelFactory(mUserInfo)

        viewModel = ViewModelProvider(this, factory).get(AssistantViewModel::class.java)

        binding.setSection((viewModel))
        binding.setItem((sharedViewModel))

        // Opening the picker empties the chosen slot and republishes the list, so observers redraw
        // it blank.
        viewModel.pickerOpened.observe(viewLifecycleOwner) { event ->
            event.handle {
                val position = viewModel.pickerIndex.value
                // The list is changed in place, so postValue with the same instance is what tells
                // observers it changed.
                viewModel.primaryValues.value!!.set(position!!, "")
                viewModel.primaryValues.postValue(viewModel.primaryValues.value)
                // termsAccepted (the images changed) is set after every image change, here and after an
                // upload.
                viewModel.termsAccepted.setValue(true)

            }
        }

        // When storage access is granted, the image picker is shown with the view model as its
        // listener, so its choices come back as view model events.
        viewModel.storageGranted.observe(viewLifecycleOwner) { event ->
            event.handle {

                val picker = ImagePickerFragment()
                picker.show(this.childFragmentManager, "ImagePicker")
                picker.setListener(viewModel)

            }
        }

        viewModel.cameraAllowed.observe(viewLifecycleOwner) { event ->
            event.handle {
                val uri = mPhotoPath
                getCameraImage.launch(createImageFile())


            }
        }

        viewModel.galleryRequested.observe(viewLifecycleOwner) { event ->
            event.handle {
                pickImages.launch("image/*")

            }
        }

        viewModel.storageEvent.observe(viewLifecycleOwner) { event ->
            event.handle {

                // A positive userId marks an existing account. Zero or less means the profile is
                // new, so a sub-account is created.
                if (mUserInfo.userId>0) {
                    saveAccount()
                } else {
                    createAccount()
                }

            }
        }


        viewModel.registrationSucceeded.observe(viewLifecycleOwner) { event ->
            event.handle {

                // The first event, while busy is still false, registers the free account.
                // setFreeAccount sets busy to true, so any later event takes the goBack branch.
                if (viewModel.busy.value==false) {
                    setFreeAccount(mUserInfo)
                } else {
                    goBack()
                }

            }
        }

        binding.setSearchClickListener {
            goBack()
        }

        // Each picker gets the view model, its item list, a kind number (0, 1 or 2) and the
        // current index. The selection therefore reaches the view model, not this fragment.
        binding.setBackClickListener {
            val items = viewModel.ageItems
            dialogFragment = PickerFragment(viewModel, items, 0, viewModel.ageIndex)
            dialogFragment!!.show(this.childFragmentManager, "AgePicker")
        }

        binding.setCloseClickListener {
            val items = viewModel.topicItems
            dialogFragment = PickerFragment(viewModel, items, 1, viewModel.topicIndex)
            dialogFragment!!.show(this.childFragmentManager, "TopicPicker")
        }

        binding.setMenuClickListener {
            val items = viewModel.stepItems
            dialogFragment = PickerFragment(viewModel, items, 2, viewModel.stepIndex)
            dialogFragment!!.show(this.childFragmentManager, "TopicPicker")
        }

        binding.setHelpClickListener {
            // Opens the app's base URL with "/Web/content" appended in whatever app handles
            // ACTION_VIEW.
            startActivity(Intent("android.intent.action.VIEW", Uri.parse("${mApp.baseUrl}/Web/content")))
        }

        // Only an existing user has stored images to load. A new profile starts with the slots as
        // the view model sets them up.
        if (mUserInfo.userId>0) {
            getUserImageList()
        }


    }


    /**
     * Fills the image slots from the server: server item i goes into slot i + 1, because slot 0 is
     * kept apart from the image list.
     */
    private fun getUserImageList() {

        mApp.apiClient.requestUserImageList(requireContext(), mUserInfo.userId, object : ApiClient.ResponseCallback {

            override fun onSuccess2(result: ApiClient.ApiResult?) {
                val imageList = result as ApiClient.FriendImagesResult
                val images = imageList.images!!
                val items = images.toList()

                if (items.isEmpty() == false) {
                    for (index in items.indices) {

                        // Picks newImage when it is non-empty and not the text "null", and
                        // otherwise falls back to image. For example, newImage "" or "null" with
                        // image "a.jpg" stores "a.jpg".
                        viewModel.primaryValues.value!!.set(index + 1, if ((items[index]).newImage!!.isNotEmpty()==true) (if ((items[index]).newImage!!!="null") (items[index]).newImage!! else (items[index]).image!!) else (items[index]).image!!)
                        // secondaryValues keeps a copy of the loaded values. saveAccount later
                        // compares against it so that only changed slots are sent.
                        viewModel.secondaryValues.value!!.set(index + 1, viewModel.primaryValues.value!![index + 1])

                    }

                    viewModel.primaryValues.postValue(viewModel.primaryValues.value)
                }
            }

            override fun onError(errorCode: Int, errorMessage: String?) {

                // The error message is tried as the name of a string resource. A found id
                // (non-zero) shows the localized text, and otherwise the raw message is shown, or
                // an empty string when it is null.
                val errText = resources.getIdentifier(errorMessage, "string", requireActivity().packageName)
                val alert = AlertViewModel(if (errText != 0) getString(errText) else errorMessage.orEmpty())

                // Unlike the other error handlers, this alert sets isVisible to false and turns
                // off cancel before it is shown.
                alert.isVisible=(false)
                dialog = DialogHelper.createDialog(requireContext(), alert)

                alert.setCancelActionWithLabel({
                    dialog.dismiss()
                })
                alert.setCancelEnabled(false)

                dialog.show()
            }
        })


    }
    /**
     * Prepares the account creator for the SIP domain, loads the account config XML, and starts
     * login unless a matching account already exists.
     */
    private fun configureAccount(userInfo: UserInfo) {

        viewModel.accountCreator.setUsername(userInfo.userId.toString())
        viewModel.accountCreator.setPassword(mApp.userInfo.password)
        viewModel.accountCreator.setDomain(getString(ResourceIds2.sip_domain))
        viewModel.accountCreator.setDisplayName(userInfo.nickName)
        viewModel.accountCreator.setTransport(TransportType.Tls)
        viewModel.accountCreator.setAsDefault(false)

        // Load our default config
        val coreContext = AppApplication.coreContext
        coreContext.core.loadConfigFromXml(AppApplication.corePreferences.accountConfigXmlPath)

        // Check if we have already logged in with this account
        for (account in coreContext.core.accountList) {
            // The identity compared is "sip:<userId>@<domain>". For example, userId 42 gives
            // "sip:42@" followed by the creator's domain. A match returns early without logging
            // in.
            if (account.params.identityAddress?.asStringUriOnly() == "sip:" + userInfo.userId + '@' + viewModel.accountCreator.getDomain()) {
                return
            }
        }

        // If the account hasn't already been used, start login process
        viewModel.startGenericLogin()
    }



    /**
     * Registers a sub-account under the app user's credentials from the form values, then sends
     * its images and sets up its SIP account.
     */
    fun createAccount() {

        val filter = Calendar.getInstance()
        val formatter: Format = DecimalFormat("00")

        // Birth is the current year minus birthYear, with the current month and day zero-padded.
        // Calendar.MONTH is zero-based, hence the +1, so March 7 with birthYear 25 gives
        // "<year−25>-03-07".
        mApp.apiClient.requestCreateSubAccount(requireContext(), mApp.userInfo.userId, mApp.userInfo.password,
            mApp.userInfo.deviceId, mApp.userInfo.fcmToken!!, mApp.userInfo.phoneNumber, viewModel.phoneNumber.value!!, mApp.userInfo.sex,
            (filter.get(Calendar.YEAR)-viewModel.birthYear.value!!).toString()+"-"+formatter.format(filter.get(Calendar.MONTH)+1)+"-"+formatter.format(filter.get(Calendar.DAY_OF_MONTH)),
            viewModel.primaryValues.value!![0], Locale.getDefault().country.lowercase(), viewModel.topicIndex.value!!.toInt(), viewModel.gender.value!!,
            object : ApiClient.ResponseCallback {

                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val numres = result as ApiClient.CountResult
                    // Every slot from 1 up that is not empty and not "null" is sent, with the
                    // slot index as the server position. The new id comes back as the count field.
                    for (index in 1..<viewModel.primaryValues.value!!.size) {
                        if(viewModel.primaryValues.value!![index].isNotEmpty()==true && viewModel.primaryValues.value!![index]!="null") {
                            mApp.apiClient.requestSetUserImageList(requireContext(), numres.count, index, viewModel.primaryValues.value!![index], null)
                        }
                    }
                    // mUserInfo takes the new id only after the image requests have been sent with
                    // numres.count. configureAccount then builds the SIP username from it.
                    mUserInfo.userId = numres.count
                    mUserInfo.nickName = viewModel.phoneNumber.value
                    configureAccount(mUserInfo)
                }

                override fun onError(errorCode: Int, errorMessage: String?) {

                    val errText = resources.getIdentifier(errorMessage, "string", requireActivity().packageName)
                    val alert = AlertViewModel(if (errText != 0) getString(errText) else errorMessage.orEmpty())

                    dialog = DialogHelper.createDialog(requireContext(), alert)

                    alert.setCancelActionWithLabel({
                        dialog.dismiss()
                    })

                    dialog.show()
                }
            })
    }

    /**
     * Works like configureAccount, but uses the free domain and free account config. It also sets
     * busy to true first, which the registrationSucceeded observer reads to choose between this
     * method and goBack.
     */
    fun setFreeAccount(userInfo: UserInfo) {

        viewModel.busy.setValue(true)
        viewModel.accountCreator.setUsername(userInfo.userId.toString())
        viewModel.accountCreator.setPassword(mApp.userInfo.password)
        viewModel.accountCreator.setDomain(getString(ResourceIds2.free_domain))
        viewModel.accountCreator.setDisplayName(userInfo.nickName)
        viewModel.accountCreator.setTransport(TransportType.Tls)
        viewModel.accountCreator.setAsDefault(false)

        // Load our default config
        val coreContext = AppApplication.coreContext
        coreContext.core.loadConfigFromXml(AppApplication.corePreferences.freeAccountConfigXmlPath)

        // Check if we have already logged in with this account
        for (account in coreContext.core.accountList) {
            if (account.params.identityAddress?.asStringUriOnly() == "sip:" + userInfo.userId + '@' + viewModel.accountCreator.getDomain()) {
                return
            }
        }

        viewModel.startGenericLogin()

    }

    /**
     * TakePicture writes into the URI given at launch and reports only success. The photo is
     * therefore found again through mPhotoPath.
     */
    val getCameraImage = registerForActivityResult(
    ActivityResultContracts.TakePicture()
    ) { bool ->

    if (bool==true) {

        // Asks the media scanner to index the new photo. The completion callback does nothing.
        MediaScannerConnection.scanFile(
            requireContext(),
            arrayOf(mPhotoPath?.path),
            null
        ) { path, uri ->
        }
        performCrop(mPhotoPath)
    }

    }

    /**
     * Gets the cropped file, rewrites it upright according to its EXIF orientation, and then
     * uploads it.
     */
    private val cropImage = registerForActivityResult<CropImageContractOptions, CropImageView.CropResult>(
        CropImageContract()
    ) { result ->

        if (result.isSuccessful) {

            // Passing true asks the cropper for the cropped file's path, which the EXIF reader and
            // the later overwrite both need.
            val mFilePath: String = result.getUriFilePath(requireContext(), true)!!
            val bitmap = BitmapFactory.decodeFile(mFilePath)

            try {
                val exif = ExifInterface(mFilePath)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                val rotate = exifOrientationToDegrees(orientation)
                val rotatedBitmap = rotate(bitmap, rotate)
                // 回転後のBitmapを保存する
                saveExifFile(rotatedBitmap!!, mFilePath)
                // The bitmap has already been written to disk here, so its memory can be freed
                // before the upload starts.
                rotatedBitmap.recycle()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // The upload runs even when the rotation failed with an IOException, because that
            // catch only logs the error.
            fileUpload(FileUtils.getUriFromPath(requireContext(), mFilePath))


        } else {
            result.error
        }

    }


    /**
     * Both callback checks read the MIME type from the content resolver. A URI with no known type
     * is dropped.
     */
    val pickImages = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->

        if (uri!=null && requireActivity().contentResolver.getType(uri)!=null) {

            // Slot 0 rejects videos with a message. In other slots, only image types continue to
            // cropping, so videos are dropped there without a message.
            if (viewModel.pickerIndex.value==0 && requireActivity().contentResolver.getType(uri)?.contains("video") == true) {
                (requireActivity() as MainActivity).showMessage(getString(ResourceIds2.assistant_error_not_image))
            } else {
                if (requireActivity().contentResolver.getType(uri)?.contains("image") == true) {
                    performCrop(uri)
                }
            }

        }
    }

    /**
     * A null URI does nothing. Otherwise the cropper opens with a rectangular frame, guidelines
     * shown and a fixed 170:200 aspect ratio.
     */
    private fun performCrop(uri: Uri?) {

        if (uri!=null) {

            cropImage.launch(
                CropImageContractOptions(
                    uri = uri,
                    cropImageOptions = CropImageOptions(
                        cropShape = CropImageView.CropShape.RECTANGLE,
                        guidelines = CropImageView.Guidelines.ON,
                        aspectRatioX = 170,
                        aspectRatioY = 200
                    )
                )
            )

        }
    }

    /**
     * Makes a target file for the camera named from the current time in milliseconds, and returns
     * its URI.
     */
    fun createImageFile(): Uri {

        // createTempFile adds a random number and its own ".jpg" suffix after this prefix, so the
        // file name looks like "<millis>.jpg<random>.jpg".
        val imageFileName = System.currentTimeMillis().toString() + ".jpg"
        var image: File? = null
        var path: Uri
        // From API 24 on, the file is shared through FileProvider under the authority from the
        // fileProvider resource. Below that, a plain file URI is built and no file is created.
        if (Build.VERSION.SDK_INT >= 24) {
            val uri = FileUtils.getDirectory()
            if (!uri.exists()) {
                uri.mkdirs()
            }
            try {
                image = File.createTempFile(imageFileName, ".jpg", uri)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            path = FileProvider.getUriForFile(
                requireContext(),
                resources.getString(ResourceIds2.fileProvider),
                image!!
            )
            mPhotoPath = path
        } else {
            path = Uri.fromFile(File(FileUtils.getDirectory(), imageFileName))
        }

        return path
    }

    /**
     * Maps the three pure rotation tags to degrees. Every other value, including flips and
     * undefined, maps to 0 and leaves the image as it is.
     */
    private fun exifOrientationToDegrees(exifOrientation: Int): Int {
        return if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            90
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            180
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            270
        } else {
            0
        }
    }

    /**
     * 画像回転
     */
    private fun rotate(source: Bitmap?, degree: Int): Bitmap? {

        var retval:Bitmap?

        if (degree==0 || source==null) {
            return source
        }

        val matrix = Matrix()
        // The rotation is about the bitmap's centre, and createBitmap resizes the output to fit
        // the turned image. A 90° turn of 100×200 therefore gives 200×100.
        matrix.setRotate(degree.toFloat(), source.width.toFloat() / 2, source.height.toFloat() / 2)
        retval = try {
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        } catch (e: OutOfMemoryError) {
            // When memory runs out, the unrotated source is returned, so the caller still gets a
            // usable bitmap.
            return source
        }
        // createBitmap can return the same instance, and recycling it then would destroy the
        // result.
        if (source==retval) {
            return source
        }

        try {
            source.recycle()
        } catch (ex: OutOfMemoryError) {
        }

        return retval
    }

    // 回転後のBitmapを保存する
    private fun saveExifFile(rotatedBitmap: Bitmap, filePath: String) {
        var fileOutputStream: FileOutputStream? = null
        try {
            // Bitmapの保存
            val file = File(filePath)
            fileOutputStream = FileOutputStream(file)
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        } catch (e: FileNotFoundException) {
            (requireActivity() as MainActivity).showMessage(getString(ResourceIds2.assistant_error_not_image))
        } finally {
            // The stream is closed in finally whether or not compress succeeded, and any close
            // failure is only logged.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun fileUpload(uri: Uri) {

        // Runs in the fragment's lifecycleScope, so the coroutine ends with the fragment's
        // lifecycle.
        lifecycleScope.launch {
            val uploadToS3 = FileUtils.getPathFromUri(requireContext(), uri)
            // The upload is filed under the app user's id, not mUserInfo's, together with the
            // fixed argument 1.
            mApp.apiClient.requestUploadFile(requireContext(), mApp.userInfo.userId, uploadToS3, 1, object :
                ApiClient.ResponseCallback {

                override fun onSuccess2(result: ApiClient.ApiResult?) {

                    val fileUrlResult = result as ApiClient.FileUrlResult
                    // The uploaded URL replaces the slot chosen when the picker opened
                    // (pickerIndex).
                    viewModel.primaryValues.value!!.set(viewModel.pickerIndex.getValue()!!, fileUrlResult.fileUrl!!)
                    viewModel.primaryValues.postValue(viewModel.primaryValues.value)
                    viewModel.termsAccepted.setValue(true)

                }

                override fun onError(errorCode: Int, errorMessage: String?) {

                    val context = requireActivity()
                    val errText = resources.getIdentifier(errorMessage, "string", context.packageName)
                    val alert = AlertViewModel(if (errText != 0) getString(errText) else errorMessage.orEmpty())

                    dialog = DialogHelper.createDialog(requireContext(), alert)

                    alert.setCancelActionWithLabel({
                        dialog.dismiss()
                    })

                    dialog.show()
                }
            })

        }
    }

    /**
     * Sends the edited form for an existing user. On success it refreshes local state and sends
     * only the image slots that changed since loading.
     */
    fun saveAccount() {

        val filter = Calendar.getInstance()
        val formatter: Format = DecimalFormat("00")
        // A fresh UserInfo carries only the edited fields plus the id, so mUserInfo itself is not
        // changed here.
        val userInfo = UserInfo()

        userInfo.userId = mUserInfo.userId
        userInfo.nickName = viewModel.phoneNumber.value
        userInfo.birth = (filter.get(Calendar.YEAR)-viewModel.birthYear.value!!).toString()+"-"+formatter.format(filter.get(Calendar.MONTH)+1)+"-"+formatter.format(filter.get(Calendar.DAY_OF_MONTH))
        userInfo.mottoCategory = viewModel.topicIndex.value!!.toInt()
        userInfo.extra1 = viewModel.primaryValues.value!![0]
        userInfo.callPoint = viewModel.gender.value!!

        mApp.apiClient.requestSetUserInfo(requireContext(), userInfo, object : ApiClient.ResponseCallback {

            override fun onSuccess2(result: ApiClient.ApiResult?) {

                // When the edited profile is the app's own user, the app copy is updated, saved to
                // preferences and published through sharedViewModel. Note that extra1 is copied
                // into extra7.
                if (userInfo.userId==mApp.userInfo.userId) {
                    mApp.userInfo.extra7  = userInfo.extra1
                    mApp.userInfo.nickName = userInfo.nickName
                    mApp.userInfo.birth = userInfo.birth
                    mApp.userInfo.mottoCategory = userInfo.mottoCategory
                    mApp.userInfo.callPoint = userInfo.callPoint
                    mApp.userInfo.saveToPreferences(requireContext())
                    sharedViewModel.userInfo.value = mApp.userInfo
                }

                AddressFormatter.updateAddress(userInfo.userId, userInfo.nickName)

                for (index in 1..<viewModel.primaryValues.value!!.size) {
                    // Only slots whose value differs from the copy made in getUserImageList are
                    // sent, each with its slot index.
                    if(viewModel.primaryValues.value!![index]!=viewModel.secondaryValues.value!![index]) {
                        mApp.apiClient.requestSetUserImageList(
                            requireContext(),
                            userInfo.userId,
                            index,
                            viewModel.primaryValues.value!![index],
                            null
                        )
                    }
                }


                // registering is cleared only on success. On error the dialog is shown and the
                // fragment stays open.
                viewModel.registering.setValue(false)

                goBack()

            }

            override fun onError(errorCode: Int, errorMessage: String?) {

                val context = requireActivity()
                val errText = resources.getIdentifier(errorMessage, "string", context.packageName)
                val alert = AlertViewModel(if (errText != 0) getString(errText) else errorMessage.orEmpty())

                dialog = DialogHelper.createDialog(requireContext(), alert)

                alert.setCancelActionWithLabel({
                    dialog.dismiss()
                })

                dialog.show()
            }
        })
    }
}
