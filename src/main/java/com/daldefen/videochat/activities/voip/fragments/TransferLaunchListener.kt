/*
 * Starts MainActivity for a call transfer when invoked. It tells the activity which tab to open
 * and passes the Boolean as the Transfer extra.
 */
package com.daldefen.videochat.activities.voip.fragments

import com.daldefen.videochat.AppApplication

class TransferLaunchListener (private val fragment: ConferenceCallFragment) : Function1<Boolean, Unit> {

    /**
     * 启动转接时打开联系人/拨号器选项卡
     */
    private fun launchMainActivityForTransfer (it: Boolean) {
        val intent = android.content.Intent()
        intent.setClass(fragment.requireContext(), com.daldefen.videochat.activities.main.MainActivity::class.java)
        // The preference picks the tab: Contacts when the contacts tab is used, otherwise Dialer,
        // so only one of the two extras is set.
        if (AppApplication.corePreferences.useContactsTab())
            intent.putExtra("Contacts", true)
        else
            intent.putExtra("Dialer", true)
        intent.putExtra("Transfer", it)
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        fragment.startActivity(intent)
    }


    override operator fun invoke(it: Boolean){ launchMainActivityForTransfer(it)}
}
