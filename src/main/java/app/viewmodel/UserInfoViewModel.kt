/*
 * Derives a rating and a star fraction from the passed-in user info's pointCap and dailyLimit, and
 * exposes the application's current user as profile. Construction requires mUserInfo to already
 * hold a value, since each read uses !!.
 */
package app.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.UserInfo
import com.daldefen.videochat.AppApplication
import kotlin.math.roundToInt

class UserInfoViewModel(val mUserInfo: MediatorLiveData<UserInfo>) : ViewModel() {
    private val logTag = UserInfoViewModel::class.java.simpleName
    val profile = MediatorLiveData<UserInfo>()
    val rating= MediatorLiveData<Float>()
    val starCount: Float
    val reviews= MediatorLiveData<Int>()
    val unreadCount= MediatorLiveData<Int>()
    // Opened from a chat room; a free reward call is available with this user.
    val chatRoomLiveData = MutableLiveData<Boolean>()
    val rewardAvailable = MediatorLiveData<Boolean>()
    init {
        profile.value= ( AppApplication.coreContext.context.applicationContext as AppApplication).userInfo
        // Rounded to one decimal place
        rating.value=if (mUserInfo.value!!.dailyLimit>0) {
            (mUserInfo.value!!.pointCap.toFloat()/mUserInfo.value!!.dailyLimit*10).roundToInt()/10f
        } else{
            0f
        }
        // The one-decimal rating is rounded to a whole number and divided by 5. For example,
        // pointCap 7 and dailyLimit 3 give 2.3, which rounds to 2 for a starCount of 0.4. A
        // dailyLimit of 0 gives 0.
        starCount=rating.value!!.roundToInt() /5f
    }
}
