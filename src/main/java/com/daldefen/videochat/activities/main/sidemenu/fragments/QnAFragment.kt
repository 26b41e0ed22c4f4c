/*
 * Shows a paged list of frequent questions and lets the user send a new inquiry, optionally with
 * an image that is cropped and uploaded first. The fragment's view model drives the screen: a
 * category index of 2 triggers a fresh list load, and its dialog, navigation and submit events
 * open the category picker, the image picker and the question request. Paging is by offset:
 * typeIndex counts the loaded items and goes with each request, while isLoading and submitting
 * gate the scroll listener. A picked image goes through the crop screen, is rotated by its EXIF
 * orientation, rewritten in place, uploaded, and the returned URL is stored as the view model's
 * content.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.assistant.InquiryViewModel
import app.chat.adapter.QnAListAdapter
import app.data.CenterInfo
import app.item.viewmodel.AlertViewModel
import app.resources.ResourceIdsMain
import app.ui.binding.RecyclerRefreshBinding
import androidx.activity.result.contract.ActivityResultContracts
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.main.dialog.fragments.PickerFragment
import app.adapters.DialogHelper
import app.adapters.FileUtils
import a8.ApiClient
import com.daldefen.videochat.views.LinearLayoutManagerWrapper
import decoration.ListSpacingDecoration
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.launch

class QnAFragment : GenericFragment<RecyclerRefreshBinding>() {

    /**
     * Scoped to this fragment and set in onViewCreated, so every observer and listener set up
     * there may rely on it.
     */
    private lateinit var viewModel : InquiryViewModel

    /**
     * Held only so onDestroyView can close a picker that is still showing.
     */
    private var dialogFragment: PickerFragment? = null
    /**
     * True while a scroll-triggered page request is in flight, so further scrolling does not start
     * a second one.
     */
    private var isLoading = false
    private val qnaListAdapter = QnAListAdapter()
    /**
     * The items loaded so far. updateDataList replaces it with a new list and resetAdapter empties
     * it, and the scroll listener compares its size with the last visible position.
     */
    var centerInfoList : MutableList<CenterInfo> = mutableListOf()
    private var isInit = true

    override fun getLayoutId(): Int {
        return ResourceIdsMain.fragmentQna
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // dismissAllowingStateLoss lets the picker close even after the state has been saved,
        // where a plain dismiss would throw.
        dialogFragment?.takeIf { it.showsDialog }?.dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        viewModel = ViewModelProvider(this).get(InquiryViewModel::class.java)

        binding.detailViewModel = viewModel
        binding.listViewModel = sharedViewModel

        // the argument's tab on the first view only: a turn and a return keep the view model's tab
        arguments?.let {
            if (it.containsKey("type")) {
                viewModel.categoryIndex.value = it.getInt("type")
                it.remove("type")
            }
        }

        // LiveData sends the current value on observe, so this also runs on view creation when a
        // category is already set. Only category 2 clears and reloads the list; other values leave
        // the list as it is.
        viewModel.categoryIndex.observe(viewLifecycleOwner) {
            if (viewModel.categoryIndex.value == 2) { // 자주하는 문의 카테고리인 경우에만
                resetAdapter()
                getFAQList()
            }
        }

        viewModel.dialogEvent.observe(viewLifecycleOwner) {
            it.handle { show ->
                if(show) {
                    showCategoryList()
                }
            }
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            it.handle {
                pickImages.launch("image/*")
            }
        }

        viewModel.submitEvent.observe(viewLifecycleOwner) {
            it.handle {
                addQuestion()
            }
        }

        binding.clickListener = View.OnClickListener { goBack() }

        setupRecyclerView()
    }

    /**
     * Sets the offset back to 0 and submitting to false so the next getFAQList starts from the
     * first item and scroll paging works again.
     */
    private fun resetAdapter() {
        viewModel.typeIndex.value = 0
        viewModel.submitting.value = false
        centerInfoList.clear()
        qnaListAdapter.setItems(centerInfoList)
    }

    internal fun showCategoryList() {
        val titles = viewModel.items

        val dialogFragment = PickerFragment(viewModel, titles, 5, viewModel.selectedIndex)
        this.dialogFragment = dialogFragment
        dialogFragment.show(childFragmentManager, "CategoryPicker")
    }

    /**
     * Sends the selected category, title and content; each of the three values must be non-null,
     * or the !! throws. Only a check above 0 resets the form, and any other result shows nothing.
     */
    internal fun addQuestion() {
        val apiClient = mApp.apiClient

        apiClient.requestAddQuestion(requireContext(), mApp.userInfo.userId,
            viewModel.selectedIndex.value!!,
            viewModel.title.value!!,
            viewModel.content.value!!, object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val res = result as ApiClient.CheckResult

                    if (res.check > 0) {
                        viewModel.reset()
                    }
                }

                override fun onError(code: Int, message: String?) {
                    // The error message is used as the name of a string resource. A name with no
                    // matching resource resolves to 0, and the message is then shown as is.
                    val alertViewModel = AlertViewModel(resources.getIdentifier(message,"string",requireActivity().packageName).let { if (it != 0) getString(it) else message.orEmpty() })
                    val dialog = DialogHelper.createDialog(requireContext(), alertViewModel)
                    alertViewModel.setCancelActionWithLabel({ dialog.dismiss() })
                    dialog.show()
                }
            })
    }

    /**
     * Requests one page for the current category, starting at the typeIndex offset. A non-empty
     * page is appended. An empty page sets submitting to true, which the scroll listener reads as
     * the end of the list until resetAdapter clears it.
     */
    private fun getFAQList() {
        val apiClient = mApp.apiClient

        apiClient.requestFaq(requireContext(), mApp.userInfo.userId,
            viewModel.categoryIndex.value!!,
            viewModel.typeIndex.value!!, object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val res = result as ApiClient.FaqListResult
                    val listItems = res.items

                    if(listItems!!.size > 0) {
                        updateDataList(listItems)
                    } else {
                        viewModel.submitting.value = true
                    }

                    // Runs after both the empty and non-empty branch, so the refresh spinner stops
                    // and the isLoading guard set by the scroll listener is released. onError does
                    // the same, so a failed request does not block later scroll paging.
                    binding.refreshLayout.isRefreshing = false
                    isLoading = false
                    isInit = false
                }

                override fun onError(code: Int, message: String?) {
                    binding.refreshLayout.isRefreshing = false
                    isLoading = false
                    val alertViewModel = AlertViewModel(resources.getIdentifier(message,"string",requireActivity().packageName).let { if (it != 0) getString(it) else message.orEmpty() })
                    val dialog = DialogHelper.createDialog(requireContext(), alertViewModel)
                    alertViewModel.setCancelActionWithLabel({ dialog.dismiss() })
                    dialog.show()
                }
            })
    }

    /**
     * The offset grows by the page size: from 0, a page of 10 gives 10, then a page of 15 gives
     * 25. A new combined list goes to the adapter and becomes centerInfoList, and submitting is
     * cleared so scrolling may ask for the next page.
     */
    fun updateDataList(newList: ArrayList<CenterInfo>) {
        viewModel.typeIndex.value = viewModel.typeIndex.value?.plus(newList.size)
        val allList = centerInfoList.toMutableList()
        allList.addAll(newList)
        qnaListAdapter.setItems(allList)
        centerInfoList = allList
        viewModel.submitting.value = false
    }

    /**
     * Registered as a field initializer, because the activity result APIs require registration
     * before the fragment is started.
     */
    private val pickImages = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        onPickImageResult(uri)
    }

    private fun onPickImageResult(uri: Uri?) {
        // A null Uri (the picker was cancelled), an unknown type or a type without "image" in it
        // is ignored silently.
        if(uri != null && requireActivity().contentResolver.getType(uri) != null) {
            if (requireActivity().contentResolver.getType(uri)?.contains("image") == true) {
                performCrop(uri)
            }
        }
    }

    /** 다른 액티비티 실행 - 크롭 */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        onCropResult(result)
    }

    /**
     * Decodes the cropped file, straightens it by its EXIF orientation and writes it back to the
     * same path, then uploads that path. An IOException is logged and the upload still runs with
     * the file as it was.
     */
    private fun onCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            val cropImagePath = result.getUriFilePath(requireContext())

            val bitmap = BitmapFactory.decodeFile(cropImagePath)

            try {
                // With no orientation tag the default ORIENTATION_NORMAL maps to 0 degrees, so
                // rotate returns the bitmap unchanged.
                val exifOrientation = ExifInterface(cropImagePath!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                val exifDegree = exifOrientationToDegrees(exifOrientation)

                // 이미지 회전
                val rotatedBitmap = rotate(bitmap, exifDegree)

                saveExifFile(rotatedBitmap, cropImagePath)
                // With 0 degrees this is the same decoded bitmap, so that bitmap is freed here
                // too.
                rotatedBitmap.recycle()

            } catch (e: IOException) {
                Log.e(TAG, "cropImage IOException : ${e.message}")
                e.printStackTrace()
            }

            fileUpload(FileUtils.getUriFromPath(requireContext(), cropImagePath!!))

        } else {
            val error = result.error
            Log.e(TAG, "cropImage error : $error")
        }
    }

    private fun performCrop(picUri: Uri) {
        cropImage.launch(CropImageContractOptions(picUri, getCropImageOptions()))
    }

    private fun getCropImageOptions(): CropImageOptions {
        return CropImageOptions(
            guidelines = CropImageView.Guidelines.ON,
            cropShape = CropImageView.CropShape.RECTANGLE
        )
    }

    /**
     * Rotates about the image centre with filtering. For 90 degrees a 400×300 bitmap comes out
     * 300×400. The source is recycled only when createBitmap returned a new object. If memory runs
     * out, the unrotated source is returned.
     */
    private fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
        var rotatedBitmap: Bitmap = bitmap

        if (degrees != 0) {

            // 이미지 회전시킬 매트릭스 생성
            val m = Matrix()
            m.setRotate(degrees.toFloat(), bitmap.width.toFloat() / 2, bitmap.height.toFloat() / 2)

            try {
                val converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)

                if (bitmap != converted) {
                    rotatedBitmap = converted

                    // 메모리 해제
                    try {
                        bitmap.recycle()
                    } catch (ex: OutOfMemoryError) {
                        // 메모리 부족 - 걍 둠
                    }
                }
            } catch (ex: OutOfMemoryError) {
                // 메모리 부족 - 걍 둠
            }
        }

        return rotatedBitmap
    }

    /* ExifInterface.ORIENTATION_UNDEFINED 일때는 회전시키면 안된다. */
    private fun exifOrientationToDegrees(exifOrientation: Int): Int {
        var degree = 0
        when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
        }
        return degree
    }

    /**
     * Overwrites the file at tempPath with the bitmap as JPEG at quality 100. If the file cannot
     * be opened, nothing is written. The stream is closed in finally whether or not compress ran.
     */
    private fun saveExifFile(rotatedBitmap: Bitmap, tempPath: String) {

        var out: FileOutputStream? = null

        try {
            val tempFile = File(tempPath)
            out = FileOutputStream(tempFile)

            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)

        } catch (e: FileNotFoundException) {
            // nothing
        } finally {
            try {
                out?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun fileUpload(imageUri: Uri) {

        // Runs in the fragment's lifecycleScope, so the work is cancelled when the fragment is
        // destroyed. The Uri is turned back into a file path for the upload request.
        lifecycleScope.launch {

            val path = FileUtils.getPathFromUri(requireContext(), imageUri)

            // 업로드 요청
            val apiClient = mApp.apiClient
            apiClient.requestUploadFile(requireContext(), mApp.userInfo.userId, path, 3, object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val res = result as ApiClient.FileUrlResult
                    // The URL of the uploaded file becomes the question's content, which
                    // addQuestion later sends.
                    viewModel.content.value = res.fileUrl!!
                    viewModel.content.postValue(viewModel.content.value)
                }

                override fun onError(code: Int, message: String?) {
                    val alertViewModel = AlertViewModel(resources.getIdentifier(message,"string",requireActivity().packageName).let { if (it != 0) getString(it) else message.orEmpty() })
                    val dialog = DialogHelper.createDialog(requireContext(), alertViewModel)
                    alertViewModel.setCancelActionWithLabel({ dialog.dismiss() })
                    dialog.show()
                }
            })
        }
    }

    private fun setupRecyclerView() {

        val layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(ListSpacingDecoration(10, true))
        binding.recyclerView.adapter = qnaListAdapter

        // data binding - binding collection
        qnaListAdapter.setSharedViewModel(sharedViewModel)

        // Pull-to-refresh always clears the list and loads from offset 0, whatever the current
        // category index is.
        binding.refreshLayout.setOnRefreshListener {
            resetAdapter()
            getFAQList()
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val lastPos = layoutManager.findLastVisibleItemPosition()

                if (dy > 0) { // scroll down
                    // Paging stops while a request is pending and after an empty page. A null
                    // submitting value also blocks it, because the check compares with false.
                    if (!isLoading && viewModel.submitting.value == false) {
                        // Loads the next page only when the last loaded item is in view: with 10
                        // items, that means position 9.
                        if (lastPos == centerInfoList.size - 1) {
                            isLoading = true
                            // get question item
                            getFAQList()
                        }
                    }
                }
            }
        })
    }
}
