/*
 * Draws a row of dots sized from the view's height, and setting either property redraws the view.
 */
package com.daldefen.videochat.activities.voip.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The page dots under the call screen's participant pager: one dot a page, the current one full. */
class ScrollDotsView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }

    var pageCount = 0
        set(value) { field = value; invalidate() }

    var selectedPage = 0
        set(value) { field = value; invalidate() }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 4f
        for (i in 0 until pageCount) {
            paint.alpha = if (i == selectedPage) 255 else 90
            // The radius is a quarter of the height and the centres step by three radii: at height
            // 40, dots of radius 10 sit at x 10, 40 and 70. A selectedPage outside 0 until
            // pageCount leaves every dot dim.
            canvas.drawCircle(radius * (1 + 3 * i), height / 2f, radius, paint)
        }
    }
}
