/*
 * Hands out a new VolumeFraction on each call.
 */
package volume;

public class VolumeFractionFactory {

    public VolumeFraction createCalculator() {
        return new VolumeFraction();
    }

}
