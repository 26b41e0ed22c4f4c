/*
 * Pairs a Google sign-in account with the Status of the operation in final fields, which satisfies
 * the Result interface.
 */
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class SignInResult implements Result {
    private final GoogleSignInAccount account;   // 账号信息
    private final Status status;                   // 操作结果

    /**
     * Both values are stored as given, with no null checks.
     */
    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    // 获取登录账号信息
    public GoogleSignInAccount getAccount() {
        return account;
    }

    // Result 接口必须实现的方法
    @Override
    public Status getStatus() {
        return status;
    }
}
