package com.daldefen.videochat.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The bar of a voice memo: its length as max, the time recorded as secondary progress, playback as progress. */
class VoiceRecordProgressBar(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
