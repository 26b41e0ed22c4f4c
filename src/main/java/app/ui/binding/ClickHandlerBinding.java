/*
 * Binds a MessageItem to a row of two image views, a title text, a subtitle text and an action
 * icon. setItem() sets bit 1 and invalidateAll() sets bit 2. executeBindings() rebinds every
 * item-driven view under mask 3 and reattaches the action icon's listener only under bit 2. The
 * icon's listener is a ClickHandler that calls back into onClick(), which forwards the tap to the
 * current item. No LiveData is observed, so the views change only when the item is set again or
 * everything is invalidated.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.resources.DrawableIds;
import callback.ClickHandler;
import chat.MessageItem;
import androidx.appcompat.content.res.AppCompatResources;
import app.bindingadapters.TextBindingAdapter;

public class ClickHandlerBinding extends ActionBinding
        implements ClickHandler.ClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final RelativeLayout mRoot;
    private final ImageView mImageView;
    private final TextView mTitleText;
    private final ImageView mIconView;
    private final TextView mSubtitleText;
    private final ImageView mActionIcon;
    /**
     * Created once in the constructor and attached to the action icon whenever bit 2 is set;
     * setItem() alone does not reattach it.
     */
    private final View.OnClickListener mClickListener;

    public ClickHandlerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component,
                root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    // No observed fields.
    @Override
    protected boolean onFieldChange(int index, Object ref, int id) {
        return false;
    }

    @Override
    public boolean setVariable(int id, Object src) {
        if (43 == id) {
            setItem((MessageItem) src);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 1 falls in mask 3, so the next pass re-reads every item property. The action listener,
     * which needs bit 2, is left as it is.
     */
    public void setItem(MessageItem data) {
        this.mItem = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void onClick(int position, View view) {
        MessageItem messageItem = mItem;
        if (messageItem != null) {
            messageItem.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageItem item = this.mItem;
        int subtitleVisibility = 0;
        boolean isForm;
        boolean hasIcon;
        boolean isHyperlink;
        String avatarUrl;
        String title;
        int imageViewVisibility;
        int titleTextVisibility;
        // Mask 3 covers the item bit and the full-rebind bit. A null item reads as not a form,
        // with no icon, not a hyperlink, and a null title and avatar URL.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                isForm = item.isForm();
                title = item.getTitle();
                hasIcon = item.hasIcon();
                isHyperlink = item.isHyperlink();
                avatarUrl = item.getAvatarUrl();
            } else {
                isForm = false;
                hasIcon = false;
                isHyperlink = false;
                title = null;
                avatarUrl = null;
            }
            if ((dirtyFlags & 3) != 0) {
                // Of the branch bits set here, only 1024 is tested again; 8224, 4112, 512, 256 and
                // 2048 only record the choice.
                dirtyFlags |= isForm ? 8224 : 4112;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasIcon ? 512 : 256;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isHyperlink ? 2048 : 1024;
            }
            imageViewVisibility = isForm ? 0 : 8;
            // Both visibilities use hasIcon as the item reports it. A form is forced to count as
            // having an icon only afterwards, so a form without an icon still hides the title text
            // and the icon view.
            titleTextVisibility = hasIcon ? 0 : 8;
        } else {
            imageViewVisibility = 0;
            titleTextVisibility = 0;
            isForm = false;
            hasIcon = false;
            isHyperlink = false;
            avatarUrl = null;
            title = null;
        }
        // Bit 1024 marks an item that is not a hyperlink.
        Drawable bgDrawableFromResId;
        if ((dirtyFlags & 1024) != 0) {
            boolean isSubtitle;
            if (item != null) {
                isSubtitle = item.isSubtitle();
            } else {
                isSubtitle = false;
            }
            if ((dirtyFlags & 1024) != 0) {
                dirtyFlags |= isSubtitle ? 128 : 64;
            }
            // A non-hyperlink item gets the subtitle drawable when isSubtitle() is true and the
            // default drawable otherwise.
            bgDrawableFromResId = AppCompatResources.getDrawable(this.mSubtitleText.getContext(),
                    isSubtitle ? DrawableIds.subtitleIcon : DrawableIds.defaultIcon);
        } else {
            bgDrawableFromResId = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // A form counts as having an icon here, so the subtitle is hidden when the item is a
            // form or has an icon. Example: a plain item with no icon shows only the subtitle,
            // while a form with no icon shows only the image view.
            if (isForm) {
                hasIcon = true;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasIcon ? 8 : 4;
            }
            subtitleVisibility = hasIcon ? 8 : 0;
        }
        if ((dirtyFlags & 3) != 0) {
            if (isHyperlink) {
                // A hyperlink overrides the earlier choice, so the drawable priority is hyperlink,
                // then subtitle, then default.
                bgDrawableFromResId = AppCompatResources.getDrawable(this.mSubtitleText.getContext(), DrawableIds.hyperlinkIcon);
            }
        } else {
            bgDrawableFromResId = null;
        }
        if ((dirtyFlags & 3) != 0) {
            mImageView.setVisibility(imageViewVisibility);
            // Both image views load the same avatar URL and both text views get the same title;
            // the visibilities decide which of them shows.
            BindingAdapters.loadImage(mImageView, avatarUrl);
            mTitleText.setVisibility(titleTextVisibility);
            TextBindingAdapter.setText(mTitleText, title);
            mIconView.setVisibility(titleTextVisibility);
            BindingAdapters.loadImage(mIconView, avatarUrl);
            mSubtitleText.setVisibility(subtitleVisibility);
            TextBindingAdapter.setText(mSubtitleText, title);
            TextBindingAdapter.setDrawable(mSubtitleText, bgDrawableFromResId);
        }
        if ((dirtyFlags & 2) != 0) {
            mActionIcon.setOnClickListener(mClickListener);
        }
    }

    private ClickHandlerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        mImageView = (ImageView) bindings[1];
        mImageView.setTag(null);
        mTitleText = (TextView) bindings[2];
        mTitleText.setTag(null);
        mIconView = (ImageView) bindings[3];
        mIconView.setTag(null);
        mSubtitleText = (TextView) bindings[4];
        mSubtitleText.setTag(null);
        mActionIcon = (ImageView) bindings[5];
        mActionIcon.setTag(null);
        setRootTag(root);
        // Must be created after setRootTag(root) and before invalidateAll(), since the first rebind attaches it. The 1
        // is passed back as the position to handleClick.
        mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
}
