/*
 * Draws each frame twice through TextView: first a black stroke pass, then the normal fill on top.
 * invalidate is muted while this happens.
 */
package com.daldefen.videochat.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text drawn with a dark outline under its own colour (the conference chat's labels). */
class OutlineTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    /**
     * 2 dp in pixels, e.g. 6 px at density 3. Half the stroke lies inside the glyphs and is hidden
     * by the fill pass.
     */
    private val outlineWidth = 2 * resources.displayMetrics.density
    private var drawing = false

    override fun onDraw(canvas: Canvas) {
        val fill = currentTextColor
        drawing = true
        // The outline pass: the same glyphs stroked in black, then the text itself on top.
        setTextColor(Color.BLACK)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = outlineWidth
        super.onDraw(canvas)
        // setTextColor invalidates the view, which the drawing flag swallows here.
        setTextColor(fill)
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
        drawing = false
    }

    // Setting the colours while drawing must not schedule another draw.
    override fun invalidate() {
        if (!drawing) super.invalidate()
    }
}
