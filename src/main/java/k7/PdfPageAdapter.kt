/*
 * Feeds the PDF pager. There is one ImageView per page, and pages are rendered by ProfileViewModel
 * as each one is bound. The page count comes from the view model's renderer, so the pager shows
 * nothing until the file is open.
 */
package k7

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import m7.ProfileViewModel

/** The PDF viewer's pages, one per pager item, each drawn to the pager's width. */
class PdfPageAdapter(private val viewModel: ProfileViewModel) : RecyclerView.Adapter<PdfPageAdapter.PageHolder>() {
    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    /**
     * Pages fill the parent, which a ViewPager2 requires of its item views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(ImageView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adjustViewBounds = true
    })

    /**
     * 0 until the renderer is open, so nothing is bound before that.
     */
    override fun getItemCount() = viewModel.pageCount

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // Uses the display's width, because the view may not be measured at bind time.
        val width = holder.image.resources.displayMetrics.widthPixels
        // Renders on the calling (main) thread each time a page is bound.
        holder.image.setImageBitmap(viewModel.renderPage(position, width))
    }
}
