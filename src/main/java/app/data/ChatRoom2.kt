package app.data

/** A conference (group chat) room (ApiClient getConferenceList/getConferenceInfo). */
data class ChatRoom2(
    var id: Int = 0,
    var roomId: String = "",
    var adminId: Int = 0,
    var chatImage: String = "",
    var newChatImage: String = "",
    var subject: String = "",
    var maxCount: Int = 0,
    var participantCount: Int = 0,
    var isDelete: Int = 0,
    var regDate: Long = 0,
    var updateDate: Long = 0
)
