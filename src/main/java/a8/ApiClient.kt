/*
 * Client for the app's HTTP API. Each public request method formats its arguments into a
 * slash-separated parameter string and passes it, with a numeric request id, to one of three
 * senders. The sender builds the URL, may show a shared progress dialog, and fires an asynchronous
 * GET or POST through one shared AsyncHttpClient. The id picks the server function name from
 * funcNames when the URL is built, and picks the parsing branch in parseResult when a reply with
 * result_code 0 arrives, so both must agree for every id. Parsed replies reach the caller as an
 * ApiResult subclass through ResponseCallback.onSuccess2; server error codes, transport failures
 * and JSON errors go to onError. resolveUserLocation reverse-geocodes coordinates and feeds the
 * result into the location request.
 */
package a8

import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.WindowManager
import app.adapters.AppUtils
import b8.ProgressDialog
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpRequest
import com.loopj.android.http.JsonHttpResponseHandler
import com.loopj.android.http.RequestParams
import com.loopj.android.http.ResponseHandlerInterface
import com.daldefen.videochat.AppApplication
import cz.msebera.android.httpclient.Header
import cz.msebera.android.httpclient.client.methods.HttpUriRequest
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient
import cz.msebera.android.httpclient.protocol.BasicHttpContext
import cz.msebera.android.httpclient.protocol.HttpContext
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import app.data.UserInfo
import app.data.PostInfo
import app.data.ChatRoom2
import app.data.Comment
import app.data.CallLog
import app.data.CenterInfo
import app.data.PointHistory
import app.resources.ResourceIds2

/**
 * The constructor context is used only to reach its application context, which must be an
 * AppApplication or the cast throws. The domain becomes the prefix of every URL: a domain D gives
 * D/index.php/Api/, so D should carry no trailing slash.
 */
class ApiClient(context: Context, domain: String) {

    private val tag: String = ApiClient::class.java.simpleName
    /**
     * Senders read app.userInfo (user id, password) when each request is built, not at
     * construction, so a later sign-in changes the keys that later requests send.
     */
    private val app: AppApplication = context.applicationContext as AppApplication
    /**
     * Set once in init and shared by every request of this instance; the senders dereference it
     * with !!.
     */
    private var httpClient: AsyncHttpClient? = null
    /**
     * A single dialog per instance, created lazily with the context of the first request that asks
     * for one; later requests reuse it even when they pass a different context, and any reply
     * dismisses it if it is showing.
     */
    private var progressDialog: ProgressDialog? = null

    // API function names by request id
    private val funcNames = hashMapOf<Int, String>()
    /**
     * Example: with domain D, the plain POST for id 13 goes to D/index.php/Api/login, while both
     * encoded GET senders go to D/index.php/Api/decodeSite/ followed by one encoded segment.
     */
    private val apiBaseUrl = "$domain/index.php/Api/"

    init {
        // each request gets its own context over the client's shared one, where the request
        // executor keeps its connection: concurrent requests read each other's released connection
        httpClient = object : AsyncHttpClient() {
            // A BasicHttpContext built with a parent keeps the attributes this request writes in
            // the child, while lookups the child lacks fall through to the shared context, so
            // shared settings such as cookies stay visible.
            override fun newAsyncHttpRequest(
                client: DefaultHttpClient, httpContext: HttpContext, uriRequest: HttpUriRequest, contentType: String?,
                responseHandler: ResponseHandlerInterface, context: Context?
            ): AsyncHttpRequest =
                super.newAsyncHttpRequest(client, BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context)
        }

        // The ids run from 1 to 92 with no gaps; request methods pass these numbers and
        // parseResult branches on the same numbers, so changing an id means changing both. An id
        // missing from the map yields null, which string concatenation turns into the text "null"
        // in the URL.
        funcNames[1] = "getUserId"
        funcNames[2] = "uploadFile"
        funcNames[3] = "getUserInfoFromAccountId"
        funcNames[4] = "getCheckPhoneNumber"
        funcNames[5] = "getValidationUserId"
        funcNames[6] = "requestVerificationCode"
        funcNames[7] = "verificationCode"
        funcNames[8] = "getMultiAccount"
        funcNames[9] = "getFriendIdList"
        funcNames[10] = "getFriendBlockIdList"
        funcNames[11] = "signup"
        funcNames[12] = "setUserImageList"
        funcNames[13] = "login"
        funcNames[14] = "setUserLocation"
        funcNames[15] = "sendFriendLogin"
        funcNames[16] = "getPopupUserList"
        funcNames[17] = "getUserImageList"
        funcNames[18] = "addFriendBlock"
        funcNames[19] = "removeFriendBlock"
        funcNames[20] = "report"
        funcNames[21] = "getNewUsersList"
        funcNames[22] = "getUsersList"
        funcNames[23] = "getPopularUsersList"
        funcNames[24] = "getFollowUsersList"
        funcNames[25] = "getLikeUsersList"
        funcNames[26] = "getBlockUsersList"
        funcNames[27] = "setUserLike"
        funcNames[28] = "setUserFollow"
        funcNames[29] = "presentPointLogOnMsg"
        funcNames[30] = "getRankList"
        funcNames[31] = "getPostList"
        funcNames[32] = "createPost"
        funcNames[33] = "deletePost"
        funcNames[34] = "recommendPost"
        funcNames[35] = "getPostComment"
        funcNames[36] = "deletePostComment"
        funcNames[37] = "writePostComment"
        funcNames[38] = "getChatUserList"
        funcNames[39] = "getUserInfo"
        funcNames[40] = "addUserPoint"
        funcNames[41] = "getVideoLog"
        funcNames[42] = "getVideoEndLog"
        funcNames[43] = "checkVideoPointSublog"
        funcNames[44] = "addVideoPointLog"
        funcNames[45] = "getUserItem"
        funcNames[46] = "setChatStatus"
        funcNames[47] = "getAddCallPoint"
        funcNames[48] = "addCallRating"
        funcNames[49] = "setUserInfo"
        funcNames[50] = "createSubAccount"
        funcNames[51] = "checkIn"
        funcNames[52] = "getFollowListFromType"
        funcNames[53] = "getPointList"
        funcNames[54] = "getCashList"
        funcNames[55] = "requestRefund"
        funcNames[56] = "getFAQ"
        funcNames[57] = "addQuestion"
        funcNames[58] = "getCallList"
        funcNames[59] = "getPostOne"
        funcNames[60] = "setUnregister"
        funcNames[61] = "leaveApp"
        funcNames[62] = "inAppPurchasePoint"
        funcNames[63] = "setOneStoreInAppPurchasePoint"
        funcNames[64] = "boughtHeartPointAutoPay"
        funcNames[65] = "boughtOneStoreHeartPointAutoPay"
        funcNames[66] = "getPurchaseHistory"
        funcNames[67] = "getPackageCheck"
        funcNames[68] = "getUserPosts"
        funcNames[69] = "sendCallPush"
        funcNames[70] = "setCardOpenPaid"
        funcNames[71] = "getOpenedCardList"
        funcNames[72] = "getLocationList"
        funcNames[73] = "getRewardsCount"
        funcNames[74] = "getRewardsCallCount"
        funcNames[75] = "setRewardsCallLog"
        funcNames[76] = "getConferenceList"
        funcNames[77] = "deleteConferenceRoom"
        funcNames[78] = "inviteMe"
        funcNames[79] = "setConferenceVideoLog"
        funcNames[80] = "setConferenceVideoEndLog"
        funcNames[81] = "getConferenceVideoLog"
        funcNames[82] = "addConferenceVideoPointLog"
        funcNames[83] = "sendConferenceMessage"
        funcNames[84] = "getConferenceInfo"
        funcNames[85] = "setConferenceBlockUser"
        funcNames[86] = "getConferenceBlockUser"
        funcNames[87] = "getCurrentConferenceCall"
        funcNames[88] = "inviteMeConferenceCall"
        funcNames[89] = "createGroupChatInfo"
        funcNames[90] = "getConferenceInfoFromCallId"
        funcNames[91] = "checkGroupChatSubject"
        funcNames[92] = "getExpirePoint"
    }

    // Response handler that always delivers its callbacks asynchronously
    abstract class SyncJsonHandler : JsonHttpResponseHandler() {

        /**
         * In android-async-http, a handler in asynchronous mode posts its callbacks through a
         * Handler instead of running them on the network worker; overriding the getter pins that
         * mode whatever setUseSynchronousMode is later given. Only sendEncodedGetRequest uses this
         * handler.
         */
        override fun getUseSynchronousMode(): Boolean {
            return false
        }
    }

    /**
     * Callers implement both methods; every request method accepts a null callback, in which case
     * replies only dismiss the dialog.
     */
    interface ResponseCallback {
        /**
         * resultCode is the server's result_code for server-side refusals and 0 for transport
         * failures, unparseable replies and all upload errors; resultMsg is then the server's
         * result_msg, the localized network_error string, or the literal net_result_error.
         */
        fun onError(resultCode: Int, resultMsg: String?)
        /**
         * result is the object parseResult built for the request id, and is null for ids that
         * parseResult has no branch for.
         */
        fun onSuccess2(result: ApiResult?)
    }

