package app.data

/** A row of the call history (ApiClient getCallList). */
data class CallLog(
    var callTime: String = "",
    var duration: Int = 0,
    var type: Int = 0,
    var roomImage: String = "",
    val user: UserInfo = UserInfo()
)
