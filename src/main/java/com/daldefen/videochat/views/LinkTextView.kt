/*
 * Sets the underline bit on the paint flags at construction and keeps the other bits;
 * @JvmOverloads adds the one- and two-argument constructors.
 */
package com.daldefen.videochat.views

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Clickable link text: shown underlined. */
class LinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
