package app.data

/** A row of the help centre: FAQ, notice or the user's own question (ApiClient getFAQ). */
data class CenterInfo(
    var fdId: Int = 0,
    var type: Int = -1,
    var question: String = "",
    var content: String = "",
    var answer: String = "",
    var manager: String = "",
    var imageUrl: String = "",
    var questionDate: Long = 0,
    var answerDate: Long = 0
)
