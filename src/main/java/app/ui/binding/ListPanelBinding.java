/*
 * Binds a panel with a preview TextureView, an image button and an empty-list message to a
 * VideoViewModel and two listeners. The touch listener, click listener and view model setters set
 * bits 4, 8 and 16. The items and video-visibility LiveData set bits 1 and 2 through
 * onFieldChange(), and invalidateAll() sets 32. executeBindings() takes the flags atomically,
 * recomputes only the values whose masks are hit and applies them, so each view changes only when
 * something it depends on has changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.BindingAdapters;
import app.resources.ResourceIds;
import app.video.VideoViewModel;

import java.util.ArrayList;

public class ListPanelBinding extends VideoListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    private long dirtyFlags;

    private final ImageView imageView4;

    private final TextView textView14;

    private final RelativeLayout relativeLayout2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // These four views are only handed to the superclass; executeBindings() here sets none of
        // them.
        sparseIntArray.put(ResourceIds.panel_layout, 4);
        VIEWS_WITH_IDS.put(ResourceIds.panel_image, 5);
        VIEWS_WITH_IDS.put(ResourceIds.fragment_container, 6);
        VIEWS_WITH_IDS.put(ResourceIds.list_view, 7);
    }

    public ListPanelBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the view count, so the returned array covers indices 0 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, ListPanelBinding.INCLUDES, ListPanelBinding.VIEWS_WITH_IDS));
    }

    private ListPanelBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 2 is the number of observed LiveData slots. previewTexture comes from index 3 and is the
        // only superclass view this class updates.
        super(bindingComponent, view, 2, (ImageView)objArr[5], (FragmentContainerView)objArr[6], (TextureView)objArr[3], (RecyclerView)objArr[7], (LinearLayout)objArr[4]);
        this.dirtyFlags = -1L;
        this.relativeLayout2 = (RelativeLayout)objArr[0];
        this.relativeLayout2.setTag(null);
        this.imageView4 = (ImageView)objArr[1];
        this.imageView4.setTag(null);
        this.textView14 = (TextView)objArr[2];
        this.textView14.setTag(null);
        this.previewTexture.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Flag bit 2 is tied to observed slot 1, but in executeBindings() slot 1 holds video visibility, not the
     * item list.
     */
    private boolean onItemsChanged(final MutableLiveData androidxLifecycleGLiveData, final int n) {
        if (n == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flag bit 1 is tied to observed slot 0, which in executeBindings() holds the items list.
     */
    private boolean onLoadingChanged(final MutableLiveData androidxLifecycleGLiveData, final int n) {
        if (n == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 is the initial-bind flag and is part of every mask tested in executeBindings(), so the
            // first pass applies all of the views.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                return this.onLoadingChanged((MutableLiveData)o, n2);
            }
            case 1: {
                return this.onItemsChanged((MutableLiveData)o, n2);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepted ids are 192 (touch listener), 54 (click listener) and 193 (view model). Any
        // other id returns false.
        if (192 == i) {
            this.setTouchListener((View.OnTouchListener)obj);
        } else if (54 == i) {
            this.setClickListener((View.OnClickListener)obj);
        } else {
            if (193 != i) {
                return false;
            }
            this.setViewModel((VideoViewModel)obj);
        }
        return true;
    }

    @Override
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setTouchListener(View.OnTouchListener onTouchListener) {
        this.touchListener = onTouchListener;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void setViewModel(VideoViewModel aVar) {
        this.viewModel = aVar;
        synchronized(this) {
            // Bit 16 is in both the items mask 0x31 and the video mask 0x32, so a new view model
            // re-reads and re-registers both LiveData.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long f;
        synchronized(this) {
            f = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnTouchListener touchListener = this.touchListener;
        final View.OnClickListener clickListener = this.clickListener;
        final VideoViewModel viewModel = this.viewModel;
        int visibility;
        boolean hasPages;
        int visibility2;

        // 数据绑定

        if ((0x33L & f) != 0x0L) {
            long l = f & 0x31L;

            if (l != 0L) {
                LiveData items;
                if (viewModel != null) {
                    items = viewModel.getItems();
                } else {
                    items = null;
                }

                // Slot 0 follows the items LiveData. With a null view model it registers null,
                // which drops any earlier observation.
                updateLiveDataRegistration(0, items);

                ArrayList list;
                if (items != null) {
                    list = (ArrayList) items.getValue();
                } else {
                    list = null;
                }

                boolean empty;
                if (list != null) {
                    empty = list.isEmpty();
                } else {
                    // A null list counts as not empty, so the message stays GONE and the image
                    // stays enabled. For example, an empty list gives message VISIBLE (0) and a
                    // disabled image, while a list of 3 entries gives GONE (8) and an enabled
                    // image.
                    empty = false;
                }

                if (l != 0L) {
                    // These high bits record the branch only in the local copy; dirtyFlags was
                    // already cleared.
                    f |= empty ? 0x200L : 0x100L;
                }

                hasPages = !empty;
                visibility2 = empty ? 0 : 8;
            } else {
                hasPages = false;
                visibility2 = 0;
            }


            l = f & 0x32L;


            if (l != 0L) {
                LiveData videoVisible;
                if (viewModel != null) {
                    videoVisible = viewModel.getVideoVisible();
                } else {
                    videoVisible = null;
                }

                updateLiveDataRegistration(1, videoVisible);

                // A null or unset value unboxes to false, which hides the preview (GONE, 8).
                boolean showVideo = ViewDataBinding.safeUnbox(videoVisible != null ? (Boolean) videoVisible.getValue() : null);

                if (l != 0L) {
                    f |= showVideo ? 0x80L : 0x40L;
                }

                visibility = showVideo ? 0 : 8;
            } else {
                visibility = 0;
            }
        } else {
            visibility = 0;
            hasPages = false;
            visibility2 = 0;
        }

        if ((0x28L & f) != 0x0L) {
            // 0x28 fires on the click bit 8 or the initial bit 32, so the handler is attached on
            // the first pass even when it is null.
            this.imageView4.setOnClickListener(clickListener);
        }

        if ((0x31L & f) != 0x0L) {
            this.imageView4.setEnabled(hasPages);
            this.textView14.setVisibility(visibility2);
        }

        if ((0x24L & f) != 0x0L) {
            // Fires on bit 4 or 32. A touch-listener change updates no other view.
            BindingAdapters.setTouchListener(this.previewTexture, touchListener);
        }

        if ((f & 0x32L) != 0x0L) {
            // Applied on bit 2, 16 or 32, so an items-only change (bit 1) leaves the preview's
            // visibility untouched.
            this.previewTexture.setVisibility(visibility);
        }
    }
}
