/*
 * Holds the signed-in user for the shop header and whether its subtitle row shows; the row starts
 * hidden.
 */
package shop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.UserInfo
import com.daldefen.videochat.AppApplication

/** The shop screens' header: the signed-in user whose points it shows, and whether its subtitle row shows. */
class ShopViewModel : ViewModel() {
    /**
     * Takes the application's userInfo once at creation.
     */
    val user = MutableLiveData((AppApplication.context as AppApplication).userInfo)
    val isVisible = MutableLiveData(false)
}
