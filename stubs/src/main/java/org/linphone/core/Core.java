// Stand-in for the Linphone SDK (org.linphone.core.Core): an in-process core. It keeps accounts,
// auth info, friend lists, chat rooms, calls and call logs in memory. Every started Core of the
// process is its own registrar: a message or call to an address is handed to the started Core that
// holds an account with that identity. No network, audio or video is used. Callbacks are posted to
// the main looper, as the real core runs them on its own thread.
package org.linphone.core;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.linphone.core.tools.service.AndroidDispatcher;
import org.linphone.core.tools.service.CoreManager;

public class Core {
    private static final List<Core> STARTED = new CopyOnWriteArrayList<>();

    private final Context context;
    private final List<CoreListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private final List<ChatRoom> chatRooms = new CopyOnWriteArrayList<>();
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final List<CallLog> callLogs = new CopyOnWriteArrayList<>();
    private final FriendList defaultFriendList = new FriendList();
    private Account defaultAccount;
    private boolean videoCaptureEnabled;
    private boolean videoDisplayEnabled;
    private boolean vibrationOnIncomingCallEnabled = true;
    private VideoActivationPolicy videoActivationPolicy = new VideoActivationPolicy();
    private String videoDevice;

    Core(Context context) { this.context = context; }

    // Life cycle

    public void start() {
        if (!STARTED.contains(this)) STARTED.add(this);
        CoreManager.onCoreStarted(this);
    }

    public void stop() {
        for (Call call : calls) call.terminate();
        STARTED.remove(this);
        CoreManager.onCoreStopped(this);
    }

    public Context getContext() { return context; }

    /** The real core lowers its keep-alive traffic in the background; there is no traffic here. */
    public void enterBackground() { org.linphone.core.tools.Log.i("[Core] Entering background"); }

    public void enterForeground() { org.linphone.core.tools.Log.i("[Core] Entering foreground"); }

    public void addListener(CoreListener listener) { listeners.add(listener); }

    public void removeListener(CoreListener listener) { listeners.remove(listener); }

    List<CoreListener> listeners() { return listeners; }

    static void post(Runnable r) { AndroidDispatcher.dispatchOnUIThread(r); }

    static List<Core> started() { return STARTED; }

    /** The started Core that holds an account with this identity, or null. */
    static Core ownerOf(Address address) {
        for (Core core : STARTED) {
            if (core.accountFor(address) != null) return core;
        }
        return null;
    }

    Account accountFor(Address address) {
        for (Account a : accounts) {
            if (a.getParams().getIdentityAddress().weakEqual(address)) return a;
        }
        return null;
    }

    // Accounts

    public AccountCreator createAccountCreator(String xmlRpcUrl) { return new AccountCreator(this); }

    /** Provisioning files hold no accounts for this stand-in: accounts come from AccountCreator. */
    public void loadConfigFromXml(String path) { }

    public Account[] getAccountList() { return accounts.toArray(new Account[0]); }

    void addAccount(Account account) { accounts.add(account); }

    public void removeAccount(Account account) {
        accounts.remove(account);
        if (defaultAccount == account) defaultAccount = null;
    }

    public void clearAccounts() {
        accounts.clear();
        defaultAccount = null;
    }

    public Account getDefaultAccount() { return defaultAccount; }

    public void setDefaultAccount(Account account) { defaultAccount = account; }

    public void addAuthInfo(AuthInfo info) {
        for (AuthInfo i : authInfos) {
            if (i.getUsername().equals(info.getUsername()) && i.getDomain().equals(info.getDomain())) {
                authInfos.remove(i);
                break;
            }
        }
        authInfos.add(info);
    }

    public AuthInfo[] getAuthInfoList() { return authInfos.toArray(new AuthInfo[0]); }

