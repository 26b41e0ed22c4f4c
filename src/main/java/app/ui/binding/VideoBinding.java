/*
 * Binds a video screen to a VideoPlaylistViewModel: the fragment container is hidden while the
 * model's emptyState LiveData is true, and clicks on the video view call the model's onClick. The
 * model's LiveData is observed through one local field. setPlaylist and LiveData changes set bits
 * and request a rebind, and executeBindings reapplies only what those bits cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import media.VideoPlaylistViewModel;

public class VideoBinding extends AbstractVideoBinding implements ClickHandler.ClickCallback {

    private static final IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings fills its three slots from binding tags only: 0 root, 1 fragment
     * container, 2 video view.
     */
    private static final SparseIntArray viewsWithIds = null;
    // bits of pending rebinds
    private long dirtyFlags = -1L;
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public VideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private VideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.fragment.app.FragmentContainerView) bindings[1], (android.widget.VideoView) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fragmentContainer.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit map: 0x1 emptyState LiveData, 0x2 playlist model, 4 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLifecycleChange((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Receives the emptyState LiveData; field id 0 sets bit 0x1.
     */
    private boolean onLifecycleChange(MutableLiveData lifecycleOwner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 193 sets the playlist; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (193 == variableId) {
            setPlaylist((VideoPlaylistViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x2 so the next pass registers against the new model's emptyState.
     */
    @Override
    public void setPlaylist(@Nullable VideoPlaylistViewModel Playlist) {
        this.playlist = Playlist;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }


    /**
     * Reads playlist at click time and ignores the id and view; a null model drops the click.
     */
    @Override
    public final void onClick(int id, View view) {
        VideoPlaylistViewModel vm = playlist;
        if (vm != null) {
            vm.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes made during the pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoPlaylistViewModel model = this.playlist;
        int modelViewEmptyView = 0;
        LiveData modelEmptyStateGetValue = null;
        boolean modelEmptyStateGetValueBoolean = false;
        Boolean modelEmptyStateGetValueJavaLangBoolean = null;

        // Visibility here is the reverse of the other bindings: emptyState true gives GONE, while
        // false or a null anywhere along the chain unboxes to false and gives VISIBLE, so the
        // container shows before any model is set.
        if (((0x7L & dirtyFlags) != 0)) {

            if (model != null) {
                // read playlist.emptyState
                modelEmptyStateGetValue = model.getEmptyState();
            }
            updateLiveDataRegistration(0, modelEmptyStateGetValue);


            if (modelEmptyStateGetValue != null) {
                modelEmptyStateGetValueJavaLangBoolean = (Boolean) modelEmptyStateGetValue.getValue();
            }
            modelEmptyStateGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelEmptyStateGetValueJavaLangBoolean);
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelEmptyStateGetValueBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read playlist.emptyState.getValue() ? View.GONE : View.VISIBLE
            modelViewEmptyView = ((modelEmptyStateGetValueBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        if ((0x7L & dirtyFlags) != 0) {

            this.fragmentContainer.setVisibility(modelViewEmptyView);
        }
        // The listener field is final, so it is attached only on the full rebind.
        if ((0x4L & dirtyFlags) != 0) {

            this.videoView.setOnClickListener(clickListener);
        }
    }

}
