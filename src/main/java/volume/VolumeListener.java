/*
 * Receives volume fractions from VolumeObserver, always in the range 0 to 1.
 */
package volume;

public interface VolumeListener {

    void onVolumeChanged(float volume);
}
