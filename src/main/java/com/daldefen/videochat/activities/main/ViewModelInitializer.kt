/*
 * A factory object: each call returns a new MutableLiveData with no value set.
 */
package com.daldefen.videochat.activities.main

import androidx.lifecycle.MutableLiveData

object ViewModelInitializer : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}
