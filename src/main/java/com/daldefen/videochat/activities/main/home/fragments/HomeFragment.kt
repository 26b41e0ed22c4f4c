/*
 * Fills a home screen with seven horizontal avatar lists: new, popular, blocked, following,
 * followers, liked and liked-me users, each with its own AvatarAdapter and RecyclerView.
 * getListView sends seven separate API requests. Each success callback sets a has-data or empty
 * flag on the fragment's DetailViewModel, which the layout binds to, and then hands the users to
 * the matching update method. Lists reload on every onResume, when the activity-wide refresh event
 * fires, and in pairs on follow or like events. setRecyclerView must create the adapters before
 * any of these paths touches them.
 */
package com.daldefen.videochat.activities.main.home.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AvatarAdapter
import a8.ApiClient
import app.data.UserInfo
import app.item.viewmodel.SharedViewModel
import app.resources.ResourceIdsMain
import app.ui.binding.ListsBindingBase
import decoration.ListSpacingDecoration
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.main.fragments.SecureFragment
import app.home.DetailViewModel

class HomeFragment : SecureFragment<ListsBindingBase>() {

    /**
     * Scoped to this fragment and bound to the layout as listModel; the request callbacks write
     * its visibility flags.
     */
    lateinit var viewModel: DetailViewModel
    /**
     * All seven adapters are lateinit and only created in setRecyclerView, so reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var newUsersAdapter: AvatarAdapter
    private lateinit var popularUsersAdapter: AvatarAdapter
    private lateinit var blockUsersAdapter: AvatarAdapter
    private lateinit var followingUsersAdapter: AvatarAdapter
    private lateinit var followerUsersAdapter: AvatarAdapter
    private lateinit var likeUsersAdapter: AvatarAdapter
    private lateinit var likeMeUsersAdapter: AvatarAdapter

    override fun getLayoutId(): Int {
        return ResourceIdsMain.homeFragmentLayout
    }

    /**
     * Reloads every list each time the fragment returns to the foreground, so lists changed on
     * other screens show their current contents.
     */
    override fun onResume() {
        super.onResume()
        getListView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, the layout would not observe the LiveData flags in listModel
        // and the bound views would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        // Obtained from the activity's ViewModelProvider, so other fragments in the same activity
        // can post the events observed below.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        viewModel = ViewModelProvider(this)[DetailViewModel::class.java]
        binding.listModel = viewModel

        // All observers use viewLifecycleOwner, so they are removed when this fragment's view is
        // destroyed.
        sharedViewModel.refreshListsEvent.observe(viewLifecycleOwner) {
            it.handle {
                getListView()
            }
        }

        // Reloads only the following and follower lists, leaving the other five untouched.
        sharedViewModel.followEvent.observe(viewLifecycleOwner) {
            it.handle {
                getFollowUsersList(mApp.getFollowingType())
                getFollowUsersList(mApp.getFollowerType())
            }
        }

        // Reloads only the liked and liked-me lists.
        sharedViewModel.likeEvent.observe(viewLifecycleOwner) {
            it.handle {
                getLikeUsersList(mApp.getLikeType())
                getLikeUsersList(mApp.getLikeMeType())
            }
        }

        // The event's key is handled as a user id and matched against userId in every adapter.
        sharedViewModel.cardOpenEvent.observe(viewLifecycleOwner) {
            it.handle { key ->
                cardOpenUpdate(key)
            }
        }

        // The key becomes the "follow_type" extra and is sent along with the signed-in user's info
        // to the follow-list screen.
        viewModel.openFollowEvent.observe(viewLifecycleOwner) {
            it.handle { key ->
                val bundle = Bundle()
                bundle.putInt("follow_type", key);
                bundle.putSerializable("userInfo", mApp.userInfo)
                ActivityNavigator.openFollowList(this@HomeFragment, bundle)
            }
        }

        // Runs after the observers are registered and before onResume, so the adapters exist by
        // the time getListView first runs.
        setRecyclerView()
    }

