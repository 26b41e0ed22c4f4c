/*
 * Adapts an emoji picker's Consumer to Callback.insertText and adds the sourceId fixed at
 * construction, so one callback can serve several pickers. The item is passed on unchanged.
 */
package callback;

import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiViewItem;

/** The generated emoji-picked listener of data binding: forwards the picked emoji with its source id. */
public final class ClickDelegate implements Consumer<EmojiViewItem> {
    final Callback mListener;
    final int mSourceId;

    public ClickDelegate(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void accept(EmojiViewItem item) {
        mListener.insertText(mSourceId, item);
    }

    public interface Callback {
        void insertText(int sourceId, EmojiViewItem item);
    }
}
