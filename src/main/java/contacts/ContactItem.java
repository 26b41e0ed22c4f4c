/*
 * Contract for a contact entry that exposes its details as a coroutine scope, live data for the
 * contact and its display name, and a visibility flag.
 */
package contacts;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

/**
 * 联系人项目接口
 * 定义联系人在列表中显示所需的基本信息
 */
public interface ContactItem {
    /**
     * 获取联系人详情对象
     */
    CoroutineScope getDetails();
    
    /**
     * 获取联系人对象
     */
    MutableLiveData getContact();
    
    /**
     * 获取联系人显示名称
     */
    MutableLiveData getDisplayName();
    
    /**
     * 判断联系人是否可见
     */
    boolean isVisible();

    // isVisible 的默认实现
    abstract class Defaults {
        public static boolean isVisible(ContactItem contactItem) {
            // The default implementation reports every item as not visible.
            return false;
        }
    }
}
