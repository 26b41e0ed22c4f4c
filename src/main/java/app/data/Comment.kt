package app.data

/** A comment on a post (ApiClient getPostComment). */
data class Comment(
    var commentId: Int = 0,
    var content: String? = "",
    var regTime: Int = 0,
    var user: UserInfo? = null
)
