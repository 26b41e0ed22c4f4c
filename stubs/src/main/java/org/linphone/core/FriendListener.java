// Stand-in for the Linphone SDK (org.linphone.core.FriendListener): a friend's presence callback.
package org.linphone.core;

public interface FriendListener {
    void onPresenceReceived(Friend friend);
}
