/*
 * Draws a header view above each adapter position that the HeaderAdapter marks as a header. During
 * layout, getItemOffsets builds each header, measures and lays it out against the RecyclerView,
 * caches it by position and reserves its height above the item. onDrawOver then walks the visible
 * children and paints the cached header into that reserved gap, so offsets must be computed before
 * drawing.
 */
package app.adapters

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * `ItemDecoration` implementation that draws a header view above each item
 * for which the adapter provides one.
 *
 * @param context - the current context
 * @param adapter - the [HeaderAdapter] that provides the header views
 */
class StickyHeaderDecoration(
        private val context: Context,
        private val adapter: HeaderAdapter
) : RecyclerView.ItemDecoration() {

    /**
     * Headers keyed by layout position; filled and cleared by getItemOffsets and read by
     * onDrawOver.
     */
    private val headerViews = SparseArray<View>()

    /**
     * Headers are never added to the view tree, so they have to be measured and laid out by hand
     * before their height is known or they can draw.
     */
    private fun layoutHeader(view: View, parent: ViewGroup) {
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // Sizes against the parent minus its padding: with width 1080 and 16 px padding per side,
        // MATCH_PARENT gives exactly 1048, while WRAP_CONTENT height is capped at the parent's
        // inner height.
        view.measure(
                ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(
                                parent.width,
                                View.MeasureSpec.EXACTLY
                        ),
                        parent.paddingLeft + parent.paddingRight,
                        view.layoutParams.width
                ),
                ViewGroup.getChildMeasureSpec(
                        View.MeasureSpec.makeMeasureSpec(
                                parent.height,
                                View.MeasureSpec.EXACTLY
                        ),
                        parent.paddingTop + parent.paddingBottom,
                        view.layoutParams.height
                )
        )

        // Placed at the origin; onDrawOver moves the canvas to the right spot instead.
        view.layout(
                0,
                0,
                view.measuredWidth,
                view.measuredHeight
        )
    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // Layout position is used because adapter positions may be pending during a layout pass.
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        if (position != RecyclerView.NO_POSITION && adapter.isHeader(position)) {
            val headerView = adapter.createHeaderView(view.context, position)

            headerViews.put(position, headerView)

            layoutHeader(headerView, parent)

            // Reserve room above the item for its header
            outRect.top = headerView.height
        } else {
            // Drops any cached header for a position that no longer has one, so a stale header is
            // not drawn.
            headerViews.remove(position)
        }
    }

    override fun onDrawOver(
            canvas: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            if (position != RecyclerView.NO_POSITION && adapter.isHeader(position)) {
                canvas.save()

                // Falls back to a fresh header when the position has none cached.
                val headerView = headerViews[position] ?: adapter.createHeaderView(context, position)

                // Draw the header just above its item
                canvas.translate(0.toFloat(), child.y - headerView.height)

                headerView.draw(canvas)

                // Undoes the translation so the next header starts from the original canvas
                // origin.
                canvas.restore()
            }
        }
    }
}
