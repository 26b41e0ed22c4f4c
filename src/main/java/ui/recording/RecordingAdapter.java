/*
 * Shows recordings in a selectable list grouped by day. Each row binds a PlayerPresenter to a
 * data-binding layout, and a date header view is built for the first row of each day. A row click
 * toggles selection while selection mode is on. The play control toggles playback and attaches the
 * adapter's shared video surface when the recording has video.
 */
package ui.recording;

import app.adapter.BaseSelectionAdapter;

import app.adapters.CurrencyFormatterHolder;
import app.adapters.HeaderAdapter;

import app.item.viewmodel.SelectionViewModel;

import app.recording.PlayerPresenter;

import app.resources.ResourceIds2;
import app.resources.ResourceIdsMain;

import app.ui.binding.SeekBarItemBinding;
import app.ui.binding.TitleBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

public final class RecordingAdapter extends BaseSelectionAdapter implements HeaderAdapter {
    /**
     * Set through setVideoSurface and read only when play is tapped, so a surface set after
     * binding is still used; it is null until set.
     */
    private TextureView videoSurface;
    private final LifecycleOwner viewLifecycleOwner;

    public RecordingAdapter(SelectionViewModel selectionVM, LifecycleOwner viewLifecycleOwner) {
        super(selectionVM, new RecordingDiffCallback());
        this.viewLifecycleOwner = viewLifecycleOwner;
    }

    /**
     * Checks today before yesterday and falls back to a full formatted date for older days.
     */
    private final String formatDate(Context context, long date) {
        CurrencyFormatterHolder.Companion formatter = CurrencyFormatterHolder.instance;
        if (formatter.isToday(date, false)) {
            return context.getString(ResourceIdsMain.today);
        }
        if (formatter.isYesterday(date, false)) {
            return context.getString(ResourceIdsMain.yesterday);
        }
        // mask 2: the second argument takes its default value
        return CurrencyFormatterHolder.Companion.formatDate$default(formatter, date, false, true, false, false, false, 2, null);
    }

    @Override
    public View createHeaderView(Context context, int position) {
        String title = formatDate(context, ((PlayerPresenter) getItem(position)).getDate().getTime());
        // Inflated with no parent and left unattached, so the caller decides where the returned
        // view goes.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIds2.dateHeader, null, false);
        TitleBinding binding = (TitleBinding) inflated;
        binding.titleText.setText(title);
        // Forces the title into the view now rather than on the next frame.
        binding.executePendingBindings();
        View view = binding.getRoot();
        return view;
    }

    // A header is shown above the first recording of each day.
    @Override
    public boolean isHeader(int position) {
        // Out-of-range positions report no header.
        if (position >= getItemCount()) {
            return false;
        }
        Date currentDate = ((PlayerPresenter) getItem(position)).getDate();
        // Row 0 always gets a header; a later row gets one only when its day differs from the row
        // above. Example: the dates Mon, Mon, Tue give headers at rows 0 and 2.
        if (position - 1 >= 0) {
            Date priorDate = ((PlayerPresenter) getItem(position - 1)).getDate();
            if (CurrencyFormatterHolder.instance.isSameDay(currentDate, priorDate)) {
                return false;
            }
        }
        return true;
    }

    public final void setVideoSurface(TextureView textureView) {
        videoSurface = textureView;
    }

    /**
     * The cast holds because every holder comes from onCreateViewHolder below.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind((PlayerPresenter) getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), ResourceIds2.recordingItem, parent, false);
        SeekBarItemBinding binding = (SeekBarItemBinding) inflated;
        return new ViewHolder(binding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final SeekBarItemBinding binding;

        public ViewHolder(SeekBarItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The listeners are rebuilt on every bind, so they capture the current recording.
         */
        public final void bind(PlayerPresenter recording) {
            SeekBarItemBinding binding = this.binding;
            binding.setSettingsModel(recording);
            binding.setLifecycleOwner(viewLifecycleOwner);
            binding.setProgressValue(getBindingAdapterPosition());
            binding.setOptionModel(getSelectionViewModel());
            binding.setFirstClickListener(view -> {
                // Boolean.TRUE.equals treats a null selection-mode value as off.
                if (Boolean.TRUE.equals(getSelectionViewModel().getSelectionMode().getValue())) {
                    // The position is read at click time rather than captured, so it follows any
                    // moves since bind.
                    getSelectionViewModel().toggleSelection(getBindingAdapterPosition());
                }
            });
            binding.setSecondClickListener(view -> {
                // A null playing value counts as paused, so the tap starts playback.
                if (Boolean.TRUE.equals(recording.getPlaying().getValue())) {
                    recording.pause();
                } else {
                    recording.play();
                    // The surface is attached only after play starts, and only for recordings with
                    // video.
                    if (recording.hasVideo()) {
                        recording.attachVideoSurface(videoSurface);
                    }
                }
            });
            // Applies the bindings immediately, so a recycled row never shows the previous
            // recording for a frame.
            binding.executePendingBindings();
        }
    }
}
