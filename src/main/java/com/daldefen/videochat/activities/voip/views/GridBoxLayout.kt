/*
 * A GridLayout that only adds the centerContent flag; nothing here reads it or lays the grid out
 * again when it changes.
 */
package com.daldefen.videochat.activities.voip.views

import android.content.Context
import android.util.AttributeSet
import androidx.gridlayout.widget.GridLayout

/** The call screen's grid of participant tiles; [centerContent] asks for the tiles centred. */
class GridBoxLayout(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs) {
    var centerContent = false
}
