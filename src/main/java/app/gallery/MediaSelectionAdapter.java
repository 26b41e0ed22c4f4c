/*
 * Shows PickerItem entries as icon-and-label rows and keeps one selected at a time. The selected
 * index lives in selectedPosition and the selected icon view in selectedView. Each bind recomputes
 * the icon's selected state from the index, and a click stores the new index, tells the listener,
 * then moves the selected flag from the old icon to the clicked one.
 */
package app.gallery;

import app.resources.ResourceIdsMain;

import app.data.PickerItem;

import app.ui.binding.IconLabelBinding;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class MediaSelectionAdapter extends ListAdapter {
    public static final Companion companion = new Companion();
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() { 
        public boolean hasSameId(PickerItem pickerItem, PickerItem pickerItem2) {
            // Identity is the label alone while contents use PickerItem.equals, so an item whose
            // label stays but whose other fields change is rebound in place rather than removed
            // and re-added.
            return Objects.equals(pickerItem.getLabel(), pickerItem2.getLabel());
        }
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return hasSameId((PickerItem) oldItem, (PickerItem) newItem);
        }
        public boolean hasSameContent(PickerItem pickerItem, PickerItem pickerItem2) {
            return Objects.equals(pickerItem, pickerItem2);
        }
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return hasSameContent((PickerItem) oldItem, (PickerItem) newItem);
        }
    };
    /**
     * The ImageView currently drawn as selected, or null; a click unselects it before selecting
     * the clicked icon.
     */
    private MediatorLiveData selectedView;
    private final MediaSelectionListener listener;
    /**
     * Absolute adapter position of the selected row; null until the first click, which bind treats
     * as no selection.
     */
    private final MutableLiveData selectedPosition;
    private final String tag;

    public interface MediaSelectionListener {
        void onItemSelected(int position);
    }

    public final class MediaItemViewHolder extends RecyclerView.ViewHolder {
        private final IconLabelBinding binding;
        public MediaItemViewHolder(IconLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public final void bind(PickerItem pickerItem) {
            this.binding.labelText.setText(pickerItem.getLabel());
            // The icon's selected state follows the stored position, not the holder's earlier item.
            Object selectedValue = getSelectedPosition().getValue();
            // For example, with a stored value of 2 only the row at absolute position 2 is drawn
            // selected; a null value selects none.
            boolean isSelected = selectedValue != null && ((Number) selectedValue).intValue() == getAbsoluteAdapterPosition();
            this.binding.iconImage.setSelected(isSelected);
            // Holders are reused, so a holder that last showed the selected row releases
            // selectedView when rebound to another row; otherwise a later click would unselect a
            // view now showing a different item.
            if (isSelected) {
                selectedView.setValue(this.binding.iconImage);
            } else if (Objects.equals(this.binding.iconImage, selectedView.getValue())) {
                selectedView.setValue(null);
            }
            // The click reads the holder's position when it happens, not when bound, so moved rows
            // report their current index.
            this.itemView.setOnClickListener(new View.OnClickListener() { 
                public final void onClick(View view) {
                    onItemClick(MediaSelectionAdapter.this, MediaItemViewHolder.this, view);
                }
            });
            // Applies pending binding changes immediately rather than on the next frame, so the
            // row is correct before layout.
            this.binding.executePendingBindings();
        }

        // Marks the clicked icon as selected and clears the previously selected one.
        private static final void onItemClick(MediaSelectionAdapter adapter, MediaItemViewHolder holder, View view) {
            // The index is stored before the listener runs, so the listener can read the new value
            // from getSelectedPosition.
            adapter.getSelectedPosition().setValue(Integer.valueOf(holder.getAbsoluteAdapterPosition()));
            adapter.getListener().onItemSelected(holder.getAbsoluteAdapterPosition());
            Object selectedValue = adapter.getSelectedPosition().getValue();
            Objects.requireNonNull(selectedValue);
            // The > -1 test skips a holder with no position (NO_POSITION is -1), and the equality
            // test makes a repeat click on the selected icon leave the flags unchanged.
            if (((Number) selectedValue).intValue() > -1 && !Objects.equals(holder.binding.iconImage, adapter.selectedView.getValue())) {
                Log.e(adapter.tag, "position : " + holder.getAbsoluteAdapterPosition());
                ImageView imageView = (ImageView) adapter.selectedView.getValue();
                // Null when no icon is selected yet, e.g. on the first click.
                if (imageView != null) {
                    imageView.setSelected(false);
                }
                holder.binding.iconImage.setSelected(true);
                adapter.selectedView.setValue(holder.binding.iconImage);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * The listener is called on every click, including repeat clicks on the already selected row.
     */
    public MediaSelectionAdapter(MediaSelectionListener mediaSelectionListener) {
        super(diffCallback);
        this.listener = mediaSelectionListener;
        this.tag = MediaSelectionAdapter.class.getSimpleName();
        this.selectedView = new MediatorLiveData();
        this.selectedPosition = new MediatorLiveData();
    }

    public final MediaSelectionListener getListener() {
        return this.listener;
    }

    public final MutableLiveData getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        ((MediaItemViewHolder) holder).bind((PickerItem) item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // DataBindingUtil inflates the iconLabel layout so it yields the IconLabelBinding the
        // holder needs; the cast assumes that layout generates this binding class.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), ResourceIdsMain.iconLabel, viewGroup, false);
        return new MediaItemViewHolder((IconLabelBinding) binding);
    }
}
