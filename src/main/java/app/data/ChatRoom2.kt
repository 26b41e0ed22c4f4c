package app.data

/** A conference (group chat) room (ApiClient getConferenceList/getConferenceInfo; ChatDatabase's room table). */
data class ChatRoom2(
    var id: Int = 0,
    var roomAddress: String = "",
    var adminId: Int = 0,
    var avatarUrl: String = "",
    var newChatImage: String = "",
    var subject: String = "",
    var maxCount: Int = 0,
    var participantCount: Int = 0,
    var isDelete: Int = 0,
    var regDate: Long = 0,
    var updatedTime: Long = 0
)
