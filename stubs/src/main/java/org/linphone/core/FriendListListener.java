// Stand-in for the Linphone SDK (org.linphone.core.FriendListListener): a friend list's callback.
package org.linphone.core;

/**
 * The SDK's listener also has onContactDeleted, onContactUpdated and onSyncStatusChanged.
 */
public interface FriendListListener {
    void onContactCreated(FriendList friendList, Friend friend);
}
