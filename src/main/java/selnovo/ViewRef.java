package selnovo;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 对 View 的弱引用包装类
 * 不会阻止View被垃圾回收
 */
public class ViewRef extends WeakReference {

    /**
     * 构造函数
     * @param referent 要引用的View对象
     */
    public ViewRef(View referent) {
        // Holds the view weakly, so get() returns null once it is collected.
        super(referent);
    }
}
