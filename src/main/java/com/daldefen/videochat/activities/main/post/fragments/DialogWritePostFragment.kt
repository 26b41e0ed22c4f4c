/*
 * A dialog for writing or editing a post, with a title, a category picked from a list, and one
 * image whose uploaded URL becomes the post's content. Image input comes from the camera or the
 * gallery through activity-result launchers. Non-GIF images pass through a rectangular cropper,
 * are turned upright by their EXIF tag, written back and then uploaded. The view model's
 * permission, picker, camera, gallery and save events drive these steps through observers set in
 * onCreateView. Saving sends the post to the API client, publishes the result and updated balances
 * on the activity-scoped shared view model, and then dismisses.
 */
package com.daldefen.videochat.activities.main.post.fragments

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import a8.ApiClient
import app.adapters.AppUtils
import app.adapters.DialogHelper
import app.adapters.Event
import app.adapters.FileUtils
import app.ui.binding.InputListBinding
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.dialog.fragments.ImagePickerFragment
import app.data.PostInfo
import app.data.UserInfo
import kotlinx.coroutines.launch
import app.post.viewmodel.PostEditViewModel
import app.post.viewmodel.PostEditViewModelFactory
import postlist.MenuAdapter
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.StyleIds
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable

class DialogWritePostFragment : DialogFragment() {

    val TAG = DialogWritePostFragment::class.java.simpleName
    private var _binding: InputListBinding? = null
    private val binding get() = _binding!!

    /**
     * Activity-scoped, so the dismiss, post, refresh and user values set here reach every observer
     * that shares the activity.
     */
    private lateinit var sharedViewModel: SharedViewModel
    private lateinit var mApp: AppApplication
    /**
     * Target of the camera shot, set by createImageFile and read when the camera result arrives,
     * so it must be set before getCameraImage is launched.
     */
    private var mPhotoPath: Uri? = null
    /**
     * The user the post is written for: the "userInfo" argument if present, otherwise the app's
     * current user; its id is sent with uploads and posts.
     */
    private lateinit var mUserInfo: UserInfo
    /**
     * Read unconditionally in onCreateView, so the "postInfo" argument must be supplied; a postId
     * above 0 puts the dialog in edit mode.
     */
    private lateinit var mPostInfo: PostInfo

    lateinit var viewModel: PostEditViewModel

    val adapter: MenuAdapter = MenuAdapter()


