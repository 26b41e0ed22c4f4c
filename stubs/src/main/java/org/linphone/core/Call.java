// Stand-in for the Linphone SDK (org.linphone.core.Call): a call between two accounts of started
// Cores in this process, or into a Conference. An outgoing call goes OutgoingInit ->
// OutgoingProgress -> OutgoingRinging while the callee's call is IncomingReceived; accept() makes
// both Connected -> StreamsRunning; terminate() makes both End -> Released and adds their call logs.
// A call to an address nobody holds ends in Error. No audio or video flows.
package org.linphone.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Call {
    public enum State { Idle, IncomingReceived, OutgoingInit, OutgoingProgress, OutgoingRinging, Connected, StreamsRunning, Error, End, Released }

    public enum Dir { Outgoing, Incoming }

    public enum Status { Success, Aborted, Missed, Declined }

    private final Core core;
    private final Dir dir;
    private final Address localAddress;
    private final Address remoteAddress;
    private final CallParams params;
    private final CallLog callLog;
    private final ParticipantDevice device;
    private final List<CallListener> listeners = new CopyOnWriteArrayList<>();
    private Call peer;
    private Conference conference;
    private State state = State.Idle;
    private long connectedAt;

    Call(Core core, Dir dir, Address localAddress, Address remoteAddress, CallParams params) {
        this.core = core;
        this.dir = dir;
        this.localAddress = localAddress;
        this.remoteAddress = remoteAddress;
        this.params = params;
        this.device = new ParticipantDevice(localAddress);
        this.callLog = dir == Dir.Outgoing ? new CallLog(dir, localAddress, remoteAddress) : new CallLog(dir, remoteAddress, localAddress);
    }

    public Core getCore() { return core; }

    public Dir getDir() { return dir; }

    public State getState() { return state; }

    public Address getRemoteAddress() { return remoteAddress; }

    /**
     * This gives the remote's display address, while the SDK's getRemoteContact gives the Contact
     * header the remote sent, which can differ.
     */
    public String getRemoteContact() { return remoteAddress.asString(); }

    /** The address the call was placed to. */
    public Address getToAddress() { return dir == Dir.Outgoing ? remoteAddress : localAddress; }

    public CallParams getParams() { return params; }

    /**
     * This is the same object as getParams, while in the SDK the current params are the negotiated
     * ones, which can differ, as when video is declined.
     */
    public CallParams getCurrentParams() { return params; }

    public CallParams getRemoteParams() { return peer != null ? peer.params : null; }

    public Conference getConference() { return conference; }

    public CallLog getCallLog() { return callLog; }

    ParticipantDevice getDevice() { return device; }

    /** Seconds since the call was connected. */
    public int getDuration() {
        if (connectedAt == 0) return 0;
        if (state == State.End || state == State.Released) return callLog.getDuration();
        return (int) ((System.currentTimeMillis() - connectedAt) / 1000);
    }

    /** Statistics of a running stream; null when the stream is not running. */
    public CallStats getStats(StreamType type) {
        boolean running = state == State.StreamsRunning;
        if (!running || (type == StreamType.Video && !params.isVideoEnabled()) || type == StreamType.Text) return null;
        return new CallStats(type);
    }

    public void addListener(CallListener listener) { listeners.add(listener); }

    public void removeListener(CallListener listener) { listeners.remove(listener); }

    private void setState(State newState, String message) {
        state = newState;
        for (CallListener l : listeners) l.onStateChanged(this, newState, message);
        core.notifyCallState(this, newState, message);
    }

    void start() {
        Core.post(() -> {
            setState(State.OutgoingInit, "Starting outgoing call");
            setState(State.OutgoingProgress, "Outgoing call in progress");
            Conference conf = Conference.find(remoteAddress);
            if (conf != null) {
                conference = conf;
                connect();
                conf.join(this);
                return;
            }
            Core callee = Core.ownerOf(remoteAddress);
            if (callee == null) {
                setState(State.Error, "Not Found");
                release();
                return;
            }
            peer = new Call(callee, Dir.Incoming, remoteAddress, localAddress, params);
            peer.peer = this;
            callee.addCall(peer);
            peer.setState(State.IncomingReceived, "Incoming call");
            setState(State.OutgoingRinging, "Remote ringing");
        });
    }

    /** Answers an incoming call. */
    public void accept() {
        if (dir != Dir.Incoming || state != State.IncomingReceived) return;
        Core.post(() -> {
            connect();
            peer.connect();
        });
    }

    private void connect() {
        connectedAt = System.currentTimeMillis();
        callLog.setStatus(Status.Success);
        setState(State.Connected, "Connected");
        setState(State.StreamsRunning, "Streams running");
    }

    /** Hangs up, declines or cancels; the other side ends too. */
    public void terminate() {
        if (state == State.End || state == State.Released || state == State.Error) return;
        Core.post(() -> {
            if (state == State.End || state == State.Released) return;
            boolean answered = connectedAt != 0;
            if (!answered) {
                callLog.setStatus(dir == Dir.Outgoing ? Status.Aborted : Status.Declined);
                if (peer != null) peer.callLog.setStatus(dir == Dir.Outgoing ? Status.Missed : Status.Declined);
            }
            end("Call terminated");
            if (peer != null) peer.end("Call ended by remote");
        });
    }

    private void end(String message) {
        if (state == State.End || state == State.Released) return;
        if (connectedAt != 0) callLog.setDuration((int) ((System.currentTimeMillis() - connectedAt) / 1000));
        if (conference != null) conference.leave(this);
        setState(State.End, message);
        release();
    }

    private void release() {
        core.releaseCall(this);
        setState(State.Released, "Call released");
    }
}
