// Stand-in for the Linphone SDK (org.linphone.core.FriendList): a list of friends.
package org.linphone.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FriendList {
    private final List<Friend> friends = new CopyOnWriteArrayList<>();
    private final List<FriendListListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(FriendListListener listener) { listeners.add(listener); }

    public void removeListener(FriendListListener listener) { listeners.remove(listener); }

    public Friend findFriendByAddress(Address address) {
        for (Friend f : friends) if (f.getAddress() != null && f.getAddress().weakEqual(address)) return f;
        return null;
    }

    public void addLocalFriend(Friend friend) {
        friends.add(friend);
        // This stub fires onContactCreated on each local add, while the SDK fires it only for
        // contacts downloaded from a CardDAV server.
        for (FriendListListener l : listeners) l.onContactCreated(this, friend);
    }

}
