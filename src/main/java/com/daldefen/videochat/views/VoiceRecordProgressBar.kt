/*
 * A horizontal-style ProgressBar that draws an optional square icon over its right end, after
 * drawing the bar itself.
 */
package com.daldefen.videochat.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources

/** The bar of a voice memo: its length as max, the time recorded as secondary progress, playback as progress. */
class VoiceRecordProgressBar(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {

    /** A drawable resource drawn at the bar's end, as high as the bar (VoiceRecordBinding); 0 for none. */
    private var trailingIcon = 0

    fun setTrailingIcon(icon: Int) {
        trailingIcon = icon
        invalidate()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val icon = if (trailingIcon == 0) null else AppCompatResources.getDrawable(context, trailingIcon)
        // The icon is a square as tall as the view, placed at the right edge: width 300 and height
        // 40 give bounds 260 to 300 across and 0 to 40 down. Resource 0 draws nothing.
        icon?.setBounds(width - height, 0, width, height)
        icon?.draw(canvas)
    }
}
