/*
 * Shows a shop screen that lists in-app products and subscriptions and starts a purchase when one
 * is tapped. onStart creates an InAppBillingManager with this fragment as its listener. When the
 * service reports it is ready, products are queried. onAvailableItemsForPurchaseQueryFinished
 * sorts the results into mPurchasedItems and, once the fragment is resumed, shows them through
 * ItemAdapter in a flexbox list. A tap goes back through buyItem to the billing manager, and
 * onDestroyView disconnects the manager.
 */
package com.daldefen.videochat.activities.main.shop.fragments

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import billing.InAppBillingManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.daldefen.videochat.activities.ActivityNavigator
import com.daldefen.videochat.activities.GenericFragment
import com.daldefen.videochat.activities.main.MainActivity
import app.ui.binding.CallItemBinding3
import databinding.FragmentOneStoreBinding
import java.util.Collections
import java.util.Comparator
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import listener.PurchaseListener
import models.ProductItem
import org.linphone.core.tools.Log
import org.linphone.mediastream.Version
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.adapters.AppUtils
import shop.ShopViewModel

class InAppFragment : GenericFragment<FragmentOneStoreBinding>(), PurchaseListener {
    /**
     * Null until onStart creates it, so every call on it goes through a null check.
     */
    private var mInAppHelper: InAppBillingManager? = null
    /**
     * Holds whichever list the billing manager last reported: already bought items or available
     * products. It is replaced wholesale each time, and it stays null until the first callback, so
     * the methods that use !! on it throw if called earlier.
     */
    private var mPurchasedItems: ArrayList<ProductItem>? = null
    private lateinit var viewModel : ShopViewModel
    /**
     * Set by displayItemList and never cleared here, so later resumes of the fragment do not
     * rebuild the adapter.
     */
    var mDisplayItemList = false
    private lateinit var dialog: Dialog


    /**
     * Builds a fresh adapter on each call and hands it the current list; the flexbox justify mode
     * 3 is passed as is.
     */
    fun displayItemList(){

        var itemAdapter = ItemAdapter(this@InAppFragment)

        var layoutManager= FlexboxLayoutManager(context)
        layoutManager.setJustifyContent(3)

        binding.productList.layoutManager=layoutManager

        // With no item animator, list updates appear without change animations.
        binding.productList.itemAnimator=null
        binding.productList.adapter=itemAdapter

        // Passing a null list leaves the adapter empty.
        itemAdapter.submitList(mPurchasedItems)
        mDisplayItemList = true

    }
    private fun isValidEmail(email: String): Boolean {
        val emailChecker: Pattern = Patterns.EMAIL_ADDRESS
        return emailChecker.matcher(email).matches()
    }
    override fun getLayoutId(): Int {
        return ResourceIdsMain.fragmentInApp
    }

    /**
     * The product id serves as the sku. Nothing happens if the billing manager has not been
     * created yet.
     */
    fun buyItem(item: ProductItem) {
        val sku: String = item.productId
        Log.e(TAG, "buyInapp item.getId() : $sku")
        mInAppHelper?.launchPurchaseFlow(sku, mApp.userInfo.userId.toString())
    }
    // Items of the same type are ordered by the digits in their title
    private fun compareById(firstItem: ProductItem, secondItem: ProductItem): Int {
        // All digits in the title are joined, so "2 x 50" becomes 250. A null title or a title
        // with no digits throws. For two items of the same type titled "500 Coins" and "1000
        // Coins", 500.compareTo(1000) is negative, so the 500 item sorts first.
        val id1String = firstItem.title!!.filter { it.isDigit() }
        val id2String = secondItem.title!!.filter { it.isDigit() }
        val id1 = id1String.toInt()
        val id2 = id2String.toInt()
        if (firstItem.type.equals(secondItem.type)) {
            return id1.compareTo(id2)
        }
        return id1
    }
    override fun onError(message: String?) {
        Log.e(TAG, message!!)
    }

    /**
     * An empty result falls back to querying the products on sale. A non-empty one is only logged,
     * and nothing is displayed from here.
     */
    fun onPurchasedItemsQueryFinished(items: ArrayList<ProductItem>) {
        mPurchasedItems = items
        if (mPurchasedItems!!.size == 0) {
            if (mInAppHelper != null) {
                mInAppHelper!!.queryProducts()
            }
        } else {
            for (purchasedItem in mPurchasedItems!!) {
                Log.d(TAG, "[In-app purchase] Found already bought item, expires " + purchasedItem.expireDate)
            }
        }
    }

