/*
 * Builds a VolumeObserver from its parts; register() must still be called to start reports.
 */
package volume;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {

    public VolumeObserver create(Handler handler, Context context, VolumeFraction calculator, VolumeListener listener) {
        return new VolumeObserver(handler, context, calculator, listener);
    }

}
