/*
 * Narrows a wrapped text view to its widest line: after the normal measure it takes the longest
 * line, adds the compound padding and measures again at that exact width when it is smaller.
 */
package com.daldefen.videochat.activities.main.chat.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/** A message's text (chat_message_item): as wide as its longest line once it wraps, not as the room it was offered. */
class MultiLineWrapContentWidthTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        // An exact width stays as given, and a single line leaves no wrap slack to trim.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY || layout.lineCount < 2) return
        var longest = 0f
        for (line in 0 until layout.lineCount) longest = maxOf(longest, layout.getLineWidth(line))
        // ceil keeps a fractional line from losing its last pixel: 120.4 becomes 121 before the
        // padding is added.
        val width = ceil(longest).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (width < measuredWidth) super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec)
    }
}