    /**
     * The incoming list is sorted in place, which also reorders the caller's list, and then copied
     * into a new list.
     */
    override fun onAvailableItemsForPurchaseQueryFinished(items: ArrayList<ProductItem>) {
        mPurchasedItems = ArrayList()
        // Sorting only happens on API level 19 and above; on older levels the manager's order is
        // kept.
        if (Version.sdkAboveOrEqual(19)) {
            Collections.sort(items, sortById)
        }
        for (productNewItem in items) {
            mPurchasedItems!!.add(productNewItem)
        }
        // viewLifecycleOwner throws when there is no view, so the check must come first.
        if (view != null) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The block runs again on every resume of the fragment's lifecycle until the view
                // scope ends. The flag stops each repeat from rebuilding the list, and isAdded
                // skips the work if the fragment has left its activity.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    if (!mDisplayItemList) {
                        requireActivity().runOnUiThread {
                            if (isAdded) {
                                displayItemList()
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onPurchasedItemConfirmationQueryFinished(itemPurchased: Boolean) {
    }
    /**
     * The query runs in the fragment's own lifecycle scope, so it is cancelled when the fragment
     * is destroyed.
     */
    override fun onServiceAvailableForQueries() {
        lifecycleScope.launch {
            mInAppHelper?.queryProducts()
        }
    }
    /**
     * Returns the stored list itself, not a copy. An empty list is only logged.
     */
    fun getPurchasedItems(): List<ProductItem> {
        if (mPurchasedItems!!.isEmpty()) {
            Log.w(TAG, "nul")
        }
        return mPurchasedItems!!
    }
    override fun onStart() {
        super.onStart()
        // The list pane takes half the screen width; for example, 1080 px gives 540 px.
        var displayMetrics = requireContext().resources.displayMetrics
        var screenWidth = displayMetrics.widthPixels
        var params = binding.listPane.layoutParams
        params.width=(screenWidth/2)
        binding.listPane.layoutParams =params
        binding.setFirstClickListener { goBack() }
        binding.setSecondClickListener {
            with(binding){
                ActivityNavigator.openSidePane(this@InAppFragment,null,slidingPane)
            }
        }
        // A new manager is created on each start and replaces the previous reference.
        mInAppHelper = InAppBillingManager(requireActivity(), this, this)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lateinit check is needed because reading an uninitialized dialog throws.
        if (this::dialog.isInitialized) {
            if (dialog.isShowing) {
                dialog.cancel()
            }
        }
        if (mInAppHelper != null) {
            mInAppHelper!!.disconnect()
        }
    }

    /**
     * Linear search by product id. It returns null when nothing matches, including when the sku is
     * null.
     */
    fun getPurchasedItem(sku: String?): ProductItem? {
        for (item in mPurchasedItems!!) {
            if (item.productId == sku) {
                return item
            }
        }
        return null
    }
    fun changeUserPoint(){
        // Fades the title out over 200 ms and, by repeating once in reverse, back in over another
        // 200 ms.
        var alpha: AlphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alpha.duration = 200
        alpha.repeatCount = 1
        alpha.repeatMode = Animation.REVERSE

        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

            }

            // The repeat fires when the title is fully transparent, so the new user data swaps in
            // unseen.
            override fun onAnimationRepeat(animation: Animation?) {
                viewModel.user.postValue(mApp.userInfo)
            }
        })
        binding.titleText.startAnimation(alpha)
        // The shared model is updated at once, before the fade finishes. The cast requires the
        // host to be MainActivity.
        sharedViewModel.userInfo.value = mApp.userInfo
        var mainActivity = (requireActivity() as MainActivity)
        mainActivity.showMessage(ResourceIds2.pointChangedMessage)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a lifecycle owner set, LiveData in the layout updates the views.
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[ShopViewModel::class.java]
        binding.setViewModel(viewModel)

        setUpSlidingPaneLayout(binding.slidingPane)

        // Records whether the pane can slide. When it can and the nav host shows only the empty
        // pane, the pane is closed so the empty fragment is not left on screen. The cast throws if
        // the nav host fragment is missing.
        sharedViewModel.layoutChangedEvent.observe(viewLifecycleOwner) {
            it.handle {

                sharedViewModel.slidingPaneState.value = binding.slidingPane.isSlideable

                if (binding.slidingPane.isSlideable) {
                    val navHostFragment =
                        childFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
                    val currentFragment = navHostFragment.navController.currentDestination
                    if (currentFragment?.id == ResourceIds.emptyPane) {
                        Log.e(
                            TAG,
                            "[Chat] Foldable device has been folded, closing side pane with empty fragment"
                        )
                        binding.slidingPane.closePane()
                    }

                }

            }
        }

    }

