/*
 * Copies two array resource ids into public static fields at class initialization; the fields are
 * not final, so any code may reassign them.
 */
package app.resources;

import com.daldefen.videochat.R;

// Named resource ids, from the generated R.
public abstract class ArrayIds {
    public static int category_channel = R.array.category_channel;
    public static int qna_category = R.array.qna_category;

    // Named ids, from the generated R.
}
