/*
 * Mutable post record. It is Serializable so the whole object, nested user included, can go into a
 * Bundle; that needs UserInfo to be Serializable whenever user is set.
 */
package app.data

import java.io.Serializable

/** A post of the board (ApiClient getPostList/getUserPosts/getPostOne/createPost); handed between screens in a Bundle. */
class PostInfo : Serializable {
    var postId: Int = 0
    var image: String = ""
    var content: String? = ""
    var title: String? = ""
    var regTime: Long = 0
    var likeCount: Int = 0
    var commentCount: Int = 0
    var pCategory: Int = 0
    var status: Int = 0
    var price: Int = 0
    var liked: Boolean = false
    var user: UserInfo? = null
}