    /**
     * Registers with this process: a started core accepts every account that has auth info with a
     * password (an empty one too); for an account without one it asks its listeners for the
     * password, as a registrar's challenge does.
     */
    void register(Account account) {
        post(() -> {
            setRegistrationState(account, RegistrationState.Progress, "Registration in progress");
            boolean known = false;
            Address id = account.getParams().getIdentityAddress();
            for (AuthInfo i : authInfos) {
                known |= i.getUsername().equals(id.getUsername()) && i.getDomain().equals(id.getDomain())
                        && i.getPassword() != null;
            }
            if (STARTED.contains(this) && known) {
                setRegistrationState(account, RegistrationState.Ok, "Registration successful");
            } else {
                setRegistrationState(account, RegistrationState.Failed, "Core not started or no credentials");
                if (STARTED.contains(this)) {
                    AuthInfo asked = new AuthInfo(id.getUsername(), "", id.getDomain());
                    for (CoreListener l : listeners) l.onAuthenticationRequested(this, asked, AuthMethod.HttpDigest);
                }
            }
        });
    }

    private void setRegistrationState(Account account, RegistrationState state, String message) {
        account.setState(state);
        for (CoreListener l : listeners) l.onAccountRegistrationStateChanged(this, account, state, message);
        if (state == RegistrationState.Ok) {
            for (Core core : STARTED) {
                Friend f = core.defaultFriendList.findFriendByAddress(account.getParams().getIdentityAddress());
                if (f != null) f.presenceChanged();
            }
        }
    }

    public void refreshRegisters() {
        for (Account a : accounts) register(a);
    }

    private String provisioningUri;

    /** The remote configuration the core reads when it starts (kept; nothing is downloaded here). */
    public String getProvisioningUri() { return provisioningUri; }

    public void setProvisioningUri(String uri) { provisioningUri = uri; }

    /** A push only wakes the core; this one is always awake. */
    public void processPushNotification(String callId) { }

    // Media settings (no camera or microphone is used)

    public boolean isEchoCancellerCalibrationRequired() { return false; }

    private boolean echoCancellerEnabled = true;

    public boolean isEchoCancellerEnabled() { return echoCancellerEnabled; }

    public void setEchoCancellerEnabled(boolean enabled) { echoCancellerEnabled = enabled; }

    public boolean isVideoCaptureEnabled() { return videoCaptureEnabled; }

    public void setVideoCaptureEnabled(boolean enabled) { videoCaptureEnabled = enabled; }

    public boolean isVideoDisplayEnabled() { return videoDisplayEnabled; }

    public void setVideoDisplayEnabled(boolean enabled) { videoDisplayEnabled = enabled; }

    public VideoActivationPolicy getVideoActivationPolicy() { return videoActivationPolicy; }

    public void setVideoActivationPolicy(VideoActivationPolicy policy) { videoActivationPolicy = policy; }

    public boolean isVibrationOnIncomingCallEnabled() { return vibrationOnIncomingCallEnabled; }

    public void setVibrationOnIncomingCallEnabled(boolean enabled) { vibrationOnIncomingCallEnabled = enabled; }

    /** No camera is opened, so there is no device to list. */
    public String[] getVideoDevicesList() { return new String[0]; }

    public String getVideoDevice() { return videoDevice; }

    public void setVideoDevice(String device) { videoDevice = device; }

    // Addresses

    public Address createAddress(String address) { return Address.parse(address); }

    /** A bare user name gets the default account's domain. */
    public Address interpretUrl(String url, boolean applyInternationalPrefix) {
        if (url == null) return null;
        if (!url.contains("@") && !url.startsWith("sip:") && defaultAccount != null) {
            url = "sip:" + url + "@" + defaultAccount.getParams().getIdentityAddress().getDomain();
        }
        return Address.parse(url);
    }

    // Friends

    public FriendList getDefaultFriendList() { return defaultFriendList; }

    public FriendList createFriendList() { return new FriendList(); }

    public Friend createFriend() { return new Friend(); }

    // Chat rooms

    public ChatRoomParams createDefaultChatRoomParams() { return new ChatRoomParams(); }

    public RecorderParams createRecorderParams() { return new RecorderParams(); }

    /**
     * params is ignored in this stub. The SDK's recorder takes its file format and devices from
     * them.
     */
    public Recorder createRecorder(RecorderParams params) { return new Recorder(); }

    public ChatRoom[] getChatRooms() { return chatRooms.toArray(new ChatRoom[0]); }

