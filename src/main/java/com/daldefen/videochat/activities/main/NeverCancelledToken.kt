/*
 * A cancellation token that never reports cancellation: isCancellationRequested always returns
 * false. Listeners passed in are not kept, so they are never called.
 */
package com.daldefen.videochat.activities.main

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

class NeverCancelledToken : CancellationToken() {
    override fun onCanceledRequested(p0: OnTokenCanceledListener): CancellationToken {
        return CancellationTokenSource().token
    }
    override fun isCancellationRequested(): Boolean {
        return false
    }
}
