// Stand-in for Firebase Messaging's Kotlin entry point Firebase.messaging (firebase-messaging 23.3+; the served 22.0.0 lacks it).
package com.google.firebase.messaging

import com.google.firebase.Firebase

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
