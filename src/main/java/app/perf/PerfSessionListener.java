/*
 * Declares one callback that receives a PerfSession when a session change is reported.
 */
package app.perf;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionListener {

    void onSessionChanged(PerfSession perfSession);

}
