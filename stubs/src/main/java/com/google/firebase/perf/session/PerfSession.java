// Stand-in for Firebase Performance's PerfSession (com.google.firebase.perf.session), not served; the
// app only names the type.
package com.google.firebase.perf.session;

public class PerfSession {
    private final String sessionId;

    public PerfSession(String sessionId) { this.sessionId = sessionId; }

    public String sessionId() { return sessionId; }
}
