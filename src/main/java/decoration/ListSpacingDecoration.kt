/*
 * Adds a gap after each row, below it in a vertical list or to its right otherwise; the spacing is
 * in dp.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between the rows of a list: [spacing] dp below each row (beside it when not [isVertical]). */
class ListSpacingDecoration(private val spacing: Int, private val isVertical: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // toInt truncates: 8 dp at density 2.75 is 22.0, giving 22 px.
        val px = (spacing * view.resources.displayMetrics.density).toInt()
        if (isVertical) outRect.bottom = px else outRect.right = px
    }
}
