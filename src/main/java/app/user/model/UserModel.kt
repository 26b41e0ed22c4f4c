package app.user.model

/** The user a ProfileHeaderBinding holds; the binding reads nothing of it. */
class UserModel