    // Flags the user with this id in every list that shows them and redraws that row.
    fun cardOpenUpdate(key: Int) {

        // indexOfFirst returns -1 when the user is absent, and one user can appear in several
        // lists, so every list is searched.
        val newListItems = newUsersAdapter.currentList
        val newIndex = newListItems.indexOfFirst { it.userId == key }

        val popularListItems = popularUsersAdapter.currentList
        val popularIndex = popularListItems.indexOfFirst { it.userId == key }

        val blockedListItems = blockUsersAdapter.currentList
        val blockedIndex = blockedListItems.indexOfFirst { it.userId == key }

        val followingListItems = followingUsersAdapter.currentList
        val followingIndex = followingListItems.indexOfFirst { it.userId == key }

        val followerListItems = followerUsersAdapter.currentList
        val followerIndex = followerListItems.indexOfFirst { it.userId == key }

        val likeListItems = likeUsersAdapter.currentList
        val likeIndex = likeListItems.indexOfFirst { it.userId == key }

        val likeMeListItems = likeMeUsersAdapter.currentList
        val likeMeIndex = likeMeListItems.indexOfFirst { it.userId == key }


        // The item object is changed in place and no new list is submitted, so notifyItemChanged
        // is what forces the row to rebind. For example, if key 42 sits at index 3 of the popular
        // list only, only popular row 3 is redrawn.
        if (newIndex > -1) {
            val item = newListItems[newIndex]
            item.doNotDisturbEnabled = true
            newUsersAdapter.notifyItemChanged(newIndex)
        }

        if (popularIndex > -1) {
            val item = popularListItems[popularIndex]
            item.doNotDisturbEnabled = true
            popularUsersAdapter.notifyItemChanged(popularIndex)
        }

        if (blockedIndex > -1) {
            val item = blockedListItems[blockedIndex]
            item.doNotDisturbEnabled = true
            blockUsersAdapter.notifyItemChanged(blockedIndex)
        }

        if (followingIndex > -1) {
            val item = followingListItems[followingIndex]
            item.doNotDisturbEnabled = true
            followingUsersAdapter.notifyItemChanged(followingIndex)
        }

        if (followerIndex > -1) {
            val item = followerListItems[followerIndex]
            item.doNotDisturbEnabled = true
            followerUsersAdapter.notifyItemChanged(followerIndex)
        }

        if (likeIndex > -1) {
            val item = likeListItems[likeIndex]
            item.doNotDisturbEnabled = true
            likeUsersAdapter.notifyItemChanged(likeIndex)
        }

        if (likeMeIndex > -1) {
            val item = likeMeListItems[likeMeIndex]
            item.doNotDisturbEnabled = true
            likeMeUsersAdapter.notifyItemChanged(likeMeIndex)
        }
    }

    private fun getBlockUsersList() {

        mApp.apiClient.requestBlockUsersList(requireContext(), mApp.userInfo.userId, 0, object : ApiClient.ResponseCallback {
            override fun onSuccess2(response: ApiClient.ApiResult?) {

                val result = response as ApiClient.UserListResult
                // True when at least one user came back; an empty list gives false.
                viewModel.blockHasData.value = result.users!!.size > 0

                updateBlockUsersDataList(result.users!!)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.e(TAG, "mStrErrorMsg : $errorMessage")
            }
        })
    }

    fun getFollowUsersList(type: Int) {

        mApp.apiClient.requestFollowUsersList(requireContext(), mApp.userInfo.userId, type, 0, object : ApiClient.ResponseCallback {
            override fun onSuccess2(response: ApiClient.ApiResult?) {

                val result = response as ApiClient.UserListResult
                // The two branches store opposite senses: followingEmpty is true for 0 users, but
                // followerHasData is true for more than 0. Any type other than the following type
                // lands in the follower branch.
                if (type == mApp.getFollowingType()){
                    viewModel.followingEmpty.value = result.users!!.size == 0
                }else{
                    viewModel.followerHasData.value = result.users!!.size > 0
                }

                updateFollowUsersDataList(result.users!!, type)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.e(TAG, "mStrErrorMsg : $errorMessage")
            }
        })
    }

