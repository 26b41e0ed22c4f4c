package app.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.daldefen.videochat.AppApplication
import java.security.MessageDigest

/** App-wide helpers (the members ApiClient calls). */
class AppUtils {
    companion object {

        /** A string of the app's resources, for code that holds no Context. */
        fun getString(id: Int): String = AppApplication.context.getString(id)

        /** The SMS Retriever hashes of the app: 11 Base64 characters of SHA-256("<package> <signature>") per signature. */
        fun getAppSignatures(context: Context): List<String> {
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            return (info.signatures ?: emptyArray()).map { signature ->
                val digest = MessageDigest.getInstance("SHA-256")
                    .digest("${context.packageName} ${signature.toCharsString()}".toByteArray())
                Base64.encodeToString(digest.copyOf(9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
            }
        }
    }
}
