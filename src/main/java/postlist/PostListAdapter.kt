/*
 * Shows the comments of one post as a RecyclerView list and handles the per-comment delete and
 * report actions. Each row is bound from a Comment, using the app's current user and the post's
 * author to choose a label or avatar and to decide which popup menu items appear. Deleting calls
 * the API client; on success the comment is removed from the adapter's list by commentId, and
 * shared view-model events are raised so the post's comment count and comments refresh. Reporting
 * and opening a commenter's profile both show fragments on the hosting MainActivity, which is
 * found by unwrapping the row's context.
 */
package postlist

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daldefen.videochat.R
import com.bumptech.glide.Glide
import com.daldefen.videochat.AppApplication
import com.daldefen.videochat.activities.main.MainActivity
import com.daldefen.videochat.activities.main.dialog.fragments.ReportDialogFragment
import com.daldefen.videochat.activities.main.dialog.fragments.UserInfoBottomSheetFragment
import app.data.Comment
import app.data.PostInfo
import app.data.UserInfo
import app.ui.binding.CardItemBinding3
import a8.ApiClient
import app.adapters.AppUtils
import app.adapters.CurrencyFormatterHolder
import app.adapters.DialogHelper
import app.adapters.Event
import app.adapters.FormatUtil
import app.item.viewmodel.AlertViewModel
import app.item.viewmodel.SharedViewModel

/**
 * mPostInfo is the post these comments belong to; bind reads only its user to find comments
 * written by the post's author.
 */
