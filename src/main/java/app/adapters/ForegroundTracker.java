/*
 * Counts the activities that are resumed and turns that count into foreground and background
 * signals for the app's core context. Each lifecycle callback updates the count and then calls
 * updateState. A rise above zero reports foreground at once and cancels any pending stop. A drop
 * to zero schedules a StopTask, which reports background after two seconds only if nothing resumed
 * in between. The callbacks synchronize on the tracker, while the task checks its state under the
 * CoreManager lock.
 */
package app.adapters;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.daldefen.videochat.AppApplication;

import java.util.ArrayList;

import org.linphone.core.tools.service.AndroidDispatcher;
import org.linphone.core.tools.service.CoreManager;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds the activities the callbacks have seen; a pause is only counted for an activity
     * already in this list.
     */
    private final ArrayList<Activity> activities;
    private boolean isForeground;
    private int resumedCount;
    private ForegroundTracker.StopTask pendingStop;
    public ForegroundTracker() {
        this.activities = new ArrayList();
    }
    private final void updateState() {
        // No activity is resumed but the app is still in the foreground, so the switch to
        // background is delayed rather than made at once.
        if (this.resumedCount == 0) {
            if (this.isForeground) {
                this.scheduleStop();
            }
        } else if (this.resumedCount > 0) {
            if (!this.isForeground) {
                this.isForeground = true;
                this.notifyForeground();
            }

            if (this.pendingStop != null) {
                StopTask task = this.pendingStop;
                task.cancel();
                this.pendingStop = null;
            }
        }

    }
    private final void notifyBackground() {
        AppApplication.instance.getCoreContext().onEnterBackground();
    }
    private final void notifyForeground() {
        AppApplication.instance.getCoreContext().onEnterForeground();
    }
    private final void scheduleStop() {
        // Marks the previous task as cancelled so that only the newest one can report background.
        if (this.pendingStop != null) {
            StopTask task = this.pendingStop;
            task.cancel();
        }

        this.pendingStop = new StopTask();
        AndroidDispatcher.dispatchOnUIThreadAfter(this.pendingStop, 2000L);
    }
    public synchronized void onActivityCreated( Activity activity,  Bundle savedInstanceState) { if (!this.activities.contains(activity)) { this.activities.add(activity); }
    }
    public synchronized void onActivityDestroyed( Activity activity) { this.activities.remove(activity);
    }
    /**
     * A pause from an activity not yet seen is recorded without a decrement, so the count never
     * drops for a resume that was never counted.
     */
    public synchronized void onActivityPaused( Activity activity) { if (!this.activities.contains(activity)) { this.activities.add(activity); } else { this.resumedCount--; this.updateState(); }
    }
    public synchronized void onActivityResumed( Activity activity) { if (!this.activities.contains(activity)) { this.activities.add(activity); }
          this.resumedCount++; this.updateState();
    }
    public void onActivitySaveInstanceState( Activity activity,  Bundle outState) {
    }
    public void onActivityStarted( Activity activity) {
    }
    public void onActivityStopped( Activity activity) {
    }
    // Sends the core to background if no activity was resumed again before it runs
    public final class StopTask implements Runnable {
        private boolean cancelled;
        public void run() { if (CoreManager.isReady()) { CoreManager manager = CoreManager.instance(); synchronized(manager) { if (!this.cancelled && ForegroundTracker.this.resumedCount == 0 && ForegroundTracker.this.isForeground) { ForegroundTracker.this.isForeground = false; ForegroundTracker.this.notifyBackground(); } } } }
        public final void cancel() { this.cancelled = true; }
    }
}
