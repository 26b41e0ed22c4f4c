/*
 * Lets a decoration ask an adapter which positions begin a section, and have it build the header
 * view for them.
 */
package app.adapters

import android.content.Context
import android.view.View

/** An adapter whose rows may start a section: StickyHeaderDecoration draws the view it makes above them. */
interface HeaderAdapter {
    fun isHeader(position: Int): Boolean
    fun createHeaderView(context: Context, position: Int): View
}
