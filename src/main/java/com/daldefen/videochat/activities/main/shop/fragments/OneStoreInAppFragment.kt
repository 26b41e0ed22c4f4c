/*
 * Shows a grid of store products and starts purchases through InAppHelper, which reports back
 * through the PurchaseCallbacks methods in this fragment. onStart creates the helper. When the
 * service becomes ready, the items on sale are queried. That result is sorted, copied into
 * mPurchasedItems and shown once by displayItemList after the fragment resumes. mPurchasedItems is
 * shared by the query callbacks, the lookup methods and the adapter, while login and
 * payment-module problems go to confirmation dialogs and install flows, and onDestroyView disposes
 * the helper.
 */
package com.daldefen.videochat.activities.main.shop.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gaa.sdk.iap.IapResult
import com.gaa.sdk.iap.PurchaseData
import com.google.android.flexbox.FlexboxLayoutManager
import com.daldefen.videochat.R
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.main.MainActivity
import app.adapters.AppUtils
import models.ProductItem
import databinding.ItemProductBinding
import databinding.FragmentOneStoreBinding
import shop.ShopViewModel
import billing.InAppHelper
import purchase.PurchaseCallbacks
import java.text.NumberFormat
import java.util.Collections
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import org.linphone.mediastream.Version

/**
 * Serves as its own PurchaseCallbacks listener, passed to InAppHelper in onStart, so store results
 * arrive on the override methods below.
 */
class OneStoreInAppFragment : GenericFragment<FragmentOneStoreBinding>(), PurchaseCallbacks {

	private lateinit var viewModel: ShopViewModel
	private var dialog : Dialog?=null

	/**
	 * Created anew in each onStart and disposed in onDestroyView; every use goes through ?. so
	 * calls made while it is null do nothing.
	 */
	private var mInAppHelper: InAppHelper?=null

	var mDisplayItemList = false // for preventing duplicated call on displayItemList method

	override fun getLayoutId(): Int {
		return com.daldefen.videochat.R.layout.fragment_one_store
	}
	/**
	 * Returns true only when the whole string matches the platform email pattern, because
	 * matches() needs a full match rather than a substring.
	 */
	private fun isValidEmail(email: String): Boolean {
		val pattern: Pattern = Patterns.EMAIL_ADDRESS
		return pattern.matcher(email).matches()
	}
	/**
	 * Asks the user first: the login check runs only if OK is pressed, and afterLoginCallback runs
	 * only when that check succeeds, while a failed check is only logged.
	 */
	private fun launchLoginFlow(afterLoginCallback: Runnable?) {
		Log.e(TAG,"launchLoginFlow")
		// need to login
		showDialog("스토어 계정 정보를 확인 할 수 없습니다. 로그인 하시겠습니까?") { _, _ ->
			// login
			mInAppHelper?.checkLogin { authResult ->
				if (authResult.isSuccessful()) {
					// Code for successful login
					afterLoginCallback?.run()
				} else {
					// Code for login fail
					Log.w(TAG, "launchLoginFlow() got an error response code: ${authResult.code}")
				}
			}
		}
	}
	/**
	 * Checks the payment module first, and only on success installs it; once the install reports
	 * back, client setup is re-run and purchases are queried, in that order.
	 */
	private fun updateOrInstallPaymentModule() {
		// should update or install
		mInAppHelper?.checkPaymentModule {
			if (it.isSuccess()) {
				// Code for already updated or successfully updated or installed
				mInAppHelper?.installPaymentModule {
					onPurchaseClientSetupFinished()
					mInAppHelper?.queryPurchases()
				}
			} else {
				// Code for error or unknown issue
				Log.w(TAG,"launchUpdateOrInstall() got an error response code: ${it.responseCode}")
			}
		}
	}
	/**
	 * Single OK button with no listener, so tapping it only dismisses the dialog.
	 */
	private fun showDialog(message: CharSequence) {
		val builder = AlertDialog.Builder(requireContext())
			.setMessage(message)
			.setPositiveButton(android.R.string.ok, null)
		builder.create().show()
	}
	/**
	 * OK runs the given listener, while Cancel only dismisses.
	 */
	private fun showDialog(message: CharSequence, listener: DialogInterface.OnClickListener) {
		val builder = AlertDialog.Builder(requireContext())
			.setMessage(message)
			.setPositiveButton(android.R.string.ok, listener)
			.setNegativeButton(android.R.string.cancel, null)
		builder.create().show()
	}
	/**
	 * Does nothing when the helper does not exist yet; otherwise the product id and the user id,
	 * as a string, go to the purchase call.
	 */
	fun buyInapp(item: ProductItem) {
		Log.e(TAG,"buyInapp item.getId() : "+item.productId)

		mInAppHelper?.run {
			purchase(item.productId,mApp.userInfo.userId.toString())
		}
	}

