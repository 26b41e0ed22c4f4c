package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.adapters.Event
import app.data.UserInfo
import com.daldefen.videochat.AppApplication

/**
 * Holds the chosen coin count (the pack the gift sends), starting at 0.
 */
class CoinPackPresenter(private val mUserInfo: MediatorLiveData<UserInfo>) : ViewModel() {
    private val logTag = CoinPackPresenter::class.java.simpleName
    val insufficientEvent: MutableLiveData<Event<Any>> by lazy(RequestEventFactory)
    val selectedOption = MutableLiveData<Int>()

    init {
        selectedOption.value = 0
    }

    fun selectOption(i: Int) {
        val appInstance = AppApplication.coreContext.context.applicationContext as AppApplication
        // A count above the user's points is refused and selectedOption keeps its old value; with 50
        // points, selecting 100 raises insufficientEvent.
        if (appInstance.userInfo.point < i) {
            insufficientEvent.value = Event(true)
        } else {
            selectedOption.value = i
        }
    }

    private object RequestEventFactory : () -> MutableLiveData<Event<Any>> {
        override fun invoke() = MutableLiveData<Event<Any>>()
    }

}
