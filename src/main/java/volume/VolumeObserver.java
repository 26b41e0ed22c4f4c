/*
 * Reports the music stream's volume, as a fraction, to a listener whenever system settings change.
 * register() reads the volume, reports it at once and then subscribes; each onChange recomputes
 * the fraction and reports it only when it differs from lastVolume, the last value sent.
 * unregister() ends the subscription.
 */
package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {

    private final Context context;
    private final VolumeFraction fractionCalculator;
    private final AudioManager audioManager;
    private final VolumeListener listener;
    private float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeFraction fractionCalculator, VolumeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.fractionCalculator = fractionCalculator;
        this.listener = listener;
    }

    private float currentVolume() {
        var volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        var maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return fractionCalculator.computeRatio(volume, maxVolume);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        var newVolume = currentVolume();
        // Any system setting change triggers onChange, so fractions equal to the last one are
        // dropped without a report.
        if (hasVolumeChanged(newVolume)) {
            lastVolume = newVolume;
            notifyListener();
        }
    }

    public void register() {
        // lastVolume is set before notifying, so the first onChange compares against the value
        // just reported.
        lastVolume = currentVolume();
        notifyListener();
        // With notifyDescendants set to true, changes under any Settings.System path reach this
        // observer.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    private boolean hasVolumeChanged(float newVolume) {
        return newVolume != lastVolume;
    }

    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }
}