	/**
	 * Replaces the shared list with the returned items; an empty result falls back to querying the
	 * items on sale, whose callback rebuilds the list.
	 */
	override fun onPurchasedItemsQueryFinished(items: ArrayList<ProductItem>) {
		mPurchasedItems = items

		if (items.size == 0) {
			mInAppHelper?.queryItems()
		}else{
			for (pData in mPurchasedItems!!) {
				Log.d(TAG, "[In-app purchase] Found already bought item, expires ${pData.expireDate}")
			}
		}
	}

	// Compares the digits of the amounts; only items of the same type are ordered
	private val sortById = Comparator<ProductItem> { p0, p1 ->
		val digits1 = p0.amount!!.filter { it.isDigit() }
		// Keeps only digit characters, so an amount of "1,200" becomes "1200" and parses to 1200;
		// an amount with no digits makes parseInt throw.
		val digits2 = p1.amount!!.filter { it.isDigit() }
		val parsedInt1 = Integer.parseInt(digits1)
		val parsedInt2 = Integer.parseInt(digits2)
		// Uses contains, not equality, to decide whether both items count as the same type.
		if (p0.type.contains(p1.type)){
			parsedInt1.compareTo(parsedInt2)
		} else {
			parsedInt1
		}
	}

	/**
	 * Null until a query callback fills it; the !! accesses below throw if they run before that.
	 */
	private var mPurchasedItems: ArrayList<ProductItem>? = null

	/**
	 * Scans in order and returns the first item whose productId equals id, or null when none
	 * matches.
	 */
	fun getPurchasedItem(id: String?) : ProductItem? {
		for (productItem in mPurchasedItems!!) {
			if (productItem.productId == id) {
				return productItem
			}
		}
		return null
	}
	/**
	 * Returns the current list object itself, so a later replacement of the field is not seen
	 * through the returned reference.
	 */
	fun getPurchasedItems() : List<ProductItem> {
		if (mPurchasedItems!!.isEmpty()) Log.w(TAG, "nul")
		return mPurchasedItems!!;
	}

	/**
	 * Builds a new adapter and layout manager on each call and submits the current list; the flag
	 * set at the end stops the resume callback from calling it again.
	 */
	fun displayItemList() {
		val mAdapter = ProductAdapter(this)
		val layoutManager = FlexboxLayoutManager(context)
		layoutManager.setJustifyContent(3)
		var productList = binding.productList
		productList.layoutManager = layoutManager
		// No item animations
		productList.setItemAnimator(null)
		productList.adapter = mAdapter
		mAdapter.submitList(mPurchasedItems)
		mDisplayItemList = true
	}

	// PurchaseCallbacks

	override fun onServiceAvailableForQueries() {
		// Runs in the fragment's lifecycle scope, so the launch is cancelled if the fragment is
		// destroyed first.
		lifecycleScope.launch {
			mInAppHelper?.queryItems()
		}
	}

