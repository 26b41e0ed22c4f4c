/*
 * Covers the text viewer opened from the csCenter screen. One test writes a file to the cache
 * directory, puts a Content pointing at it into the activity-scoped SharedViewModel, navigates to
 * the viewer, and waits for the file's text to appear. The other navigates with no content and
 * waits for the viewer to return to the previous screen on its own.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.files.fragments.TextViewerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Content;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import app.item.viewmodel.SharedViewModel;

/** A text file of a chat message opens in the text viewer. */
@RunWith(RobolectricTestRunner.class)
public class TextViewerTest extends MenuHost {

    @Test
    public void textFileOpensInTheTextViewer() throws Exception {
        open(R.id.csCenterFragment);
        File file = new File(app.getCacheDir(), "note.txt");
        Files.write(file.toPath(), "hello from a file".getBytes("UTF-8"));
        Content content = new Content();
        content.setName("note.txt");
        content.setFilePath(file.getPath());
        // The content is set before navigation, so it is already in the model when the viewer is
        // created.
        new ViewModelProvider(activity).get(SharedViewModel.class).getContent().setValue(content);
        host.getNavController().navigate(R.id.textViewerFragment);
        waitFor(() -> current() instanceof TextViewerFragment && current().getView() != null);
        // Child 1 of the viewer's root is the TextView that shows the file's text.
        TextView text = (TextView) ((ViewGroup) current().requireView()).getChildAt(1);
        waitFor(() -> "hello from a file".contentEquals(text.getText()));
    }

    @Test
    public void viewerWithoutContentGoesBack() {
        open(R.id.csCenterFragment);
        host.getNavController().navigate(R.id.textViewerFragment);
        // The viewer is reached first; the wait then checks that it returns to csCenterFragment
        // without any user action.
        assertEquals(R.id.textViewerFragment, host.getNavController().getCurrentDestination().getId());
        waitFor(() -> host.getNavController().getCurrentDestination().getId() == R.id.csCenterFragment);
    }
}
