package contacts;

import C8.J_2;

import androidx.lifecycle.G_2;

/**
 * 联系人项目接口
 * 定义联系人在列表中显示所需的基本信息
 */
public interface ContactItem {
    /**
     * 获取联系人详情对象
     */
    J_2 getDetails();
    
    /**
     * 获取联系人对象
     */
    G_2 getContact();
    
    /**
     * 获取联系人显示名称
     */
    G_2 getDisplayName();
    
    /**
     * 判断联系人是否可见
     */
    boolean isVisible();

    // isVisible 的默认实现
    abstract class Defaults {
        /**
         * Always returns false. Implementations can delegate isVisible here.
         */
        public static boolean isVisible(ContactItem contactItem) {
            return false;
        }
    }
}
