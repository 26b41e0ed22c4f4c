/*
 * Binds a user profile screen's views to a UserInfoViewModel and a set of click listeners through
 * Android data binding. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock, reads
 * the view model's four LiveData sources (profile, user info, rating, reward availability),
 * derives texts, colors, drawables and visibilities, and writes only the views whose bits were
 * dirty. Each source is registered under a fixed local field id 0–3, so a change arriving through
 * onFieldChange sets the matching bit 0x1, 0x2, 0x4 or 0x8.
 */
package app.ui.binding;

import androidx.appcompat.content.res.AppCompatResources;

import app.bindingadapters.DrawableAdapter;

import app.bindingadapters.ViewAdapter;

import app.bindingadapters.ColorConverter;

import app.bindingadapters.TextBindingAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.daldefen.videochat.R;
import app.adapters.CallDetailsBindings;
import app.adapters.FormatUtil;
import app.adapters.BindingAdapters;
import app.data.UserInfo;
import app.viewmodel.UserInfoViewModel;

/**
 * The listener fields, mViewModel, cardSecondary, iconPrimary and iconSecondary are not declared
 * here and come from MainFragmentBinding. The views passed to its constructor are the id-only ones
 * mapped in sViewsWithIds, plus a few bound slots.
 */
public class NowPlayingItemBinding extends MainFragmentBinding {
  /**
   * Null because the layout maps no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 37–51 of the bindings array that mapBindings fills. These views carry
   * ids but no bound expressions, and the private constructor hands them to the superclass.
   */
  private static final SparseIntArray sViewsWithIds;

  // Bit set of bindings that still have to be re-evaluated
  private long mDirtyFlags = -1L;

  // views
  private final NestedScrollView rootScroll;

  private final RelativeLayout infoButton;

  /**
   * Receives the listener passed to setOnHeaderLongClick (bit 0x10).
   */
  private final CardView headerLongClickCard;

  private final TextView nickNameText;

  private final TextView sexLabelText;

  private final TextView summaryText;

  private final LinearLayout sexOneLayout;

  private final TextView pointsText;

  private final TextView mottoText;

  /**
   * Its click listener is enabled only while the displayed user's chat status is not 2.
   */
  private final CardView searchCard;

  private final RelativeLayout chatStatusLayout;

  private final ImageView chatStatusIcon;

  private final ImageView favoriteBadge;

  /**
   * Set to GONE when the displayed user's ghost value is 1. Its click is disabled when ghost is 1
   * or the chat is busy.
   */
  private final CardView headerCard;

  private final RelativeLayout ghostStatusLayout;

  private final ImageView ghostStatusIcon;

  private final ImageView favoriteBadgeSecondary;

  private final CardView menuCard;

  private final TextView nickNameTextSecondary;

  private final TextView summaryTextSecondary;

  private final LinearLayout sexOneLayoutSecondary;

  private final TextView pointsTextSecondary;

  private final CardView chatCard;

  private final TextView likeText;

  private final TextView chatLevelText;

  private final TextView statusText;

  private final TextView mottoTextSecondary;

  private final RelativeLayout progressLayout;

  private final TextView ratingText;

  private final View progressView;

  private final ImageView hiddenIcon;

  private final CardView callCard;

  private final RelativeLayout callActiveLayout;

  /**
   * Visibility depends on both the profile user's sex and the displayed user's sex. Its click
   * listener comes from setOnVideoClick.
   */
  private final CardView videoCard;

  static {
    sIncludes = null;
    // Keys are resource ids and values are indexes into the array built by mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dividerView, 37);
    sViewsWithIds.put(R.id.layoutActions, 38);
    sViewsWithIds.put(R.id.layoutFooter, 39);
    sViewsWithIds.put(R.id.headerDivider, 40);
    sViewsWithIds.put(R.id.layoutLeft, 41);
    sViewsWithIds.put(R.id.titleView, 42);
    sViewsWithIds.put(R.id.cardSecondary, 43);
    sViewsWithIds.put(R.id.layoutBody, 44);
    sViewsWithIds.put(R.id.viewPager, 45);
    sViewsWithIds.put(R.id.tabLayout, 46);
    sViewsWithIds.put(R.id.cardMenu, 47);
    sViewsWithIds.put(R.id.layoutHeader, 48);
    sViewsWithIds.put(R.id.layoutControls, 49);
    sViewsWithIds.put(R.id.layoutBottom, 50);
    sViewsWithIds.put(R.id.cardPrimary, 51);
  }

  public NowPlayingItemBinding(DataBindingComponent bindingComponent, View root) {
    // 52 is the size of the bindings array, so valid slots run from 0 to 51.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
  }

