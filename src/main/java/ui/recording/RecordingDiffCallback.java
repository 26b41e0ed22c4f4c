/*
 * Compares recordings for DiffUtil. The untyped overrides cast both items and hand them to the
 * typed overloads.
 */
package ui.recording;

import androidx.recyclerview.widget.DiffUtil;

import app.recording.PlayerPresenter;

final class RecordingDiffCallback extends DiffUtil.ItemCallback {
    public RecordingDiffCallback() {}

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return areItemsTheSame((PlayerPresenter) oldItem, (PlayerPresenter) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return areContentsTheSame((PlayerPresenter) oldItem, (PlayerPresenter) newItem);
    }

    /**
     * Returns false for every pair, so DiffUtil reports each change as removals and insertions,
     * never as moves or in-place updates.
     */
    public boolean areItemsTheSame(PlayerPresenter oldItem, PlayerPresenter newItem) {
        return false;
    }

    public boolean areContentsTheSame(PlayerPresenter oldItem, PlayerPresenter newItem) {
        return oldItem.compareTo(newItem) == 0;
    }
}
