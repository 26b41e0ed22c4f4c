// Stand-in for the Linphone SDK (org.linphone.core.ChatRoomParams): how a chat room is created.
package org.linphone.core;

public class ChatRoomParams {
    private boolean encryptionEnabled;
    private boolean groupEnabled;
    private ChatRoom.EphemeralMode ephemeralMode = ChatRoom.EphemeralMode.DeviceManaged;
    private long ephemeralLifetime;
    private String subject;

    ChatRoomParams copy() {
        ChatRoomParams p = new ChatRoomParams();
        p.encryptionEnabled = encryptionEnabled;
        p.groupEnabled = groupEnabled;
        p.ephemeralMode = ephemeralMode;
        p.ephemeralLifetime = ephemeralLifetime;
        p.subject = subject;
        return p;
    }

    public boolean isEncryptionEnabled() { return encryptionEnabled; }
    public void setEncryptionEnabled(boolean enabled) { encryptionEnabled = enabled; }
    public boolean isGroupEnabled() { return groupEnabled; }
    public void setGroupEnabled(boolean enabled) { groupEnabled = enabled; }
    public ChatRoom.EphemeralMode getEphemeralMode() { return ephemeralMode; }
    public void setEphemeralMode(ChatRoom.EphemeralMode mode) { ephemeralMode = mode; }
    public long getEphemeralLifetime() { return ephemeralLifetime; }
    public void setEphemeralLifetime(long lifetime) { ephemeralLifetime = lifetime; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
}
