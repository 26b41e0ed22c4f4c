/*
 * A TextureView subclass that adds no behaviour; both constructor arguments go straight to
 * TextureView.
 */
package com.daldefen.videochat.activities.voip.views

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class RoundCornersTextureView(context: Context, attrs: AttributeSet? = null) : TextureView(context, attrs)