    // Builds the typed result of a successful response for the given request id
    @Throws(JSONException::class)
    private fun parseResult(funcId: Int, jsonObject: JSONObject): ApiResult? {
        // Stays null for ids 12, 14, 15, 18, 19, 20, 33, 36, 46, 49, 60, 61, 77, 78, 83, 85 and
        // 89, which have no branch, so their callers get onSuccess2(null). Any getInt, getString
        // or getJSONArray on a missing key throws JSONException, which the senders turn into
        // onError with code 0.
        var result: ApiResult? = null

        when (funcId) {
            // Ids 1, 3 and 5 share one layout. Only mbrId is optional: without it memberId copies
            // userId, for example userId 42 with no mbrId gives memberId 42.
            1, 3, 5 -> {
                val accountInfo = AccountInfoResult()
                result = accountInfo
                accountInfo.isExist = jsonObject.getInt("isexist")
                accountInfo.userId = jsonObject.getInt("userId")
                accountInfo.memberId = if (jsonObject.has("mbrId")) jsonObject.getInt("mbrId") else accountInfo.userId
                accountInfo.nickname = jsonObject.getString("nickname")
                accountInfo.phoneNumber = jsonObject.getString("phone_number")
                accountInfo.password = jsonObject.getString("pwd")
                accountInfo.status = jsonObject.getInt("status")
                accountInfo.sex = jsonObject.getInt("sex")
            }
            // Also reached from requestUploadFile, which calls parseResult with a fixed id of 2.
            2 -> {
                val fileUrlResult = FileUrlResult()
                result = fileUrlResult
                fileUrlResult.fileUrl = jsonObject.getString("file_url")
            }
            // Ids 4, 6 and 7 return a single count; id 50 also builds a CountResult but fills it
            // from "id".
            4, 6, 7 -> {
                val countResult = CountResult()
                result = countResult
                countResult.count = jsonObject.getInt("count")
            }
            // Id 8 reads fd_-prefixed keys instead of the keys the other user lists use; when
            // "users" is absent the list is empty rather than null.
            8 -> {
                val userList = UserListResult()
                result = userList
                userList.users = ArrayList()

                if (jsonObject.has("users")) {
                    val jsonArray = jsonObject.getJSONArray("users")

                    for (i in 0 until jsonArray.length()) {
                        // An array element that is not an object raises ClassCastException, not
                        // JSONException, so it reaches the senders' general catch.
                        val dataObj = jsonArray.get(i) as JSONObject
                        val userInfo = UserInfo()
                        userInfo.userId = dataObj.getInt("fd_id")
                        userInfo.nickName = dataObj.getString("fd_nickname")
                        userInfo.extra1 = dataObj.getString("fd_user_image")
                        userInfo.extra7 = dataObj.getString("fd_new_user_image")
                        userList.users!!.add(userInfo)
                    }
                }
            }
            9 -> {
                val idList = UserIdListResult()
                result = idList
                idList.userIds = ArrayList()
                // statusList gains an entry only for users that carry fstatus, so it can be
                // shorter than userIds and the indexes stop lining up. Example: users [{userid 4,
                // fstatus 0}, {userid 9}] gives userIds [4, 9] and statusList [true].
                idList.statusList = ArrayList()

                if (jsonObject.has("users")) {
                    val jsonArray = jsonObject.getJSONArray("users")

                    for (i in 0 until jsonArray.length()) {
                        val dataObj = jsonArray.get(i) as JSONObject
                        idList.userIds!!.add(dataObj.getInt("userid"))
                        if (dataObj.has("fstatus")) {
                            // An fstatus of 0 maps to true; any other value maps to false.
                            idList.statusList!!.add(dataObj.getInt("fstatus") == 0)
                        }
                    }
                }
            }
            // Same walk as id 9, but statusList is never created and stays null.
            10 -> {
                val idList = UserIdListResult()
                result = idList
                idList.userIds = ArrayList()

                if (jsonObject.has("users")) {
                    val jsonArray = jsonObject.getJSONArray("users")
                    for (i in 0 until jsonArray.length()) {
                        val dataObj = jsonArray.get(i) as JSONObject
                        idList.userIds!!.add(dataObj.getInt("userid"))
                    }
                }
            }
            // Signup reply, handled by requestSignup; every key is required, and latitude and
            // longitude arrive as strings parsed with toFloat, so a non-numeric value throws
            // NumberFormatException into the senders' general catch.
            11 -> {
                val profile = UserProfileResult()
                profile.id = jsonObject.getInt("id")
                profile.memberId = if (jsonObject.has("mbrId")) jsonObject.getInt("mbrId") else profile.id
                profile.userImage = jsonObject.getString("user_image")
                profile.heartPoint = jsonObject.getInt("heartpoint")
                profile.coin = jsonObject.getInt("coin")
                val nickname = jsonObject.getString("nickname")
                // An empty nickname is replaced by the literal "NickName" here and for ids 16, 35
                // and 39, while the user-list and post branches use the localized default_nickname
                // resource.
                profile.nickname = if ("" == nickname) "NickName" else nickname
                profile.sex = jsonObject.getInt("sex")
                profile.birth = jsonObject.getString("birth")
                profile.callHeart = jsonObject.getInt("callheart")
                profile.local = jsonObject.getInt("local")
                profile.flagCode = jsonObject.getString("flagcode")
                profile.motto = jsonObject.getString("motto")
                profile.mottoCategory = jsonObject.getInt("motto_category")
                profile.videoState = jsonObject.getInt("videostate")
                profile.tollFree = jsonObject.getInt("tollfree")
                profile.grade = jsonObject.getInt("grade")

                // end_date arrives in seconds and is stored in milliseconds, so 86400 becomes
                // 86400000, and an empty string gives 0. getString throws if the key is missing,
                // unlike the login branch, which checks has() first.
                if ("" != jsonObject.getString("end_date")) {
                    profile.endDate = jsonObject.getLong("end_date") * 1000
                } else {
                    profile.endDate = 0
                }

                profile.confirm = jsonObject.getInt("confirm")
                profile.local1 = jsonObject.getString("local1")
                profile.latitude = jsonObject.getString("latitude").toFloat()
                profile.longitude = jsonObject.getString("longitude").toFloat()
                result = profile
            }
            // Login reply from requestLogin; status and status_time are required for every status,
            // and the status value alone decides how much more is read.
            13 -> {
                val profile = UserProfileResult()

                profile.status = jsonObject.getInt("status")
                profile.statusTime = jsonObject.getString("status_time")

                // Statuses 0 and 1 fill the full profile; 999 and every other value give a
                // placeholder with id -1, sex -1 and zero balances. Example: status 2 gives id -1
                // and endDate 0, and memberId keeps its default 0.
                when (profile.status) {
                    999 -> {
                        profile.id = -1
                        profile.nickname = ""
                        profile.motto = ""
                        profile.sex = -1
                        profile.birth = ""
                        profile.heartPoint = 0
                        profile.coin = 0
                        profile.grade = 0
                        profile.endDate = 0
                    }
                    // All keys below are required except mbrId, whose absence makes memberId copy
                    // id, and end_date, which is checked before use.
                    0, 1 -> {
                        profile.id = jsonObject.getInt("id")
                        profile.memberId = if (jsonObject.has("mbrId")) jsonObject.getInt("mbrId") else profile.id
                        profile.nickname = jsonObject.getString("nickname")
                        profile.motto = jsonObject.getString("motto")
                        profile.mottoCategory = jsonObject.getInt("motto_category")
                        profile.sex = jsonObject.getInt("sex")
                        profile.birth = jsonObject.getString("birth")
                        profile.userImage = jsonObject.getString("user_image")
                        profile.userNewImage = jsonObject.getString("user_new_image")
                        profile.heartPoint = jsonObject.getInt("heartpoint")
                        profile.coin = jsonObject.getInt("coin")
                        profile.callHeart = jsonObject.getInt("callheart")
                        profile.videoState = jsonObject.getInt("videostate")
                        profile.tollFree = jsonObject.getInt("tollfree")
                        profile.latitude = jsonObject.getDouble("latitude").toFloat()
                        profile.longitude = jsonObject.getDouble("longitude").toFloat()
                        profile.grade = jsonObject.getInt("grade")
                        profile.chatStatus = jsonObject.getInt("chatstatus")
                        profile.confirm = jsonObject.getInt("confirm")
                        profile.recomender = jsonObject.getInt("recomender")
                        profile.rating = jsonObject.getInt("rating")
                        profile.ratingCount = jsonObject.getInt("rating_count")
                        profile.partnerCode = jsonObject.getString("partner_code")
                        profile.flagCode = jsonObject.getString("flagcode")

                        // A missing key, an empty string or "0" all give 0; the empty-string case
                        // matters because getLong("") would throw. Otherwise seconds become
                        // milliseconds, for example 3600 becomes 3600000.
                        if (!jsonObject.has("end_date") || jsonObject.getString("end_date").let { it.isEmpty() || it == "0" }) {
                            profile.endDate = 0
                        } else {
                            profile.endDate = jsonObject.getLong("end_date") * 1000
                        }

                        profile.exchangeRate = jsonObject.getDouble("exchage_rate").toFloat()
                        profile.level = jsonObject.getInt("level")
                        profile.depositCount = jsonObject.getInt("deposit_count")
                        profile.checkTime = jsonObject.getLong("check_time")
                        // Both flags are true only for exactly 1, so a value of 2 gives false.
                        profile.perSecRate = jsonObject.getInt("per_sec_rate") == 1
                        profile.changePoint = jsonObject.getInt("change_point") == 1
                        profile.paypalRate = jsonObject.getDouble("paypal_rate").toFloat()
                        profile.femaleConfirm = jsonObject.getInt("female_confirm")
                        profile.openCardCost = jsonObject.getInt("open_card_cost")
                        profile.postCount = jsonObject.getInt("post_count")
                        profile.followerCount = jsonObject.getInt("follower_count")
                        profile.followingCount = jsonObject.getInt("following_count")
                        profile.dummyGroupChatId = jsonObject.getInt("dummy_group_chat_id")
                        profile.conferenceVideoPoint = jsonObject.getInt("conference_video_point")
                        profile.conferenceVideoCoin = jsonObject.getInt("conference_video_coin")
                        profile.pointMultiplication = jsonObject.getInt("point_multiplication")
                        profile.coinMultiplication = jsonObject.getInt("coin_multiplication")
                    }
                    else -> {
                        profile.id = -1
                        profile.nickname = ""
                        profile.motto = ""
                        profile.sex = -1
                        profile.birth = ""
                        profile.heartPoint = 0
                        profile.coin = 0
                        profile.endDate = 0
                    }
                }
                result = profile
            }
            // Popup list for id 16. check is read only when "users" exists, so a reply without
            // users leaves it at 0 and list empty.
            16 -> {
                val checkResult = CheckResult()
                checkResult.list = ArrayList()

                if (jsonObject.has("users")) {
                    val jsonArray = jsonObject.getJSONArray("users")
                    val count = jsonArray.length()

                    for (index in 0 until count) {
                        val dataObj = jsonArray.get(index) as JSONObject
                        val node = UserInfo()

                        node.userId = dataObj.getInt("id")
                        // Without mbrId the fallback reads the userId key, which must then be
                        // present or the branch throws.
                        node.memberId = if (dataObj.has("mbrId")) dataObj.getInt("mbrId") else dataObj.getInt("userId")
                        node.extra1 = dataObj.getString("user_image")
                        var nickS = dataObj.getString("nickname")
                        nickS = if ("" == nickS) "NickName" else nickS

                        node.nickName = nickS
                        node.flagCode = dataObj.getString("flagcode")
                        node.local = dataObj.getInt("local")
                        // sex is read as a string and compared with "1", so a numeric 1 also
                        // matches, and any other value, such as 2, maps to 0.
                        node.sex = if ("1" == dataObj.getString("sex")) 1 else 0
                        node.birth = dataObj.getString("birth")
                        node.job = dataObj.getString("job")
                        node.motto = dataObj.getString("motto")
                        node.mottoCategory = dataObj.getInt("motto_category")
                        node.callPoint = dataObj.getInt("callheart")
                        node.login = dataObj.getString("login")
                        node.nationalName = dataObj.getString("national_name")
                        node.vipLevel = dataObj.getInt("grade")
                        node.distance = dataObj.getDouble("distance").toFloat()
                        node.chatStatus = dataObj.getInt("chatstatus")
                        node.rating = dataObj.getInt("rating_score")
                        node.ratingCount = dataObj.getInt("rating_count")
                        node.friendCount = dataObj.getInt("friend_count")
                        node.latitude = dataObj.getDouble("latitude").toFloat()
                        node.longitude = dataObj.getDouble("longitude").toFloat()
                        node.status = dataObj.getInt("status")

                        checkResult.list!!.add(node)
                    }

                    checkResult.check = jsonObject.getInt("check")
                }
                result = checkResult
            }
            // isNull is true for both a missing key and a JSON null, which leave images empty;
            // otherwise exactly five entries are built. count is required in either case.
            17 -> {
                val imagesResult = FriendImagesResult()
                result = imagesResult
                imagesResult.images = ArrayList()

                if (!jsonObject.isNull("result")) {
                    val imageObj = jsonObject.getJSONObject("result")
                    for (i in 1..5) {
                        val item = FriendImageResult()
                        // Keys are built per slot with Locale.US so the digit stays ASCII: slot 3
                        // reads fd_image3, fd_new_image3 and fd_image3_status, the last stored as
                        // text and parsed with toInt.
                        item.image = imageObj.getString(String.format(Locale.US, "fd_image%d", i))
                        item.newImage = imageObj.getString(String.format(Locale.US, "fd_new_image%d", i))
                        item.status = imageObj.getString(String.format(Locale.US, "fd_image%d_status", i)).toInt()
                        imagesResult.images!!.add(item)
                    }
                }
                imagesResult.count = jsonObject.getInt("count")
            }
            // Shared layout for eleven list ids. Keys checked with has() or read with optInt fall
            // back to defaults (distance 0, motto_category -1, city and state empty, fd_like,
            // friend_count and chatstatus 0); the rest are required, and count is set only when
            // present.
            30, 21, 22, 23, 24, 25, 26, 38, 52, 72, 71 -> {
                val userList = UserListResult()

                userList.users = arrayListOf()

                if (jsonObject.has("users")) {
                    val jsonArray = jsonObject.getJSONArray("users")

                    for (i in 0 until jsonArray.length()) {
                        val dataObj = jsonArray.get(i) as JSONObject
                        val userInfo = UserInfo()
                        userInfo.userId = dataObj.getInt("userId")
                        userInfo.extra1 = dataObj.getString("user_image")
                        var nickname = dataObj.getString("nickname")

                        // TextUtils.isEmpty covers both null and empty, and the fallback comes
                        // from a string resource, so it follows the device language.
                        nickname = if (TextUtils.isEmpty(nickname)) AppUtils.getString(ResourceIds2.default_nickname) else nickname

                        userInfo.nickName = nickname
                        userInfo.sex = if ("1" == dataObj.getString("sex")) 1 else 0
                        userInfo.birth = dataObj.getString("birth")
                        userInfo.ghost = dataObj.getInt("ghost_user")
                        userInfo.motto = dataObj.getString("motto")
                        userInfo.callPoint = dataObj.getInt("callheart")
                        userInfo.category = dataObj.getInt("category")
                        userInfo.latitude = dataObj.getDouble("lat").toFloat()
                        userInfo.longitude = dataObj.getDouble("lng").toFloat()
                        userInfo.status = dataObj.getInt("status")
                        // Only exactly 1 counts as paid here, while the post and comment branches
                        // treat any non-zero value as paid; user_paid 2 gives false here and true
                        // there.
                        userInfo.userPaid = dataObj.getInt("user_paid") == 1
                        userInfo.distance = if (dataObj.has("distance")) dataObj.getDouble("distance").toFloat() else 0f
                        userInfo.mottoCategory = if (dataObj.has("motto_category")) dataObj.getInt("motto_category") else -1
                        userInfo.cityName = if (dataObj.has("city")) dataObj.getString("city") else ""
                        userInfo.state = if (dataObj.has("state")) dataObj.getString("state") else ""
                        userInfo.like = dataObj.optInt("fd_like")
                        userInfo.friendCount = dataObj.optInt("friend_count")

                        userInfo.chatStatus = dataObj.optInt("chatstatus", 0)

                        userList.users!!.add(userInfo)
                    }
                }

                if (jsonObject.has("count")) {
                    userList.count = jsonObject.getInt("count")
                }
                result = userList
            }
            // These ids reply with a bare check integer, passed to the caller without
            // interpretation.
            27, 28, 34, 37, 40, 44, 55, 57, 69, 73, 82, 86, 87, 88, 91, 92 -> {
                val checkResult = CheckResult()
                result = checkResult
                checkResult.check = jsonObject.getInt("check")
            }
            29 -> {
                val pointLog = PointLogResult()
                result = pointLog
                pointLog.heartPoint = jsonObject.getInt("heartpoint")
                pointLog.logId = jsonObject.getInt("logid")
            }
            // Post lists for ids 31 and 68; each array element is one flat object that fills both
            // the post and its author. The status key is copied to both post.status and
            // user.status.
            31, 68 -> {
                val postList = PostListResult()
                postList.posts = ArrayList()

                if (jsonObject.has("posts")) {
                    val jsonArray = jsonObject.getJSONArray("posts")
                    for (index in 0 until jsonArray.length()) {
                        val dataObj = jsonArray.get(index) as JSONObject
                        val post = PostInfo()
                        val user = UserInfo()
                        post.postId = dataObj.getInt("post_id")
                        post.image = if (dataObj.has("image")) dataObj.getString("image") else ""
                        post.title = dataObj.getString("content")
                        post.regTime = dataObj.getLong("regtime")
                        post.likeCount = if (dataObj.has("recommends")) dataObj.getInt("recommends") else 0
                        post.commentCount = if (dataObj.has("comments")) dataObj.getInt("comments") else 0
                        post.pCategory = dataObj.getInt("pcategory")
                        post.status = dataObj.getInt("status")

                        // Without post_recommend, liked keeps the default that PostInfo gives it.
                        if (dataObj.has("post_recommend")) {
                            post.liked = dataObj.getInt("post_recommend") != 0
                        }

                        user.userId = dataObj.getInt("userId")
                        user.memberId = if (dataObj.has("mbrId")) dataObj.getInt("mbrId") else dataObj.getInt("userId")
                        user.userPaid = dataObj.getInt("user_paid") != 0
                        user.extra1 = dataObj.getString("user_image")
                        var nickname = dataObj.getString("nickname")
                        nickname = if (TextUtils.isEmpty(nickname)) AppUtils.getString(ResourceIds2.default_nickname) else nickname

                        user.nickName = nickname
                        user.flagCode = dataObj.getString("flagcode")
                        user.local = dataObj.getInt("local")
                        user.sex = if ("1" == dataObj.getString("sex")) 1 else 0
                        user.birth = dataObj.getString("birth")
                        user.ghost = dataObj.getInt("ghost_user")
                        user.motto = dataObj.getString("motto")
                        user.videoState = dataObj.getInt("videostate")
                        user.callPoint = dataObj.getInt("callheart")
                        user.login = dataObj.getString("login")
                        user.rankPoint = dataObj.getInt("rankpoint")
                        user.nationalName = dataObj.getString("national_name")
                        user.category = dataObj.getInt("category")
                        user.vipLevel = dataObj.getInt("grade")
                        user.chatImage = dataObj.getString("chatimage")
                        user.regTime = dataObj.getString("reg_time")
                        // distance is read as an integer here, so a fractional distance is
                        // truncated by getInt before the float conversion, whereas the user-list
                        // branch reads it with getDouble.
                        user.distance = if (dataObj.has("distance")) dataObj.getInt("distance").toFloat() else 0f
                        user.chatStatus = dataObj.getInt("chatstatus")
                        user.version = dataObj.getString("version")
                        user.like = dataObj.getInt("fd_like")
                        // An is_like of 0 sets isLike true here and for id 59, whereas id 39 sets
                        // isLike true for 1; friend_status 0 sets friendStatus true in all three.
                        user.isLike = dataObj.getInt("is_like") == 0
                        user.friendCount = dataObj.getInt("friend_count")
                        user.friendStatus = dataObj.getInt("friend_status") == 0
                        user.vip = dataObj.getInt("vip")
                        user.rating = dataObj.getInt("rating")
                        user.ratingCount = dataObj.getInt("rating_count")
                        user.latitude = dataObj.getDouble("lat").toFloat()
                        user.longitude = dataObj.getDouble("lng").toFloat()
                        user.status = dataObj.getInt("status")
                        post.user = user
                        postList.posts!!.add(post)
                    }
                }
                result = postList
            }
            // createPost reply: the new post's id comes from logid, and check_time defaults to 0
            // when absent.
            32 -> {
                val postResult = PostResult()
                result = postResult
                postResult.post = PostInfo()
                postResult.post?.postId = jsonObject.getInt("logid")
                postResult.post?.regTime = jsonObject.getLong("regtime")
                postResult.post?.status = jsonObject.getInt("status")
                postResult.heartPoint = jsonObject.getInt("heartpoint")
                postResult.coin = jsonObject.getInt("coin")
                postResult.checkTime = if (jsonObject.has("check_time")) jsonObject.getLong("check_time") else 0L
            }
            // Comments for id 35; unlike the post branches, mbrId has no fallback, sex is read as
            // an integer directly, and regtime is read as an Int.
            35 -> {
                val commentList = CommentListResult()
                commentList.comments = ArrayList()

                if (jsonObject.has("comments")) {
                    val jsonArray = jsonObject.getJSONArray("comments")
                    for (i in 0 until jsonArray.length()) {
                        val dataObj = jsonArray.get(i) as JSONObject
                        val comment = Comment()
                        comment.commentId = dataObj.getInt("comment_id")
                        comment.content = dataObj.getString("comment")
                        comment.regTime = dataObj.getInt("regtime")
                        val user = UserInfo()
                        user.userId = dataObj.getInt("userId")
                        user.memberId = dataObj.getInt("mbrId")
                        user.extra1 = dataObj.getString("user_image")
                        var nickname = dataObj.getString("nickname")
                        if ("" == nickname) {
                            nickname = "NickName"
                        }
                        user.nickName = nickname
                        user.flagCode = dataObj.getString("flagcode")
                        user.local = dataObj.getInt("local")
                        user.sex = dataObj.getInt("sex")
                        user.birth = dataObj.getString("birth")
                        user.job = dataObj.getString("job")
                        user.motto = dataObj.getString("motto")
                        user.videoState = dataObj.getInt("videostate")
                        user.callPoint = dataObj.getInt("callheart")
                        user.nationalName = dataObj.getString("national_name")
                        user.vipLevel = dataObj.getInt("grade")
                        user.userPaid = dataObj.getInt("user_paid") != 0
                        comment.user = user
                        commentList.comments!!.add(comment)
                    }
                }
                result = commentList
            }
            // Profile detail for id 39. user_new_image and the three count keys are optional;
            // every other key is required.
            39 -> {
                val detailResult = UserDetailResult()

                val user = UserInfo()
                user.userId = jsonObject.getInt("id")
                user.extra1 = jsonObject.getString("user_image")

                user.extra7 = if (jsonObject.has("user_new_image")) jsonObject.getString("user_new_image") else ""

                user.userImage1 = jsonObject.getString("user_image1")
                user.userImage2 = jsonObject.getString("user_image2")
                user.userImage3 = jsonObject.getString("user_image3")
                user.userImage4 = jsonObject.getString("user_image4")
                user.userImage5 = jsonObject.getString("user_image5")

                var name = jsonObject.getString("nickname")
                name = if (TextUtils.isEmpty(name)) "NickName" else name

                user.nickName = name
                user.flagCode = jsonObject.getString("flagcode")
                user.local = jsonObject.getInt("local")
                user.sex = jsonObject.getInt("sex")
                user.birth = jsonObject.getString("birth")
                user.motto = jsonObject.getString("motto")
                user.mottoCategory = jsonObject.getInt("motto_category")
                user.callPoint = jsonObject.getInt("callheart")
                user.nationalName = jsonObject.getString("national_name")
                user.vipLevel = jsonObject.getInt("grade")
                user.chatStatus = jsonObject.getInt("chatstatus")
                user.status = jsonObject.getInt("status")

                user.like = jsonObject.getInt("fd_like")
                user.isLike = jsonObject.getInt("is_like") == 1

                user.friendCount = jsonObject.getInt("friend_count")
                user.friendStatus = jsonObject.getInt("friend_status") == 0
                user.rating = jsonObject.getInt("rating")
                user.ratingCount = jsonObject.getInt("rating_count")
                user.ghost = jsonObject.getInt("ghost_user")
                user.latitude = jsonObject.getDouble("lat").toFloat()
                user.longitude = jsonObject.getDouble("lng").toFloat()
                user.userPaid = jsonObject.getInt("user_paid") != 0
                user.userBlock = jsonObject.getInt("user_block") != 0

                user.postCount = if (jsonObject.has("post_count")) jsonObject.getInt("post_count") else 0
                user.followerCount = if (jsonObject.has("follower_count")) jsonObject.getInt("follower_count") else 0
                user.followingCount = if (jsonObject.has("following_count")) jsonObject.getInt("following_count") else 0

                result = detailResult
                detailResult.user = user
            }
            // Ids 41, 79 and 81 reuse CheckResult and put the returned logid in its check field.
            41, 79, 81 -> {
                val checkResult = CheckResult()
                result = checkResult
                checkResult.check = jsonObject.getInt("logid")
            }
            // Ids 42 and 80 return the coin and time of an ended session.
            42, 80 -> {
                val timeCoin = TimeCoinResult()
                result = timeCoin
                timeCoin.coin = jsonObject.getInt("coin")
                timeCoin.time = jsonObject.getInt("time")
            }
            // The log count goes into check and the log id into logId, the only branch that fills
            // both.
            43 -> {
                val checkResult = CheckResult()
                result = checkResult
                checkResult.check = jsonObject.getInt("logcnt")
                checkResult.logId = jsonObject.getInt("logid")
            }
            // check_time and check_point are optional and default to 0, so id 70, which reads
            // neither, leaves them at 0 as well.
            45, 48, 51 -> {
                val pointInfo = PointInfoResult()
                result = pointInfo
                pointInfo.heartPoint = jsonObject.getInt("heartpoint")
                pointInfo.coin = jsonObject.getInt("coin")
                pointInfo.checkTime = if (jsonObject.has("check_time")) jsonObject.getLong("check_time") else 0L
                pointInfo.checkPoint = if (jsonObject.has("check_point")) jsonObject.getInt("check_point") else 0
            }
            47 -> {
                val callPoint = CallPointResult()
                result = callPoint
                callPoint.callTime = jsonObject.getInt("call_time")
                callPoint.callPoint = jsonObject.getInt("call_point")
                callPoint.callGiftPoint = jsonObject.getInt("call_gift_point")
                callPoint.totalPoint = jsonObject.getInt("total_point")
            }
            // The new sub-account's id is passed back in CountResult.count.
            50 -> {
                val countResult = CountResult()
                result = countResult
                countResult.count = jsonObject.getInt("id")
            }
            // Ids 53, 54 and 66 share one history layout under "list"; type comes from the status
            // key, kind from history_type, and total is optional with 0 as default.
            53, 54, 66 -> {
                val historyList = PointHistoryListResult()
                result = historyList
                historyList.history = ArrayList()
                if (jsonObject.has("list")) {
                    val jsonArray = jsonObject.getJSONArray("list")
                    for (i in 0 until jsonArray.length()) {
                        val dataObj = jsonArray.get(i) as JSONObject
                        val history = PointHistory()
                        history.regDate = dataObj.getLong("reg_date")
                        history.type = dataObj.getInt("status")
                        history.nickname = dataObj.getString("nickname")
                        history.points = dataObj.getInt("point")
                        history.total = if (dataObj.has("total")) dataObj.getInt("total") else 0
                        history.kind = dataObj.getInt("history_type")
                        historyList.history!!.add(history)
                    }
                }
            }
            // Only fd_id is required in an FAQ item; every other field falls back to -1, an empty
            // string or 0.
            56 -> {
                val faqList = FaqListResult()
                result = faqList
                faqList.items = ArrayList()
                if (jsonObject.has("item")) {
                    val jsonArray = jsonObject.getJSONArray("item")
                    for (i in 0 until jsonArray.length()) {
                        val dataObj = jsonArray.get(i) as JSONObject
                        val info = CenterInfo()
                        info.fdId = dataObj.getInt("fd_id")
                        info.type = if (dataObj.has("type")) dataObj.getInt("type") else -1
                        info.question = if (dataObj.has("question")) dataObj.getString("question") else ""
                        info.content = if (dataObj.has("content")) dataObj.getString("content") else ""
                        info.answer = if (dataObj.has("answer")) dataObj.getString("answer") else ""
                        info.questionDate = if (dataObj.has("question_date")) dataObj.getLong("question_date") else 0L
                        info.answerDate = if (dataObj.has("answer_date")) dataObj.getLong("answer_date") else 0L
                        info.manager = if (dataObj.has("manager")) dataObj.getString("manager") else ""
                        info.imageUrl = if (dataObj.has("image_url")) dataObj.getString("image_url") else ""
                        faqList.items!!.add(info)
                    }
                }
            }
            // start_time is kept as text, not converted to a number, and only the peer's id and
            // image are filled on callLog.user.
            58 -> {
                val callList = CallListResult()
                result = callList
                callList.calls = ArrayList()
                if (jsonObject.has("list")) {
                    val jsonArray = jsonObject.getJSONArray("list")
                    for (i in 0 until jsonArray.length()) {
                        val dataObj = jsonArray.get(i) as JSONObject
                        val callLog = CallLog()
                        callLog.callTime = dataObj.getString("start_time")
                        callLog.duration = dataObj.getInt("duration")
                        callLog.type = dataObj.getInt("call_type")
                        callLog.user.userId = dataObj.getInt("user_id")
                        callLog.user.extra1 = dataObj.getString("user_image")
                        // optString returns an empty string for a missing key, so room_image
                        // defaults to empty.
                        callLog.roomImage = dataObj.optString("room_image") ?: ""

                        callList.calls!!.add(callLog)
                    }
                }
            }
            // Single post for id 59, read from the top-level object with the same mapping as the
            // post lists, except that mbrId and user_paid are not read, so memberId and userPaid
            // keep their defaults.
            59 -> {
                val postResult = PostResult()
                result = postResult
                val post = PostInfo()
                val user = UserInfo()
                post.postId = jsonObject.getInt("post_id")
                post.image = if (jsonObject.has("image")) jsonObject.getString("image") else ""
                post.title = jsonObject.getString("content")
                post.regTime = jsonObject.getLong("regtime")
                post.likeCount = if (jsonObject.has("recommends")) jsonObject.getInt("recommends") else 0
                post.commentCount = if (jsonObject.has("comments")) jsonObject.getInt("comments") else 0
                post.pCategory = jsonObject.getInt("pcategory")
                post.status = jsonObject.getInt("status")
                if (jsonObject.has("post_recommend")) {
                    post.liked = jsonObject.getInt("post_recommend") != 0
                }
                user.userId = jsonObject.getInt("userId")
                user.extra1 = jsonObject.getString("user_image")
                var nickname = jsonObject.getString("nickname")
                nickname = if (TextUtils.isEmpty(nickname)) AppUtils.getString(ResourceIds2.default_nickname) else nickname
                user.nickName = nickname
                user.flagCode = jsonObject.getString("flagcode")
                user.local = jsonObject.getInt("local")
                user.sex = if ("1" == jsonObject.getString("sex")) 1 else 0
                user.birth = jsonObject.getString("birth")
                user.ghost = jsonObject.getInt("ghost_user")
                user.motto = jsonObject.getString("motto")
                user.videoState = jsonObject.getInt("videostate")
                user.callPoint = jsonObject.getInt("callheart")
                user.login = jsonObject.getString("login")
                user.rankPoint = jsonObject.getInt("rankpoint")
                user.nationalName = jsonObject.getString("national_name")
                user.category = jsonObject.getInt("category")
                user.vipLevel = jsonObject.getInt("grade")
                user.chatImage = jsonObject.getString("chatimage")
                user.regTime = jsonObject.getString("reg_time")
                user.distance = if (jsonObject.has("distance")) jsonObject.getInt("distance").toFloat() else 0f
                user.chatStatus = jsonObject.getInt("chatstatus")
                user.version = jsonObject.getString("version")
                user.like = jsonObject.getInt("fd_like")
                user.isLike = jsonObject.getInt("is_like") == 0
                user.friendCount = jsonObject.getInt("friend_count")
                user.friendStatus = jsonObject.getInt("friend_status") == 0
                user.vip = jsonObject.getInt("vip")
                user.rating = jsonObject.getInt("rating")
                user.ratingCount = jsonObject.getInt("rating_count")
                user.latitude = jsonObject.getDouble("lat").toFloat()
                user.longitude = jsonObject.getDouble("lng").toFloat()
                user.status = jsonObject.getInt("status")
                post.user = user
                postResult.post = post
            }
            62, 63 -> {
                val purchaseResult = HeartPointPurchaseResult()
                result = purchaseResult
                purchaseResult.heartPoint = jsonObject.getInt("heartpoint")
                purchaseResult.purchasedHeartPoint = jsonObject.getInt("purchased_heartpoint")
            }
            // end_date is required here and converted from seconds to milliseconds, so 60 becomes
            // 60000.
            64, 65 -> {
                val autoPayResult = HeartPointAutoPayResult()
                result = autoPayResult
                autoPayResult.heartPoint = jsonObject.getInt("heartpoint")
                autoPayResult.grade = jsonObject.getInt("grade")
                autoPayResult.endDate = jsonObject.getLong("end_date") * 1000
            }
            67 -> {
                val packageCheck = PackageCheckResult()
                result = packageCheck
                packageCheck.packageName = jsonObject.getString("pkgname")
            }
            70 -> {
                val pointInfo = PointInfoResult()
                result = pointInfo
                pointInfo.heartPoint = jsonObject.getInt("heartpoint")
                pointInfo.coin = jsonObject.getInt("coin")
            }
            // exist is true only for exactly 1.
            74, 75 -> {
                val countStatus = CountStatusResult()
                result = countStatus
                countStatus.count = jsonObject.getInt("cnt")
                countStatus.exist = jsonObject.getInt("exist") == 1
            }
            // Every field is read with opt*, so a missing key gives 0 or an empty string instead
            // of throwing; rooms are appended to the list that ConferenceListResult already holds.
            76 -> {
                val conferenceList = ConferenceListResult()
                result = conferenceList
                conferenceList.myCount = jsonObject.optInt("my_count")
                if (jsonObject.has("list")) {
                    val jsonArray = jsonObject.getJSONArray("list")
                    for (i in 0 until jsonArray.length()) {
                        val dataObj = jsonArray.getJSONObject(i)
                        val chatRoom = ChatRoom2()
                        chatRoom.id = dataObj.optInt("id")
                        chatRoom.roomAddress = dataObj.optString("room_id")
                        chatRoom.adminId = dataObj.optInt("admin_id")
                        chatRoom.avatarUrl = dataObj.optString("chat_image")
                        chatRoom.newChatImage = dataObj.optString("new_chat_image")
                        chatRoom.subject = dataObj.optString("subject")
                        chatRoom.maxCount = dataObj.optInt("max_count")
                        chatRoom.participantCount = dataObj.optInt("participant_count")
                        chatRoom.isDelete = dataObj.optInt("is_delete")
                        chatRoom.regDate = dataObj.optLong("regdate")
                        chatRoom.updatedTime = dataObj.optLong("update_date")
                        conferenceList.conferences.add(chatRoom)
                    }
                }
            }
            // Same fields as a conference list entry, except that avatarUrl is read from
            // user_image instead of chat_image.
            84, 90 -> {
                val chatRoomResult = ChatRoomResult()
                result = chatRoomResult
                chatRoomResult.chatRoom.id = jsonObject.optInt("id")
                chatRoomResult.chatRoom.roomAddress = jsonObject.optString("room_id")
                chatRoomResult.chatRoom.adminId = jsonObject.optInt("admin_id")
                chatRoomResult.chatRoom.avatarUrl = jsonObject.optString("user_image")
                chatRoomResult.chatRoom.newChatImage = jsonObject.optString("new_chat_image")
                chatRoomResult.chatRoom.subject = jsonObject.optString("subject")
                chatRoomResult.chatRoom.maxCount = jsonObject.optInt("max_count")
                chatRoomResult.chatRoom.participantCount = jsonObject.optInt("participant_count")
                chatRoomResult.chatRoom.isDelete = jsonObject.optInt("is_delete")
                chatRoomResult.chatRoom.regDate = jsonObject.optLong("regdate")
                chatRoomResult.chatRoom.updatedTime = jsonObject.optLong("update_date")
            }
        }

        // Callers cast the result to the subclass that matches the id they sent.
        return result
    }

