package app.model

import androidx.lifecycle.MutableLiveData

/** The rows a call-screen list binding shows. */
class CallInfo {
    val list = MutableLiveData<ArrayList<Any>>()
}
