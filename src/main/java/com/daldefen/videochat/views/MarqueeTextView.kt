/*
 * Puts the text into single-line marquee mode at construction.
 */
package com.daldefen.videochat.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A one-line text that scrolls when it does not fit. */
class MarqueeTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // TextView runs a marquee only while the view is selected or focused, so this starts it
        // without focus.
        isSelected = true
    }
}
