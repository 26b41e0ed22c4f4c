/*
 * Shows a list of PointHistory entries as RecyclerView rows, with a date header wherever the day
 * changes. HeaderAdapter callbacks ask isHeader for each position, and createHeaderView builds the
 * title from that entry's regDate. onCreateViewHolder stores the application and the pointType
 * string array. ItemViewHolder.bind reads both, so rows can only be bound after a holder has been
 * created. Each row shows a label chosen by sign and kind, the scaled amount with its unit, a
 * formatted time and a status text.
 */
package app.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.adapters.CurrencyFormatterHolder
import app.adapters.HeaderAdapter
import app.data.PointHistory
import app.item.viewmodel.SharedViewModel
import app.resources.LayoutIds
import app.resources.ResourceIds2
import app.resources.ResourceIdsMain
import app.ui.binding.CallSummaryBinding
import app.ui.binding.TitleBinding
import com.daldefen.videochat.AppApplication
import java.text.DecimalFormat
import java.text.Format

internal class PointLogAdapter : ListAdapter<PointHistory, ViewHolder>(diffCallback),
    HeaderAdapter {
    companion object {
        /**
         * Rows are matched by id, and a matched row is rebound only when the == comparison of old
         * and new entries fails.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<PointHistory>() {
            override fun areItemsTheSame(oldItem: PointHistory, newItem: PointHistory): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PointHistory, newItem: PointHistory): Boolean {
                return oldItem == newItem
            }
        }
    }
    private lateinit var mApp: AppApplication
    lateinit var pointType: List<String>
    lateinit var filter: SharedViewModel
    /**
     * Position 0 always starts a section. Any other row starts one only when its day differs from
     * the previous row's: days A, A, B give headers at 0 and 2.
     */
    override fun isHeader(position: Int): Boolean {
        return position == 0 || !CurrencyFormatterHolder.formatter.isSameDay(
            this.currentList[
                position
            ].regDate,
            this.currentList[
                position - 1
            ].regDate
        )
    }

    override fun createHeaderView(context: Context, position: Int): View {
        val view = DataBindingUtil.inflate<TitleBinding>(
            LayoutInflater.from(context),
            ResourceIdsMain.resourceIdSmallC1,
            null,
            false
        )
        view.titleText.text =
            CurrencyFormatterHolder.formatter.formatTitle(
                context,
                this.currentList[
                    position
                ].regDate,
                ResourceIds2.resId2132018096,
                true
            )
        view.executePendingBindings()
        return view.root
    }

    public override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.getItem(position)
        (holder as ItemViewHolder).bind(item)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // These lateinit fields are set on every holder creation and read later in bind.
        mApp = parent.getContext().getApplicationContext() as AppApplication
        pointType = parent.getContext().getResources().getStringArray(LayoutIds.layoutId7).toList()
        val inflater = LayoutInflater.from(parent.getContext())
        val binding =
            DataBindingUtil.inflate<CallSummaryBinding>(
                inflater,
                ResourceIdsMain.resourceIdSmallB1,
                parent,
                false
            )
        return ItemViewHolder(binding)
    }

    internal inner class ItemViewHolder(private val binding: CallSummaryBinding) :
        ViewHolder(binding.getRoot()) {
        fun bind(item: PointHistory) {
            this.binding.labelDate.setVisibility(View.GONE)
            val format: Format = DecimalFormat("#,###")
            // The label depends on the sign and the kind: positive kind 0 gets one string,
            // positive of any other kind another, and zero or negative a third.
            this.binding.labelDuration.setText(
                if ((item.points > 0)) (if (item.kind == 0)
                    this.itemView.context.getString(ResourceIds2.resId2132018457)
                else
                    this.itemView.context.getString(ResourceIds2.resId2132018442))
                else
                    this.itemView.context.getString(ResourceIds2.resId2132018488)
            )
            // For type below 99, nickname must be non-null, or !! throws. The date label stays
            // hidden unless the nickname is non-empty.
            if ((item.type < 99)) {
                val nickname = item.nickname!!
                if ((nickname.length > 0)) {
                    this.binding.labelDate.setVisibility(View.VISIBLE)
                    this.binding.labelDate.text =
                        String.format(
                            this.itemView.context.getString(ResourceIds2.resId2132018461),
                            item.nickname
                        )
                }
            }
            val unit = if ((item.kind == 0)) "P" else "C"
            // The amount is points times the per-kind value. Points 5 with pointValue 10 gives
            // "+50P", points -3 with coinValue 2 gives "-6C", and zero gives "0P" with no plus
            // sign.
            val value = if ((item.kind == 0)) mApp.userInfo.pointValue else mApp.userInfo.coinValue
            this.binding.labelName.text =
                if ((item.points > 0)) "+" + format.format(item.points * value) + unit
                else
                    format.format(item.points * value) + unit
            val context = this.itemView.context
            this.binding.labelCount.text =
                CurrencyFormatterHolder.formatter.formatCount(
                    context,
                    item.regDate,
                    ResourceIds2.resId2132018178
                )
            // For type below 99, type indexes pointType and must lie within that array, or the
            // lookup throws. Type 99 or above shows the nickname instead.
            if ((item.type < 99)) this.binding.labelStatus.text =
                this@PointLogAdapter.pointType[item.type] else
                this.binding.labelStatus.text = item.nickname
            this.binding.executePendingBindings()
        }
    }
}
