package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [spacing] pixels between the rows of a list, above each row when vertical, else left of it. */
class ListSpacingDecoration(private val spacing: Int, private val isVertical: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        if (isVertical) outRect.top = spacing else outRect.left = spacing
    }
}
