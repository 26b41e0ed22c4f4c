// Stand-in for Firebase's Kotlin entry point com.google.firebase.Firebase (firebase-common 20.4+; the served 20.0.0 lacks it).
package com.google.firebase

object Firebase
