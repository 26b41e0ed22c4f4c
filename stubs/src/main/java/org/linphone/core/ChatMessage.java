// Stand-in for the Linphone SDK (org.linphone.core.ChatMessage): a message of a chat room. send()
// hands a copy to the room of each recipient's started Core in this process and moves the state
// InProgress -> Delivered -> DeliveredToUser; the recipient marking its room read makes it Displayed.
package org.linphone.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatMessage {
    public enum State { Idle, InProgress, Delivered, NotDelivered, FileTransferError, FileTransferDone, DeliveredToUser, Displayed, FileTransferInProgress, PendingDelivery, FileTransferCancelling }

    private final ChatRoom chatRoom;
    private final Address fromAddress;
    private final boolean outgoing;
    private final List<Content> contents = new ArrayList<>();
    private final List<ChatMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<ChatMessage> deliveredCopies = new CopyOnWriteArrayList<>();
    private ChatMessage original;
    private State state = State.Idle;
    private long time;
    private boolean read;
    boolean forward;

    ChatMessage(ChatRoom chatRoom, Address fromAddress, boolean outgoing) {
        this.chatRoom = chatRoom;
        this.fromAddress = fromAddress;
        this.outgoing = outgoing;
        this.time = System.currentTimeMillis() / 1000;
    }

    public ChatRoom getChatRoom() { return chatRoom; }

    public Address getFromAddress() { return fromAddress; }

    public boolean isOutgoing() { return outgoing; }

    public State getState() { return state; }

    /** Seconds since the epoch. */
    public long getTime() { return time; }

    public boolean isRead() { return read; }

    public boolean isForward() { return forward; }

    /**
     * Always false in this stub, while the SDK's ChatMessage returns true for a message created as
     * a reply to another one.
     */
    public boolean isReply() { return false; }

    public boolean isEphemeral() { return chatRoom.isEphemeralEnabled(); }

    public Content[] getContents() { return contents.toArray(new Content[0]); }

    /** The text parts, joined. */
    public String getUtf8Text() {
        StringBuilder b = new StringBuilder();
        for (Content c : contents) if (c.isText()) b.append(c.getUtf8Text());
        return b.toString();
    }

    public void addUtf8TextContent(String text) {
        Content c = new Content();
        c.setUtf8Text(text);
        contents.add(c);
    }

    public void addFileContent(Content content) { contents.add(content); }

    public void addListener(ChatMessageListener listener) { listeners.add(listener); }

    public void removeListener(ChatMessageListener listener) { listeners.remove(listener); }

    void setState(State newState) {
        if (state == newState) return;
        state = newState;
        for (ChatMessageListener l : listeners) l.onMsgStateChanged(this, newState);
    }

    /** Queues the message; it is stored in the room at once and delivered on the main looper. */
    public void send() {
        if (!outgoing || state != State.Idle) return;
        time = System.currentTimeMillis() / 1000;
        chatRoom.addToHistory(this);
        setState(State.InProgress);
        Core.post(() -> {
            setState(State.Delivered);
            int reached = 0;
            for (Participant p : chatRoom.getParticipants()) {
                Core peerCore = Core.ownerOf(p.getAddress());
                if (peerCore == null) continue;
                ChatRoom peerRoom = peerCore.roomFor(chatRoom, p.getAddress());
                peerRoom.receive(copyFor(peerRoom));
                reached++;
            }
            if (reached > 0) setState(State.DeliveredToUser);
        });
    }

    private ChatMessage copyFor(ChatRoom room) {
        ChatMessage copy = new ChatMessage(room, fromAddress, false);
        for (Content c : contents) copy.contents.add(c.copy());
        copy.time = time;
        copy.forward = forward;
        copy.original = this;
        copy.state = State.Delivered;
        deliveredCopies.add(copy);
        return copy;
    }

    /** Called on a received copy when its room is read: the sender sees Displayed once every copy is read. */
    void markRead() {
        if (read) return;
        read = true;
        if (original != null) {
            Core.post(() -> {
                for (ChatMessage c : original.deliveredCopies) if (!c.read) return;
                original.setState(State.Displayed);
            });
        }
    }
}