    fun getLikeUsersList(type: Int) {

        mApp.apiClient.requestLikeUsersList(requireContext(), mApp.userInfo.userId, type, 0, object : ApiClient.ResponseCallback {
            override fun onSuccess2(response: ApiClient.ApiResult?) {

                val result = response as ApiClient.UserListResult
                // Same split as the follow lists: likeEmpty is true when empty, likeMeHasData is
                // true when not empty. Any type other than the like type goes to the liked-me
                // branch.
                if (type == mApp.getLikeType()){
                    viewModel.likeEmpty.value = result.users!!.size == 0
                }else{
                    viewModel.likeMeHasData.value = result.users!!.size > 0
                }

                updateLikeUsersDataList(result.users!!, type)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.e(TAG, "mStrErrorMsg : $errorMessage")
            }
        })
    }

    /**
     * The seven requests run independently and may finish in any order. Each callback writes only
     * its own flag and adapter, so the order does not matter.
     */
    fun getListView() {
        getNewUsersList()
        getPopularUsersList()
        getFollowUsersList(mApp.getFollowingType())
        getFollowUsersList(mApp.getFollowerType())
        getLikeUsersList(mApp.getLikeType())
        getLikeUsersList(mApp.getLikeMeType())
        getBlockUsersList()
    }

    private fun getNewUsersList() {

        // Asks for users with the other sex value: 0 maps to 1, and any other value, such as 1 or
        // 2, maps to 0.
        val sex = if (mApp.userInfo.sex == 0) 1 else 0
        mApp.apiClient.requestNewUsersList(requireContext(), mApp.userInfo.userId, sex, object : ApiClient.ResponseCallback {
            override fun onSuccess2(response: ApiClient.ApiResult?) {

                val result = response as ApiClient.UserListResult
                viewModel.newHasData.value = result.users!!.size > 0

                updateNewUsersDataList(result.users!!)
            }

            // Failures here are not logged, and the list keeps whatever it showed before.
            override fun onError(errorCode: Int, errorMessage: String?) {

            }
        })
    }

    private fun getPopularUsersList() {

        // Uses the same sex inversion as getNewUsersList.
        val sex = if (mApp.userInfo.sex == 0) 1 else 0
        mApp.apiClient.requestPopularUsersList(requireContext(), mApp.userInfo.userId, sex, object : ApiClient.ResponseCallback {
            override fun onSuccess2(response: ApiClient.ApiResult?) {
                val result = response as ApiClient.UserListResult
                viewModel.popularHasData.value = result.users!!.size > 0

                updatePopularUsersDataList(result.users!!)
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                Log.e(TAG, "mStrErrorMsg : $errorMessage")
            }
        })
    }

