package app.data

/** A row of the call history (ApiClient getCallList). */
data class CallLog(
    var startTime: String = "",
    var duration: Int = 0,
    var callType: Int = 0,
    var roomImage: String = "",
    val userInfo: UserInfo = UserInfo()
)