    fun onRecoverAccountSuccessful(accountFound: Boolean) {

    }

    fun onActivateAccountSuccessful(accountActivated: Boolean) {
        if (accountActivated) {
            Log.d(TAG, "[In-app purchase] Account activated")
        }
    }
    /**
     * Keeps the fragment so that taps can be forwarded to buyItem.
     */
    private class ItemAdapter(val fragment: InAppFragment) :
        ListAdapter<ProductItem, RecyclerView.ViewHolder>(
            DIFF_CALLBACK
        ) {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            // Safe only because onCreateViewHolder creates every holder as an ItemViewHolder.
            val holder = holder as ItemViewHolder
            holder.bind(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                ResourceIdsMain.inAppItem,
                parent,
                false
            )
            // Assumes the inAppItem layout generates CallItemBinding3; any other binding makes
            // this cast throw.
            var binding2 = binding as CallItemBinding3
            return ItemViewHolder(binding2)
        }

        inner class ItemViewHolder(private val binding: CallItemBinding3) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: ProductItem) {
                // Subscriptions span the screen width minus 40dp. In-app items take half the width
                // minus 30dp, capped at 170dp, with a height in the 170:190 ratio. If 170dp is 340
                // px and 190dp is 380 px, a width of 300 px gives 300*380/340 = 335 after integer
                // division. Subscriptions keep the layout's height.
                val displayMetrics = itemView.context.resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                var imageResizeWidth = screenWidth - AppUtils.dpToPx(itemView.context, 40f)
                    .toInt()
                if (item.type.equals("inapp")){
                    imageResizeWidth = (screenWidth / 2) - AppUtils.dpToPx(itemView.context, 30f).toInt()
                    if (imageResizeWidth > AppUtils.dpToPx(itemView.context, 170f)
                            .toInt()
                    ) {
                        imageResizeWidth = AppUtils.dpToPx(itemView.context, 170f)
                            .toInt()
                    }
                    var imageResizeHeight = (imageResizeWidth * (AppUtils.dpToPx(
                        itemView.context,
                        190f
                    ).toInt()) / AppUtils.dpToPx(itemView.context, 170f)
                        .toInt())
                    binding.infoLayout.layoutParams.height = imageResizeHeight
                }
                binding.infoLayout.layoutParams.width = imageResizeWidth
                // Both branches set the subtitle and time visibility, so a recycled holder does
                // not keep the other type's state.
                if (item.type.equals("inapp") ){
                    binding.statusText.text = item.price
                    binding.subtitleText.visibility=View.GONE
                    binding.timeText.visibility=View.GONE
                }else {
                    binding.statusText.text = item.period
                    binding.marqueeText.text = item.price
                    binding.marqueeText.visibility=View.VISIBLE
                    binding.subtitleText.visibility=View.VISIBLE
                    binding.timeText.visibility=View.VISIBLE
                    binding.avatarImage.setImageResource(DrawableIds.subscriptionIcon)
                    binding.avatarImage.setColorFilter(
                        itemView.context.getColor(ColorIds.iconTint),
                        PorterDuff.Mode.SRC_IN
                    );
                }
                binding.titleText.text =
                    item.title
                // The click buys the item captured at bind time, not a fresh lookup by position.
                binding.actionLayout.setOnClickListener { v: View? ->
                    // The view holder must not be stale when receiving a click
                    val position = absoluteAdapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        this@ItemAdapter.fragment.buyItem(item)
                    }
                }
                // Applies the bindings now, so the row is drawn with its data on this pass.
                binding.executePendingBindings()
            }
        }

        companion object {
            /**
             * Rows are matched by product id and redrawn when equals reports a difference.
             */
            private val DIFF_CALLBACK: DiffUtil.ItemCallback<ProductItem> =
                object : DiffUtil.ItemCallback<ProductItem>() {
                    override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
                        return oldItem.productId == newItem.productId
                    }

                    override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean {
                        return oldItem == newItem
                    }
                }
        }
    }

    /**
     * Wraps compareById so that Collections.sort can use it. It is ready once the fragment is
     * constructed, which is before any billing callback can arrive.
     */
    private val sortById =
        Comparator<ProductItem> { item1, item2 -> compareById(item1, item2) }
}
