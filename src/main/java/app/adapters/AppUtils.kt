/*
 * Holds stateless helpers in a companion object, so Java callers reach them as static-style calls.
 * The resource, settings and topic lookups read the application-wide AppApplication.context
 * instead of a passed Context. The other helpers take everything they need as arguments and keep
 * no state between calls.
 */
package app.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daldefen.videochat.AppApplication
import java.net.URL
import java.security.MessageDigest
import java.util.Calendar

/** App-wide helpers (the members ApiClient calls). */
class AppUtils {
    companion object {

        /** A string of the app's resources, for code that holds no Context. */
        fun getString(id: Int): String = AppApplication.context.getString(id)

        /**
         * getDimension returns the value already converted to pixels for the current display, as a
         * Float.
         */
        fun getDimension(id: Int): Float = AppApplication.context.resources.getDimension(id)

        /** The first letters of up to [limit] words of a name, for an avatar without a picture. */
        fun getInitials(name: String, limit: Int = 2): String =
            name.split(" ").filter { it.isNotEmpty() }.take(limit).joinToString("") { it.take(1).uppercase() }

        /**
         * With a display density of 2.75, 16 dp gives 44 px; the result stays a Float for the
         * caller to round.
         */
        fun dpToPx(context: Context, dp: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

        /** Age in whole years of someone born on year-month(1..12)-day. */
        fun calculateAge(year: Int, month: Int, day: Int): Int {
            val today = Calendar.getInstance()
            // The year difference alone assumes the birthday has already passed this year.
            val age = today.get(Calendar.YEAR) - year
            // Calendar.MONTH counts from 0, hence the +1 to compare with the 1..12 month. Example:
            // born month 6 day 15 and checked on month 6 day 14 with a year difference of 24,
            // beforeBirthday is true and the age is 23; on day 15 it is 24.
            val beforeBirthday = today.get(Calendar.MONTH) + 1 < month ||
                (today.get(Calendar.MONTH) + 1 == month && today.get(Calendar.DAY_OF_MONTH) < day)
            return if (beforeBirthday) age - 1 else age
        }

        /** The body of a GET request (run off the main thread); "" when the server cannot be reached. */
        fun fetchUrl(url: String): String = try { URL(url).readText() } catch (e: java.io.IOException) { "" }

        /** A divider between the rows of a list. */
        fun createDividerDecoration(context: Context, layoutManager: LinearLayoutManager): RecyclerView.ItemDecoration =
            DividerItemDecoration(context, layoutManager.orientation)

        // the "on air" badge of a user in a call blinks.
        fun setupOnAirView(view: View) {
            // Fades from full to 20% opacity over 600 ms and back again, forever, so one blink
            // lasts 1.2 s; a later startAnimation on the same view replaces it.
            view.startAnimation(AlphaAnimation(1f, 0.2f).apply {
                duration = 600
                repeatMode = Animation.REVERSE
                repeatCount = Animation.INFINITE
            })
        }

        /** The SMS Retriever hashes of the app: 11 Base64 characters of SHA-256("<package> <signature>") per signature. */
        fun getAppSignatures(context: Context): List<String> {
            // A package info without signatures yields an empty list through the elvis rather than
            // a NullPointerException.
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            return (info.signatures ?: emptyArray()).map { signature ->
                val digest = MessageDigest.getInstance("SHA-256")
                    .digest("${context.packageName} ${signature.toCharsString()}".toByteArray())
                // SHA-256 gives 32 bytes; the first 9 bytes (72 bits) encode to exactly 12 Base64
                // characters, and the first 11 are kept, one hash per certificate.
                Base64.encodeToString(digest.copyOf(9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
            }
        }

        // the device id sent with the sign-up: a name-based UUID of the device's Android id
        fun getDeviceIdentifier(): String =
            android.provider.Settings.Secure.getString(AppApplication.context.contentResolver, android.provider.Settings.Secure.ANDROID_ID) ?: ""

        /**
         * nameUUIDFromBytes builds a version-3, MD5-based UUID, so the same identifier always maps
         * to the same device id string.
         */
        fun getDeviceId(identifier: String): String = java.util.UUID.nameUUIDFromBytes(identifier.toByteArray()).toString()
    
        // the topic label of a user's motto category (R.array.arr_topic); "" when none is set
        fun getTopicFrom(user: app.data.UserInfo): String =
            AppApplication.context.resources.getStringArray(com.daldefen.videochat.R.array.arr_topic).getOrElse(user.mottoCategory) { "" }
    }
}
