/*
 * Replaces the hidden PdfProcessor so that PdfRenderer can open documents under Robolectric.
 * create reads the whole file once and counts its page objects, and getNumPages reports that
 * count. Every page has the same fixed size, and rendering, retain, release and destroy do
 * nothing, so a renderer sees the right number of pages but blank bitmaps.
 */
package com.daldefen.videochat.activities.main.sidemenu.fragments;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.RenderParams;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * PdfRenderer's document reader for tests: Robolectric lacks pdfium, the native library behind
 * it. This one counts the page objects of the file and draws nothing.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor")
public class ShadowPdfProcessor {
    /**
     * Set only by create; it stays 0 until create has run.
     */
    private int pages;

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        // ISO-8859-1 maps every byte to exactly one char, so binary streams inside the PDF never
        // fail to decode and the regex sees the raw bytes.
        String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        // The negative lookahead skips "/Type /Pages", the page-tree node, so only leaf pages
        // count; one tree node plus three pages gives 3.
        Matcher page = Pattern.compile("/Type\\s*/Page(?!s)").matcher(text);
        while (page.find()) {
            pages++;
        }
        // A file with no page objects surfaces to the caller as an IOException, the error create
        // already declares.
        if (pages == 0) {
            throw new IOException("not a PDF");
        }
    }

    @Implementation
    protected int getNumPages() {
        return pages;
    }

    @Implementation
    protected int getPageWidth(int index) {
        // Every page reports 200 by 100, whatever the index.
        return 200;
    }

    @Implementation
    protected int getPageHeight(int index) {
        return 100;
    }

    @Implementation
    protected void retainPage(int index) {
    }

    @Implementation
    protected void releasePage(int index) {
    }

    @Implementation
    protected void renderPage(int index, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean forPrint) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }
}
