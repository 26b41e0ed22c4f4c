package com.daldefen.videochat.activities.voip.views

import android.content.Context
import android.util.AttributeSet
import androidx.gridlayout.widget.GridLayout

class GridBoxLayout(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs)