  /**
   * Handles local field 3, which executeBindings registers to getRewardAvailable. fieldId 0 means
   * the whole LiveData value changed. Setting 0x8 makes the favorite badges rebind, and returning
   * true tells the framework a rebind is needed. Any other fieldId is ignored.
   */
  private boolean onChangeHeaderState(androidx.lifecycle.MediatorLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 1, the getMUserInfo LiveData. Bit 0x2 drives most of the displayed user's
   * texts, colors and icons.
   */
  private boolean onChangeTrackArtist(androidx.lifecycle.MediatorLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 2, the getRating LiveData; bit 0x4 re-renders ratingText only.
   */
  private boolean onChangeTrackAlbum(androidx.lifecycle.MediatorLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 0, the getProfile LiveData. Bit 0x1 recomputes the profile user's sex and
   * with it the video card visibility.
   */
  private boolean onChangeTrackTitle(androidx.lifecycle.MediatorLiveData liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction until the first executeBindings, because mDirtyFlags starts
    // at -1. It is also true after any setter or change callback until the next pass.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting only 0x4000 is enough because every mask tested in executeBindings contains bit
      // 0x4000. The one exception is the 0x200008000 test, whose bits are set during the pass
      // itself.
      mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local ids must match the ids passed to updateLiveDataRegistration in executeBindings: 0
    // profile, 1 user info, 2 rating, 3 reward availability. An unknown id returns false and
    // triggers no rebind.
    switch (localFieldId) {
      case 0: {
        return onChangeTrackTitle((androidx.lifecycle.MediatorLiveData) object, fieldId);
      }
      case 1: {
        return onChangeTrackArtist((androidx.lifecycle.MediatorLiveData) object, fieldId);
      }
      case 2: {
        return onChangeTrackAlbum((androidx.lifecycle.MediatorLiveData) object, fieldId);
      }
      case 3: {
        return onChangeHeaderState((androidx.lifecycle.MediatorLiveData) object, fieldId);
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Routes a binding variable id to its typed setter and returns false for unknown ids so the
    // caller can tell the variable was not applied. A value of the wrong type throws
    // ClassCastException at the cast.
    boolean variableSet = true;
    if (23 == variableId) {
      setOnHeaderLongClick((View.OnClickListener) variable);
    } else if (142 == variableId) {
      setOnInfoClick((View.OnClickListener) variable);
    } else if (10 == variableId) {
      setOnHeaderClick((View.OnClickListener) variable);
    } else if (71 == variableId) {
      setOnVideoClick((View.OnClickListener) variable);
    } else if (97 == variableId) {
      setOnChatClick((View.OnClickListener) variable);
    } else if (18 == variableId) {
      setIconClickListener((View.OnClickListener) variable);
    } else if (66 == variableId) {
      setOnCallClick((View.OnClickListener) variable);
    } else if (190 == variableId) {
      setOnSearchClick((View.OnClickListener) variable);
    } else if (170 == variableId) {
      setOnMenuClick((View.OnClickListener) variable);
    } else if (193 == variableId) {
      setViewModel((UserInfoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnHeaderClick(View.OnClickListener OnHeaderClick) {
    // Stored in mOnChatClick, which executeBindings attaches to headerCard under bit 0x40, gated
    // by headerClickable.
    this.mOnChatClick = OnHeaderClick;
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setOnHeaderLongClick(View.OnClickListener OnHeaderLongClick) {
    // Stored in mOnMenuClick, which executeBindings puts on headerLongClickCard under bit 0x10.
    this.mOnMenuClick = OnHeaderLongClick;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setOnCallClick(View.OnClickListener OnCallClick) {
    // Stored in mOnAddClick, which executeBindings puts on callCard under bit 0x400.
    this.mOnAddClick = OnCallClick;
    synchronized (this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public void setOnVideoClick(View.OnClickListener OnVideoClick) {
    // Stored in mOnVideoClick, which executeBindings puts on videoCard under bit 0x80.
    this.mOnVideoClick = OnVideoClick;
    synchronized (this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }

  @Override
  public void setOnChatClick(View.OnClickListener OnChatClick) {
    // Stored in mOnCallClick, which executeBindings puts on chatCard under bit 0x100.
    this.mOnCallClick = OnChatClick;
    synchronized (this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(97);
    super.requestRebind();
  }

  @Override
  public void setOnInfoClick(View.OnClickListener OnInfoClick) {
    // Stored in mOnItemLongClick, which executeBindings puts on infoButton under bit 0x20.
    this.mOnItemLongClick = OnInfoClick;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public void setOnMenuClick(View.OnClickListener OnMenuClick) {
    // Stored in mOnSearchClick, which executeBindings puts on menuCard and cardSecondary under bit
    // 0x1000.
    this.mOnSearchClick = OnMenuClick;
    synchronized (this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }

  @Override
  public void setOnSearchClick(View.OnClickListener OnSearchClick) {
    // Stored in mOnInfoClick, which executeBindings attaches to searchCard under bit 0x800, gated
    // by searchClickable.
    this.mOnInfoClick = OnSearchClick;
    synchronized (this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }

  @Override
  public void setViewModel(UserInfoViewModel ViewModel) {
    // Bit 0x2000 is part of nearly every data mask, so a new view model re-reads and re-registers
    // all four LiveData sources on the next pass.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(193);
    super.requestRebind();
  }

  /**
   * Only stores the listener. It sets no dirty bit and requests no rebind, unlike the other
   * setters.
   */
  public void setIconClickListener(View.OnClickListener listener) {
    this.mOnItemClick = listener;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the flags in one locked step means a setter or callback that runs during
    // this pass sets fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Each field is read once here, so the whole pass works with one fixed set of listeners and
    // one view model.
    View.OnClickListener onMenuClick = this.mOnMenuClick;
    View.OnClickListener onItemLongClick = this.mOnItemLongClick;
    View.OnClickListener onChatClick = this.mOnChatClick;
    View.OnClickListener onVideoClick = this.mOnVideoClick;
    View.OnClickListener onCallClick = this.mOnCallClick;
    View.OnClickListener onAddClick = this.mOnAddClick;
    View.OnClickListener onInfoClick = this.mOnInfoClick;
    View.OnClickListener onSearchClick = this.mOnSearchClick;
    UserInfoViewModel viewModel = this.mViewModel;
    // 8 is the View.GONE value; visibility 0 elsewhere is View.VISIBLE.
    int hiddenVisibility = 8;
    Drawable ghostStatusDrawable = null;
    float progressAlpha = 0.0F;
    int primarySexIsOne;
    androidx.lifecycle.LiveData secondaryUserData;
    int callActiveColor;
    boolean ghostActive;
    int ghost;
    int primarySex;
    String summary;
    int summarySecondaryColor;
    boolean searchClickable;
    String ratingString;
    Drawable chatStatusDrawable;
    String likeString;
    int sexLabelColor;
    int secondarySex;
    int headerCardVisibility;
    String sexLabel;
    int summaryColor;
    String pointsString;
    boolean chatBusy;
    int chatStatusColor;
    String nickName;
    String chatLevelString;
    boolean callActive;
    int sexOneVisibility;
    UserInfo secondaryUser;
    String motto;
    boolean hidden;
    int favoriteVisibility;
    // 0x684f covers the four LiveData bits, the header-click bit 0x40, the search-click bit 0x800,
    // the view model and invalidate-all. Any of these means some derived value must be recomputed.
    if ((0x684fL & dirtyFlags) != 0L) {
      long primaryUserFlags = dirtyFlags & 0x6003L;
      if (primaryUserFlags != 0L) {
        androidx.lifecycle.LiveData primaryUserData;
        if (viewModel != null) {
          primaryUserData = viewModel.getProfile();
        } else {
          primaryUserData = null;
        }
        // Re-registering on every pass switches observation to the current view model's LiveData,
        // or drops it when that is null.
        updateLiveDataRegistration(0, primaryUserData);
        UserInfo primaryUser;
        if (primaryUserData != null) {
          primaryUser = (UserInfo) primaryUserData.getValue();
        } else {
          primaryUser = null;
        }
        if (primaryUser != null) {
          primarySex = primaryUser.getSex();
        } else {
          primarySex = 0;
        }
        // Example: a profile sex of 1 gives primarySexIsOne 1. A missing profile gives sex 0, and
        // so 0.
        if (primarySex == 1) {
          primarySexIsOne = 1;
        } else {
          primarySexIsOne = 0;
        }
        // 0x8000 records that the profile sex is not 1. The later 0x200008000 block reads it to
        // decide whether to compare the two users' sexes.
        if (primaryUserFlags != 0L) {
          if (primarySexIsOne != 0) {
            dirtyFlags |= 0x10000L;
          } else {
            dirtyFlags |= 0x8000L;
          }
        }
      } else {
        primarySex = 0;
        primarySexIsOne = 0;
      }
      if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
        // The view model's star count becomes the alpha applied to progressLayout and
        // progressView.
        progressAlpha = viewModel.getStarCount();
      }
      // Runs on changes to user info, the header or search listener, the view model, or
      // invalidate-all, because chatBusy feeds the header and search click gating.
      if ((dirtyFlags & 0x6842L) != 0L) {
        if (viewModel != null) {
          secondaryUserData = viewModel.getMUserInfo();
        } else {
          secondaryUserData = null;
        }
        updateLiveDataRegistration(1, secondaryUserData);
        if (secondaryUserData != null) {
          secondaryUser = (UserInfo) secondaryUserData.getValue();
        } else {
          secondaryUser = null;
        }
        long secondaryUserFlags = dirtyFlags & 0x6002L;
        if (secondaryUserFlags != 0L) {
          int callPoint;
          int chatLevel;
          int like;
          boolean callActiveValue;
          // When the displayed user is null, every field falls back to 0, false or null, so the
          // views show empty text and the non-one branches.
          if (secondaryUser != null) {
            ghost = secondaryUser.getGhost();
            hidden = secondaryUser.isHidden();
            callPoint = secondaryUser.getCallPoint();
            callActiveValue = secondaryUser.isCallActive();
            chatLevel = secondaryUser.getFollowerCount();
            motto = secondaryUser.getMotto();
            like = secondaryUser.getLike();
            secondarySex = secondaryUser.getSex();
            nickName = secondaryUser.getNickName();
          } else {
            motto = null;
            nickName = null;
            ghost = 0;
            hidden = false;
            secondarySex = 0;
            callActiveValue = false;
            callPoint = 0;
            chatLevel = 0;
            like = 0;
          }
          summary = FormatUtil.formatSummary(secondaryUser);
          // Only a ghost value of exactly 1 counts as active.
          if (ghost == 1) {
            ghostActive = true;
          } else {
            ghostActive = false;
          }
          pointsString = FormatUtil.formatPoints(callPoint);
          if (callActiveValue) {
            callActive = true;
          } else {
            callActive = false;
          }
          chatLevelString = FormatUtil.formatNumber(chatLevel);
          likeString = FormatUtil.formatNumber(like);
          int secondarySexIsOne;
          if (secondarySex == 1) {
            secondarySexIsOne = 1;
          } else {
            secondarySexIsOne = 0;
          }
          if (secondaryUserFlags != 0L) {
            if (ghostActive) {
              dirtyFlags |= 0x4000000L;
            } else {
              dirtyFlags |= 0x2000000L;
            }
          }
          if ((dirtyFlags & 0x6002L) != 0L) {
            // These high bits mark which branch was taken. They are set here but no mask in this
            // method tests them.
            dirtyFlags |= callActive ? 68719476736L : 34359738368L;
          }
          if ((dirtyFlags & 0x6002L) != 0L) {
            dirtyFlags |= secondarySexIsOne != 0 ? 70643894976512L : 35321947488256L;
          }
          // Example: ghost 1 gives 8, hiding headerCard; ghost 0 or 2 gives 0. The chat-busy
          // override applied later does not affect this value.
          headerCardVisibility = ghostActive ? 8 : 0;
          callActiveColor = ViewDataBinding.getColorFromResource(callActiveLayout, callActive ? R.color.highlight : R.color.normal);
          // A sex of 1 selects R.color.normal for summaries and sex label, shows the sex-one
          // layouts and picks labelSexOne. Any other value gives R.color.muted, hidden layouts and
          // labelSexOther.
          if (secondarySexIsOne != 0) {
            summarySecondaryColor = ViewDataBinding.getColorFromResource(summaryTextSecondary, R.color.normal);
          } else {
            summarySecondaryColor = ViewDataBinding.getColorFromResource(summaryTextSecondary, R.color.muted);
          }
          if (secondarySexIsOne != 0) {
            sexOneVisibility = 0;
          } else {
            sexOneVisibility = 8;
          }
          TextView summaryTarget;
          int summaryColorId;
          if (secondarySexIsOne != 0) {
            summaryTarget = this.summaryText;
            summaryColorId = R.color.normal;
          } else {
            summaryTarget = this.summaryText;
            summaryColorId = R.color.muted;
          }
          summaryColor = ViewDataBinding.getColorFromResource(summaryTarget, summaryColorId);
          if (secondarySexIsOne != 0) {
            sexLabelColor = ViewDataBinding.getColorFromResource(sexLabelText, R.color.normal);
          } else {
            sexLabelColor = ViewDataBinding.getColorFromResource(sexLabelText, R.color.muted);
          }
          sexLabel = sexLabelText.getResources().getString(secondarySexIsOne != 0 ? R.string.labelSexOne : R.string.labelSexOther);
        } else {
          // Reached when only 0x40 or 0x800 (a listener bit) is dirty. These placeholders are
          // never written to views, because the 0x6002 block that would apply them does not run.
          sexLabel = null;
          pointsString = null;
          chatLevelString = null;
          motto = null;
          likeString = null;
          nickName = null;
          summary = null;
          sexLabelColor = 0;
          ghost = 0;
          hidden = false;
          secondarySex = 0;
          callActive = false;
          headerCardVisibility = 0;
          ghostActive = false;
          callActiveColor = 0;
          summarySecondaryColor = 0;
          sexOneVisibility = 0;
          summaryColor = 0;
        }
        int chatStatus;
        if (secondaryUser != null) {
          chatStatus = secondaryUser.getChatStatus();
        } else {
          chatStatus = 0;
        }
        // A chat status of 2 counts as busy; every other value, including the 0 used for a missing
        // user, counts as free.
        if (chatStatus == 2) {
          chatBusy = true;
        } else {
          chatBusy = false;
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
          dirtyFlags |= chatBusy ? 4311744512L : 2155872256L;
        }
        if ((dirtyFlags & 0x6802L) != 0L) {
          dirtyFlags |= chatBusy ? 1073741824L : 536870912L;
        }
        // 0x200000000 marks "not busy". The later block then recomputes ghostActive from the
        // user's ghost value instead of forcing it on.
        if ((dirtyFlags & 0x6042L) != 0L) {
          if (chatBusy) {
            dirtyFlags |= 0x400000000L;
          } else {
            dirtyFlags |= 0x200000000L;
          }
        }
        // The busy or free drawable and the active or normal background color are resolved only
        // when user data or the view model changed, since the header and search bits alone do not
        // alter them.
        if ((dirtyFlags & 0x6002L) != 0L) {
          Context context;
          int drawableId;
          if (chatBusy) {
            context = chatStatusIcon.getContext();
            drawableId = R.drawable.statusBusy;
          } else {
            context = chatStatusIcon.getContext();
            drawableId = R.drawable.statusFree;
          }
          chatStatusDrawable = AppCompatResources.getDrawable(context, drawableId);
          if (chatBusy) {
            chatStatusColor = ViewDataBinding.getColorFromResource(chatStatusLayout, R.color.active);
          } else {
            chatStatusColor = ViewDataBinding.getColorFromResource(chatStatusLayout, R.color.normal);
          }
        } else {
          chatStatusDrawable = null;
          chatStatusColor = 0;
        }
        if ((dirtyFlags & 0x6802L) != 0L) {
          // The search card is clickable only while the chat is not busy.
          searchClickable = !chatBusy;
        } else {
          searchClickable = false;
        }
      } else {
        chatStatusDrawable = null;
        secondaryUser = null;
        secondaryUserData = null;
        pointsString = null;
        chatLevelString = null;
        motto = null;
        likeString = null;
        nickName = null;
        summary = null;
        sexLabel = null;
        chatBusy = false;
        ghost = 0;
        chatStatusColor = 0;
        hidden = false;
        secondarySex = 0;
        callActive = false;
        headerCardVisibility = 0;
        sexLabelColor = 0;
        ghostActive = false;
        callActiveColor = 0;
        summarySecondaryColor = 0;
        sexOneVisibility = 0;
        summaryColor = 0;
        searchClickable = false;
      }
      if ((dirtyFlags & 0x6004L) != 0L) {
        androidx.lifecycle.LiveData ratingData;
        if (viewModel != null) {
          ratingData = viewModel.getRating();
        } else {
          ratingData = null;
        }
        updateLiveDataRegistration(2, ratingData);
        Float rating;
        if (ratingData != null) {
          rating = (Float) ratingData.getValue();
        } else {
          rating = null;
        }
        // Example: a stored value of 4.5f becomes "4.5" through Float.toString. A missing value
        // leaves the text null.
        if (rating != null) {
          ratingString = rating.toString();
        } else {
          ratingString = null;
        }
      } else {
        ratingString = null;
      }
      long favoriteFlags = dirtyFlags & 0x6008L;
      if (favoriteFlags != 0L) {
        androidx.lifecycle.LiveData favoriteData;
        if (viewModel != null) {
          favoriteData = viewModel.getRewardAvailable();
        } else {
          favoriteData = null;
        }
        updateLiveDataRegistration(3, favoriteData);
        // safeUnbox maps a null value to false, so a missing reward state hides both favorite
        // badges.
        boolean favorite = ViewDataBinding.safeUnbox(favoriteData != null ? (Boolean) favoriteData.getValue() : null);
        if (favoriteFlags != 0L) {
          dirtyFlags |= !favorite ? 1048576L : 524288L;
        }
        favoriteVisibility = !favorite ? 8 : 0;
      } else {
        favoriteVisibility = 0;
      }
    } else {
      // None of these defaults reaches a view. Every block that applies data uses a mask that lies
      // inside 0x684f, so none of them runs on this path.
      pointsString = null;
      summary = null;
      nickName = null;
      motto = null;
      sexLabel = null;
      secondaryUser = null;
      secondaryUserData = null;
      chatLevelString = null;
      likeString = null;
      chatStatusDrawable = null;
      progressAlpha = 0.0F;
      chatBusy = false;
      primarySex = 0;
      sexLabelColor = 0;
      sexOneVisibility = 0;
      summaryColor = 0;
      secondarySex = 0;
      primarySexIsOne = 0;
      favoriteVisibility = 0;
      callActive = false;
      hidden = false;
      headerCardVisibility = 0;
      ghostActive = false;
      callActiveColor = 0;
      chatStatusColor = 0;
      ghost = 0;
      summarySecondaryColor = 0;
      searchClickable = false;
      ratingString = null;
    }
    int hideVideoCard;
    // Runs when the profile sex is not 1 (0x8000) or the chat is not busy (0x200000000). Both bits
    // are set earlier in this same pass.
    if ((dirtyFlags & 0x200008000L) != 0L) {
      // With a null view model this falls back to secondaryUserData, which the earlier branch set
      // to null in that case.
      androidx.lifecycle.LiveData secondaryUserLiveData = viewModel != null ? viewModel.getMUserInfo() : secondaryUserData;
      updateLiveDataRegistration(1, secondaryUserLiveData);
      if (secondaryUserLiveData != null) {
        secondaryUser = (UserInfo) secondaryUserLiveData.getValue();
      }
      // When the chat is not busy, the ghost state comes only from the user's ghost value being 1.
      if ((dirtyFlags & 0x200000000L) != 0L) {
        if ((secondaryUser != null ? secondaryUser.getGhost() : ghost) == 1) {
          ghostActive = true;
        } else {
          ghostActive = false;
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
          if (ghostActive) {
            dirtyFlags |= 0x4000000L;
          } else {
            dirtyFlags |= 0x2000000L;
          }
        }
      }
      if ((dirtyFlags & 0x8000L) != 0L) {
        // Example: profile sex 2 and displayed sex 2 give 1, so the video card is hidden. Profile
        // sex 2 and displayed sex 1 give 0. Two missing users compare 0 with 0 and also hide it.
        if (primarySex == (secondaryUser != null ? secondaryUser.getSex() : secondarySex)) {
          hideVideoCard = 1;
        } else {
          hideVideoCard = 0;
        }
      } else {
        hideVideoCard = 0;
      }
    } else {
      hideVideoCard = 0;
    }
    long videoCardFlags = dirtyFlags & 0x6003L;
    int videoCardVisibility;
    if (videoCardFlags != 0L) {
      // A profile sex of 1 hides the video card whatever the displayed user's sex is.
      if (primarySexIsOne != 0) {
        hideVideoCard = 1;
      }
      if (videoCardFlags != 0L) {
        dirtyFlags |= hideVideoCard != 0 ? 17592186044416L : 8796093022208L;
      }
      videoCardVisibility = hideVideoCard == 0 ? 0 : hiddenVisibility;
    } else {
      videoCardVisibility = 0;
    }
    int ghostStatusColor;
    boolean headerClickable;
    if ((dirtyFlags & 0x6042L) != 0L) {
      // A busy chat forces the ghost status on. The header then shows the ghostOn drawable with
      // the active color and becomes unclickable, even when the ghost value is not 1.
      if (chatBusy) {
        ghostActive = true;
      }
      if ((dirtyFlags & 0x6002L) != 0L) {
        dirtyFlags |= ghostActive ? 282574488338432L : 141287244169216L;
      }
      if ((dirtyFlags & 0x6042L) != 0L) {
        dirtyFlags |= ghostActive ? 4398046511104L : 2199023255552L;
      }
      if ((dirtyFlags & 0x6002L) != 0L) {
        ghostStatusColor = ViewDataBinding.getColorFromResource(ghostStatusLayout, ghostActive ? R.color.active : R.color.normal);
        if (ghostActive) {
          ghostStatusDrawable = AppCompatResources.getDrawable(ghostStatusIcon.getContext(), R.drawable.ghostOn);
        } else {
          ghostStatusDrawable = AppCompatResources.getDrawable(ghostStatusIcon.getContext(), R.drawable.ghostOff);
        }
      } else {
        ghostStatusColor = 0;
      }
      // headerClickable is false whenever ghostActive is true, whether that came from the ghost
      // value or from a busy chat.
      headerClickable = !ghostActive;
    } else {
      ghostStatusDrawable = null;
      ghostStatusColor = 0;
      headerClickable = false;
    }
    // Each listener is rebound only when its own bit or invalidate-all is set.
    if ((dirtyFlags & 0x4020L) != 0L) {
      infoButton.setOnClickListener(onItemLongClick);
    }
    if ((dirtyFlags & 0x4010L) != 0L) {
      headerLongClickCard.setOnClickListener(onMenuClick);
    }
    // Both the primary and the secondary copies of name, summary, points and motto get the same
    // values, which are derived from the displayed user (getMUserInfo).
    if ((dirtyFlags & 0x6002L) != 0L) {
      TextBindingAdapter.setText(nickNameText, nickName);
      TextBindingAdapter.setText(sexLabelText, sexLabel);
      sexLabelText.setTextColor(sexLabelColor);
      TextBindingAdapter.setText(this.summaryText, summary);
      this.summaryText.setTextColor(summaryColor);
      sexOneLayout.setVisibility(sexOneVisibility);
      TextBindingAdapter.setText(pointsText, pointsString);
      TextBindingAdapter.setText(mottoText, motto);
      ViewAdapter.setBackground(chatStatusLayout, ColorConverter.toDrawable(chatStatusColor));
      DrawableAdapter.setImageDrawable(chatStatusIcon, chatStatusDrawable);
      headerCard.setVisibility(headerCardVisibility);
      ViewAdapter.setBackground(ghostStatusLayout, ColorConverter.toDrawable(ghostStatusColor));
      DrawableAdapter.setImageDrawable(ghostStatusIcon, ghostStatusDrawable);
      TextBindingAdapter.setText(nickNameTextSecondary, nickName);
      TextBindingAdapter.setText(summaryTextSecondary, summary);
      summaryTextSecondary.setTextColor(summarySecondaryColor);
      sexOneLayoutSecondary.setVisibility(sexOneVisibility);
      TextBindingAdapter.setText(pointsTextSecondary, pointsString);
      TextBindingAdapter.setText(likeText, likeString);
      TextBindingAdapter.setText(chatLevelText, chatLevelString);
      // Receives the whole user object, which may be null, rather than a derived value.
      CallDetailsBindings.bindStatus(statusText, secondaryUser);
      TextBindingAdapter.setText(mottoTextSecondary, motto);
      hiddenIcon.setSelected(hidden);
      ViewAdapter.setBackground(callActiveLayout, ColorConverter.toDrawable(callActiveColor));
      // iconPrimary reflects whether a call is active, and iconSecondary mirrors the hidden flag
      // just like hiddenIcon.
      iconPrimary.setSelected(callActive);
      iconSecondary.setSelected(hidden);
    }
    if ((dirtyFlags & 0x6802L) != 0L) {
      // Passes the listener set by setOnSearchClick together with the busy-derived clickable flag.
      ViewAdapter.setOnClick(searchCard, onInfoClick, searchClickable);
    }
    if ((0x6008L & dirtyFlags) != 0L) {
      // Both badges share one visibility: VISIBLE when reward availability is true, GONE
      // otherwise.
      favoriteBadge.setVisibility(favoriteVisibility);
      favoriteBadgeSecondary.setVisibility(favoriteVisibility);
    }
    if ((dirtyFlags & 0x6042L) != 0L) {
      // Passes the listener set by setOnHeaderClick together with headerClickable, so a ghost or
      // busy user disables header clicks.
      ViewAdapter.setOnClick(headerCard, onChatClick, headerClickable);
    }
    // 0x1000 is the menu listener bit; the same listener is set on both menuCard and cardSecondary.
    if ((0x5000L & dirtyFlags) != 0L) {
      menuCard.setOnClickListener(onSearchClick);
      cardSecondary.setOnClickListener(onSearchClick);
    }
    if ((0x4100L & dirtyFlags) != 0L) {
      // chatCard gets the listener passed to setOnChatClick.
      chatCard.setOnClickListener(onCallClick);
    }
    if ((dirtyFlags & 0x6000L) != 0L) {
      // The same star-count alpha goes to both progress views, and it is refreshed only on a view
      // model change or invalidate-all.
      BindingAdapters.setViewAlpha(progressLayout, progressAlpha);
      BindingAdapters.setViewAlpha(progressView, progressAlpha);
    }
    if ((dirtyFlags & 0x6004L) != 0L) {
      TextBindingAdapter.setText(ratingText, ratingString);
    }
    if ((0x4400L & dirtyFlags) != 0L) {
      // callCard gets the listener passed to setOnCallClick.
      callCard.setOnClickListener(onAddClick);
    }
    if ((0x4080L & dirtyFlags) != 0L) {
      videoCard.setOnClickListener(onVideoClick);
    }
    if ((dirtyFlags & 0x6003L) != 0L) {
      // The 0x6003 mask includes the displayed user's bit 0x2, so a sex change on either user
      // re-evaluates visibility.
      videoCard.setVisibility(videoCardVisibility);
    }
  }

  private NowPlayingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observable local fields, ids 0–3. The casts require the layout to place
    // each view type at the slot given here.
    super(bindingComponent, root, 4, (CardView) bindings[43], (View) bindings[37], (RelativeLayout) bindings[39],
        (RelativeLayout) bindings[38], (RelativeLayout) bindings[41], (TextView) bindings[42], (CardView) bindings[2],
        (LinearLayoutCompat) bindings[48], (LinearLayoutCompat) bindings[50], (CardView) bindings[47],
        (RelativeLayout) bindings[44], (ImageView) bindings[8], (LinearLayoutCompat) bindings[49],
        (CardView) bindings[51], (ImageView) bindings[4], (View) bindings[40], (ViewPager2) bindings[45],
        (TabLayout) bindings[46]);
    rootScroll = (NestedScrollView) bindings[0];
    // Clearing the tag removes the binding marker mapBindings used to find each view, so the
    // view's tag is free afterwards.
    rootScroll.setTag(null);
    infoButton = (RelativeLayout) bindings[1];
    infoButton.setTag(null);
    headerLongClickCard = (CardView) bindings[10];
    headerLongClickCard.setTag(null);
    nickNameText = (TextView) bindings[11];
    nickNameText.setTag(null);
    sexLabelText = (TextView) bindings[12];
    sexLabelText.setTag(null);
    summaryText = (TextView) bindings[13];
    summaryText.setTag(null);
    sexOneLayout = (LinearLayout) bindings[14];
    sexOneLayout.setTag(null);
    pointsText = (TextView) bindings[15];
    pointsText.setTag(null);
    mottoText = (TextView) bindings[16];
    mottoText.setTag(null);
    searchCard = (CardView) bindings[17];
    searchCard.setTag(null);
    chatStatusLayout = (RelativeLayout) bindings[18];
    chatStatusLayout.setTag(null);
    chatStatusIcon = (ImageView) bindings[19];
    chatStatusIcon.setTag(null);
    favoriteBadge = (ImageView) bindings[20];
    favoriteBadge.setTag(null);
    headerCard = (CardView) bindings[21];
    headerCard.setTag(null);
    ghostStatusLayout = (RelativeLayout) bindings[22];
    ghostStatusLayout.setTag(null);
    ghostStatusIcon = (ImageView) bindings[23];
    ghostStatusIcon.setTag(null);
    favoriteBadgeSecondary = (ImageView) bindings[24];
    favoriteBadgeSecondary.setTag(null);
    menuCard = (CardView) bindings[25];
    menuCard.setTag(null);
    nickNameTextSecondary = (TextView) bindings[26];
    nickNameTextSecondary.setTag(null);
    summaryTextSecondary = (TextView) bindings[27];
    summaryTextSecondary.setTag(null);
    sexOneLayoutSecondary = (LinearLayout) bindings[28];
    sexOneLayoutSecondary.setTag(null);
    pointsTextSecondary = (TextView) bindings[29];
    pointsTextSecondary.setTag(null);
    chatCard = (CardView) bindings[3];
    chatCard.setTag(null);
    likeText = (TextView) bindings[30];
    likeText.setTag(null);
    chatLevelText = (TextView) bindings[31];
    chatLevelText.setTag(null);
    statusText = (TextView) bindings[32];
    statusText.setTag(null);
    mottoTextSecondary = (TextView) bindings[33];
    mottoTextSecondary.setTag(null);
    progressLayout = (RelativeLayout) bindings[34];
    progressLayout.setTag(null);
    ratingText = (TextView) bindings[35];
    ratingText.setTag(null);
    progressView = (View) bindings[36];
    progressView.setTag(null);
    hiddenIcon = (ImageView) bindings[5];
    hiddenIcon.setTag(null);
    callCard = (CardView) bindings[6];
    callCard.setTag(null);
    callActiveLayout = (RelativeLayout) bindings[7];
    callActiveLayout.setTag(null);
    videoCard = (CardView) bindings[9];
    videoCard.setTag(null);
    // cardSecondary, iconPrimary and iconSecondary are superclass fields filled by the super call
    // above.
    cardSecondary.setTag(null);
    iconPrimary.setTag(null);
    iconSecondary.setTag(null);
    // Associates this binding with the root view so it can be looked up from the view.
    setRootTag(root);
    // Replaces the initial -1 flags with 0x4000 and requests the first full bind.
    invalidateAll();
  }
}
