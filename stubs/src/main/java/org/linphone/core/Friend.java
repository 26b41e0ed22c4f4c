// Stand-in for the Linphone SDK (org.linphone.core.Friend): a contact. Its presence is Online while a
// started Core of this process holds an account with its address.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Friend {
    private final List<FriendListener> listeners = new CopyOnWriteArrayList<>();
    private final List<String> phoneNumbers = new ArrayList<>();
    private String name;
    private String photo;
    private Address address;
    private String refKey;
    private String nativeUri;
    private boolean starred;
    private boolean subscribesEnabled;
    private SubscribePolicy incSubscribePolicy = SubscribePolicy.SPAccept;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhoto() { return photo; }
    public void setPhoto(String photo) { this.photo = photo; }
    public Address getAddress() { return address; }
    public void setAddress(Address address) { this.address = address; }
    public String getRefKey() { return refKey; }
    public void setRefKey(String refKey) { this.refKey = refKey; }
    public String getNativeUri() { return nativeUri; }
    public boolean getStarred() { return starred; }
    public boolean isSubscribesEnabled() { return subscribesEnabled; }
    /**
     * This only stores the flag and sends no presence subscription, unlike the SDK.
     */
    public void setSubscribesEnabled(boolean enabled) { subscribesEnabled = enabled; }
    public SubscribePolicy getIncSubscribePolicy() { return incSubscribePolicy; }
    public void setIncSubscribePolicy(SubscribePolicy policy) { incSubscribePolicy = policy; }

    public void addPhoneNumber(String number) { phoneNumbers.add(number); }

    /** Changes between edit() and done() are kept as they are made. */
    public void edit() { }

    public void done() { }

    public void addListener(FriendListener listener) { listeners.add(listener); }

    public void removeListener(FriendListener listener) { listeners.remove(listener); }

    private boolean online() { return address != null && Core.ownerOf(address) != null; }

    public ConsolidatedPresence getConsolidatedPresence() { return online() ? ConsolidatedPresence.Online : ConsolidatedPresence.Offline; }

    /** The presence of the address or phone number given, or null when it is not this friend's. */
    public PresenceModel getPresenceModelForUriOrTel(String uriOrTel) {
        boolean mine = phoneNumbers.contains(uriOrTel)
                || (address != null && address.weakEqual(Address.parse(uriOrTel)));
        if (!mine) return null;
        return new PresenceModel(online() ? PresenceBasicStatus.Open : PresenceBasicStatus.Closed, address != null ? address.asStringUriOnly() : uriOrTel);
    }

    void presenceChanged() {
        for (FriendListener l : listeners) l.onPresenceReceived(this);
    }
}
