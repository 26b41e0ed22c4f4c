/*
 * Passes a login-started trigger on to the fragment's createAccount sign-up request.
 */
package com.daldefen.videochat.activities.assistant.fragments

class CreateAccountHandler(private val fragment: SignUpFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.createAccount()
    }
}
