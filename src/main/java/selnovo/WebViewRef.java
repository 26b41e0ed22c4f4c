package selnovo;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * 对 WebView 的弱引用包装类
 * 不会阻止WebView被垃圾回收
 */
public class WebViewRef extends WeakReference {

    /**
     * 构造函数
     * @param referent 要引用的WebView对象
     */
    public WebViewRef(WebView referent) {
        // Holds the WebView weakly, so get() returns null once it is collected.
        super(referent);
    }
}
