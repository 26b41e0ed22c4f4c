package app.data

/** A stored notification row (ChatDatabase table tb_alarm_message). */
data class AlarmMessage(
    var id: Int = 0,
    var senderId: Int = 0,
    var type: Int = 0,
    var title: String = "",
    var content: String = "",
    var avatar: String = "",
    var readStatus: Int = 0,
    var time: Long = 0
)