    /**
     * Typed lookup on API 33 and above; older versions cast, which yields null instead of throwing
     * on a type mismatch.
     */
    private inline fun <reified T : Serializable> Intent.serializable(key: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getSerializableExtra(key, T::class.java)
        } else {
            @Suppress("DEPRECATION") this.getSerializableExtra(key) as? T
        }
    }

    /**
     * Same lookup for a Bundle, used here to read the fragment arguments.
     */
    private inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
        Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
        else -> @Suppress("DEPRECATION") getSerializable(key) as? T
    }


    /**
     * Only the three pure rotations map to clockwise degrees; normal, mirrored, transposed and
     * unknown orientations give 0, which leaves the bitmap unrotated.
     */
    private fun exifOrientationToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> {
                90
            }
            ExifInterface.ORIENTATION_ROTATE_180 -> {
                180
            }
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                270
            }
            else -> {
                0
            }
        }
    }

    /**
     * Rotates about the bitmap's centre with filtering, so a 400x300 bitmap turned 90 degrees
     * comes back 300x400; a null bitmap or 0 degrees returns the input untouched, and an
     * OutOfMemoryError also returns it unrotated.
     */
    private fun rotate(bitmap: Bitmap?, degrees: Int): Bitmap? {
        var editedBitmap: Bitmap? = bitmap
        if (degrees != 0 && bitmap != null) {
            val m = Matrix()
            m.setRotate(
                degrees.toFloat(),
                editedBitmap!!.width.toFloat() / 2,
                editedBitmap.height.toFloat() / 2
            )
            try {
                val converted = Bitmap.createBitmap(editedBitmap, 0, 0, editedBitmap.width, editedBitmap.height, m, true)
                // createBitmap may hand back the same instance; the source is recycled only when a
                // new bitmap was made, so the returned one is never recycled.
                if (bitmap != converted) {
                    editedBitmap.recycle()
                    editedBitmap = converted
                }
            } catch (ex: OutOfMemoryError) {

                // Probably not enough memory - ignore this one
            }
        }
        return editedBitmap
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 over the given path, so the file then holds the
     * already rotated pixels; a path that cannot be opened is skipped silently.
     */
    private fun saveExifFile(bmp: Bitmap, path: String) {
        var out: FileOutputStream? = null
        try {
            val file = File(path)
            out = FileOutputStream(file)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out)
        } catch (e: FileNotFoundException) {
        } finally {
            try {
                out?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Resolves the URI to a file path and uploads it for mUserInfo; on success the returned file
     * URL is stored as the post content, which createPost later sends.
     */
    private fun fileUpload(uri: Uri) {
        lifecycleScope.launch {
            val mPath = FileUtils.getPathFromUri(requireContext(), uri)
            mApp.apiClient.requestUploadFile(
                requireContext(),
                mUserInfo.userId,
                mPath,
                3,
                object : ApiClient.ResponseCallback {
                    override fun onSuccess2(result: ApiClient.ApiResult?) {
                        val urlResult = result as ApiClient.FileUrlResult
                        viewModel.content.value = urlResult.fileUrl!!
                        viewModel.content.postValue(viewModel.content.value)
                    }
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        // errorMsg is treated as a string resource name; an unknown name yields
                        // identifier 0 and the raw message is shown instead.
                        val serverErrCode = if (errorMsg != null) resources.getIdentifier(errorMsg, "string", requireActivity().packageName) else 0
                        val errorString = if (serverErrCode != 0) getString(serverErrCode) else errorMsg.orEmpty()
                        val messageString = AlertViewModel(errorString)
                        messageString.isVisible = false
                        val dialog = DialogHelper.createDialog(
                            requireContext(),
                            messageString
                        )
                        messageString.setOkAction({ dialog.dismiss() })
                        messageString.setCancelEnabled(false)
                        dialog.show()
                    }
                }
            )
        }
    }

    /**
     * The cropped result is delivered to the cropImage launcher.
     */
    private fun performCrop(uri: Uri) {
        val cropImageOptions = CropImageOptions(
            cropShape = CropImageView.CropShape.RECTANGLE,
            guidelines = CropImageView.Guidelines.ON
        )
        val cropImageContractOptions = CropImageContractOptions(uri, cropImageOptions)
        cropImage.launch(cropImageContractOptions)
    }

    /**
     * In edit mode (submitting true) the existing postId is sent, otherwise 0. Category positions
     * are zero-based, so +1 gives the category number; the third list item, position 2, is sent as
     * 3. Each !! throws if the view model value is still null.
     */
    fun createPost() {
        mApp.apiClient.requestCreatePost(requireContext(), mApp.userInfo.userId, mUserInfo.userId, if (viewModel.submitting.value!!) mPostInfo.postId else 0,
            viewModel.title.value!!, viewModel.content.value!!,
            viewModel.categoryId.value!! + 1, object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val postResult = result as ApiClient.PostResult

                    // Built from the server's id and category plus the locally entered title and
                    // content, and published to the shared view model below.
                    val postInfo = PostInfo()
                    postInfo.postId = postResult.post!!.postId
                    postInfo.pCategory = postResult.post!!.pCategory
                    postInfo.content = viewModel.content.value
                    postInfo.title = viewModel.title.value
                    postInfo.user = mUserInfo

                    // Only a priced post shows a cost dialog and refreshes balances. The price is
                    // scaled by pointMultiplication when sex is 0, otherwise by
                    // coinMultiplication; a price of 5 with a multiplier of 10 is shown as 50.
                    if (postResult.post!!.price > 0) {
                        val message = getString(StringIds.post_create_description)
                        val priceString = String.format(
                            message, postResult.post!!.price *
                                    if (mApp.userInfo.sex == 0) mApp.userInfo.pointMultiplication else mApp.userInfo.coinMultiplication)

                        val submitText = getString(StringIds.post_create_title)


                        val submitResultString = AlertViewModel(priceString, submitText)

                        submitResultString.isVisible = false

                        val dialog = DialogHelper.createDialog(
                            requireContext(),
                            submitResultString
                        )

                        submitResultString.setOkAction( {
                            dialog.dismiss()
                        })

                        dialog.show()

                        // Balances and check-in time are overwritten with the server's values,
                        // then republished so observers of userInfo refresh.
                        mApp.userInfo.point = postResult.heartPoint
                        mApp.userInfo.cash = postResult.coin
                        mApp.userInfo.checkInTime = postResult.checkTime

                        sharedViewModel.userInfo.value = mApp.userInfo

                    }


                    // Also fires this fragment's own dismissEvent observer, besides reaching other
                    // screens that observe it.
                    sharedViewModel.dismissEvent.value = Event(true)

                    sharedViewModel.postInfo.value = postInfo
                    // the board and the story pages reload their posts
                    sharedViewModel.refreshEvent.value = Event(true)

                    dismiss()
                }



                // Same handling as upload errors: a known string resource name is localized,
                // otherwise the raw message is shown, with OK only.
                override fun onError(errorCode: Int, errorMsg: String?) {

                    val serverErrCode = if (errorMsg != null) resources.getIdentifier(errorMsg, "string", requireActivity().packageName) else 0
                    val errorString = if (serverErrCode != 0) getString(serverErrCode) else errorMsg.orEmpty()
                    val messageString = AlertViewModel(errorString)
                    messageString.isVisible = false
                    val dialog = DialogHelper.createDialog(
                        requireContext(),
                        messageString
                    )
                    messageString.setOkAction({ dialog.dismiss() })
                    messageString.setCancelEnabled(false)
                    dialog.show()
                }
            })
    }



    fun createImageFile(): Uri {
        val timeStamp = System.currentTimeMillis().toString()
        Log.e(TAG, "timeStamp : $timeStamp")
        val fileName = "$timeStamp.jpg"
        var imageFile: File? = null
        val photoURI: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val storageDir = FileUtils.getDirectory()

            if (!storageDir.exists()) storageDir.mkdirs()

            try {
                imageFile = File.createTempFile(timeStamp, ".jpg", storageDir)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The authority string must match the provider declared for the app.
            photoURI =
                FileProvider.getUriForFile(requireContext(), resources.getString(StringIds.file_provider_authority), imageFile!!)
            mPhotoPath = photoURI
        } else {
            val storageDir = FileUtils.getDirectory()
            imageFile = File(storageDir, fileName)
            photoURI = Uri.fromFile(imageFile)
            mPhotoPath = photoURI
        }
        return photoURI
    }

    /**
     * Null URIs and URIs without a MIME type are ignored, as is any non-image type; GIFs skip
     * cropping and are uploaded as picked, and other images go to the cropper.
     */
    val pickImages = registerForActivityResult<String, Uri>(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null || requireActivity().contentResolver.getType(uri) == null) {
            return@registerForActivityResult
        }
        if (requireActivity().contentResolver.getType(uri)?.startsWith("image") == true) {
            if (requireActivity().contentResolver.getType(uri)?.contains("gif") == true) {
                fileUpload(uri)
            } else {
                performCrop(uri)
            }

        }
    }

    /**
     * After a successful shot the file is scanned so the media store knows it, and cropping starts
     * from the scan-completion callback using mPhotoPath.
     */
    val getCameraImage = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        if (isSuccess) {
            MediaScannerConnection.scanFile(requireContext(), arrayOf(mPhotoPath?.path),
                null
            ) { _, uri ->
                performCrop(mPhotoPath!!)
            }

        }
    }

    /**
     * A failed crop uploads nothing. If reading EXIF throws an IOException, the cropped file is
     * still uploaded as it is, without rotation.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            // The crop result, copied to a file of its own, is rotated upright by its EXIF tag and
            // written back over that file before it is uploaded.
            val mPath: String = result.getUriFilePath(requireContext(), true)!!  // 결과로 생성된 파일의 Url
            val original: Bitmap? = BitmapFactory.decodeFile(mPath)
            var exif: ExifInterface? = null
            try {
                exif = ExifInterface(mPath)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)
                val rotatedBitmap: Bitmap? = rotate(original!!, exifOrientationToDegrees(orientation))
                saveExifFile(rotatedBitmap!!, mPath)
                rotatedBitmap.recycle()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // The path is turned back into a URI because fileUpload takes a URI and resolves it to
            // a path again.
            mPath.let { fileUpload(FileUtils.getUriFromPath(requireContext(), it)) }
        } else {
            result.error
        }
    }

    /**
     * Fills the list from the category string array; the clicked position indexes the same list,
     * so categoryId stays a zero-based index into it.
     */
    private fun setAdapter() {

        val layoutManager = LinearLayoutManager(requireContext())
        val messageList = dialog!!.context.resources.getStringArray(LayoutIds.category_channel).toList()


        adapter.setItems(messageList)

        binding.recyclerList.layoutManager = layoutManager
        binding.recyclerList.setHasFixedSize(true)
        binding.recyclerList.setAdapter(adapter)
        binding.recyclerList.addItemDecoration(AppUtils.createDividerDecoration(requireContext(), layoutManager))

        // A click toggles the view model's visibility state, stores the position as the category
        // and shows its label in emptyText.
        adapter.itemClicks().observe(viewLifecycleOwner) { position ->
            viewModel.toggleVisible()
            viewModel.categoryId.value = position
            binding.emptyText.text = messageList[position]

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is set before the dialog is created.
        setStyle(STYLE_NO_TITLE, StyleIds.dialog_style)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)

        // A tap outside the dialog cancels it.
        dialog!!.setCanceledOnTouchOutside(true)

        mApp = requireContext().applicationContext as AppApplication

        // Without this argument mPostInfo stays uninitialized and the factory call below throws.
        if (arguments != null && requireArguments().containsKey("postInfo")) {
            requireArguments().serializable<PostInfo>("postInfo")?.let {
                mPostInfo = it
            }
        }

        if (arguments != null && requireArguments().containsKey("userInfo")) {
            requireArguments().serializable<UserInfo>("userInfo")?.let {
                mUserInfo = it
            }
        } else {
            mUserInfo = mApp.userInfo
        }




        _binding = InputListBinding.inflate(inflater, container, false)


        // The factory hands the post to the view model, so edit values start from it.
        val factory = PostEditViewModelFactory(mPostInfo)

        viewModel = ViewModelProvider(this, factory).get(PostEditViewModel::class.java)




        binding.setViewModel(viewModel)

        binding.setLifecycleOwner(this)

        /** 다이얼로그 해제 */

        sharedViewModel.dismissEvent.value?.handle {}
        sharedViewModel.dismissEvent.observe(viewLifecycleOwner) { dismissEvent ->
            dismissEvent.handle { dismiss() }
        }

        /** 글작성 로딩 */

        viewModel.loggedIn.observe(viewLifecycleOwner) { loggedIn ->
            AppApplication.stateModel.setLoading(loggedIn)
        }

        /** 권한 */

        viewModel.permissionEvent.observe(viewLifecycleOwner) { permissionEvent ->
            permissionEvent.handle { permission ->
                Log.e(TAG, "permission : $permission")
                // Only these two permissions are requested, with request codes 0 and 1; any other
                // permission is just logged.
                if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                    requestPermissions(arrayOf(permission), 0)
                } else if (permission == Manifest.permission.CAMERA) {
                    requestPermissions(arrayOf(permission), 1)
                }
            }
        }

        /** 사진 */

        viewModel.pickerEvent.observe(viewLifecycleOwner) { pickerEvent ->
            pickerEvent.handle {
                // Shown on the child fragment manager, with the view model as its listener, so the
                // picker's choice is reported back to the view model.
                val picker = ImagePickerFragment()
                val fragmentManager = childFragmentManager
                picker.show(fragmentManager, "ImagePicker")
                picker.setListener(viewModel)

            }
        }

        // createImageFile runs before launch, so mPhotoPath is set when the result callback reads
        // it.
        viewModel.cameraEvent.observe(viewLifecycleOwner) { cameraEvent ->
            cameraEvent.handle { getCameraImage.launch(createImageFile()) }
        }

        viewModel.galleryEvent.observe(viewLifecycleOwner) { galleryEvent ->
            galleryEvent.handle { pickImages.launch("image/*") }
        }

        /** 버튼 */

        binding.setFirstClick { v: View? -> dismiss() }
        // Opens the server's content page, built from the app's base URL, in an external viewer.
        binding.setSecondClick{ v: View? ->
            val uri = Uri.parse(mApp.baseUrl + "/Web/content")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        // Every save event runs createPost once.
        viewModel.saveEvent.observe(viewLifecycleOwner) { obj ->
            obj.handle { createPost() }
        }


        /** 수정 */

        if (mPostInfo.postId > 0) {
            // Switches createPost to sending the existing postId, so the post is updated rather
            // than created.
            viewModel.submitting.value = true
            // the photo slot takes the post's image; the text goes to the title below
            if (mPostInfo.image.isNotEmpty()) {
                viewModel.content.value = mPostInfo.image
                viewModel.content.postValue(viewModel.content.value)
            }
            viewModel.title.value = mPostInfo.title
            // The same category array as the list in setAdapter, so indexes match.
            val messageList = AppApplication.coreContext.context.resources.getStringArray(LayoutIds.category_channel).toList()
            // pCategory is one-based: category 1 becomes index 0; a value below 1 or beyond the
            // array would index outside messageList.
            viewModel.categoryId.value = (mPostInfo.pCategory - 1)

            binding.emptyText.text = messageList[(mPostInfo.pCategory - 1)]

        }

        // Runs after the view model and binding exist, because list clicks write into the view
        // model and the binding.
        setAdapter()

        return binding.root

    }
}