    // GET request whose app code, function name and parameters travel Base64-encoded behind decodeSite/
    private fun sendEncodedGetRequest(
        isUseProgress: Boolean,
        context: Context,
        funcId: Int,
        params: String?,
        responseCallback: ResponseCallback?
    ) {

        // The dialog is skipped when the context is an Activity that is finishing; a non-Activity
        // context still tries to show it, and a BadTokenException from a missing window is logged
        // and the request goes ahead.
        if (isUseProgress) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(context)
            }

            if (context !is Activity || !context.isFinishing) {
                if (!progressDialog!!.isShowing) {
                    try {
                        progressDialog!!.show()
                    } catch (e1: WindowManager.BadTokenException) {
                        Log.e(tag, "BadTokenException : " + e1.message)
                    }
                }
            }
        }

        // Path layout: api_app_name/functionName, then /params when params are non-empty. Example:
        // id 4 with params p gives <app>/getCheckPhoneNumber/p before encoding.
        var url = apiBaseUrl + "decodeSite/"
        var path = context.getString(ResourceIds2.api_app_name)
        path += "/"
        path += funcNames[funcId]

        if (params != null && params.isNotEmpty()) {
            path += "/"
            path += params
        }

        // Base64.DEFAULT breaks the output into 76-character lines and ends it with a newline; URL
        // encoding then escapes those newlines along with +, / and =, so the whole path travels as
        // one URL segment.
        var encodedPath = Base64.encodeToString(path.toByteArray(), Base64.DEFAULT)

        // If encoding fails, the raw Base64 text is appended as it is.
        try {
            encodedPath = URLEncoder.encode(encodedPath, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        url += encodedPath

        // The timeout is 10000 ms, set on the shared client, so it also applies to any later
        // request on this instance.
        httpClient!!.setTimeout(10000)
        httpClient!!.get(url, object : SyncJsonHandler() {
            // Transport errors with no body or a JSON body arrive in this overload.
            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                mError: Throwable,
                response: JSONObject?
            ) {
                Log.e(this@ApiClient.tag, "doOrgRequest mError : " + mError.message)
                // Dismissing a dialog whose window is gone can throw, so the dismiss and the
                // callback share one try and failures are only logged.
                try {
                    if (progressDialog != null && progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }
                    if (responseCallback != null) {
                        responseCallback.onError(0, context.getString(ResourceIds2.network_error))
                    }
                } catch (e: Exception) {
                    Log.e(this@ApiClient.tag, "doOrgRequest Exception : " + e.message)
                }

            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>?, response: JSONObject?) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                try {
                    // With a null response, resultCode is null, the error branch runs, and
                    // resultCode!! throws NullPointerException, which the general catch turns into
                    // onError(0, "net_result_error").
                    val resultCode = response?.getInt("result_code")
                    if (resultCode == null || resultCode != 0) {
                        var resultMsg = response?.getString("result_msg")
                        // Code 900 adds the reply's id and status to the message between # marks:
                        // message m, id 12 and status 3 give m#12#3#. Callers split the message on
                        // # to recover them.
                        if (resultCode != null && resultCode == 900) {
                            resultMsg =
                                resultMsg + "#" + response!!.getInt("id") + "#" + response.getInt("status") + "#"
                        }

                        responseCallback?.onError(resultCode!!, resultMsg)
                    } else {
                        // parseResult runs on the thread that delivers the callback, and a missing
                        // key in the reply is caught below.
                        val result = parseResult(funcId, response!!)
                        responseCallback?.onSuccess2(result)
                    }
                } catch (e: JSONException) {
                    // A JSON error reports code 0 with the literal text net_result_error, not a
                    // localized resource.
                    Log.e(this@ApiClient.tag, "JSONException mFuncId($funcId): " + e.message)
                    responseCallback?.onError(0, ("net_result_error"))

                } catch (e: Exception) {
                    Log.e(this@ApiClient.tag, "Exception : " + e.message)
                    e.printStackTrace()
                    responseCallback?.onError(0, ("net_result_error"))
                }

            }
        })
    }

    // POST request; non-empty parameters go Base64-encoded into the path together with the app code and user key
    private fun sendPostRequest(
        isUseProgress: Boolean,
        context: Context,
        funcId: Int,
        params: String?,
        requestParams: RequestParams,
        responseCallback: ResponseCallback?
    ) {

        // Same dialog rules as the GET senders: skipped for a finishing Activity, and a
        // BadTokenException is only logged.
        if (isUseProgress) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(context)
            }

            if (context !is Activity || !context.isFinishing) {
                if (!progressDialog!!.isShowing) {
                    try {
                        progressDialog!!.show()
                    } catch (e1: WindowManager.BadTokenException) {
                        Log.e(tag, "BadTokenException : " + e1.message)
                    }
                }
            }
        }

        // The POST URL names the function directly, without the decodeSite segment.
        var url = apiBaseUrl + funcNames[funcId]

        // Non-empty params get the app name and the stored password appended before encoding:
        // params 42 become 42/<app>/<password>. With empty params, as requestReport passes, the
        // URL ends at the function name and the form fields carry all the data.
        if (params != null && params.isNotEmpty()) {
            var encodedParams = params
            encodedParams += "/"
            encodedParams += context.getString(ResourceIds2.api_app_name)
            encodedParams += "/"
            encodedParams += app.userInfo.password

            // Base64.DEFAULT line breaks and padding are escaped by the following URL encoding, so
            // the suffix stays one path segment.
            encodedParams = Base64.encodeToString(encodedParams.toByteArray(), Base64.DEFAULT)

            try {
                encodedParams = URLEncoder.encode(encodedParams, "utf-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            url += "/$encodedParams"
        }

        httpClient!!.setTimeout(10000)
        // requestParams is sent as the request body; the URL suffix carries only the encoded
        // params.
        httpClient!!.post(url, requestParams, object : JsonHttpResponseHandler() {
            // Reached when the error body is not JSON; this overload only dismisses the dialog
            // after the base class has handled the failure.
            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                response: String?,
                throwable: Throwable?
            ) {
                super.onFailure(statusCode, headers, response, throwable)
                Log.e(this@ApiClient.tag, "doPostRequest onFailure")
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }

            // Transport errors with no body or a JSON body land here and report the localized
            // network_error text with code 0.
            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                mError: Throwable,
                response: JSONObject?
            ) {
                super.onFailure(statusCode, headers, mError, response)
                Log.e(this@ApiClient.tag, "doPostRequest onFailure")
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                responseCallback?.onError(0, context.getString(ResourceIds2.network_error))
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onRetry(retryNo: Int) {
                super.onRetry(retryNo)
            }

            // Unlike the encoded GET paths, a non-zero code is passed through with the plain
            // result_msg; code 900 gets no #id#status# suffix here.
            override fun onSuccess(statusCode: Int, headers: Array<out Header>, response: JSONObject) {
                super.onSuccess(statusCode, headers, response)
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }

                try {
                    val resultCode = response.getInt("result_code")
                    if (resultCode == 0) {
                        val result = parseResult(funcId, response)
                        responseCallback?.onSuccess2(result)
                    } else {
                        val resultMsg = response.getString("result_msg")
                        responseCallback?.onError(resultCode, resultMsg)
                    }
                } catch (e: JSONException) {
                    // A missing result_code or a parse failure in parseResult reports code 0.
                    responseCallback?.onError(0, ("net_result_error"))
                } catch (e: Exception) {
                    e.printStackTrace()
                    responseCallback?.onError(0, ("net_result_error"))
                }

            }
        })
    }

    // Like sendEncodedGetRequest, with the signed-in user's id and key inside the encoded path
    private fun sendEncodedRequest(
        isUseProgress: Boolean,
        context: Context,
        funcId: Int,
        params: String?,
        responseCallback: ResponseCallback?
    ) {

        // Dialog handling matches the other senders, except that a BadTokenException's stack trace
        // is also printed.
        if (isUseProgress) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(context)
            }

            if (context !is Activity || !context.isFinishing) {
                if (!progressDialog!!.isShowing) {
                    try {
                        progressDialog!!.show()
                    } catch (e1: WindowManager.BadTokenException) {
                        Log.e(tag, "BadTokenException : " + e1.message)
                        e1.printStackTrace()
                    }

                }
            }
        }

        // Path layout: api_app_name/userId/password/functionName, then /params. Example: user 5
        // asking for id 9 with params 5 gives <app>/5/<password>/getFriendIdList/5 before Base64
        // and URL encoding.
        var url = apiBaseUrl + "decodeSite/"
        var path = context.getString(ResourceIds2.api_app_name)
        path += "/"
        // The user id and password come from app.userInfo when the request is built, so requests
        // made before userInfo is filled carry whatever values it holds then.
        path += app.userInfo.userId
        path += "/"
        path += app.userInfo.password
        path += "/"
        path += funcNames[funcId]

        if (params != null && params.isNotEmpty()) {
            path += "/"
            path += params
        }

        // As in sendEncodedGetRequest, Base64.DEFAULT wraps long paths and adds a trailing
        // newline, and URL encoding escapes them with the other reserved characters.
        var encodedPath = Base64.encodeToString(path.toByteArray(), Base64.DEFAULT)

        try {
            encodedPath = URLEncoder.encode(encodedPath, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        url += encodedPath

        // Applies the 10000 ms timeout to the shared client before every request.
        httpClient!!.setTimeout(10000)
        // Uses the library's own JsonHttpResponseHandler, so callback delivery follows that
        // handler's default mode, unlike sendEncodedGetRequest.
        httpClient!!.get(url, object : JsonHttpResponseHandler() {
            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                response: String?,
                throwable: Throwable?
            ) {
                // Non-JSON error bodies land here; the dialog is dismissed and nothing more is
                // done.
                super.onFailure(statusCode, headers, response, throwable)
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }

            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                mError: Throwable,
                response: JSONObject?
            ) {
                // Transport failures report the localized network_error text with code 0.
                super.onFailure(statusCode, headers, mError, response)
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                responseCallback?.onError(0, context.getString(ResourceIds2.network_error))
            }

            override fun onFinish() {
                super.onFinish()
            }

            override fun onRetry(retryNo: Int) {
                super.onRetry(retryNo)
            }

            override fun onSuccess(statusCode: Int, headers: Array<out Header>, response: JSONObject) {
                super.onSuccess(statusCode, headers, response)
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }

                try {
                    val resultCode = response.getInt("result_code")
                    if (resultCode == 0) {
                        val result = parseResult(funcId, response)
                        responseCallback?.onSuccess2(result)
                    } else {
                        var resultMsg = response.getString("result_msg")

                        // Same 900 handling as the GET sender: message m with id 12 and status 3
                        // becomes m#12#3#.
                        if (resultCode == 900) {
                            resultMsg =
                                resultMsg + "#" + response.getInt("id") + "#" + response.getInt("status") + "#"
                        }

                        responseCallback?.onError(resultCode, resultMsg)
                    }
                } catch (e: JSONException) {
                    // A missing key in the reply or in parseResult's branch reports code 0 with
                    // the literal net_result_error.
                    Log.e(this@ApiClient.tag, "JSONException mFuncId($funcId): " + e.message)
                    responseCallback?.onError(0, ("net_result_error"))

                } catch (e: Exception) {
                    // Other exceptions, such as a ClassCastException from parseResult, are printed
                    // here.
                    e.printStackTrace()
                }

            }
        })
    }

    /**
     * Login request (id 13) sent through the user-keyed encoded path with no dialog; the reply
     * becomes a UserProfileResult whose status picks full or placeholder fields.
     */
    fun requestLogin(
        context: Context,
        mbrId: Int,
        deviceId: String?,
        phoneNumber: String?,
        gcmToken: String,
        password: String?,
        osType: Int,
        appVersion: String?,
        partnerCode: String?,
        email: String?,
        responseCallback: ResponseCallback?
    ) {
        // The account id comes from app.userInfo, not from the arguments.
        var subscriberId: String? = app.userInfo.accountId
        var deviceIdLocal = deviceId
        var phoneNumberLocal = phoneNumber
        var gcmIdLocal = gcmToken
        var emailLocal = email

        // URLEncoder writes spaces as +, and the replace turns them into %20 so they read as
        // spaces inside a path: New York becomes New+York and then New%20York. An exception from
        // any encode leaves that value and all later ones unencoded.
        try {
            subscriberId = URLEncoder.encode(subscriberId, "utf-8").replace("+", "%20")

            // An empty token is replaced by the text null before encoding, so its slot in the path
            // is never blank.
            if (gcmToken.isEmpty()) {
                gcmIdLocal = "null"
            }

            gcmIdLocal = URLEncoder.encode(gcmIdLocal, "utf-8").replace("+", "%20")
            deviceIdLocal = URLEncoder.encode(deviceIdLocal, "utf-8").replace("+", "%20")
            phoneNumberLocal = URLEncoder.encode(phoneNumberLocal, "utf-8").replace("+", "%20")
            emailLocal = URLEncoder.encode(emailLocal, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 1 is sent only if the application flag is still false and the encoded account id is
        // non-empty; the flag is then set, so later logins in the same process send 0. Example:
        // first login with account id A sends 1, the next sends 0.
        val isBilling: Int =
            if (!AppApplication.instance.isAccountIdSent && subscriberId != null && subscriberId.isNotEmpty()) 1 else 0
        if (isBilling == 1) {
            AppApplication.instance.isAccountIdSent = true
        }

        // Twelve slots; the eleventh is a fixed 0. password, appVersion and partnerCode go in
        // unencoded, so a slash inside them would add a path segment.
        val params = String.format(
            Locale.US,
            "%d/%s/%s/%s/%s/%s/%d/%s/%s/%s/0/%d",
            mbrId,
            subscriberId,
            deviceIdLocal,
            phoneNumberLocal,
            gcmIdLocal,
            password,
            osType,
            appVersion,
            partnerCode,
            emailLocal,
            isBilling
        )

        // Besides these params, sendEncodedRequest puts the stored user id and password in front
        // of the function name.
        sendEncodedRequest(false, context, 13, params, responseCallback)
    }

    /**
     * Signup (id 11) goes through the GET sender without a user key and with the dialog; the reply
     * becomes a UserProfileResult.
     */
    fun requestSignup(
        context: Context,
        password: String?,
        deviceId: String?,
        gcmToken: String,
        phoneNumber: String?,
        nickName: String,
        sex: Int,
        birth: String?,
        userImage: String,
        motto: String?,
        mbrCategory: Int,
        partnerCode: String?,
        responseCallback: ResponseCallback?
    ) {
        var password = password
        var deviceId = deviceId
        var gcmToken = gcmToken
        var phoneNumber = phoneNumber
        var nickName = nickName
        var partnerCode = partnerCode

        var subscriberId: String? = app.userInfo.accountId

        // A blank image is replaced by a single space before Base64, so the image slot always
        // holds text. The Base64 result is URL-encoded without the %20 step because Base64 output
        // has no spaces.
        var filePath = Base64.encodeToString(
            (if (TextUtils.isEmpty(userImage)) " " else userImage).toByteArray(),
            Base64.DEFAULT
        )

        try {
            subscriberId = URLEncoder.encode(subscriberId, "utf-8").replace("+", "%20")
            password = URLEncoder.encode(password, "utf-8").replace("+", "%20")
            filePath = URLEncoder.encode(filePath, "utf-8")

            if (gcmToken.isEmpty()) {
                gcmToken = "null"
            }

            deviceId = URLEncoder.encode(deviceId, "utf-8").replace("+", "%20")
            gcmToken = URLEncoder.encode(gcmToken, "utf-8").replace("+", "%20")
            phoneNumber = URLEncoder.encode(phoneNumber, "utf-8").replace("+", "%20")
            nickName = URLEncoder.encode(nickName, "utf-8").replace("+", "%20")

            // Dots are not escaped by URLEncoder, so a name containing .. still holds them after
            // encoding and gets a trailing space: a..b becomes a..b followed by a space.
            if (nickName.contains("..")) {
                nickName = "$nickName "
            }

            partnerCode = URLEncoder.encode(partnerCode, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // birth and motto are inserted without encoding; the other text slots were encoded above.
        val params = String.format(
            Locale.US,
            "%s/%s/%s/%s/%s/%s/%d/%s/%s/%s/%d/%s",
            subscriberId,
            password,
            deviceId,
            gcmToken,
            phoneNumber,
            nickName,
            sex,
            birth,
            filePath,
            motto,
            mbrCategory,
            partnerCode
        )

        // Only the app name and function name precede these params; no user id or password is
        // added.
        sendEncodedGetRequest(true, context, 11, params, responseCallback)
    }

    /**
     * Only the reason is URL-encoded; the phone number goes into the path as given.
     */
    fun requestSetUnregister(
        context: Context,
        mbrId: Int,
        phoneNumber: String?,
        reason: String?,
        category: Int,
        responseCallback: ResponseCallback?
    ) {
        var reason = reason
        try {
            reason = URLEncoder.encode(reason, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val params = String.format(
            Locale.US,
            "%d/%s/%s/%d",
            mbrId,
            phoneNumber,
            reason,
            category
        )
        // Id 60 has no parseResult branch, so success arrives as onSuccess2(null).
        sendEncodedRequest(true, context, 60, params, responseCallback)
    }

    fun requestLeaveApp(
        context: Context,
        mbrId: Int,
        password: String?,
        responseCallback: ResponseCallback?
    ) {
        var password = password
        try {
            password = URLEncoder.encode(password, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d/%s", mbrId, password)
        // Id 61 also has no parseResult branch, so success delivers null.
        sendEncodedRequest(true, context, 61, params, responseCallback)
    }

    fun requestCheckPhoneNumber(
        context: Context,
        phoneNumber: String?,
        responseCallback: ResponseCallback?
    ) {
        var phoneNumber = phoneNumber
        try {
            phoneNumber = URLEncoder.encode(phoneNumber, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%s", phoneNumber)
        // The reply is a CountResult read from count.
        sendEncodedGetRequest(true, context, 4, params, responseCallback)
    }

    /**
     * Sends id 7, the server's verificationCode function, and gets back a CountResult.
     */
    fun requestVerificationCode(
        context: Context,
        phoneNumber: String?,
        verificationCode: String?,
        smsCategory: Int,
        responseCallback: ResponseCallback?
    ) {
        var phoneNumber = phoneNumber
        var verificationCode = verificationCode
        try {
            phoneNumber = URLEncoder.encode(phoneNumber, "utf-8").replace("+", "%20")
            verificationCode = URLEncoder.encode(verificationCode, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%s/%s/%d", phoneNumber, verificationCode, smsCategory)

        sendEncodedGetRequest(true, context, 7, params, responseCallback)
    }

    /**
     * Sends id 6, the server's requestVerificationCode function, with the phone number and the
     * app's signature hash.
     */
    fun requestVerificationCodeCheck(
        context: Context,
        phoneNumber: String?,
        responseCallback: ResponseCallback?
    ) {
        var phoneNumber = phoneNumber

        // Takes the first signature entry; an empty result makes first() throw before any request
        // is sent.
        var appHash = AppUtils.getAppSignatures(context).first()

        try {
            phoneNumber = URLEncoder.encode(phoneNumber, "utf-8").replace("+", "%20")
            appHash = URLEncoder.encode(appHash, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%s/%s", phoneNumber, appHash)

        sendEncodedGetRequest(true, context, 6, params, responseCallback)
    }

    fun requestValidationUserId(
        context: Context,
        phoneNumber: String?,
        code: String?,
        responseCallback: ResponseCallback?
    ) {
        var phoneNumber = phoneNumber
        var code = code
        try {
            phoneNumber = URLEncoder.encode(phoneNumber, "utf-8").replace("+", "%20")
            code = URLEncoder.encode(code, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%s/%s", phoneNumber, code)
        // Id 5 replies with an AccountInfoResult.
        sendEncodedGetRequest(true, context, 5, params, responseCallback)
    }

    fun requestUserInfoFromAccountId(
        context: Context,
        mAccountId: String?,
        responseCallback: ResponseCallback?
    ) {
        var id = mAccountId

        try {
            id = URLEncoder.encode(id, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%s", id)
        // Id 3 replies with an AccountInfoResult.
        sendEncodedGetRequest(true, context, 3, params, responseCallback)
    }

    fun requestUploadFile(
        context: Context,
        mbrId: Int,
        filePath: String?,
        mbrCategory: Int,
        responseCallback: ResponseCallback?
    ): Boolean {
        // The upload URL holds mbrId and mbrCategory as plain path segments, with no Base64 and no
        // user key: member 7 in category 1 posts to .../uploadFile/7/1.
        var url = apiBaseUrl + funcNames[2]
        url = "$url/$mbrId/$mbrCategory"

        val requestParams = RequestParams()
        // The file goes in a multipart field named file.
        requestParams.put("file", File(filePath))

        // This method shows the dialog on every call, with the same finishing-Activity check as
        // the senders.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(context)
        }

        if (context !is Activity || !context.isFinishing) {
            if (!progressDialog!!.isShowing) {
                try {
                    progressDialog!!.show()
                } catch (e1: WindowManager.BadTokenException) {
                    Log.e(tag, "BadTokenException : " + e1.message)
                }
            }
        }

        httpClient!!.post(url, requestParams, object : JsonHttpResponseHandler() {
            override fun onFailure(
                statusCode: Int,
                headers: Array<out Header>?,
                mError: Throwable,
                obj: JSONObject?
            ) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                responseCallback?.onError(0, context.getString(ResourceIds2.network_error))
            }

            override fun onSuccess(
                statusCode: Int,
                headers: Array<out Header>?,
                obj: JSONObject?
            ) {
                if (progressDialog != null && progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
                try {
                    // A null reply or a non-zero code is reported with code 0 and the server's
                    // result_msg, so callers cannot tell server codes apart here.
                    val resultCode = obj?.getInt("result_code")
                    if (resultCode == null || resultCode != 0) {
                        val resultMsg = obj?.getString("result_msg")
                        responseCallback?.onError(0, resultMsg)
                    } else {
                        // Reuses the id 2 branch, so success delivers a FileUrlResult with the
                        // stored file's URL.
                        val result = parseResult(2, obj!!)
                        responseCallback?.onSuccess2(result)
                    }
                } catch (e: JSONException) {
                    // Unlike the senders, a JSON error here reports the localized net_result_error
                    // resource.
                    val netResultError = context.getString(ResourceIds2.net_result_error)
                    responseCallback?.onError(0, netResultError)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })

        // True is returned as soon as the request is queued; the outcome arrives only through the
        // callback.
        return true
    }

    fun requestMultiAccount(
        context: Context,
        mbrId: Int,
        mbrCategory: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", mbrId, mbrCategory)
        // Id 8 replies with a UserListResult built from fd_ keys.
        sendEncodedRequest(false, context, 8, params, responseCallback)
    }

    fun requestFriendIdList(
        context: Context,
        mbrId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d", mbrId)
        // Id 9 replies with userIds plus the possibly shorter statusList.
        sendEncodedRequest(false, context, 9, params, responseCallback)
    }

    fun requestFriendBlockIdList(
        context: Context,
        mbrId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d", mbrId)
        // Id 10 replies with userIds only; statusList stays null.
        sendEncodedRequest(false, context, 10, params, responseCallback)
    }

    fun requestSetUserImageList(
        context: Context,
        mbrId: Int,
        mbrCategory: Int,
        mImageUrl: String,
        responseCallback: ResponseCallback?
    ) {
        // The image URL is Base64-encoded without URL encoding because sendEncodedRequest
        // Base64-encodes the whole path again.
        val imageBase64 = Base64.encodeToString(mImageUrl.toByteArray(), Base64.DEFAULT)

        val params = String.format(Locale.US, "%d/%d/%s", mbrId, mbrCategory, imageBase64)
        sendEncodedRequest(false, context, 12, params, responseCallback)
    }

    fun requestSetUserLocation(
        context: Context,
        mbrId: Int,
        latitude: Float,
        longitude: Float,
        cityName: String,
        stateName: String,
        responseCallback: ResponseCallback?
    ) {
        // Outside a try, so an encoding failure here reaches the caller. Spaces become %20: Seoul
        // City becomes Seoul%20City.
        val encodedCity = URLEncoder.encode(cityName, "utf-8").replace("+", "%20")
        val encodedState = URLEncoder.encode(stateName, "utf-8").replace("+", "%20")
        // %f under Locale.US always prints six decimals with a dot: 37.5 becomes 37.500000.
        val params = String.format(
            Locale.US,
            "%d/%f/%f/%s/%s",
            mbrId,
            latitude,
            longitude,
            encodedCity,
            encodedState
        )
        // Id 14 has no parseResult branch, so success delivers null.
        sendEncodedRequest(false, context, 14, params, responseCallback)
    }

    fun requestLocationList(
        context: Context,
        mbrId: Int,
        latitude: Float,
        longitude: Float,
        pastTime: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%f/%f/%d", mbrId, latitude, longitude, pastTime)
        // Id 72 uses the shared user-list branch and shows the dialog.
        sendEncodedRequest(true, context, 72, params, responseCallback)
    }

    fun requestSendFriendLogin(
        context: Context,
        mbrId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d", mbrId)
        // Id 15 has no parseResult branch; success delivers null.
        sendEncodedRequest(false, context, 15, params, responseCallback)
    }

    fun requestPopupUserList(
        context: Context,
        mbrId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d", mbrId)
        // Id 16 replies with a CheckResult whose list holds the popup users.
        sendEncodedRequest(false, context, 16, params, responseCallback)
    }

    fun requestUserImageList(
        context: Context,
        mbrId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d", mbrId)
        // Id 17 replies with a FriendImagesResult holding five slots or none.
        sendEncodedRequest(false, context, 17, params, responseCallback)
    }

    fun requestSetUserFollow(
        context: Context,
        mbrId: Int,
        fdId: Int,
        responseCallback: ResponseCallback?,
        isProgress: Boolean = true
    ) {
        val params = String.format(Locale.US, "%d/%d", mbrId, fdId)
        // Id 28 replies with a bare check; isProgress defaults to true so the dialog shows unless
        // the caller opts out.
        sendEncodedRequest(isProgress, context, 28, params, responseCallback)
    }

    fun requestSetUserLike(
        context: Context,
        mbrId: Int,
        fdId: Int,
        responseCallback: ResponseCallback?,
        isProgress: Boolean = true
    ) {
        val params = String.format(Locale.US, "%d/%d", mbrId, fdId)
        // Id 27 replies with a bare check, with the same progress default as requestSetUserFollow.
        sendEncodedRequest(isProgress, context, 27, params, responseCallback)
    }

    fun requestAddFriendBlock(
        context: Context,
        mbrId: Int,
        fdId: Int,
        isProgress: Boolean,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", mbrId, fdId)
        // Id 18 has no parseResult branch, so success delivers null.
        sendEncodedRequest(isProgress, context, 18, params, responseCallback)
    }

    fun requestRemoveFriendBlock(
        context: Context,
        mbrId: Int,
        fdId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", mbrId, fdId)
        // Id 19 always shows the dialog and delivers null on success.
        sendEncodedRequest(true, context, 19, params, responseCallback)
    }

    fun requestReport(
        context: Context,
        mbrId: Int,
        peerId: Int,
        reportContent: String?,
        callCheck: Int,
        callLogId: String?,
        peerMbrCategory: Int,
        responseCallback: ResponseCallback?
    ) {
        var reportContent = reportContent
        var callLogId = callLogId
        try {
            reportContent = URLEncoder.encode(reportContent, "utf-8").replace("+", "%20")
            callLogId = URLEncoder.encode(callLogId, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The report goes as form fields in the POST body; content and call log id are URL-encoded
        // first, and the form encoding of the body escapes them once more.
        val params = RequestParams()
        params.put("userid", mbrId)
        params.put("peer_userid", peerId)
        params.put("content", reportContent)
        params.put("category", callCheck)
        params.put("report", callLogId)
        params.put("type", peerMbrCategory)
        // Empty params keep the URL at the bare function name, so this request carries no password
        // in its URL.
        sendPostRequest(true, context, 20, "", params, responseCallback)
    }

    fun requestNewUsersList(
        context: Context,
        pastTime: Int,
        mbrId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", pastTime, mbrId)
        // Id 21 uses the shared user-list branch, so users and an optional count come back.
        sendEncodedRequest(true, context, 21, params, responseCallback)
    }

    fun requestUsersList(
        context: Context,
        isShowProgress: Boolean,
        pastTime: Int,
        maxDistance: Int,
        filterChatOnly: Int,
        responseCallback: ResponseCallback?
    ) {
        // No member id is added here; the signed-in user's id already leads the encoded path.
        val param2 = String.format(Locale.US, "%d/%d/%d", pastTime, maxDistance, filterChatOnly)
        sendEncodedRequest(isShowProgress, context, 22, param2, responseCallback)
    }

    fun requestPopularUsersList(
        context: Context,
        pastTime: Int,
        filterChatOnly: Int,
        responseCallback: ResponseCallback?
    ) {
        val param2 = String.format(Locale.US, "%d/%d", pastTime, filterChatOnly)
        // Id 23 uses the shared user-list branch.
        sendEncodedRequest(true, context, 23, param2, responseCallback)
    }

    fun requestFollowUsersList(
        context: Context,
        pastTime: Int,
        limit: Int,
        filterChatOnly: Int,
        responseCallback: ResponseCallback?
    ) {
        val param2 = String.format(Locale.US, "%d/%d/%d", pastTime, limit, filterChatOnly)
        // Id 24 uses the shared user-list branch.
        sendEncodedRequest(true, context, 24, param2, responseCallback)
    }

    fun requestLikeUsersList(
        context: Context,
        pastTime: Int,
        limit: Int,
        filterChatOnly: Int,
        responseCallback: ResponseCallback?
    ) {
        val param2 = String.format(Locale.US, "%d/%d/%d", pastTime, limit, filterChatOnly)
        // Id 25 uses the shared user-list branch.
        sendEncodedRequest(true, context, 25, param2, responseCallback)
    }

    fun requestBlockUsersList(
        context: Context,
        pastTime: Int,
        limit: Int,
        responseCallback: ResponseCallback?
    ) {
        val param2 = String.format(Locale.US, "%d/%d", pastTime, limit)
        // Id 26 uses the shared user-list branch; there is no chat filter slot.
        sendEncodedRequest(true, context, 26, param2, responseCallback)
    }

    // FriendFragment's online-users page (getChatUserList)
    fun requestOnlineUsersList(
        context: Context,
        mbrId: Int,
        offset: Int,
        responseCallback: ResponseCallback?
    ) {
        // offset is passed as given; id 38 replies through the shared user-list branch.
        val params = String.format(Locale.US, "%d/%d", mbrId, offset)
        sendEncodedRequest(true, context, 38, params, responseCallback)
    }

    fun requestOpenedCardList(
        context: Context,
        mbrId: Int,
        pastTime: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", mbrId, pastTime)
        // Id 71 uses the shared user-list branch without a dialog.
        sendEncodedRequest(false, context, 71, params, responseCallback)
    }

    fun requestCashList(
        context: Context,
        mbrId: Int,
        startDate: String?,
        endDate: String?,
        limit: Int,
        responseCallback: ResponseCallback?
    ) {
        var startDate = startDate
        var endDate = endDate
        try {
            // Dates are URL-encoded with spaces as %20, so a value like 2020 01 01 keeps its
            // spaces as escapes.
            startDate = URLEncoder.encode(startDate, "utf-8").replace("+", "%20")
            endDate = URLEncoder.encode(endDate, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val availablePoint = String.format(Locale.US, "%d/%s/%s/%d", mbrId, startDate, endDate, limit)
        // Id 54 replies with a PointHistoryListResult read from list.
        sendEncodedRequest(true, context, 54, availablePoint, responseCallback)
    }

    fun requestPointList(
        context: Context,
        mbrId: Int,
        startDate: String?,
        endDate: String?,
        limit: Int,
        responseCallback: ResponseCallback?
    ) {
        var startDate = startDate
        var endDate = endDate
        try {
            startDate = URLEncoder.encode(startDate, "utf-8").replace("+", "%20")
            endDate = URLEncoder.encode(endDate, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val availablePoint = String.format(Locale.US, "%d/%s/%s/%d", mbrId, startDate, endDate, limit)
        // Id 53 replies with the same history layout as the cash list.
        sendEncodedRequest(true, context, 53, availablePoint, responseCallback)
    }

    fun requestSetUserInfo(
        context: Context,
        mUserInfo: UserInfo,
        responseCallback: ResponseCallback?
    ) {
        // extra1 is treated as the profile image URL; an empty one is replaced by a space before
        // Base64 so the slot is never blank.
        val userImage = mUserInfo.extra1
        var nickName = ""
        var filePath = Base64.encodeToString(
            (if ("" == userImage) " " else userImage).toByteArray(),
            Base64.DEFAULT
        )

        try {
            filePath = URLEncoder.encode(filePath, "utf-8")
            // Only the nickname and the image are encoded; birth goes in as given.
            nickName = URLEncoder.encode(mUserInfo.nickName, "utf-8").replace("+", "%20")

            // As in requestSignup, an encoded name containing .. gets a trailing space.
            if (nickName.contains("..")) {
                nickName = "$nickName "
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(
            Locale.US, "%d/%s/%s/%s/%d/%d", mUserInfo.userId, nickName, mUserInfo.birth,
            filePath, mUserInfo.sex, mUserInfo.callPoint
        )

        // Id 49 has no parseResult branch, so success delivers null.
        sendEncodedRequest(true, context, 49, params, responseCallback)
    }

    fun requestSetChatStatus(
        context: Context,
        userId: Int,
        chatStatus: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", userId, chatStatus)
        // Id 46 has no parseResult branch and runs without a dialog.
        sendEncodedRequest(false, context, 46, params, responseCallback)
    }

    fun requestPostList(
        context: Context,
        mbrId: Int,
        viewType: Int,
        pastTime: Int,
        filterChatOnly: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d/%d/%d", mbrId, viewType, pastTime, filterChatOnly)
        // Id 31 replies with a PostListResult.
        sendEncodedRequest(true, context, 31, params, responseCallback)
    }

    fun requestUserPosts(
        context: Context,
        mbrId: Int,
        viewType: Int,
        pastTime: Int,
        filterChatOnly: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d/%d/%d", mbrId, viewType, pastTime, filterChatOnly)
        // Id 68 shares the post-list branch but runs without a dialog.
        sendEncodedRequest(false, context, 68, params, responseCallback)
    }

    fun requestCreatePost(
        context: Context,
        mbrId: Int,
        mbrCategory: Int,
        notificationOption: Int,
        content: String?,
        mImageUrl: String,
        height: Int,
        responseCallback: ResponseCallback?
    ) {
        var content = content
        // The image URL is Base64-encoded and then URL-encoded; the %20 step has no effect on
        // Base64 text.
        var filePath = Base64.encodeToString(mImageUrl.toByteArray(), Base64.DEFAULT)
        try {
            content = URLEncoder.encode(content, "utf-8").replace("+", "%20")
            filePath = URLEncoder.encode(filePath, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Seven slots; the last is a fixed 0.
        val params = String.format(
            Locale.US,
            "%d/%d/%d/%s/%s/%d/0",
            mbrId,
            mbrCategory,
            notificationOption,
            content,
            filePath,
            height
        )

        // Id 32 replies with a PostResult whose post id came from logid.
        sendEncodedRequest(false, context, 32, params, responseCallback)
    }

    fun requestDeletePost(
        context: Context,
        mbrId: Int,
        postId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", mbrId, postId)
        // Id 33 has no parseResult branch, so success delivers null.
        sendEncodedRequest(true, context, 33, params, responseCallback)
    }

    fun requestRecommendPost(
        context: Context,
        mbrId: Int,
        postId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", mbrId, postId)
        // Id 34 replies with a bare check.
        sendEncodedRequest(true, context, 34, params, responseCallback)
    }

    fun requestPostComment(
        context: Context,
        mbrId: Int,
        callType: Int,
        pastTime: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d/%d", mbrId, callType, pastTime)
        // Id 35 replies with a CommentListResult.
        sendEncodedRequest(false, context, 35, params, responseCallback)
    }

    fun requestDeletePostComment(
        context: Context,
        userId: Int,
        id: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", userId, id)
        // Id 36 has no parseResult branch, so success delivers null.
        sendEncodedRequest(false, context, 36, params, responseCallback)
    }

    fun requestWritePostComment(
        context: Context,
        mbrId: Int,
        postId: Int,
        comment: String?,
        responseCallback: ResponseCallback?
    ) {
        var comment = comment
        try {
            comment = URLEncoder.encode(comment, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d/%d/%s", mbrId, postId, comment)
        // Id 37 replies with a bare check.
        sendEncodedRequest(true, context, 37, params, responseCallback)
    }

    fun requestUserInfo(context: Context, mbrId: Int, responseCallback: ResponseCallback?) {
        // Sends the viewer's id from app.userInfo followed by the target member id; id 39 replies
        // with a UserDetailResult.
        val params = String.format(Locale.US, "%d/%d", app.userInfo.userId, mbrId)
        sendEncodedRequest(false, context, 39, params, responseCallback)
    }

    fun requestPostOne(context: Context, mbrId: Int, postId: Int, responseCallback: ResponseCallback?) {
        val params = String.format(Locale.US, "%d/%d", mbrId, postId)
        // Id 59 replies with a PostResult holding one post and its author.
        sendEncodedRequest(true, context, 59, params, responseCallback)
    }

    fun requestPackageCheck(
        context: Context,
        mbrId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d", mbrId)
        // Goes through the GET sender, so no user id or password is added to the path; the reply
        // carries pkgname.
        sendEncodedGetRequest(false, context, 67, params, responseCallback)
    }

    fun requestAddUserPoint(
        context: Context,
        mbrId: Int,
        acceptCall: Int,
        propertyType: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d/%d", mbrId, acceptCall, propertyType)
        // Id 40 replies with a bare check.
        sendEncodedRequest(true, context, 40, params, responseCallback)
    }

    fun requestExpirePoint(
        context: Context,
        userId: Int,
        checkPoint: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", userId, checkPoint)
        // Id 92 replies with a bare check and runs without a dialog.
        sendEncodedRequest(false, context, 92, params, responseCallback)
    }

    fun requestVideoLog(
        context: Context,
        mbrId: Long,
        peerId: Int,
        callType: Int,
        callLogId: String?,
        callCheck: Int,
        callDuration: Int,
        responseCallback: ResponseCallback?
    ) {
        var callLogId = callLogId
        try {
            callLogId = URLEncoder.encode(callLogId, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // %02d pads the Long id to at least two digits: 7 becomes 07, while 1234 stays 1234.
        val params = String.format(Locale.US, "%02d/%d/%d/%s/%d/%d", mbrId, peerId, callType, callLogId, callCheck, callDuration)
        // Id 41 replies with a CheckResult whose check holds the new log id.
        sendEncodedRequest(false, context, 41, params, responseCallback)
    }

    fun requestSendCallPush(
        context: Context,
        mbrId: Int,
        toBeReceived: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", mbrId, toBeReceived)
        // Id 69 replies with a bare check.
        sendEncodedRequest(false, context, 69, params, responseCallback)
    }

    fun requestAddVideoPointLog(
        context: Context,
        mbrId: Int,
        peerId: Int,
        propertyType: Int,
        callGiftCoin: Int,
        giftId: Int,
        callLogId: Int,
        responseCallback: ResponseCallback?
    ) {
        // All six values are integers, so nothing needs encoding; id 44 replies with a bare check.
        val params = String.format(Locale.US, "%d/%d/%d/%d/%d/%d", mbrId, peerId, propertyType, callGiftCoin, giftId, callLogId)
        sendEncodedRequest(false, context, 44, params, responseCallback)
    }

    fun requestCheckVideoPointSublog(
        context: Context,
        mbrId: Int,
        peerId: Int,
        callLogId: String?,
        place: Int,
        giftId: Int,
        responseCallback: ResponseCallback?
    ) {
        var callLogId = callLogId
        try {
            callLogId = URLEncoder.encode(callLogId, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Id 43 replies with the log count in check and the log id in logId.
        val params = String.format(Locale.US, "%d/%d/%s/%d/%d", mbrId, peerId, callLogId, place, giftId)
        sendEncodedRequest(false, context, 43, params, responseCallback)
    }

    fun requestUserItem(
        context: Context,
        mbrId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d", mbrId)
        // Id 45 replies with a PointInfoResult; check_time and check_point default to 0.
        sendEncodedRequest(false, context, 45, params, responseCallback)
    }

    fun requestVideoEndLog(
        context: Context,
        action: Long,
        duration: Int,
        callLogId: Int,
        soundMute: Int,
        callPrice: Int,
        endType: Int,
        responseCallback: ResponseCallback?
    ) {
        // The first slot is padded to two digits as in requestVideoLog; id 42 replies with a
        // TimeCoinResult.
        val params = String.format(Locale.US, "%02d/%d/%d/%d/%d/%d", action, duration, callLogId, soundMute, callPrice, endType)
        sendEncodedRequest(false, context, 42, params, responseCallback)
    }

    fun requestAddCallPoint(
        context: Context,
        minute: Int,
        coin: Int,
        responseCallback: ResponseCallback?
    ) {
        val availablePoint = String.format(Locale.US, "%d/%d", minute, coin)
        // Id 47 replies with a CallPointResult.
        sendEncodedRequest(true, context, 47, availablePoint, responseCallback)
    }

    fun requestAddCallRating(
        context: Context,
        mbrId: Int,
        peerId: Int,
        rating1: Int,
        rating2: Int,
        length: Int,
        confId: String,
        responseCallback: ResponseCallback?
    ) {
        var confId = confId
        try {
            confId = URLEncoder.encode(confId, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Id 48 replies with a PointInfoResult.
        val param2 = String.format(Locale.US, "%d/%d/%d/%d/%d/%s", mbrId, peerId, rating1, rating2, length, confId)
        sendEncodedRequest(false, context, 48, param2, responseCallback)
    }

    fun requestPresentPointLogOnMsg(
        context: Context,
        mbrId: Int,
        peerId: Int,
        point: Int,
        msgTime: Long,
        giftId: Int,
        conferenceId: String,
        responseCallback: ResponseCallback?
    ) {
        var conferenceId = conferenceId
        try {
            conferenceId = URLEncoder.encode(conferenceId, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // msgTime is a Long and %d prints it in full; id 29 replies with a PointLogResult.
        val params = String.format(Locale.US, "%d/%d/%d/%d/%d/%s", mbrId, peerId, point, msgTime, giftId, conferenceId)
        sendEncodedRequest(true, context, 29, params, responseCallback)
    }

    fun requestCheckIn(context: Context, mbrId: Int, category: Int, responseCallback: ResponseCallback?) {
        val params = String.format(Locale.US, "%d/%d", mbrId, category)
        // Id 51 replies with a PointInfoResult, including the optional check time and check point.
        sendEncodedRequest(true, context, 51, params, responseCallback)
    }

    fun requestCreateSubAccount(
        context: Context,
        mbrId: Int,
        password: String?,
        deviceId: String?,
        gcmToken: String,
        phoneNumber: String?,
        nickName: String,
        sex: Int,
        birth: String?,
        userImage: String,
        motto: String?,
        mbrCategory: Int,
        accountType: Int,
        responseCallback: ResponseCallback?
    ) {
        var password = password
        var deviceId = deviceId
        var gcmToken = gcmToken
        var phoneNumber = phoneNumber
        var nickName = nickName

        // A blank image becomes a single space before Base64, as in requestSignup.
        var filePath = Base64.encodeToString(
            (if (TextUtils.isEmpty(userImage)) " " else userImage).toByteArray(),
            Base64.DEFAULT
        )

        try {
            password = URLEncoder.encode(password, "utf-8").replace("+", "%20")
            filePath = URLEncoder.encode(filePath, "utf-8")

            if (gcmToken.isEmpty()) {
                gcmToken = "null"
            }

            deviceId = URLEncoder.encode(deviceId, "utf-8").replace("+", "%20")
            gcmToken = URLEncoder.encode(gcmToken, "utf-8").replace("+", "%20")
            phoneNumber = URLEncoder.encode(phoneNumber, "utf-8").replace("+", "%20")
            nickName = URLEncoder.encode(nickName, "utf-8").replace("+", "%20")

            // An encoded name containing .. gets a trailing space, as in requestSignup.
            if (nickName.contains("..")) {
                nickName = "$nickName "
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Twelve slots, with the password last, unlike requestSignup where it comes second; birth
        // and motto are inserted unencoded.
        val params = String.format(
            Locale.US, "%d/%s/%s/%s/%s/%d/%s/%s/%s/%d/%d/%s", mbrId, deviceId,
            gcmToken, phoneNumber, nickName, sex,
            birth, filePath, motto,
            mbrCategory, accountType, password
        )

        // Id 50 replies with the new account's id in CountResult.count.
        sendEncodedRequest(true, context, 50, params, responseCallback)
    }

    fun requestRefund(
        context: Context,
        mbrId: Int,
        paypalId: String?,
        address: String?,
        point: Int,
        name: String?,
        bank: String?,
        socialNo: String?,
        contact: String,
        responseCallback: ResponseCallback?
    ) {
        var paypalId = paypalId
        var address = address
        var name = name
        var bank = bank
        var socialNo = socialNo
        var contact = contact
        // Each text field is URL-encoded with spaces as %20 before formatting, so slashes inside
        // them cannot add path segments.
        try {
            paypalId = URLEncoder.encode(paypalId, "utf-8").replace("+", "%20")
            address = URLEncoder.encode(address, "utf-8").replace("+", "%20")
            name = URLEncoder.encode(name, "utf-8").replace("+", "%20")
            bank = URLEncoder.encode(bank, "utf-8").replace("+", "%20")
            socialNo = URLEncoder.encode(socialNo, "utf-8").replace("+", "%20")
            contact = URLEncoder.encode(contact, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(
            Locale.US, "%d/%s/%s/%d/%s/%s/%s/%s",
            mbrId, paypalId, address, point, name, bank, socialNo, contact
        )

        // Id 55 replies with a bare check.
        sendEncodedRequest(true, context, 55, params, responseCallback)
    }

    fun requestFaq(
        context: Context,
        mbrId: Int,
        faqCategory: Int,
        pastTime: Int,
        responseCallback: ResponseCallback?
    ) {
        // The device language code, for example en, is sent so the reply can follow the device
        // language.
        val params = String.format(Locale.US, "%d/%d/%s/%d", mbrId, faqCategory, Locale.getDefault().language, pastTime)
        // Id 56 replies with a FaqListResult.
        sendEncodedRequest(true, context, 56, params, responseCallback)
    }

    fun requestAddQuestion(
        context: Context,
        mbrId: Int,
        questionCategory: Int,
        content: String,
        imageUrl: String,
        responseCallback: ResponseCallback?
    ) {
        var content = content
        var imageUrl = imageUrl
        try {
            content = URLEncoder.encode(content, "utf-8").replace("+", "%20")
            // The image URL is URL-encoded directly, with no Base64 step, unlike the profile and
            // post images.
            imageUrl = URLEncoder.encode(imageUrl, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d/%d/%s/%s", mbrId, questionCategory, content, imageUrl)
        sendEncodedRequest(true, context, 57, params, responseCallback)
    }

    fun requestCallList(
        context: Context,
        mbrId: Int,
        startDate: String?,
        endDate: String?,
        limit: Int,
        campaignCategory: Int,
        responseCallback: ResponseCallback?
    ) {
        var startDate = startDate
        var endDate = endDate
        try {
            startDate = URLEncoder.encode(startDate, "utf-8").replace("+", "%20")
            endDate = URLEncoder.encode(endDate, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Id 58 replies with a CallListResult.
        val availablePoint = String.format(Locale.US, "%d/%s/%s/%d/%d", mbrId, startDate, endDate, limit, campaignCategory)
        sendEncodedRequest(true, context, 58, availablePoint, responseCallback)
    }

    fun requestInAppPurchase(
        context: Context,
        mbrId: Int,
        purchaseData: String?,
        dataSignature: String?,
        responseCallback: ResponseCallback?
    ) {
        var purchaseData = purchaseData
        var dataSignature = dataSignature
        Log.e(tag, "mUserId : $mbrId")
        // Purchase data and signature are URL-encoded here and then sent as form fields, whose
        // form encoding escapes the percent signs once more.
        try {
            purchaseData = URLEncoder.encode(purchaseData, "utf-8").replace("+", "%20")
            dataSignature = URLEncoder.encode(dataSignature, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The member id becomes the POST path params, so sendPostRequest appends the app name and
        // password and encodes all three.
        val params = String.format(Locale.US, "%d", mbrId)

        val requestParams = RequestParams()
        requestParams.put("PurchaseData", purchaseData)
        requestParams.put("DataSignature", dataSignature)
        // Id 62 replies with the new balance and the purchased amount.
        sendPostRequest(true, context, 62, params, requestParams, responseCallback)
    }

    fun requestOneStorePurchase(
        context: Context,
        userId: Int,
        purchaseData: String?,
        dataSignature: String?,
        responseCallback: ResponseCallback?
    ) {
        var purchaseData = purchaseData
        var dataSignature = dataSignature
        try {
            purchaseData = URLEncoder.encode(purchaseData, "utf-8").replace("+", "%20")
            dataSignature = URLEncoder.encode(dataSignature, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d", userId)

        val requestParams = RequestParams()
        requestParams.put("PurchaseData", purchaseData)
        requestParams.put("DataSignature", dataSignature)
        // Same request as requestInAppPurchase but sent as id 63, which parseResult reads with the
        // same layout.
        sendPostRequest(true, context, 63, params, requestParams, responseCallback)
    }

    fun requestBoughtHeartPointAutoPay(
        context: Context,
        mbrId: Int,
        purchaseData: String?,
        dataSignature: String?,
        responseCallback: ResponseCallback?
    ) {
        var purchaseData = purchaseData
        var dataSignature = dataSignature
        try {
            purchaseData = URLEncoder.encode(purchaseData, "utf-8").replace("+", "%20")
            dataSignature = URLEncoder.encode(dataSignature, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d", mbrId)

        val requestParams = RequestParams()
        requestParams.put("PurchaseData", purchaseData)
        requestParams.put("DataSignature", dataSignature)
        // Id 64 replies with the balance, grade and an end date in milliseconds.
        sendPostRequest(true, context, 64, params, requestParams, responseCallback)
    }

    fun requestBoughtOneStoreHeartPointAutoPay(
        context: Context,
        mbrId: Int,
        purchaseData: String?,
        dataSignature: String?,
        responseCallback: ResponseCallback?
    ) {
        var purchaseData = purchaseData
        var dataSignature = dataSignature
        try {
            purchaseData = URLEncoder.encode(purchaseData, "utf-8").replace("+", "%20")
            dataSignature = URLEncoder.encode(dataSignature, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d", mbrId)

        val requestParams = RequestParams()
        requestParams.put("PurchaseData", purchaseData)
        requestParams.put("DataSignature", dataSignature)
        // Id 65 shares the auto-pay reply layout with id 64.
        sendPostRequest(true, context, 65, params, requestParams, responseCallback)
    }

    fun requestPurchaseHistory(
        context: Context,
        mbrId: Int,
        pastTime: Int,
        responseCallback: ResponseCallback?
    ) {
        // Adds the device language code after the paging value; id 66 replies with the shared
        // history layout.
        val params = String.format(Locale.US, "%d/%d/%s", mbrId, pastTime, Locale.getDefault().language)
        sendEncodedRequest(true, context, 66, params, responseCallback)
    }

    fun requestRewardsCallCount(
        context: Context,
        mbrId: Int,
        peerId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", mbrId, peerId)
        // Id 74 replies with a count and an exist flag.
        sendEncodedRequest(true, context, 74, params, responseCallback)
    }

    fun requestSetRewardsCallLog(
        context: Context,
        mbrId: Int,
        peerId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", mbrId, peerId)
        // Id 75 shares the count-and-exist reply with id 74 and runs without a dialog.
        sendEncodedRequest(false, context, 75, params, responseCallback)
    }

    fun requestConferenceList(
        context: Context,
        userId: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d", userId)
        // Id 76 replies with a ConferenceListResult whose fields are all optional.
        sendEncodedRequest(false, context, 76, params, responseCallback)
    }

    fun requestConferenceInfo(
        context: Context,
        userId: Int,
        mConferenceId: String,
        responseCallback: ResponseCallback?
    ) {
        var id = mConferenceId
        try {
            id = URLEncoder.encode(id, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d/%s", userId, id)

        // Id 84 replies with a ChatRoomResult.
        sendEncodedRequest(false, context, 84, params, responseCallback)
    }

    fun requestDeleteConferenceRoom(
        context: Context,
        userId: Int,
        mConferenceNo: String,
        isDelete: Boolean,
        responseCallback: ResponseCallback?
    ) {
        var id = mConferenceNo
        try {
            id = URLEncoder.encode(id, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The flag is sent as 1 or 0; id 77 has no parseResult branch, so success delivers null.
        val params = String.format(Locale.US, "%d/%s/%d", userId, id, if (isDelete) 1 else 0)
        sendEncodedRequest(true, context, 77, params, responseCallback)
    }

    fun requestInviteMe(context: Context, userId: Int, logId: Int, responseCallback: ResponseCallback?) {
        val params = String.format(Locale.US, "%d/%d", userId, logId)
        // Id 78 has no parseResult branch; success delivers null.
        sendEncodedRequest(true, context, 78, params, responseCallback)
    }

    fun requestSetConferenceVideoLog(
        context: Context,
        userId: Long,
        chatRoomId: String,
        confId: String,
        count: Int,
        bandwidthIn: Int,
        responseCallback: ResponseCallback?
    ) {
        var chatRoomId = chatRoomId
        var confId = confId
        try {
            chatRoomId = URLEncoder.encode(chatRoomId, "utf-8").replace("+", "%20")
            confId = URLEncoder.encode(confId, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The Long user id is padded to at least two digits; id 79 replies with the log id in
        // check.
        val params = String.format(Locale.US, "%02d/%s/%s/%d/%d", userId, chatRoomId, confId, count, bandwidthIn)
        sendEncodedRequest(false, context, 79, params, responseCallback)
    }

    fun requestSetConferenceVideoEndLog(
        context: Context,
        userId: Int,
        mediaCode: Int,
        max: Int,
        responseCallback: ResponseCallback?
    ) {
        // The slot order is max, userId, mediaCode, not the argument order; id 80 replies with a
        // TimeCoinResult.
        val params = String.format(Locale.US, "%d/%d/%d", max, userId, mediaCode)
        sendEncodedRequest(false, context, 80, params, responseCallback)
    }

    fun requestGetConferenceVideoLog(
        context: Context,
        userId: Long,
        confId: String,
        callType: Int,
        callCheck: Int,
        callDuration: Int,
        responseCallback: ResponseCallback?
    ) {
        var confId = confId
        try {
            confId = URLEncoder.encode(confId, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%02d/%s/%d/%d", userId, confId, callType, callCheck, callDuration)
        // Id 81 replies with the log id in CheckResult.check.
        sendEncodedRequest(false, context, 81, params, responseCallback)
    }

    fun requestAddConferenceVideoPointLog(
        context: Context,
        userId: Int,
        categCode: Int,
        responseCallback: ResponseCallback?
    ) {
        val params = String.format(Locale.US, "%d/%d", userId, categCode)
        // Id 82 replies with a bare check.
        sendEncodedRequest(false, context, 82, params, responseCallback)
    }

    fun requestSendConferenceMessage(
        context: Context,
        userId: Int,
        topic: String,
        message: String,
        messageType: Int,
        responseCallback: ResponseCallback?
    ) {
        var topic = topic
        var message = message
        try {
            topic = URLEncoder.encode(topic, "utf-8").replace("+", "%20")
            message = URLEncoder.encode(message, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Topic and message are encoded with spaces as %20; id 83 has no parseResult branch, so
        // success delivers null.
        val params = String.format(Locale.US, "%d/%s/%s/%d", userId, topic, message, messageType)
        sendEncodedRequest(false, context, 83, params, responseCallback)
    }

    fun requestSetConferenceBlockUser(
        context: Context,
        userId: Int,
        mChatRoomId: String,
        device: Int,
        responseCallback: ResponseCallback?
    ) {
        var chatRoomId = mChatRoomId
        try {
            chatRoomId = URLEncoder.encode(chatRoomId, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d/%s/%d", userId, chatRoomId, device)
        // Id 85 has no parseResult branch; success delivers null.
        sendEncodedRequest(false, context, 85, params, responseCallback)
    }

    fun requestCurrentConferenceCall(
        context: Context,
        userId: Int,
        page: Int,
        mChatRoomId: String,
        responseCallback: ResponseCallback?
    ) {
        var chatRoomId = mChatRoomId
        try {
            chatRoomId = URLEncoder.encode(chatRoomId, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d/%d/%s", userId, page, chatRoomId)
        // Id 87 replies with a bare check.
        sendEncodedRequest(false, context, 87, params, responseCallback)
    }

    fun requestInviteMeConferenceCall(
        context: Context,
        userId: Int,
        page: Int,
        mChatRoomId: String,
        responseCallback: ResponseCallback?
    ) {
        var chatRoomId = mChatRoomId
        try {
            chatRoomId = URLEncoder.encode(chatRoomId, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d/%d/%s", userId, page, chatRoomId)
        // Id 88 replies with a bare check.
        sendEncodedRequest(false, context, 88, params, responseCallback)
    }

    fun requestCreateGroupChatInfo(
        context: Context,
        userId: Int,
        chatRoomId: String,
        subject: String,
        chatImage: String,
        responseCallback: ResponseCallback?
    ) {
        // A blank image becomes a single space before Base64, and the Base64 text is URL-encoded
        // below without the %20 step.
        var filePath = Base64.encodeToString(
            (if (TextUtils.isEmpty(chatImage)) " " else chatImage).toByteArray(),
            Base64.DEFAULT
        )

        var chatRoomId = chatRoomId
        var subject = subject
        try {
            chatRoomId = URLEncoder.encode(chatRoomId, "utf-8").replace("+", "%20")
            subject = URLEncoder.encode(subject, "utf-8").replace("+", "%20")

            filePath = URLEncoder.encode(filePath, "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d/%s/%s/%s", userId, chatRoomId, subject, filePath)
        // Id 89 has no parseResult branch; success delivers null.
        sendEncodedRequest(false, context, 89, params, responseCallback)
    }

    fun requestGetConferenceInfoFromCallId(
        context: Context,
        userId: Int,
        mConferenceId: String,
        responseCallback: ResponseCallback?
    ) {
        var callId = mConferenceId
        try {
            callId = URLEncoder.encode(callId, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d/%s", userId, callId)
        // Id 90 shares the ChatRoomResult layout with id 84.
        sendEncodedRequest(false, context, 90, params, responseCallback)
    }

    fun requestCheckGroupChatSubject(
        context: Context,
        userId: Int,
        mSubject: String,
        responseCallback: ResponseCallback?
    ) {
        var subject = mSubject
        try {
            subject = URLEncoder.encode(subject, "utf-8").replace("+", "%20")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val params = String.format(Locale.US, "%d/%s", userId, subject)
        // Id 91 replies with a bare check.
        sendEncodedRequest(false, context, 91, params, responseCallback)
    }


    /**
     * Reverse-geocodes the coordinates into a city and a district name, stores the city locally
     * when mUserInfo is the signed-in user, and then sends requestSetUserLocation with no
     * callback. Nothing is sent when no usable address is found.
     */
    fun resolveUserLocation(
        context: Context,
        mUserInfo: UserInfo,
        latitude: Float,
        longitude: Float
    ) {
        var cityName = ""
        var stateName = ""

        // Uses the device locale, so the returned place names follow the device language.
        val geocoder = Geocoder(context, Locale.getDefault())
        // From API 33 the lookup is asynchronous through a listener; older versions use the
        // blocking overload, which runs on the calling thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 10) { addresses ->
                val address = addresses.firstOrNull { add -> add.thoroughfare != null && add.thoroughfare.length > 0 }
                if (address != null) {
                    // City falls back from adminArea to locality to empty, and state from
                    // subLocality to thoroughfare, which is always set here: an address with no
                    // adminArea, locality Busan and no subLocality gives city Busan and the
                    // thoroughfare as state.
                    cityName = address.adminArea ?: address.locality ?: ""
                    stateName = address.subLocality ?: address.thoroughfare ?: ""

                    // Only the signed-in user's own record is updated and saved, and only with a
                    // non-empty city.
                    if (app.userInfo.userId == mUserInfo.userId && cityName.isNotEmpty()) {
                        app.userInfo.cityName = cityName
                        app.userInfo.saveToPreferences(context)
                    }

                    // The listener may run on another thread, so the request is posted to the main
                    // looper and always starts there.
                    Handler(Looper.getMainLooper()).post {
                        requestSetUserLocation(context, mUserInfo.userId, latitude, longitude, cityName, stateName, null)
                    }
                }
            }
        } else {
            try {
                // Blocking call on the calling thread; the cast gives the nullable platform return
                // a list type.
                val addresses = geocoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 10) as List<Address>
                if (!addresses.isEmpty()) {
                    val address = addresses.firstOrNull { add -> add.thoroughfare != null && add.thoroughfare.length > 0 }

                    if (address != null) {
                        cityName = address.adminArea ?: address.locality ?: ""
                        stateName = address.subLocality ?: address.thoroughfare ?: ""

                        // Same rule as the asynchronous branch: only the signed-in user's own
                        // non-empty city is saved.
                        if (app.userInfo.userId == mUserInfo.userId && cityName.isNotEmpty()) {
                            app.userInfo.cityName = cityName
                            app.userInfo.saveToPreferences(context)
                        }

                        Handler(Looper.getMainLooper()).post {
                            requestSetUserLocation(context, mUserInfo.userId, latitude, longitude, cityName, stateName, null)
                        }
                    }
                }
            } catch (e: IOException) {
                // An IOException from the geocoder is printed, and no location request is sent.
                e.printStackTrace()
            }
        }

    }

    /**
     * Base type of every parsed reply; parseResult returns one subclass per request id, and
     * callers cast to the one that matches their request.
     */
    abstract class ApiResult

    class FileUrlResult : ApiResult() {
        /**
         * Holds file_url from an upload reply.
         */
        var fileUrl: String? = null

    }

    class FaqListResult : ApiResult() {
        /**
         * Filled by id 56; it is never null after parseResult, only empty.
         */
        var items: ArrayList<CenterInfo>? = null
    }

    class CallListResult : ApiResult() {
        /**
         * Filled by id 58; it is never null after parseResult, only empty.
         */
        var calls: ArrayList<CallLog>? = null
    }

    /**
     * Filled by ids 45, 48, 51 and 70; checkTime and checkPoint stay 0 when the reply lacks them
     * and are never read for id 70.
     */
    class PointInfoResult : ApiResult() {
        var heartPoint = 0
        var coin = 0
        var checkTime: Long = 0
        var checkPoint = 0
    }

    class CommentListResult : ApiResult() {
        /**
         * Filled by id 35; empty when the reply has no comments key.
         */
        var comments: ArrayList<Comment>? = null
    }


    class PostListResult : ApiResult() {
        /**
         * Filled by ids 31 and 68; empty when the reply has no posts key.
         */
        var posts: ArrayList<PostInfo>? = null
    }

    /**
     * Id 32 fills all four fields, taking the post id from logid; id 59 fills only post, so the
     * balances and checkTime stay 0.
     */
    class PostResult : ApiResult() {
        var post: PostInfo? = null
        var heartPoint = 0
        var coin = 0
        var checkTime: Long = 0
    }

    class TimeCoinResult : ApiResult() {
        /**
         * Both come straight from the reply of ids 42 and 80.
         */
        var time: Int = 0
        var coin: Int = 0
    }

    /**
     * Filled by the signup branch and the login branch. Fields they do not set keep these
     * defaults, for example openCardCost 1, conferenceVideoPoint 20, conferenceVideoCoin 50,
     * changePoint true and mottoCategory -1 after signup or a placeholder login.
     */
    class UserProfileResult : ApiResult() {
        var id: Int = 0
        var memberId: Int = 0
        var nickname: String? = null
        var sex: Int = 0
        /**
         * Set only by the login branch, for every status.
         */
        var statusTime: String? = null
        var motto: String = ""
        var birth: String = ""
        var userImage: String = ""
        var userNewImage: String = ""
        var heartPoint: Int = 0
        var coin: Int = 0
        var callHeart: Int = 0
        var videoState: Int = 0
        var tollFree: Int = 0
        var recomender: Int = 0
        var chatStatus: Int = 0
        var flagCode: String? = null
        var rating: Int = 0
        var status: Int = 0
        var ratingCount: Int = 0
        var perSecRate: Boolean = false
        var changePoint: Boolean = true
        var confirm: Int = 0
        var openCardCost: Int = 1
        var partnerCode: String? = null
        /**
         * Stays null unless login status is 0 or 1.
         */
        var exchangeRate: Float? = null
        var local1: String? = null
        var grade: Int = 0
        /**
         * Milliseconds after parsing; 0 means the reply had no usable end date.
         */
        var endDate: Long = 0

        /**
         * Null in placeholder logins; set from a string in signup and from a number in login.
         */
        var latitude: Float? = null
        var longitude: Float? = null
        var femaleConfirm: Int = 0
        var dummyGroupChatId: Int = 0
        var conferenceVideoPoint: Int = 20
        var conferenceVideoCoin: Int = 50
        var pointMultiplication: Int = 0
        var coinMultiplication: Int = 0
        var level: Int = 0
        var mottoCategory: Int = -1
        var local: Int = 0
        var followerCount: Int = 0
        var followingCount: Int = 0
        var paypalRate: Float = 0f
        var depositCount: Int = 0
        var postCount: Int = 0
        var checkTime: Long = 0
    }

    /**
     * Filled by ids 1, 3 and 5; memberId equals userId when the reply has no mbrId.
     */
    class AccountInfoResult : ApiResult() {
        var isExist: Int = 0
        var userId: Int = 0
        var memberId: Int = 0
        var nickname: String? = null
        var phoneNumber: String? = null
        var password: String? = null
        var sex: Int = 0
        var status: Int = 0
    }

    class PointHistoryListResult : ApiResult() {
        /**
         * Filled by ids 53, 54 and 66 from the list key.
         */
        var history: ArrayList<PointHistory>? = null
    }

    /**
     * users is never null after parseResult; count stays 0 when the reply has no count key.
     */
    class UserListResult : ApiResult() {
        var count: Int = 0
        var users: ArrayList<UserInfo>? = null
    }

    /**
     * Holds either five images, one per slot, or none when the reply's result is null or missing.
     */
    class FriendImagesResult : ApiResult(), Serializable {
        var count: Int = 0
        var images: ArrayList<FriendImageResult>? = null

    }

    /**
     * Used only as an element of FriendImagesResult.images; status is parsed from text.
     */
    class FriendImageResult : ApiResult(), Serializable {
        var image: String? = null
        var status: Int = 0
        var newImage: String? = null
    }

    /**
     * For id 9, statusList can be shorter than userIds; for id 10 it stays null.
     */
    class UserIdListResult : ApiResult() {
        var userIds: ArrayList<Int>? = null
        var statusList: ArrayList<Boolean>? = null
    }

    class CountResult : ApiResult() {
        /**
         * Holds count for ids 4, 6 and 7, and the new account id for id 50.
         */
        var count: Int = 0
    }

    class CountStatusResult : ApiResult() {
        /**
         * True only when the reply's exist was exactly 1.
         */
        var exist: Boolean = false
        var count: Int = 0

    }

    /**
     * check holds the reply's check value, a log id (ids 41, 79, 81) or a log count (id 43),
     * depending on the request; list is filled only by id 16 and logId only by id 43.
     */
    class CheckResult : ApiResult() {
        var check: Int = 0
        var list: ArrayList<UserInfo>? = null
        var logId: Int = 0
    }

    class ConferenceListResult : ApiResult() {
        /**
         * Never null; parseResult appends to it.
         */
        val conferences: ArrayList<ChatRoom2> = ArrayList()
        var myCount: Int = 0
    }

    class ChatRoomResult : ApiResult() {
        /**
         * Created with the result, so parseResult fills its fields in place.
         */
        val chatRoom = ChatRoom2()
    }

    class PointLogResult : ApiResult() {
        /**
         * Filled by id 29.
         */
        var heartPoint: Int = 0
        var logId: Int = 0
    }

    class PackageCheckResult : ApiResult() {
        /**
         * Filled by id 67 from pkgname.
         */
        var packageName: String? = null
    }

    class HeartPointPurchaseResult : ApiResult() {
        /**
         * Filled by ids 62 and 63.
         */
        var heartPoint: Int = 0
        var purchasedHeartPoint: Int = 0
    }

    class HeartPointAutoPayResult : ApiResult() {
        var heartPoint: Int = 0
        var grade: Int = 0
        /**
         * Milliseconds, converted from the reply's seconds.
         */
        var endDate: Long = 0L
    }

    class UserDetailResult : ApiResult() {
        /**
         * Filled by id 39; counts default to 0 when the reply lacks them.
         */
        var user: UserInfo? = null
    }

    class CallPointResult : ApiResult() {
        /**
         * Filled by id 47; every key is required.
         */
        var callTime: Int = 0
        var callPoint: Int = 0
        var callGiftPoint: Int = 0
        var totalPoint: Int = 0
    }
}
