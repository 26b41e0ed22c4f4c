/*
 * Shows the stored alarm messages in a selectable list inside a sliding pane. A row can be swiped
 * and deleted after a confirm dialog, or several rows can be selected and deleted through the edit
 * button. Tapping a row marks it read and opens whatever its type points to. The local database is
 * the source for every reload. The adapter's current list, the selection view model and the
 * app-wide unread counter are kept in step with it by hand. setupRecyclerView must run before
 * getNotificationList, because the list is submitted to the adapter it creates.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import a8.ApiClient
import app.adapters.DialogHelper
import app.adapters.SwipeHelper
import app.assistant.StatusViewModel
import app.chat.adapter.SelectableListAdapter
import app.data.AlarmMessage
import app.item.viewmodel.AlertViewModel
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.ui.binding.SlidingPaneBinding
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.main.dialog.fragments.UserInfoBottomSheetFragment
import com.daldefen.videochat.activities.main.fragments.MasterFragment
import com.daldefen.videochat.views.LinearLayoutManagerWrapper

class NotificationFragment : MasterFragment<SlidingPaneBinding, SelectableListAdapter>(), SelectableListAdapter.OnItemClickListener {
	/**
	 * Popup opened by showWebView. Each call replaces it, and onDestroy and the back key dismiss
	 * it through this field.
	 */
	private var mPopupWindow: PopupWindow? = null

	private lateinit var viewModel: StatusViewModel

	override fun onDestroy() {
		super.onDestroy()

		mPopupWindow?.let {
			if (it.isShowing)
				it.dismiss()
		}
	}

	/**
	 * Sizes the popup to 80% of the display, so a 1080x2400 screen gives 864x1920. A WebView built
	 * in code goes into the container, the popup is centered over the fragment's view and dimmed
	 * behind, and item.content is loaded as a URL, so content must be non-null.
	 */
	private fun showWebView(item: AlarmMessage) {
		val popupView =
			layoutInflater.inflate(ResourceIdsMain.webViewPopupLayout, null, false)

		// set views in popup
		val textView = popupView.findViewById<TextView>(app.resources.ResourceIds.titleId)
		val imageButton = popupView.findViewById<ImageView>(app.resources.ResourceIds.closeButtonId)
		val frameLayout = popupView.findViewById<FrameLayout>(app.resources.ResourceIds.webContainerId)
		val webView = WebView(requireContext())
		frameLayout.addView(webView)

		// get screen size
		val displayMetrics = resources.displayMetrics
		val screenWidth = displayMetrics.widthPixels
		val screenHeight = displayMetrics.heightPixels

		// set popup size
		mPopupWindow = PopupWindow(
			popupView,
			(screenWidth * 0.8).toInt(),
			(screenHeight * 0.8).toInt()
		)
		
		val popupWindow = mPopupWindow!!

		val layoutFlag = WindowManager.LayoutParams.FLAG_DIM_BEHIND

		
		// set popup style
		popupWindow.animationStyle = android.R.style.Animation_Dialog

		// show popup
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0)

		// dim the window behind the popup
		if (popupWindow.background == null) {
			popupWindow.contentView.parent as View
		} else {
			popupWindow.contentView.parent.parent as View
		}.let { container ->
			val context = popupWindow.contentView.context
			val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
			val layoutParams = container.layoutParams as WindowManager.LayoutParams
			// Replaces all existing flags with FLAG_DIM_BEHIND alone, and dimAmount 0.5 darkens
			// the screen behind by half. updateViewLayout applies this to the window already
			// showing.
			layoutParams.flags = layoutFlag
			layoutParams.dimAmount = 0.5f
			windowManager.updateViewLayout(container, layoutParams)
		}
		popupWindow.isOutsideTouchable = true
		popupWindow.isFocusable = true

		popupWindow.contentView.isFocusableInTouchMode = true
		// Back closes the popup and consumes the key. Any other key returns false and passes on.
		popupWindow.contentView.setOnKeyListener { v, keyCode, event ->
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				mPopupWindow!!.dismiss()
				true
			} else false
		}

		// set texts
		textView.text = item.title
		val link = item.content!!
		webView.loadUrl(link)
		webView.isHorizontalScrollBarEnabled = true
		webView.isVerticalScrollBarEnabled = true
		webView.isScrollbarFadingEnabled = true
		// With the wide viewport, overview mode opens the page zoomed out to fit the popup's
		// width.
		webView.settings.loadWithOverviewMode = true
		webView.settings.useWideViewPort = true

		// set onClickListeners
		imageButton.setOnClickListener {
			// Destroying the WebView is queued on its own thread, while dismiss runs at once.
			webView.post {
				webView.destroy()
			}
			mPopupWindow!!.dismiss()
		}
	}

	/**
	 * Builds the swipe action for one row. Its click opens a confirm dialog: OK deletes the alarm
	 * from the database and the list, and Cancel rebinds the row without deleting.
	 */
	fun deleteButton(b: RecyclerView.ViewHolder, position: Int): SwipeHelper.Button {
		val onClickListener = object : SwipeHelper.ClickListener {
			override fun onClick() {
				val msg = getString(ResourceIds2.notification_delete_dialog)
				val alertViewModel = AlertViewModel(msg)
				val dialog = DialogHelper.createDialog(requireContext(), alertViewModel)

				alertViewModel.setOkAction({
					val mutableList = adapter.currentList.toMutableList()
					// The row is read when OK is pressed, not when the row was swiped, so it
					// reflects the list as it is then.
					val row = b.absoluteAdapterPosition
					val item = adapter.currentList[row]
					mApp.chatDatabase.deleteAlarm(item.id)
					// The item is removed from a copy, because a ListAdapter's currentList cannot
					// be modified and a new list has to be submitted for the change to be diffed.
					// The rows below move up: they are bound again at their new positions, and the
					// selected positions move with them, so each row's selection stays its own.
					mutableList.removeAt(row)?.let { it ->
						adapter.submitList(mutableList) { adapter.notifyItemRangeChanged(row, mutableList.size - row) }
					}
					// Keeps selection indexes in line with the shortened list. The deleted row is
					// dropped and later rows shift down by one, so selected [1, 3, 5] with row 3
					// deleted becomes [1, 4].
					listSelectionViewModel.selectedItems.value = ArrayList(listSelectionViewModel.selectedItems.value.orEmpty()
						.filter { it != row }.map { if (it > row) it - 1 else it })
					// Shows the empty-list title once the last row is gone.
					if (mutableList.isEmpty()) {
						binding.titleView.visibility = View.VISIBLE
					}
					dialog.dismiss()
				}, getString(ResourceIds2.dialog_delete))
				alertViewModel.setCancelActionWithLabel({
					// Rebinds the swiped row so it is drawn afresh. Nothing is deleted on this
					// path.
					adapter.notifyItemChanged(b.bindingAdapterPosition)
					dialog.dismiss()
				}, getString(ResourceIds2.dialog_cancel))

				dialog.show()
			}
		}

		val button = SwipeHelper.Button(
			requireContext(),
			b,
			getString(ResourceIds2.dialog_delete),
			11.0F,
			DrawableIds.deleteButtonIcon,
			onClickListener
		)
		return button
	}

	/**
	 * Creates the adapter with the selection view model, the view's lifecycle owner and this
	 * fragment as click listener. It then attaches a swipe helper that offers the delete button on
	 * each swiped row.
	 */
	private fun setupRecyclerView() {
		adapter =
			SelectableListAdapter(
				listSelectionViewModel,
				viewLifecycleOwner,
				this
			)

		// Layout Managers:
		binding.recyclerView.layoutManager = LinearLayoutManagerWrapper(
			requireContext(),
			RecyclerView.VERTICAL,
			false
		)

		// Improves performance
		binding.recyclerView.setHasFixedSize(true)

		binding.recyclerView.adapter = adapter

		val swipeHelper = object : SwipeHelper(binding.recyclerView) {
			override fun createButtons(
				viewHolder: RecyclerView.ViewHolder,
				position: Int
			): List<Button> {

				val buttons = listOf(
					deleteButton(viewHolder, position)
				)

				return buttons
			}
		}

		val itemTouchHelper = ItemTouchHelper(swipeHelper)
		itemTouchHelper.attachToRecyclerView(binding.recyclerView)
	}

	/**
	 * An unread alarm (readStatus 0) is marked read in the database and in place on the item, its
	 * row is redrawn, and the unread counter drops by one, e.g. 3 to 2. The alarm's type then
	 * picks where to go.
	 */
	override fun onItemClick(item: AlarmMessage, position: Int) {
		if (item.readStatus == 0) {
			mApp.chatDatabase.markAlarmRead(item.id)

			item.readStatus = 1
			adapter.notifyItemChanged(position)

			// postValue is used for the counter, which getNotificationList set.
			mApp.unreadAlarmCount.postValue(mApp.unreadAlarmCount.value?.minus(1))
		}

		val b = bundleOf()

		val type = item.type

		// Kotlin takes the first branch whose constant equals the type, so the branch order
		// decides when two constants share a value.
		when (type) {
			mApp.pushTypeLike, mApp.followAlarmType, mApp.visitAlarmType,
			mApp.friendAlarmType, mApp.pushTypeGift, mApp.callAlarmType,
			mApp.matchAlarmType -> {
				getUserInfo(item.senderId)
			}

			mApp.profileAlarmType, mApp.photoAlarmType -> {
				goToEditProfile(item.senderId)
			}

			mApp.pointAlarmType, mApp.pushTypeDepositCancel -> {
				// Passes type 2 in the bundle to the point list screen.
				b.putInt("type", 2)
				ActivityNavigator.navigateToPointList(
					this,
					b,
					binding.slidingPane
				)
			}

			mApp.noticeAlarmType, mApp.eventAlarmType -> {
				ActivityNavigator.navigateToNotice(
					this,
					null,
					binding.slidingPane,
				)
			}
			
			mApp.pushTypePostReply -> {
				// The alarm's senderId is passed on as the post id.
				goToComment(item.senderId)
			}

			else -> {
				// Any other type is handled only when its content starts with "http"; otherwise
				// the tap does nothing more. Content must be non-null here.
				val msg = item.content!!
				if (msg.startsWith("http")) {
					showWebView(item)
				}
			}
		}
		
	}

	/**
	 * Reloads every alarm from the database and copies it into the status view model. It then
	 * recounts unread rows from scratch with a main-thread setValue, submits the list and shows
	 * the title only when the list is empty.
	 */
	private fun getNotificationList() {
		val list = mApp.chatDatabase.getAlarmMessages()
		viewModel.getStatus().value = list.toMutableList()
		mApp.unreadAlarmCount.value = list.count { it.readStatus == 0 }
		adapter.submitList(list)
		if (list.isNotEmpty()) {
			binding.titleView.visibility = View.GONE
		} else {
			binding.titleView.visibility = View.VISIBLE
		}
	}

	/**
	 * Fetches the user asynchronously. On success the result is cast to UserDetailResult and shown
	 * in a bottom sheet under "userInfo"; on error it is only logged.
	 */
	private fun getUserInfo(userId: Int) {
		val apiClient = mApp.apiClient
		apiClient.requestUserInfo(requireContext(), userId, object : ApiClient.ResponseCallback {
			override fun onSuccess2(w: ApiClient.ApiResult?) {
				val r = w as ApiClient.UserDetailResult
				val fragment = UserInfoBottomSheetFragment()
				val bundle = Bundle()
				bundle.putSerializable("userInfo", r.user)
				fragment.arguments = bundle
				fragment.show(childFragmentManager, "profile")
			}

			override fun onError(errorCode: Int, message: String?) {
				Log.e(TAG, "mStrErrorMsg : $message")
			}
		})
	}

	/**
	 * The signed-in user's own profile opens straight from the cached mApp.userInfo. Any other
	 * user is fetched first, and a failed fetch does nothing.
	 */
	private fun goToEditProfile(userId: Int) {
		val b = bundleOf()
		if (userId == mApp.userInfo.userId) {
			b.putSerializable("userInfo", mApp.userInfo)
			ActivityNavigator.navigateToEditProfile(this, b, binding.slidingPane)
		} else {
			val apiClient = mApp.apiClient
			apiClient.requestUserInfo(requireContext(), userId, object : ApiClient.ResponseCallback {
				override fun onSuccess2(w: ApiClient.ApiResult?) {
					val r = w as ApiClient.UserDetailResult
					b.putSerializable("userInfo", r.user)
					ActivityNavigator.navigateToEditProfile(this@NotificationFragment, b, binding.slidingPane)
				}

				override fun onError(errorCode: Int, message: String?) {
				}
			})
		}
	}
	
	/**
	 * Loads the post for the signed-in user and opens the comment screen with it under "postInfo".
	 * Errors are ignored.
	 */
	private fun goToComment(postId: Int) {
		val apiClient = mApp.apiClient
		apiClient.requestPostOne(requireContext(), mApp.userInfo.userId, postId, object : ApiClient.ResponseCallback {
			override fun onSuccess2(result: ApiClient.ApiResult?) {
				val response = result as ApiClient.PostResult
				Log.e(TAG, "result : ${response.post?.content}")
				val bundle = Bundle()
				bundle.putSerializable("postInfo", response.post)
				ActivityNavigator.navigateToComment(this@NotificationFragment, bundle, binding.slidingPane)
			}
			
			override fun onError(errorCode: Int, message: String?) {
			
			}
		})
	}

	/**
	 * Indexes are positions in the adapter's current list. That list is not changed during the
	 * loop, so each index stays valid until the reload rebuilds the list and the unread count from
	 * the database.
	 */
	override fun deleteItems(indexesOfItemToDelete: ArrayList<Int>) {
		for (position in indexesOfItemToDelete) {
			val item = adapter.currentList[position]
			mApp.chatDatabase.deleteAlarm(item.id)
		}
		getNotificationList()
	}

	override fun getLayoutId(): Int {
		return app.resources.ResourceIdsMain.notificationLayout
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.lifecycleOwner = viewLifecycleOwner
		// Scoped to this fragment, so it survives configuration changes with it.
		viewModel = ViewModelProvider(this)[StatusViewModel::class.java]
		binding.setViewModel(viewModel)
		
		// isSlideable is only known after layout, so it is read just before the first draw. The
		// back callback lasts as long as the view lifecycle.
		OneShotPreDrawListener.add(binding.root) {
			sharedViewModel.slidingPaneState.value = binding.slidingPane.isSlideable
			requireActivity().onBackPressedDispatcher.addCallback(
				viewLifecycleOwner,
				MasterFragment.PaneBackCallback(binding.slidingPane)
			)
		}

		// Locked mode stops swipe gestures from opening or closing the pane.
		binding.slidingPane.lockMode = SlidingPaneLayout.LOCK_MODE_LOCKED

		// On each layout change, handled once per event, the pane's slideable state is published
		// again. When the pane has become slideable and its side shows only the empty destination,
		// the pane is closed.
		sharedViewModel.layoutChangedEvent.observe(viewLifecycleOwner) {
			it.handle {
				sharedViewModel.slidingPaneState.value = binding.slidingPane.isSlideable

				if (binding.slidingPane.isSlideable) {
					val sideNavHostFragment =
						childFragmentManager.findFragmentById(app.resources.ResourceIds.navHostFragmentId) as NavHostFragment

					// Close the side pane when it only shows the empty destination
					val sideDestinationId = sideNavHostFragment.navController.currentDestination?.id
					if (sideDestinationId == app.resources.ResourceIds.emptyDestinationId) {
						Log.e(
							TAG,
							"[Chat] Foldable device has been folded, closing side pane with empty fragment"
						)
						binding.slidingPane.closePane()
					}
				}
			}
		}

		binding.setSecondClickHandler { goBack() }
		binding.setFirstClickHandler {
			Log.e(
				TAG,
				"setEditClickListener"
			)
			// the edit button turns selection on; tapped again, it deletes the selected rows
			val selected = listSelectionViewModel.selectedItems.value.orEmpty()
			// First tap turns selection on. After rows 0 and 2 are picked, the next tap deletes
			// both, clears the selection and turns selection off.
			if (listSelectionViewModel.selectionMode.value == true && selected.isNotEmpty()) {
				deleteItems(ArrayList(selected))
				listSelectionViewModel.selectedItems.value = ArrayList()
				listSelectionViewModel.selectionMode.value = false
			} else listSelectionViewModel.selectionMode.setValue(true)
		}

		setupRecyclerView()
		getNotificationList()
	}
}