	override fun onAvailableItemsForPurchaseQueryFinished(items: ArrayList<ProductItem>) {
		// Starts a fresh list, so earlier results are dropped rather than merged.
		mPurchasedItems = ArrayList<ProductItem>()
		if (Version.sdkAboveOrEqual(Version.API19_KITKAT_44)){
			// Sorts the incoming list in place before copying, so the caller's list is reordered
			// as well.
			Collections.sort<ProductItem>(items, sortById)
		}
		for (productItem in items) {
			mPurchasedItems!!.add(productItem)
		}

		// With no view there is nothing to show, so the display step is skipped.
		view?.let {
			viewLifecycleOwner.lifecycleScope.launch {
				// Suspends until the fragment is at least RESUMED, so a result that arrives while
				// it is paused is shown only after it returns.
				lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
					if (!mDisplayItemList)
						requireActivity().runOnUiThread{
							// Guards against the fragment having been detached between scheduling
							// and running.
							if (isAdded) {
								displayItemList()
							}
						}
				}
			}
		}
	}

	override fun onPurchasedItemConfirmationQueryFinished(confirmed: Boolean) {
	}

	/**
	 * A successful acknowledgement refreshes purchases; a failure shows the result's message in an
	 * OK-only dialog.
	 */
	override fun onAcknowledgeFinished(purchaseData: PurchaseData, iapResult: IapResult) {
		if (iapResult.isSuccess()) {
			// Code for success
			mInAppHelper?.refreshPurchases("auto")
		} else {
			// Code for fail
			showDialog(iapResult.message)
		}
	}
	override fun onConsumeFinished(purchaseData: PurchaseData, iapResult: IapResult) {
	}

	/**
	 * Starts the check-then-install flow for the payment module.
	 */
	override fun onNeedUpdate() {
		updateOrInstallPaymentModule()
	}

	/**
	 * Offers login with nothing to run afterwards.
	 */
	override fun onNeedLogin() {
		launchLoginFlow(null)
	}

	/**
	 * errorMessage must be non-null, or the !! throws.
	 */
	override fun onError(errorMessage: String?) {
		Log.e(TAG, errorMessage!!)
	}
	/**
	 * Only a successful setup logs the market code; a failure produces no output.
	 */
	override fun onPurchaseClientSetupFinished(){
		mInAppHelper?.run {
			setupPurchaseClient { response, market ->
				if (response.isSuccess()) {
					// Code for success
					Log.d(TAG, "onPurchaseClientSetupFinished: storeCode: $market")
				}
			}
		}
	}
	override fun onRecoverAccountSuccessful(success: Boolean){

	}
	/**
	 * Only success is logged; false is ignored.
	 */
	override fun onActivateAccountSuccessful(success: Boolean){
		if (success)
			Log.d(TAG, "[In-app purchase] Account activated")
	}

	// end of PurchaseCallbacks
	override fun onStart() {
		super.onStart()
		// Sizes the list pane to half the screen width, e.g. 540 px on a 1080 px wide screen.
		val widthPixels = requireContext().resources.displayMetrics.widthPixels
		val sideLayout =  binding.listPane
		var layout = sideLayout.layoutParams
		layout.width = widthPixels / 2
		sideLayout.layoutParams = layout
		binding.setFirstClickListener {
			goBack()
		}
		binding.setSecondClickListener {
			ActivityNavigator.openSidePane(this, null,binding.

				slidingPane
			)

		}
		// Created after the click listeners are bound; it receives the activity and this fragment
		// twice.
		mInAppHelper = InAppHelper(requireActivity(),this, this)
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cancels the dialog only if one exists and is on screen.
		if (dialog != null && dialog!!.isShowing) {
			dialog!!.cancel()
		}
		// Releases the helper together with the view.
		mInAppHelper?.dispose()
	}
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Lets the LiveData bound in the layout follow this fragment's lifecycle.
		binding.setLifecycleOwner(this)

		viewModel =ViewModelProvider(this).get( ShopViewModel::class.java)
		binding.setViewModel(viewModel)
		setUpSlidingPaneLayout(binding.slidingPane)
		sharedViewModel.layoutChangedEvent.observe(viewLifecycleOwner) {
			it.handle {
				// Publishes the pane's slideable state on each layout change; when it is slideable
				// and the nested nav host is on the empty destination, the pane is closed.
				sharedViewModel.slidingPaneState.postValue(binding.slidingPane.isSlideable)
				if (binding.slidingPane.isSlideable) {
					// We may need to close the side pane if enabled if it's empty
					val navHostFragment =
						childFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
					val currentDestination = navHostFragment.navController.currentDestination
					if (currentDestination != null && currentDestination.id == R.id.emptyDestination
					){
						Log.e(TAG, "[Chat] Foldable device has been folded, closing side pane with empty fragment")
						binding.slidingPane.closePane()
					}
				}
			}
		}
	}

	fun changeUserPoint() {
		// Fades out over 200 ms and then reverses once, 400 ms in all; onAnimationRepeat fires
		// when the text is fully transparent, so the user value changes while the title is
		// invisible.
		val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
			duration = 200
			repeatCount = 1
			repeatMode = Animation.REVERSE
		}

		fadeOut.setAnimationListener(object : Animation.AnimationListener {
			override fun onAnimationStart(animation: Animation?) {}
			override fun onAnimationEnd(animation: Animation?) {}
			override fun onAnimationRepeat(animation: Animation?) {
				viewModel.user.value = mApp.userInfo
			}

		})

		binding.titleText.startAnimation(fadeOut)

		// postValue makes the new user info visible to other observers of the shared view model.
		sharedViewModel.userInfo.postValue(mApp.userInfo)

		val mainActivity = requireActivity() as MainActivity
		mainActivity.showMessage(R.string.points_updated)
	}

	/**
	 * Keeps the fragment so that item clicks can call buyInapp on it.
	 */
	private class ProductAdapter(private val fragment: OneStoreInAppFragment) :
		ListAdapter<ProductItem, RecyclerView.ViewHolder>(diffCallback) {
		companion object{
			// diff callback for ProductItem

			private val diffCallback = object : DiffUtil.ItemCallback<ProductItem>() {
				// The same productId means the same row; full equality then decides whether the
				// row must rebind.
				override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
					return oldItem.productId == newItem.productId
				}

				override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
					return oldItem == newItem
				}
			}
		}

		private val className = ProductAdapter::class.java.simpleName

		fun getFragment(): OneStoreInAppFragment {
			return fragment
		}

		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			// The cast holds because onCreateViewHolder only creates ProductViewHolder.
			val item = getItem(position)
			(holder as ProductViewHolder).bind(item)
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			// Inflate the item layout using DataBindingUtil
			return ProductViewHolder(
				DataBindingUtil.inflate(
					LayoutInflater.from(
						parent.context
					),
					R.layout.item_product,
					parent,
					false
				)
			)
		}

		inner class ProductViewHolder(private val binding: ItemProductBinding) :
			RecyclerView.ViewHolder(binding.root) {

			fun bind(item: ProductItem) {
				// Set the padding dynamically
				val screenWidth = itemView.context.resources.displayMetrics.widthPixels
				// Half the screen width minus 30dp, capped at 170dp: if 30dp and 170dp convert to
				// 90 and 510 px on a 1080 px screen, padding is 450, which is below 510, so the
				// width is 450.
				val padding = screenWidth / 2 - AppUtils.dpToPx(itemView.context, 30f).toInt()
				// Set the width dynamically
				val realWidth = if (padding > AppUtils.dpToPx(itemView.context, 170f).toInt()) {
					AppUtils.dpToPx(itemView.context, 170f).toInt()
				} else {
					padding
				}
				val w = realWidth
				// Keeps a 190:170 ratio; with 190dp as 570 px, w 450 gives h = 570*450/510 = 502
				// after integer division.
				val h = AppUtils.dpToPx(itemView.context, 190f).toInt() * w /  AppUtils.dpToPx(itemView.context, 170f).toInt()

				binding.infoLayout.layoutParams.width = w
				binding.infoLayout.layoutParams.height = h
				// Formats as currency in the device's default locale.
				val numberFormat = NumberFormat.getCurrencyInstance()
				// Types containing "inapp" show only the title; every other type shows the period,
				// a visible marquee title and the tinted subscription icon.
				if (item.type.contains("inapp"))
				{
					binding.statusText.text = item.title
				}else {
					binding.statusText.text = item.period
					binding.marqueeText.text = item.title
					binding.marqueeText.visibility = View.VISIBLE
					binding.avatarImage.setImageResource(R.drawable.ic_subscription)
					binding.avatarImage.setColorFilter(itemView.context.getColor(R.color.subscription_tint), android.graphics.PorterDuff.Mode.SRC_IN)
				}
				binding.subtitleText.text = numberFormat.format(item.amount!!.toInt())
				binding.actionLayout.setOnClickListener {
					val adapterPosition = absoluteAdapterPosition
					// Ignores taps that arrive while the row has no adapter position, for example
					// during its removal.
					if (adapterPosition != RecyclerView.NO_POSITION) {
						getFragment().buyInapp(item)
					}
				}
				// Immediate Binding
				// When a variable or observable changes, the binding will be scheduled to change before
				// the next frame. There are times, however, when binding must be executed immediately.
				// To force execution, use the executePendingBindings() method.
				binding.executePendingBindings()
			}
		}

	}

}
