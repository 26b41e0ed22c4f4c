/*
 * Singleton comparator that orders Scope objects by the natural string order of their scope URIs.
 */
package signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * 比较 Scope 对象的比较器
 * 用于在排序Scope集合时根据字符串表示进行比较
 */
public final class ScopeComparator implements Comparator {

    /** 单例实例 */
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    /** 私有构造函数，确保只能通过单例访问 */
    private ScopeComparator() {}

    /**
     * 比较两个对象的顺序
     * @param o1 第一个要比较的对象
     * @param o2 第二个要比较的对象
     * @return 负整数、零或正整数，分别表示o1小于、等于或大于o2
     */
    @Override
    public final int compare(Object o1, Object o2) {
        // Both arguments must be Scope, or the cast throws ClassCastException; a scope "email"
        // sorts before "profile".
        Scope scope = (Scope) o1;
        Scope scope1 = (Scope) o2;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope.getScopeUri().compareTo(scope1.getScopeUri());
    }
}