    /**
     * The new, popular and blocked adapters are built with true; the following, follower, liked
     * and liked-me adapters use the constructor default.
     */
    private fun setRecyclerView() {
        newUsersAdapter = AvatarAdapter(true)
        popularUsersAdapter = AvatarAdapter(true)
        blockUsersAdapter = AvatarAdapter(true)
        followingUsersAdapter = AvatarAdapter()
        followerUsersAdapter = AvatarAdapter()
        likeUsersAdapter = AvatarAdapter()
        likeMeUsersAdapter = AvatarAdapter()

        binding.newUsersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Tells RecyclerView that adapter changes do not change the list view's own size, which
        // skips a relayout of the parent on each update.
        binding.newUsersRecyclerView.setHasFixedSize(true)
        binding.newUsersRecyclerView.adapter = newUsersAdapter

        binding.popularUsersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.popularUsersRecyclerView.setHasFixedSize(true)
        binding.popularUsersRecyclerView.adapter = popularUsersAdapter

        binding.blockUsersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.blockUsersRecyclerView.setHasFixedSize(true)
        binding.blockUsersRecyclerView.adapter = blockUsersAdapter

        binding.followingUsersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.followingUsersRecyclerView.setHasFixedSize(true)
        binding.followingUsersRecyclerView.adapter = followingUsersAdapter

        binding.followerUsersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.followerUsersRecyclerView.setHasFixedSize(true)
        binding.followerUsersRecyclerView.adapter = followerUsersAdapter

        binding.likeUsersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.likeUsersRecyclerView.setHasFixedSize(true)
        binding.likeUsersRecyclerView.adapter = likeUsersAdapter

        binding.likeMeUsersRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.likeMeUsersRecyclerView.setHasFixedSize(true)
        binding.likeMeUsersRecyclerView.adapter = likeMeUsersAdapter

        // With no item animator, notifyItemChanged in cardOpenUpdate redraws a row straight away
        // instead of running the default change animation.
        binding.newUsersRecyclerView.itemAnimator = null
        binding.popularUsersRecyclerView.itemAnimator = null
        binding.blockUsersRecyclerView.itemAnimator = null
        binding.followingUsersRecyclerView.itemAnimator = null
        binding.followerUsersRecyclerView.itemAnimator = null
        binding.likeUsersRecyclerView.itemAnimator = null
        binding.likeMeUsersRecyclerView.itemAnimator = null

        // The same decoration with the same arguments goes on each of the seven lists.
        binding.newUsersRecyclerView.addItemDecoration(ListSpacingDecoration(10, false))
        binding.popularUsersRecyclerView.addItemDecoration(ListSpacingDecoration(10, false))
        binding.blockUsersRecyclerView.addItemDecoration(ListSpacingDecoration(10, false))
        binding.followingUsersRecyclerView.addItemDecoration(ListSpacingDecoration(10, false))
        binding.followerUsersRecyclerView.addItemDecoration(ListSpacingDecoration(10, false))
        binding.likeUsersRecyclerView.addItemDecoration(ListSpacingDecoration(10, false))
        binding.likeMeUsersRecyclerView.addItemDecoration(ListSpacingDecoration(10, false))
    }

    /**
     * submitList replaces the shown items with the new list. The same holds for the popular and
     * blocked update methods below.
     */
    fun updateNewUsersDataList(newList: ArrayList<UserInfo>) {
        newUsersAdapter.submitList(newList)
    }

    fun updatePopularUsersDataList(newList: ArrayList<UserInfo>) {
        popularUsersAdapter.submitList(newList)
    }

    fun updateBlockUsersDataList(newList: ArrayList<UserInfo>) {
        blockUsersAdapter.submitList(newList)
    }

    /**
     * The type picks both the adapter and the view. The following type selects the following pair,
     * and every other type selects the follower pair.
     */
    fun updateFollowUsersDataList(newList: ArrayList<UserInfo>, type: Int) {
        val adapter = if (type == mApp.getFollowingType()) followingUsersAdapter else followerUsersAdapter
        val listView = if (type == mApp.getFollowingType()) binding.followingUsersRecyclerView else binding.followerUsersRecyclerView

        if (newList.size > 0) {
            listView.visibility = View.VISIBLE
            adapter.submitList(newList)
        } else {
            // Only the view is hidden; the adapter keeps its previous items, so cardOpenUpdate can
            // still find and flag users in a hidden list.
            listView.visibility = View.GONE
        }
    }

    /**
     * Works like updateFollowUsersDataList: the like type selects the liked pair, any other type
     * selects liked-me, and an empty list hides the view without clearing the adapter.
     */
    fun updateLikeUsersDataList(newList: ArrayList<UserInfo>, type: Int) {
        val adapter = if (type == mApp.getLikeType()) likeUsersAdapter else likeMeUsersAdapter
        val listView = if (type == mApp.getLikeType()) binding.likeUsersRecyclerView else binding.likeMeUsersRecyclerView

        if (newList.size > 0) {
            listView.visibility = View.VISIBLE
            adapter.submitList(newList)
        } else {
            listView.visibility = View.GONE
        }
    }
}
