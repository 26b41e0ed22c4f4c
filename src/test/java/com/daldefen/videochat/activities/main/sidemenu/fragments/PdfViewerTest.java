/*
 * Checks that PdfViewerFragment opens a PDF handed over as a chat message's Content. The test
 * writes a one-page PDF to the cache directory, places its Content in the activity-scoped
 * SharedViewModel, and then navigates to the viewer. The pager is expected to have one page, and
 * the top bar to show the file name. ShadowPdfProcessor takes the processor's place under
 * Robolectric.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.daldefen.videochat.R;
import com.daldefen.videochat.activities.main.files.fragments.PdfViewerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Content;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.item.viewmodel.SharedViewModel;

/** A PDF file of a chat message opens in the PDF viewer, its name in the top bar. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPdfProcessor.class)
public class PdfViewerTest extends MenuHost {

    /** A one-page PDF. */
    public static byte[] pdf() {
        // The catalog (object 1), the page tree (object 2) and a single page (object 3); /Count 1
        // matches the one page that the pager must show.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        // Each object's byte offset is recorded for the xref table; the text is ASCII, so a
        // character count equals a byte count.
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // The header "%PDF-1.4\n" is 9 characters long, so object 1 starts at offset 9.
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        // The cross-reference table has objects.length + 1 entries (4), because entry 0 is the
        // standard free entry with generation 65535.
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            // Entries use the standard fixed width: a ten-digit offset, a five-digit generation
            // and "n", ending with space and newline.
            out.append(String.format("%010d 00000 n \n", offset));
        }
        // startxref holds the offset of the "xref" keyword, taken before the table was added.
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    public void pdfFileOpensInThePdfViewer() throws Exception {
        open(R.id.csCenterFragment);
        File file = new File(app.getCacheDir(), "doc.pdf");
        Files.write(file.toPath(), pdf());
        Content content = new Content();
        content.setName("doc.pdf");
        content.setFilePath(file.getPath());
        // The content is set on the activity-scoped model before navigating, so the viewer finds
        // it when it is created.
        new ViewModelProvider(activity).get(SharedViewModel.class).getContent().setValue(content);
        host.getNavController().navigate(R.id.pdfViewerFragment);
        waitFor(() -> current() instanceof PdfViewerFragment && current().getView() != null);
        ViewPager2 pager = current().requireView().findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getAdapter().getItemCount());
        // The top bar is a child fragment whose root view is itself the TextView.
        TextView topBar = (TextView) current().getChildFragmentManager().findFragmentById(R.id.topBarContainer).requireView();
        assertEquals("doc.pdf", topBar.getText().toString());
    }
}
