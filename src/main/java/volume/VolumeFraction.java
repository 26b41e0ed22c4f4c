/*
 * Turns a stream volume and its maximum into a fraction clamped to the range 0 to 1.
 */
package volume;

public class VolumeFraction {

    public float computeRatio(int currentVolume, int maxVolume) {
        // Non-positive inputs give 0; 7 of 15 gives about 0.47, and 20 of 15 clamps to 1.
        if (maxVolume > 0 && currentVolume > 0) {
            var volume = (float) currentVolume / maxVolume;
            if (volume > 1.0f) {
                volume = 1.0f;
            }
            return volume;
        }
        return 0.0f;
    }
}
