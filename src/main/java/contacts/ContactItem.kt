package contacts

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import org.linphone.core.Friend

/**
 * 联系人项目接口
 * 定义联系人在列表中显示所需的基本信息
 */
interface ContactItem {
    /** 获取联系人详情对象 */
    val details: CoroutineScope

    /** 获取联系人对象 */
    val contact: MutableLiveData<Friend?>

    /** 获取联系人显示名称 */
    val displayName: MutableLiveData<String?>

    /** 判断联系人是否可见; false unless an implementation says otherwise. */
    val isVisible: Boolean
        get() = false
}
