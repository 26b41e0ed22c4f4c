package app.media

/** The call media a ProfileCardBinding2 holds; the binding reads nothing of it. */
class CallMediaModel
