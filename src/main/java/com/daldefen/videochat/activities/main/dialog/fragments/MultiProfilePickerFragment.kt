/*
 * Shows a dialog where the user picks one of several linked profiles. onCreateView sets up the
 * view models, reads an optional "isStoryView" argument, installs one click listener for all
 * profile slots and starts the account-list request. The request callback fills numbered view
 * slots and tags each slot layout with that profile's user id. A click then reads the tag back and
 * hands a UserInfo to listener, either directly or after one more request, and dismisses. Request
 * errors appear in a red snackbar.
 */
package com.daldefen.videochat.activities.main.dialog.fragments

import android.text.TextUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import a8.ApiClient
import app.adapters.Event
import app.data.UserInfo
import app.item.viewmodel.SharedViewModel
import picker.PickerViewModel
import com.daldefen.videochat.R
import app.ui.binding.PickerItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.daldefen.videochat.AppApplication

class MultiProfilePickerFragment : DialogFragment() {
    private val TAG = MultiProfilePickerFragment::class.java.simpleName

    private var _binding: PickerItemBinding? = null
    /**
     * Throws when read outside the window from onCreateView to onDestroyView, because _binding is
     * null there.
     */
    private val binding get() = _binding!!

    private lateinit var mApp : AppApplication
    private lateinit var viewModel : PickerViewModel
    private lateinit var sharedViewModel: SharedViewModel

    /**
     * Must be assigned by the caller before any slot is clicked or a user-info result arrives;
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ProfileSelectListener
    interface ProfileSelectListener {
        fun onProfileSelected(selected: UserInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.cancelLabel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so the event posted on click is shared with other fragments of
        // that activity; viewModel below is scoped to this fragment only.
        sharedViewModel = ViewModelProvider(this.requireActivity()).get(SharedViewModel::class.java)
        viewModel = ViewModelProvider(this).get(PickerViewModel::class.java)

        _binding = PickerItemBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        // Relies on the dialog already existing, which holds when the fragment is shown as a
        // dialog, since DialogFragment builds it before inflating the view.
        dialog!!.setCanceledOnTouchOutside(true)

        mApp = requireContext().applicationContext as AppApplication
        // storyView is only overwritten when the key is present; otherwise it keeps the view
        // model's default, which decides later whether slots are made visible.
        if (arguments?.containsKey("isStoryView") == true) {
            viewModel.storyView.value = arguments?.getBoolean("isStoryView")
        }

        // Tags come from getMultiProfile, so a slot that no profile filled keeps a null tag.
        binding.clickListener = View.OnClickListener{
            // An untagged slot yields a new UserInfo whose only field set here is sex = 1.
            if (it.tag == null)
            {
                val selected = UserInfo()
                selected.sex = 1

                listener.onProfileSelected(selected)
                dismiss()
            }
            else if (it.tag == mApp.userInfo.userId) {
                listener.onProfileSelected(mApp.userInfo)
                dismiss()
            }
            else {
                // Any other id needs a server round trip; the dialog stays open until getUserInfo
                // delivers and dismisses.
                getUserInfo(it.tag as Int)
            }
            // Runs on every branch, including after dismiss() in the first two.
            sharedViewModel.event.value = Event(true)
        }

        getMultiProfile()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    /**
     * Asks for the accounts linked to the current user, passing 0 as the third argument.
     */
    private fun getMultiProfile() {
        mApp.apiClient.requestMultiAccount(
            this.requireContext(), mApp.userInfo.userId, 0,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    // Drops a response that arrives after the dialog was dismissed or its view
                    // destroyed.
                    if (!isAdded || _binding == null || dialog == null) return
                    val userListResult: ApiClient.UserListResult =
                        result as ApiClient.UserListResult

                    val responseData: MutableList<UserInfo> = userListResult.users!!

                    if( responseData.size > 0) {
                        var i = 0

                        // Profile i fills the views named with suffix i; for example, the third
                        // profile fills layout2, image2 and nickname2.
                        for (profile: UserInfo in responseData)
                        {
                            // Each profile slot is found by numbered view ids (layout0, image0, nickname0, ...)
                            val viewID = "layout$i"
                            val imageID = "image$i"
                            val nameID = "nickname$i"

                            // Ids are resolved by name at runtime, so the layout has to define one
                            // numbered set of views per profile slot.
                            val resID: Int = getResources()
                                .getIdentifier(viewID, "id", dialog!!.context.packageName)
                            val imageResID: Int = getResources()
                                .getIdentifier(imageID, "id", dialog!!.context.packageName)
                            val nameResID: Int = getResources()
                                .getIdentifier(nameID, "id", dialog!!.context.packageName)

                            val layout = dialog!!.findViewById<LinearLayoutCompat>(resID)
                            val image = dialog!!.findViewById<ImageView>(imageResID)
                            val nickname = dialog!!.findViewById<TextView>(nameResID)

                            layout.tag = profile.userId

                            // Uses extra1 unless it is null or empty, then falls back to extra7.
                            val path: String? =
                                if (!TextUtils.isEmpty(profile.extra1)) profile.extra1
                                else profile.extra7
                            // DiskCacheStrategy.ALL keeps both the fetched data and the resized
                            // result on disk.
                            Glide.with(image).load(path).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(image)

                            nickname.text = profile.nickName

                            // In story view the slot is made visible explicitly, and from the
                            // second slot on, the matching emptyN view is shown too; with three
                            // profiles, empty1 and empty2 appear but empty0 does not.
                            if( viewModel.storyView.value == true) {
                                if (i > 0) {
                                    val emptyID = "empty$i"

                                    val emptyResID: Int = getResources()
                                        .getIdentifier(emptyID, "id", dialog!!.context.packageName)
                                    val empty = dialog!!.findViewById<View>(emptyResID)

                                    empty.visibility = View.VISIBLE
                                }
                                layout.visibility = View.VISIBLE
                            }
                            i++
                        }
                    }
                }

                // errMessage is treated as a string resource name; an unknown name gives id 0 and
                // the message is then shown as is.
                override fun onError(errCode: Int, errMessage: String?) {
                    // Same guard as on success, so no snackbar is attempted against a destroyed
                    // view.
                    if (!isAdded || _binding == null) return
                    val resID: Int = resources.getIdentifier(
                        errMessage,
                        "string",
                        context!!.packageName
                    )
                    showSnackBar(if (resID != 0) getString(resID) else errMessage.orEmpty())
                }
            }
        )
    }

    private fun getUserInfo(profileId: Int) {
        mApp.apiClient.requestUserInfo(
            dialog!!.context, profileId,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(result: ApiClient.ApiResult?) {
                    val detailResult: ApiClient.UserDetailResult =
                        result as ApiClient.UserDetailResult

                    // Delivers the user returned by the detail request rather than the list entry.
                    listener.onProfileSelected(detailResult.user!!)
                    dismiss()
                }

                override fun onError(errCode: Int, errMessage: String?) {

                }
            }
        )
    }

    /**
     * Anchored to binding.root, so it can only be called while the view exists.
     */
    fun showSnackBar(message: String) {
        val snackBar: Snackbar =
            Snackbar.make(
                binding.root,
                message,
                Snackbar.LENGTH_SHORT
            )
        val snackbarView = snackBar.view
        snackbarView.setBackgroundColor(requireContext().getColor(R.color.red))
        snackBar.show()
    }
}