class PostListAdapter(
    val mPostInfo: PostInfo
) : ListAdapter<Comment, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * Seeded from the application's user on the first onCreateViewHolder call. It is read in bind
     * to decide which menu items show, and in deletePost as the requesting user.
     */
    val currentUser = MutableLiveData<UserInfo>()
    /**
     * Assigned in onCreateViewHolder, so bind and deletePost can use it only after at least one
     * view holder has been created.
     */
    private lateinit var mApp: AppApplication

    /** ViewModel 注入 */
    lateinit var sharedViewModel: SharedViewModel


    private val TAG = PostListAdapter::class.java.simpleName

    companion object {
        /**
         * Kept in the companion object so every adapter instance shares one callback.
         */
        private val diffCallback = PostDiffCallback()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Reassigned on every holder creation.
        mApp = parent.context.applicationContext as AppApplication
        // The value is set only while it is null, so a user placed in currentUser earlier is not
        // overwritten.
        if (currentUser.value == null) {
            currentUser.setValue(mApp.userInfo)
        }
        val binding = DataBindingUtil.inflate<CardItemBinding3>(
            LayoutInflater.from(parent.context), R.layout.item_post_comment, parent, false
        )

        return PostViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The position argument is used, since the holder's own position may be unset while
        // adapter updates are pending.
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only ever returns PostViewHolder.
        val viewHolder = holder as PostViewHolder
        viewHolder.bind(item)
    }

    inner class PostViewHolder(
        private val binding: CardItemBinding3
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holders are recycled, so bind first hides contentLayout and avatarView and then shows
         * only what this comment needs.
         */
        fun bind(item: Comment) {
            binding.contentLayout.setVisibility(View.GONE)
            binding.avatarView.setVisibility(View.GONE)

            val contextWrapper = ContextThemeWrapper(
                itemView.context, R.style.PopupMenuTheme
            )
            // A new PopupMenu is built on each bind, and the click listeners below capture it
            // together with this row's item.
            val popupMenu = PopupMenu(
                contextWrapper, binding.iconView, Gravity.START, 0, R.style.PopupMenuTheme
            )
            popupMenu.getMenuInflater().inflate(R.menu.menu_post_comment, popupMenu.getMenu())
            val hiddenMenu = popupMenu.getMenu().findItem(R.id.menu_hidden)
            // The hidden item is never shown in this adapter.
            hiddenMenu.setVisible(false)

            // Counts the two items that may be shown, report and delete. Example: a comment by the
            // current user loses report but keeps delete, leaving 1, so the icon shows. If the
            // current user is null, delete is hidden, leaving 1 for report. The icon is hidden
            // only when both items are hidden.
            var menuCount = 2

            val userInfo: UserInfo? = currentUser.value
            if (userInfo != null) {
                // The report item is hidden when the comment's memberId equals the current user's
                // memberId.
                if (item.user!!.memberId == userInfo.memberId) {
                    val reportMenu = popupMenu.getMenu().findItem(R.id.menu_report)
                    reportMenu.setVisible(false)
                    menuCount--
                }
            }

            if (currentUser.value != null) {
                // The delete item stays visible only when the comment's userId matches the current
                // user.
                if (item.user!!.userId != currentUser.value!!.userId) {
                    val deleteMenu1 = popupMenu.getMenu().findItem(R.id.menu_delete)
                    deleteMenu1.isVisible = false
                    menuCount--
                }
            } else {
                val deleteMenu1 = popupMenu.getMenu().findItem(R.id.menu_delete)
                deleteMenu1.isVisible = false
                menuCount--
            }
            if (menuCount > 0) {
                binding.iconView.setVisibility(View.VISIBLE)
            } else {
                binding.iconView.setVisibility(View.GONE)
            }


            // The branches are checked in order and only the first match applies. A comment by the
            // app user gets the label_me text even if that user also wrote the post; otherwise a
            // comment by the post's author gets the "WR" label, and any other comment gets an
            // avatar.
            if (item.user!!.userId == mApp.userInfo.userId) {
                binding.contentLayout.setVisibility(View.VISIBLE)
                binding.labelView.setText(itemView.context.getString(R.string.label_me))
            } else if (item.user!!.userId == mPostInfo.user!!.userId) {
                binding.contentLayout.setVisibility(View.VISIBLE)
                binding.labelView.text = "WR"
            } else {
                // The avatar URL comes from the commenter's extra1, and Glide caches both the
                // source and the transformed image on disk.
                Glide.with(itemView.context).load(item.user!!
                    .extra1).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.avatarView)
                binding.avatarView.setVisibility(View.VISIBLE)
            }

            binding.badgeView.text = item.user?.nickName
            // The formatted duration appears only for users with doNotDisturbEnabled; the color
            // set below is applied either way.
            if (item.user!!.doNotDisturbEnabled) {
                binding.timeView.setVisibility(View.VISIBLE)
                binding.timeView.text = FormatUtil.formatDuration(item.user)
            } else {
                binding.timeView.setVisibility(View.GONE)
            }
            // regTime is converted to Long and formatted with the row's context.
            binding.subtitleView.text = CurrencyFormatterHolder
                .format(itemView.context, item.regTime.toLong())
            binding.titleView.text = item.content
            // When user is null the comparison is false, so the sex_other color is used.
            val sex =
                item.user?.sex == 0
            if (sex) {
                binding.timeView.setTextColor(ContextCompat.getColor(itemView.context, R.color.sex_zero))
            } else {
                binding.timeView.setTextColor(ContextCompat.getColor(itemView.context, R.color.sex_other))
            }
            // Tapping the card opens the commenter's profile unless the app user's userId equals
            // the comment's memberId. The activity is found through findActivityOf and cast to
            // MainActivity to reach its fragment manager.
            binding.setCardClickListener { v: View? ->
                    val user = mApp.userInfo
                    if (user.userId != item.user!!.memberId) {
                        val bottomSheetFragment = UserInfoBottomSheetFragment()

                        // 创建Bundle并传递用户数据
                        val bundle = Bundle()
                        bundle.putSerializable("userInfo", item.user) // 传递 UserInfo 对象

                        // 设置Bundle到Fragment
                        bottomSheetFragment.setArguments(bundle)

                        // 获取 FragmentManager
                        val context =
                            findActivityOf(this.itemView.context)
                        val fragmentManager = (context as MainActivity).supportFragmentManager

                        // 显示 BottomSheetFragment
                        bottomSheetFragment.show(fragmentManager, "profile")
                    }
                }

            binding.setActionClickListener { v: View? ->
                    popupMenu.show()
                }
            // The listener returns false for every item.
            popupMenu.setOnMenuItemClickListener({ menuItem: MenuItem ->
                val itemId = menuItem.getItemId()
                if (itemId == R.id.menu_delete) {
                    // Only this comment's commentId and the current user's userId are sent to the
                    // server.
                    deletePost(
                        this.itemView.context,
                        item,
                        this.absoluteAdapterPosition
                    )
                } else if (itemId == R.id.menu_report) {
                    // The report sheet receives the commenter's userId, the application's
                    // reportType, and the commentId under the "postNo" key.
                    val bottomSheetFragment = ReportDialogFragment()

                    // 创建Bundle并传递用户数据
                    val bundle = Bundle()
                    bundle.putInt("userId", item.user!!.userId)
                    bundle.putInt("reportType", mApp.reportType)
                    bundle.putInt("postNo", item.commentId)
                    bundle.putString("chatContent", "")


                    // 设置Bundle到Fragment
                    bottomSheetFragment.setArguments(bundle)

                    val context = findActivityOf(this.itemView.context)

                    val fragmentManager = (context as MainActivity).supportFragmentManager

                    bottomSheetFragment.show(fragmentManager, "report")
                }
                false
            })

            // Applies the binding immediately so the row has its final content before RecyclerView
            // measures it.
            binding.executePendingBindings()
        }
    }

    private fun deletePost(
        context: Context, item: Comment, adapterPosition: Int
    ) {
        // currentUser is asserted non-null. The delete item is only visible when a current user
        // exists, so this path starts from a row where it was set.
        mApp.apiClient.requestDeletePostComment(
            context, currentUser.value!!.userId, item.commentId,
            object : ApiClient.ResponseCallback {
                override fun onSuccess2(apiResult: ApiClient.ApiResult?) {
                    val currentList = getCurrentList()
                    val newUserList: MutableList<Comment> =
                        currentList.toMutableList()
                    // The list is copied only when the response arrives, so removal matches the
                    // deleted comment by commentId in the current snapshot rather than by index.
                    newUserList.removeAll { it.commentId == item.commentId }

                    // After the local removal, the post's comment count drops and its comments
                    // reload.
                    submitList(newUserList)
                    // Both events are wrapped in Event objects, which listeners can observe as
                    // one-time signals.
                    sharedViewModel.decrementCountEvent.setValue(
                        Event(true)
                    )
                    sharedViewModel.reloadEvent.setValue(
                        Event(true)
                    )
                }

                override fun onError(code: Int, message: String?) {
                    // The error message is used as a string resource name. If no resource has that
                    // name, getIdentifier returns 0 and the message is shown as is.
                    val resId = context.getResources().getIdentifier(
                        message, "string", context.getPackageName()
                    )
                    // Example: a message naming an existing string resource is shown translated,
                    // while a null message with no match becomes an empty string.
                    val targetStringId = if (resId != 0) AppUtils.getString(resId) else message.orEmpty()
                    val viewModel = AlertViewModel(targetStringId)
                    viewModel.setVisible(false)
                    val dialog: Dialog =
                        DialogHelper.createDialog(
                            context, viewModel
                        )
                    // The OK action is set after createDialog because it needs the dialog
                    // reference in order to dismiss it.
                    viewModel.setOkAction(
                        { dialog.dismiss() })
                    viewModel.setCancelEnabled(false)
                    dialog.show()
                }
            })
    }

    /** DiffUtil 实现 */
    private class PostDiffCallback : DiffUtil.ItemCallback<Comment>() {
        /**
         * Matching on commentId lets DiffUtil find a moved or edited comment instead of treating
         * it as a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: Comment, newItem: Comment
        ): Boolean {
            // Comments count as the same item when their commentId matches.
            return oldItem.commentId ==
                    newItem.commentId
        }

        override fun areContentsTheSame(
            oldItem: Comment, newItem: Comment
        ): Boolean {
            // Relies on Comment's equals; when it reports a difference, the row is rebound.
            return oldItem ==
                    newItem
        }
    }

    // 递归工具方法：获取外层Activity
    private fun findActivityOf(context: Context?): Activity? {
        // A null context yields null.
        if (context == null) {
            return null
        }
        if (context is Activity) {
            return context
        }
        // Walks the base-context chain. For example, a ContextThemeWrapper around an Activity
        // resolves in one recursive step; a chain ending in a context that is neither an Activity
        // nor a wrapper returns null.
        if (context is ContextWrapper) {
            return findActivityOf(context.getBaseContext())
        }
        return null
    }
}
