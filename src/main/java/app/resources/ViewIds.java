/*
 * Copies six view ids into public static fields on class initialization, so code can find these
 * views by name through this class; the fields are not final and can be reassigned.
 */
package app.resources;

import com.daldefen.videochat.R;

// Named resource ids, from the generated R.
public abstract class ViewIds {
    public static int buttonBar = R.id.buttonBar;
    public static int controlsLayout = R.id.controlsLayout;
    public static int firstBarrier = R.id.firstBarrier;
    public static int itemView = R.id.itemView;
    public static int secondBarrier = R.id.secondBarrier;
    public static int thirdBarrier = R.id.thirdBarrier;

    // Named ids, from the generated R.
}
