package com.daldefen.videochat.activities.main.chat.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The chat room's message input (chat_room_sending). */
class RichEditText(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
