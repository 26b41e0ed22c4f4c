/*
 * Shows a list of text choices and reports taps through itemClicks as an adapter position.
 * setItems replaces the whole list and redraws every row. Observers then map the posted position
 * back to a choice with getItems. Positions are published with setValue, so taps arrive on the
 * main thread.
 */
package postlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.daldefen.videochat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of a popup or category list (posts' categories, the video grid's filter, the post
 * editor's categories); a tap posts the chosen position.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    /**
     * Starts empty, so the count is 0 before setItems.
     */
    private List<String> items = new ArrayList<>();
    private final MutableLiveData<Integer> clicks = new MutableLiveData<>();

    public void setItems(List<String> items) {
        // Keeps the caller's list itself, so the caller's later changes show after the next
        // notify.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Hands out the read-only LiveData type, so only this adapter posts clicks.
     */
    public LiveData<Integer> itemClicks() {
        return clicks;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
        // The position is read at tap time; setValue notifies even when the same position is
        // tapped twice.
        holder.itemView.setOnClickListener(v -> clicks.setValue(holder.getAbsoluteAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        MenuViewHolder(View view) {
            super(view);
        }
    }
}
