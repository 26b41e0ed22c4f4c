/*
 * Abstract data-binding base for a card with left and right panels, an avatar, name, title,
 * subtitle and status texts, and a barrier. Each view is exposed as a public final field set once
 * in the constructor. The four abstract setters take two click listeners, a ChatRoomViewModel and
 * a showing flag, and the protected fields are left for a concrete subclass to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.daldefen.videochat.views.MarqueeTextView;

import app.chat.ChatRoomViewModel;

public abstract class CardPanelBinding extends ViewDataBinding {
    
    public final Barrier mBarrier;
    public final RelativeLayout mLeftPanel;
    public final ImageView mAvatar;
    public final RelativeLayout mRightPanel;
    public final MarqueeTextView mNameText;
    public final TextView mSubtitle;
    public final TextView mStatus;
    public final MarqueeTextView mTitleText;
    protected View.OnClickListener mOnRootClick;
    protected View.OnClickListener mOnActionClick;
    protected ChatRoomViewModel mProfile;
    protected Boolean mShowing;
    
    /**
     * The int goes to ViewDataBinding as its count of observable slots, and the views follow in
     * field order.
     */
    protected CardPanelBinding(Object component, View root, int id, Barrier bar,
            RelativeLayout panel1, ImageView image, RelativeLayout panel2,
            MarqueeTextView text1, TextView text2, TextView text3,
            MarqueeTextView text4) {
        super(component, root, id);
        this.mBarrier = bar;
        this.mLeftPanel = panel1;
        this.mAvatar = image;
        this.mRightPanel = panel2;
        this.mNameText = text1;
        this.mSubtitle = text2;
        this.mStatus = text3;
        this.mTitleText = text4;
    }
    
    public abstract void setOnItemClick(View.OnClickListener data);
    
    public abstract void setOnActionClick(View.OnClickListener data);
    
    public abstract void setProfile(ChatRoomViewModel data);
    
    public abstract void setShowing(Boolean data);
}