    /** A one-to-one room with the first participant, or a group room; null without a local identity or participant. */
    public ChatRoom createChatRoom(ChatRoomParams params, Address localAddr, Address[] participants) {
        if (params == null) params = createDefaultChatRoomParams();
        if (localAddr == null && defaultAccount != null) localAddr = defaultAccount.getParams().getIdentityAddress();
        if (localAddr == null || participants == null || participants.length == 0) return null;
        Address peer = params.isGroupEnabled()
                ? new Address(null, "chatroom-" + java.util.UUID.randomUUID(), localAddr.getDomain())
                : participants[0];
        ChatRoom room = new ChatRoom(this, params.copy(), localAddr, peer, true);
        for (Address p : participants) room.addParticipantQuietly(p, false);
        chatRooms.add(room);
        post(() -> room.setState(ChatRoom.State.Created));
        return room;
    }

    public ChatRoom searchChatRoom(ChatRoomParams params, Address localAddr, Address remoteAddr, Address[] participants) {
        for (ChatRoom room : chatRooms) {
            if (localAddr != null && !room.getLocalAddress().weakEqual(localAddr)) continue;
            if (remoteAddr != null && !room.getPeerAddress().weakEqual(remoteAddr)) continue;
            if (params != null && params.isGroupEnabled() != room.getCurrentParams().isGroupEnabled()) continue;
            return room;
        }
        return null;
    }

    /** The room of this core that a message from peer to local lands in; created when missing. */
    ChatRoom roomFor(ChatRoom origin, Address local) {
        boolean group = origin.getCurrentParams().isGroupEnabled();
        Address peer = group ? origin.getPeerAddress() : origin.getLocalAddress();
        ChatRoom room = searchChatRoom(null, local, peer, null);
        if (room == null) {
            room = new ChatRoom(this, origin.getCurrentParams().copy(), local, peer, false);
            if (group) {
                room.setSubjectQuietly(origin.getSubject());
                for (Participant p : origin.getParticipants()) {
                    if (!p.getAddress().weakEqual(local)) room.addParticipantQuietly(p.getAddress(), p.isAdmin());
                }
                room.addParticipantQuietly(origin.getLocalAddress(), origin.getMe().isAdmin());
            } else {
                room.addParticipantQuietly(peer, false);
            }
            chatRooms.add(room);
            room.setState(ChatRoom.State.Created);
        }
        return room;
    }

    public void deleteChatRoom(ChatRoom room) {
        chatRooms.remove(room);
        room.setState(ChatRoom.State.Deleted);
    }

    void notifyMessageReceived(ChatRoom room, ChatMessage message) {
        for (CoreListener l : listeners) l.onMessageReceived(this, room, message);
    }

    // Calls and conferences

    public CallParams createCallParams(Call call) {
        CallParams p = new CallParams();
        p.setVideoEnabled(videoCaptureEnabled && videoActivationPolicy.getAutomaticallyInitiate());
        return p;
    }

    public Call inviteAddress(Address to) { return inviteAddressWithParams(to, createCallParams(null)); }

    /** Places a call from the default account; null without one. */
    public Call inviteAddressWithParams(Address to, CallParams params) {
        if (defaultAccount == null || to == null) return null;
        Call call = new Call(this, Call.Dir.Outgoing, defaultAccount.getParams().getIdentityAddress(), to, params);
        calls.add(call);
        call.start();
        return call;
    }

    public Call[] getCalls() { return calls.toArray(new Call[0]); }

    public int getCallsNb() { return calls.size(); }

    /** The call in progress that is neither ended nor released. */
    public Call getCurrentCall() {
        for (Call c : calls) {
            if (c.getState() != Call.State.End && c.getState() != Call.State.Released) return c;
        }
        return null;
    }

    void addCall(Call call) { calls.add(call); }

    void releaseCall(Call call) {
        calls.remove(call);
        callLogs.add(0, call.getCallLog());
    }

    void notifyCallState(Call call, Call.State state, String message) {
        for (CoreListener l : listeners) l.onCallStateChanged(this, call, state, message);
    }

    /** The call history, newest first. */
    public CallLog[] getCallLogs() { return callLogs.toArray(new CallLog[0]); }

    public void terminateAllCalls() {
        for (Call c : calls) c.terminate();
    }

    public ConferenceInfo findConferenceInformationFromUri(Address uri) {
        Conference conference = Conference.find(uri);
        return conference != null ? conference.getInfo() : null;
    }
}
