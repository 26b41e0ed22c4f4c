package app.notifications

/** What a notification is about: its id, and the remote SIP address of the call it shows. */
class Notifiable(val notificationId: Int, val remoteAddress: String)
