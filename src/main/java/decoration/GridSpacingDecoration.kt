/*
 * Pads every side of each cell by half the spacing, so two neighbouring cells are spacing apart;
 * the outer edges get only half.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.AppUtils

/** Half of [spacing] around each cell of a grid, so cells are [spacing] apart; in dp when [isDp], else pixels. */
class GridSpacingDecoration(private val spacing: Int, private val isDp: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val px = if (isDp) AppUtils.dpToPx(parent.context, spacing.toFloat()).toInt() else spacing
        // Example: 8 dp at density 2 gives 16 px, so 8 px per side. An odd count such as 15 gives
        // 7 per side, because of integer division.
        outRect.set(px / 2, px / 2, px / 2, px / 2)
    }
}
