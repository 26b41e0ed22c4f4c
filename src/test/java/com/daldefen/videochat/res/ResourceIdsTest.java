/*
 * Robolectric check that the app.resources holder fields point at real resources of the app under
 * test. It inflates a layout through one field and looks up a view through another. It reads
 * pinned numeric fields as a string, a string array and a color. It also confirms that resource
 * names built as strings at run time resolve through Resources.getIdentifier.
 */
package com.daldefen.videochat.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.ResourceIds2;
import app.resources.ResourceIdsMain;
import app.resources.StringIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void holderFieldsFindTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        String pkg = context.getPackageName();

        // Named fields: the gallery page layout inflates and holds the image view it is read by.
        View page = LayoutInflater.from(context).inflate(ResourceIdsMain.mediaItem, null);
        // With a null parent the layout is inflated unattached, so findViewById searches only the
        // page's own tree.
        assertTrue(page.findViewById(ResourceIds.mediaImage) instanceof ImageView);

        // Pinned numeric fields keep their first-commit values and reach their resources.
        assertEquals("New users", context.getString(ResourceIds2.resId2132018260));
        assertEquals("Event", res.getStringArray(LayoutIds.layoutId7)[0]);
        // Context.getColor returns an ARGB int, so the expected value is written with its alpha
        // byte included.
        assertEquals(0xFFD32F2F, context.getColor(StringIds.stringId19));

        // Names the code builds at run time: WithdrawalFragment checks leave_radio_00..05, which
        // are the binding's radio buttons; ApiClient reports a parse error as net_result_error.
        assertEquals(ResourceIds.radioOption1, res.getIdentifier("leave_radio_00", "id", pkg));
        // getIdentifier returns 0 when no resource with that name and type exists, so any non-zero
        // result shows the name resolves.
        assertNotEquals(0, res.getIdentifier("net_result_error", "string", pkg));
    }
}
