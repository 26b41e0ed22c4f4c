// Stand-in for the Linphone SDK (org.linphone.core.CallLog): one entry of the call history.
package org.linphone.core;

public class CallLog {
    private final Call.Dir dir;
    private final Address fromAddress;
    private final Address toAddress;
    private final long startDate;
    private Call.Status status = Call.Status.Aborted;
    private int duration;

    CallLog(Call.Dir dir, Address from, Address to) {
        this.dir = dir;
        this.fromAddress = from;
        this.toAddress = to;
        this.startDate = System.currentTimeMillis() / 1000;
    }

    public Call.Dir getDir() { return dir; }

    public Call.Status getStatus() { return status; }

    void setStatus(Call.Status status) { this.status = status; }

    public Address getFromAddress() { return fromAddress; }

    public Address getToAddress() { return toAddress; }

    public Address getRemoteAddress() { return dir == Call.Dir.Outgoing ? toAddress : fromAddress; }

    /** Seconds since the epoch. */
    public long getStartDate() { return startDate; }

    /** Seconds in the connected state. */
    public int getDuration() { return duration; }

    void setDuration(int duration) { this.duration = duration; }
}
