/*
 * Shows a dialog that steps through the users passed in the "userList" argument, one at a time.
 * onCreate loads the list, or dismisses when the argument is missing. onCreateView binds a
 * DetailViewModel and calls init, which shows the user at position, wires four buttons and
 * requests that user's image list. Each response builds a fresh pager adapter from mediaObjects
 * and adds tabs when there is more than one picture. The second button moves position forward and
 * repeats the load, or dismisses after the last user. selectedUser and a 1-based currentPosition
 * in the view model feed the layout.
 */
package com.daldefen.videochat.activities.main.dialog.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import a8.ApiClient
import app.data.UserInfo
import app.home.DetailViewModel
import com.daldefen.videochat.R
import app.gallery.ImagePagerAdapter
import app.ui.binding.TabPagerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.MainActivity

class PopupUsersFragment : DialogFragment() {
    private val TAG = PopupUsersFragment::class.java.simpleName

    private var _binding: TabPagerBinding? = null
    private val binding get() = _binding!!

    /**
     * Index into mArrUserInfo of the user on screen; starts at 0 and only increases.
     */
    private var position = 0

    /**
     * Picture URLs for the current user's pager; replaced with a new list whenever the user
     * changes.
     */
    val mediaObjects = MutableLiveData<ArrayList<String>>()

    private val mArrUserInfo = MutableLiveData<ArrayList<UserInfo>>()

    private var currentViewPagerPosition = 0
    private lateinit var viewPager: ViewPager2
    private lateinit var adapter: ImagePagerAdapter

    private lateinit var viewModel: DetailViewModel

    private lateinit var mApp : AppApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.cancelLabel)

        if(arguments?.containsKey("userList") == true) {
            // Unchecked cast: the argument has to hold a serialized ArrayList of UserInfo.
            mArrUserInfo.value = requireArguments().getSerializable("userList") as ArrayList<UserInfo>
        }
        else {
            this.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TabPagerBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(this).get(DetailViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.tabModel = viewModel

        mApp = requireContext().applicationContext as AppApplication

        // Null when no list was loaded, otherwise the number of users.
        viewModel.userCount.value = mArrUserInfo.value?.size
        viewModel.userCount.value = viewModel.userCount.value

        init()

        return binding.root
    }

    private fun init() {
        val nSize = mArrUserInfo.value!!.size
        // With an empty list nothing is bound and no button listeners are installed.
        if( nSize < 1) {
            return
        }

        mediaObjects.value = ArrayList<String>()
        viewModel.selectedUser.value = mArrUserInfo.value!![position]
        viewModel.selectedUser.value = viewModel.selectedUser.value

        // The user's extra1 is the first entry, present before the image list arrives.
        mediaObjects.value!!.add(viewModel.selectedUser.value!!.extra1)

        getUserImages(viewModel.selectedUser.value!!)

        // Shown as 1-based, so position 0 displays as 1.
        viewModel.currentPosition.value = position + 1

        viewPager = binding.viewPager
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        binding.firstClickListener = View.OnClickListener() {
            // Stores the current time in whole seconds under "newUser"; for example, 12345 ms is
            // stored as 12.
            val currentUserSharedPreferences = dialog?.context?.getSharedPreferences("UserInfo", Context.MODE_PRIVATE)
            val edit = currentUserSharedPreferences?.edit()

            edit?.putLong("newUser", System.currentTimeMillis() / 1000)
            edit?.apply()
            dismiss()
        }
        binding.thirdClickListener = View.OnClickListener() {
            val reportDialog = ReportDialogFragment()
            val bundle = Bundle()
            // Sends the selected user's id and the app's reportType, with postNo -1 and an empty
            // chatContent.
            bundle.putInt("userId", viewModel.selectedUser.value!!.userId)
            bundle.putInt("reportType", mApp.reportType)
            bundle.putInt("postNo", -1)
            bundle.putString("chatContent", "")
            reportDialog.setArguments(bundle)
            reportDialog.show(childFragmentManager, "report")
        }
        binding.secondClickListener = View.OnClickListener() {
            // With three users, presses at positions 0 and 1 advance the dialog, and a press at
            // position 2 dismisses it.
            if (position + 1 < mArrUserInfo.value!!.size) {
                position++

                mediaObjects.value = ArrayList<String>()
                viewModel.selectedUser.value = mArrUserInfo.value!![position]
                viewModel.selectedUser.value = viewModel.selectedUser.value

                mediaObjects.value!!.add(viewModel.selectedUser.value!!.extra1)

                getUserImages(viewModel.selectedUser.value!!)

                viewModel.currentPosition.value = position + 1
            }
            else {
                this.dismiss()
            }
        }
        binding.fourthClickListener = View.OnClickListener() {
            (activity as MainActivity).openProfile(
                viewModel.selectedUser.value!!, true)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position != currentViewPagerPosition) {
                    currentViewPagerPosition = position
                }
            }
        })
    }

    private fun getUserImages(userInfo: UserInfo) {
        // Tabs stay hidden until a response yields more than one picture.
        binding.tabLayout.visibility = View.GONE
        mApp.apiClient.requestUserImageList(dialog!!.context, userInfo.userId, object : ApiClient.ResponseCallback {
            override fun onSuccess2(result: ApiClient.ApiResult?) {
                // The identity check drops a response for a user who is no longer selected, for
                // example after the next button was pressed before the earlier request returned.
                if (viewModel.selectedUser.value !== userInfo) return
                val userImages: MutableList<ApiClient.FriendImageResult> =
                    (result as ApiClient.FriendImagesResult).images!!

                mediaObjects.value?.add(userInfo.extra1)
                if( !userImages.isEmpty() ) {
                    // Reads entries 0 to 4 and keeps only those with status 1 whose image URL
                    // starts with "https".
                    for (i in 1..5) {
                        if(userImages[i - 1].status == 1 && userImages[i - 1].image!!.startsWith("https")) {
                            mediaObjects.value?.add(userImages[i - 1].image!!)
                        }
                    }
                }

                // A new adapter on each response resets the pager to its first page.
                adapter = ImagePagerAdapter()
                adapter.setMediaList(mediaObjects.value!!)
                viewPager.adapter = adapter

                val count = mediaObjects.value!!.size
                if (count > 1) {
                    binding.tabLayout.visibility = View.VISIBLE
                    // The empty configure block leaves one unlabeled tab per page, acting as a
                    // page indicator.
                    TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ ->
                    }.attach()
                }
            }
            override fun onError(errCode: Int, errMessage: String?) {
                val resId = resources.getIdentifier(
                    errMessage, "string",
                    dialog!!.context.packageName
                )
            }
        })
    }
}
