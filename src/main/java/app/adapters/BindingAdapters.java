/*
 * Collects static setters that the binding classes call while applying layout expressions, each
 * pushing one bound value into a platform view. Many are aliases that differ only in the method
 * name a binding uses. Most write straight through to the view. The text, spinner and seek-bar
 * setters also install listeners that report user changes back, which is what the two-way values
 * need. Row builders inflate a given layout once per item into a container. All avatar loads
 * funnel into one Glide request with the default avatar as placeholder and fallback.
 */
package app.adapters;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.databinding.InverseBindingListener;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.EmojiViewItem;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.WeakHashMap;

import app.bindingadapters.SpinnerBindings;
import app.bindingadapters.TextBindingAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The app's own binding adapters, which the binding classes call from executeBindings. */
public final class BindingAdapters {
    /**
     * Remembers the watcher setOnTextChanged added to each TextView, so the next call can remove
     * it first. The weak keys let a discarded view be collected together with its entry.
     */
    private static final WeakHashMap<TextView, TextWatcher> textChangedWatchers = new WeakHashMap<>();

    private BindingAdapters() {
    }

    // Images

    public static void loadImage(ImageView view, String url) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) cancels any
        // earlier request on the same view, so fast rebinding in a list shows the latest url.
        Glide.with(view).load(url).into(view);
    }

    /**
     * This and the three setters below do the same thing and differ only in the name the bindings
     * call.
     */
    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setImageRes(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setIconResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setImageResourceId(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** The icon's state, as the level of its (level-list) drawable. */
    public static void setIconState(ImageView view, int state) {
        // A level-list drawable shows the item whose level range holds the state; with no item
        // covering it, the level-list draws nothing.
        view.setImageLevel(state);
    }

    /**
     * ColorStateList.valueOf gives one colour for every state, so pressed or disabled states are
     * not tinted differently; setIconTint and setTintColor are the same setter.
     */
    public static void setImageTint(ImageView view, int color) {
        view.setImageTintList(ColorStateList.valueOf(color));
    }

    public static void setIconTint(ImageView view, int color) {
        view.setImageTintList(ColorStateList.valueOf(color));
    }

    public static void setTintColor(ImageView view, int color) {
        view.setImageTintList(ColorStateList.valueOf(color));
    }

    public static void setColorFilter(ImageView view, int color) {
        // setColorFilter(int) applies the colour in SRC_ATOP mode as a colour filter, separate
        // from the tint list set by the setters above.
        view.setColorFilter(color);
    }

    public static void setScaleType(ImageView view, ImageView.ScaleType scaleType) {
        view.setScaleType(scaleType);
    }

    public static void setImagePadding(ImageView view, float padding) {
        // Math.round rounds halves up, so 7.5 px becomes 8 px on all four sides.
        int px = Math.round(padding);
        view.setPadding(px, px, px, px);
    }

    public static void setContentDescription(View view, int stringRes) {
        // A resource id of 0 clears the description instead of failing the resource lookup with a
        // NotFoundException.
        view.setContentDescription(stringRes == 0 ? null : view.getContext().getString(stringRes));
    }

    public static void setDescriptionRes(View view, int stringRes) {
        setContentDescription(view, stringRes);
    }

    // View state

    public static void setBackground(View view, android.graphics.drawable.Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void setBackgroundResource(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static void setBackgroundTint(View view, int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public static void setClickable(View view, boolean clickable) {
        view.setClickable(clickable);
    }

    /**
     * setEnabled, setEnabledState and setViewEnabled are the same setter under three names.
     */
    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /** A highlighted view shows its activated state. */
    public static void setHighlighted(View view, boolean highlighted) {
        view.setActivated(highlighted);
    }

    public static void setVisible(View view, boolean visible) {
        // false gives GONE, not INVISIBLE, so the view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A layout that shows even when it has nothing to show. */
    public static void setShowEmpty(View view, boolean showEmpty) {
        // Only ever makes the view visible; false leaves the visibility to whatever else sets it.
        if (showEmpty) view.setVisibility(View.VISIBLE);
    }

    /** A layout that animates the changes of its children. */
    public static void setLayoutOption(ViewGroup view, boolean animateChanges) {
        // Each call with true installs a new LayoutTransition, replacing any earlier one; false
        // turns the animations off.
        view.setLayoutTransition(animateChanges ? new android.animation.LayoutTransition() : null);
    }

    /** The view's selection state, as the level of its background drawable. */
    public static void setSelectionState(View view, int state) {
        // Without a background the state is dropped.
        if (view.getBackground() != null) view.getBackground().setLevel(state);
    }

    public static void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static void setClipToOutline(View view, boolean clip) {
        view.setClipToOutline(clip);
    }

    public static void setCornerRadius(View view, float radius) {
        // The outline reads the view's current width and height each time it is built, so the
        // rounding follows resizes; the radius is in px.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Clipping must be on for the rounded outline to cut the content; any outline provider set
        // before is replaced.
        view.setClipToOutline(true);
    }

    public static void setTouchListener(View view, View.OnTouchListener listener) {
        view.setOnTouchListener(listener);
    }

    // Size and margins (values in px)

    public static void setViewWidth(View view, int width) {
        // The view must already have layout params, as views inflated inside a layout do, or this
        // throws a NullPointerException.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        // setLayoutParams requests a new layout, so the size takes effect on the next layout pass.
        view.setLayoutParams(params);
    }

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setMargin(View view, float margin) {
        int px = Math.round(margin);
        // The params must be MarginLayoutParams or the cast throws ClassCastException; all four
        // sides get the same rounded px value.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(px, px, px, px);
        view.setLayoutParams(params);
    }

    /**
     * applyMargin, setTopMargin, applyTopMargin and setBottomMargin only forward to the setters
     * they name.
     */
    public static void applyMargin(View view, float margin) {
        setMargin(view, margin);
    }

    public static void setMarginTop(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = Math.round(margin);
        view.setLayoutParams(params);
    }

    public static void setTopMargin(View view, float margin) {
        setMarginTop(view, margin);
    }

    public static void applyTopMargin(View view, float margin) {
        setMarginTop(view, margin);
    }

    public static void setMarginBottom(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin = Math.round(margin);
        view.setLayoutParams(params);
    }

    public static void setBottomMargin(View view, float margin) {
        setMarginBottom(view, margin);
    }

    public static void setMarginStart(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The start margin follows the layout direction, so in a right-to-left layout it is the
        // right side; setLeftMargin and setRightMargin set fixed sides.
        params.setMarginStart(Math.round(margin));
        view.setLayoutParams(params);
    }

    public static void setLeftMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = Math.round(margin);
        view.setLayoutParams(params);
    }

    public static void setRightMargin(View view, float margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.rightMargin = Math.round(margin);
        view.setLayoutParams(params);
    }

    public static void setLayoutGravity(View view, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only LinearLayout and FrameLayout params carry a gravity here; for other parents the
        // value is dropped.
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
        // setLayoutParams runs even when no gravity was set, which still requests a layout.
        view.setLayoutParams(params);
    }

    // Text

    public static void setTextAppearance(TextView view, int styleRes) {
        view.setTextAppearance(styleRes);
    }

    public static void setBoldText(TextView view, boolean bold) {
        // A null typeface with a style makes the platform use the default family in that style, so
        // a font family set earlier is lost.
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static void setInputTextSize(TextView view, float size) {
        // The size is in raw pixels, not sp, so it does not follow the user's font scale.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    // a number field takes the phone keyboard
    public static void setFormatEnabled(EditText view, boolean enabled) {
        // Only true is applied; false keeps whatever input type the field already has.
        if (enabled) view.setInputType(android.text.InputType.TYPE_CLASS_PHONE);
    }

    /**
     * With getFormattedText and setFormattedTextAttrChanged below, this forms a two-way pair: the
     * setter, the getter the binding reads back, and the listener that tells it the text changed.
     */
    public static void setFormattedText(EditText view, String text) {
        TextBindingAdapter.setText(view, text);
    }

    public static String getFormattedText(EditText view) {
        return TextBindingAdapter.getTextString(view);
    }

    public static void setFormattedTextAttrChanged(EditText view, InverseBindingListener listener) {
        // Only the inverse-binding listener is passed; the three other callbacks are null.
        TextBindingAdapter.setTextWatcher(view, null, null, null, listener);
    }

    /** The input's action icon shows while the input holds text. */
    public static void setActionIcon(EditText view, View icon) {
        // The visibility is set once from the current text, then kept in step by the watcher on
        // every edit.
        icon.setVisibility(view.length() > 0 ? View.VISIBLE : View.GONE);
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                icon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public static void setOnTextChanged(EditText view, Function0<Unit> onChanged) {
        // Removing the earlier watcher first makes a rebinding replace the callback, instead of
        // running both the old and the new one on each change.
        TextWatcher old = textChangedWatchers.remove(view);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        // A null callback leaves the view with no watcher from here.
        if (onChanged == null) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for every change, including text set by code, not only typing.
                onChanged.invoke();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        textChangedWatchers.put(view, watcher);
        view.addTextChangedListener(watcher);
    }

    public static void setOnProgressChanged(SeekBar view, Function1<Object, Unit> onChanged) {
        view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags reach the callback, so progress set by a binding does not echo
                // back. The int is boxed to Integer for the Object parameter.
                if (fromUser) {
                    onChanged.invoke(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public static void setEmojiPickerListener(EmojiPickerView view, Consumer<EmojiViewItem> listener) {
        // The picker holds one listener; a new one replaces the old.
        view.setOnEmojiPickedListener(listener);
    }

    // the room's sending bar (its files) and its voice memo

    /** One row of [layout] per file, showing the file's name. */
    public static void setAttachments(LinearLayout view, java.util.ArrayList<?> files, int layout) {
        // Every child goes on each call, including any not added here, before the rows are
        // rebuilt.
        view.removeAllViews();
        if (files == null) return;
        for (Object file : files) {
            // The row's first child must be a TextView, which shows the text after the last '/'.
            // For example "/data/files/voice.wav" shows "voice.wav", and a name without '/' shows
            // whole.
            ViewGroup row = (ViewGroup) android.view.LayoutInflater.from(view.getContext()).inflate(layout, view, false);
            ((TextView) row.getChildAt(0)).setText(String.valueOf(file).substring(String.valueOf(file).lastIndexOf('/') + 1));
            view.addView(row);
        }
    }

    // Contact pictures, icon and item rows, click feedback, a view's id and the progress bars

    /** A contact row's picture (InfoRowBinding's ContactNameBinding), as the message rows show it. */
    public static void loadAvatar(ImageView view, app.contact.viewmodel.ContactViewModel item) {
        // Each overload only reads its item's contact LiveData; a null item or an unset contact
        // loads the default avatar.
        loadFriendAvatar(view, item == null ? null : item.getContact().getValue());
    }

    /** A contact row's picture (ContactItemBinding). */
    public static void loadAvatar(ImageView view, app.contacts.ContactItemViewModel item) {
        loadFriendAvatar(view, item == null ? null : item.getContact().getValue());
    }

    /** The call peer's picture (FriendItemBinding2). */
    public static void loadAvatar(ImageView view, audio.AudioRouteInfo item) {
        loadFriendAvatar(view, item == null ? null : item.getContact().getValue());
    }

    /** A chat room row's peer picture (ChatRoomItemBinding). */
    public static void loadAvatar(ImageView view, app.chat.ChatRoomViewModel item) {
        loadFriendAvatar(view, item == null ? null : item.getContact().getValue());
    }

    /** A contact status row's picture (ContactItemBinding6). */
    public static void loadAvatar(ImageView view, app.contact.ContactStatus item) {
        loadFriendAvatar(view, item == null ? null : item.getContact().getValue());
    }

    /** A call row's peer picture (FriendItemBinding). */
    public static void loadAvatar(ImageView view, app.callitem.CallItemViewModel item) {
        loadFriendAvatar(view, item == null ? null : item.getContact().getValue());
    }

    /** A contact row's picture (ContactItemBinding3). */
    public static void loadAvatar(ImageView view, items.ContactViewModel3 item) {
        loadFriendAvatar(view, item == null ? null : item.getContact().getValue());
    }

    /** A contact row's picture (ContactItemBinding5). */
    public static void loadAvatar(ImageView view, app.contacts.ContactViewModel item) {
        loadFriendAvatar(view, item == null ? null : item.getContact().getValue());
    }

    /** A profile card's picture (ContactItemBinding8). */
    public static void loadAvatar(ImageView view, contact.ContactViewModel item) {
        loadFriendAvatar(view, item == null ? null : item.getContact().getValue());
    }

    /** A contact row's avatar (ContactItemBinding4): its contact's photo, else the default avatar. */
    public static void setContactIcon(ImageView view, contact.ContactModel model) {
        loadFriendAvatar(view, model == null ? null : model.getContact().getValue());
    }

    private static void loadFriendAvatar(ImageView view, org.linphone.core.Friend contact) {
        // The default avatar shows while loading (placeholder) and when the model is null
        // (fallback), which covers a missing contact and a contact whose photo is null.
        Glide.with(view).load(contact == null ? null : contact.getPhoto())
                .placeholder(app.resources.DrawableIds.defaultAvatar).fallback(app.resources.DrawableIds.defaultAvatar).into(view);
    }

    /** One row of [layout] per drawable id, showing that icon (ImageActionBinding). */
    public static void bindIconList(LinearLayout view, java.util.ArrayList<?> icons, int layout) {
        view.removeAllViews();
        if (icons == null) return;
        for (Object icon : icons) {
            View row = android.view.LayoutInflater.from(view.getContext()).inflate(layout, view, false);
            // A layout whose root is an ImageView is used as is; otherwise its first child must be
            // the ImageView.
            ImageView image = row instanceof ImageView ? (ImageView) row : (ImageView) ((ViewGroup) row).getChildAt(0);
            // Items must be Integer drawable ids: another type throws ClassCastException, and a
            // null item throws on unboxing.
            image.setImageResource((Integer) icon);
            view.addView(row);
        }
    }

    /** The search bar's action items (ContentPanelBinding): one row of [layout] each, as bindListItems. */
    public static void bindItems(LinearLayout view, java.util.ArrayList<?> items, int layout, app.call.CallViewModel presenter) {
        // Like setEntries and setItems below, this hands straight to bindListItems, which leaves
        // children it did not create in place.
        bindListItems(view, items, layout);
    }

    /** A settings page's option rows (SettingsPageBinding2): one row of [layout] each, as bindListItems. */
    public static void setEntries(LinearLayout view, java.util.ArrayList<?> items, int layout, app.adapters.ChatViewModel viewModel) {
        bindListItems(view, items, layout);
    }

    /** The settings page's item list (SettingsPageBinding): one row of [layout] each, as bindListItems. */
    public static void setItems(LinearLayout view, java.util.ArrayList<?> items, int layout) {
        bindListItems(view, items, layout);
    }

    /** With [effect], a tap on the view shows the theme's touch feedback (selectableItemBackground). */
    public static void setClickEffect(View view, boolean effect) {
        if (!effect) {
            // false clears any foreground, not only one set here.
            view.setForeground(null);
            return;
        }
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        // resolveAttribute with true follows references to the drawable's id; a theme without the
        // attribute leaves 0 and no foreground.
        view.setForeground(value.resourceId == 0 ? null : view.getContext().getDrawable(value.resourceId));
    }

    /** Gives the view the id [id] (SwitchFieldBinding's root). */
    public static void bindViewId(View view, int id) {
        // The id exists only after this binding has run, so a findViewById with it before then
        // finds nothing.
        view.setId(id);
    }

    public static void setProgressStyle(ProgressBar view, int color) {
        view.setProgressTintList(ColorStateList.valueOf(color));
    }

    public static void setSecondaryColor(ProgressBar view, int color) {
        view.setSecondaryProgressTintList(ColorStateList.valueOf(color));
    }

    /** The colour of the bar's track (VoiceRecordBinding: the recording or idle colour). */
    public static void setAccentColor(ProgressBar view, int color) {
        view.setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    public static void setTrailingIcon(com.daldefen.videochat.views.VoiceRecordProgressBar view, int icon) {
        view.setTrailingIcon(icon);
    }

    public static void setLength(ProgressBar view, int length) {
        // ProgressBar clamps progress and secondary progress to the maximum, so a smaller length
        // also shortens what is already shown.
        view.setMax(length);
    }

    /** The time recorded so far, as the bar's secondary progress. */
    public static void setCurrentTimeText(ProgressBar view, int time) {
        view.setSecondaryProgress(time);
    }

    public static void setProgress(ProgressBar view, int progress) {
        view.setProgress(progress);
    }

    /** Keeps taps on the view from reaching what lies under it. */
    public static void setFlag(View view, boolean flag) {
        // A clickable view consumes the touches it receives even without a listener, so the views
        // below get none; false lets them through.
        view.setClickable(flag);
    }

    // Spinners: entries, and a two-way selected value

    public static <T> void setItems(AbsSpinner view, List<T> items) {
        SpinnerBindings.setEntries(view, items);
    }

    public static void setSelection(Spinner view, Object value) {
        // Without an adapter there is nothing to match against, so the value is dropped.
        if (view.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            Object item = view.getAdapter().getItem(i);
            // Items are matched with equals, null matching null, and the first equal item wins; a
            // value matching nothing leaves the current selection.
            if (item == null ? value == null : item.equals(value)) {
                // setSelection runs only when the position actually changes.
                if (view.getSelectedItemPosition() != i) {
                    view.setSelection(i);
                }
                return;
            }
        }
    }

    public static Object getSelectedValue(Spinner view) {
        // The getter side of the two-way value: the adapter's item itself, or null when nothing is
        // selected.
        return view.getSelectedItem();
    }

    public static void setSelectionListener(Spinner view, InverseBindingListener listener) {
        // Replaces any other item-selected listener. Both a selection and no selection notify the
        // binding, which then reads getSelectedValue.
        view.setOnItemSelectedListener(listener == null ? null : new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                listener.onChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onChange();
            }
        });
    }

    // --- the settings' dark-mode spinner: shows the stored choice and tells the listener of
    // a different one the user picks ---
    public static void setSpinnerSelection(Spinner view, int position, app.listeners.ChatSender listener) {
        if (position >= 0 && position < view.getCount()) {
            // Selects without animation; a position outside the adapter, such as -1, leaves the
            // spinner where it is.
            view.setSelection(position, false);
        }
        view.setOnItemSelectedListener(listener == null ? null : new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int selected, long id) {
                // Spinner also reports its selection after layout; comparing with the stored
                // position keeps that report, and a re-pick of the stored choice, from reaching
                // the listener.
                if (selected != position) {
                    listener.onDarkModeSelected(selected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // the room's message rows (ChatMessageItemBinding), the bubble replied to and the reply preview

    /** The sender's picture, the default avatar until it loads or when the sender has none. */
    public static void loadAvatar(ImageView view, chatroom.ChatItemViewModel item) {
        loadFriendAvatar(view, item == null ? null : item.getContact().getValue());
    }

    /** A call tile's or call party's contact photo, the default avatar without one. */
    public static void loadAvatar(ImageView view, app.viewmodel.CallItemViewModel item) {
        loadFriendAvatar(view, item == null ? null : item.getContact().getValue());
    }

    public static void loadAvatar(ImageView view, app.call.AudioRouteInfo party) {
        loadFriendAvatar(view, party == null ? null : party.getContact().getValue());
    }

    /** A square view: width and height both [size]. */
    public static void setDimension(View view, float size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cast truncates, so 47.9 becomes 47 px, unlike the margin setters, which round.
        params.width = (int) size;
        params.height = (int) size;
        view.setLayoutParams(params);
    }

    /** The view keeps clear of the system bars (as fitsSystemWindows). */
    public static void applyInsets(View view, boolean apply) {
        // requestApplyInsets makes the platform dispatch insets again, so the new flag takes
        // effect without waiting for the next inset change.
        view.setFitsSystemWindows(apply);
        view.requestApplyInsets();
    }

    /** A call row's mute mark shows while the row's speaker is off (CallItemBinding2). */
    public static void bindMuteIcon(View view, app.viewmodel.CallItemViewModel item) {
        // A null item hides the mark; otherwise it shows exactly when isSpeakerOn is false.
        view.setVisibility(item != null && !item.isSpeakerOn() ? View.VISIBLE : View.GONE);
    }

    /** A call tile's video surface shows while the tile's video is on (no video renders here). */
    public static void bindCallVideo(View view, app.viewmodel.CallItemViewModel item) {
        // Boolean.TRUE.equals treats a null or unset LiveData value as off, without an unboxing
        // NullPointerException.
        view.setVisibility(item != null && Boolean.TRUE.equals(item.getVideoEnabled().getValue()) ? View.VISIBLE : View.GONE);
    }

    public static void setPresenceIcon(ImageView view, org.linphone.core.ConsolidatedPresence presence) {
        // Only Online gets the active icon; every other presence, null included, shows the
        // inactive one.
        view.setImageResource(presence == org.linphone.core.ConsolidatedPresence.Online
                ? app.resources.DrawableIds.statusActive : app.resources.DrawableIds.statusInactive);
    }

    /** The view sits before [anchor] (0: nowhere in particular); the binding also passes the anchor it replaces. */
    public static void setRelativeAnchor(View view, int oldAnchor, int anchor) {
        // The rule is rebuilt from the new anchor alone, and an anchor of 0 removes it.
        setRule(view, android.widget.RelativeLayout.START_OF, anchor);
    }

    public static void setAlignStartAnchor(View view, int oldAnchor, int anchor) {
        setRule(view, android.widget.RelativeLayout.ALIGN_START, anchor);
    }

    public static void setAlignEndAnchor(View view, int oldAnchor, int anchor) {
        setRule(view, android.widget.RelativeLayout.ALIGN_END, anchor);
    }

    private static void setRule(View view, int verb, int anchor) {
        // The view's params must be RelativeLayout params, or the cast throws ClassCastException.
        android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
        // Removing before adding leaves at most one anchor for the verb.
        params.removeRule(verb);
        if (anchor != 0) params.addRule(verb, anchor);
        view.setLayoutParams(params);
    }

    /** One row of [layout] per item (a file shows its name); other children of the view stay. */
    public static void bindListItems(ViewGroup view, List<?> items, int layout) {
        // Walks backwards so that removals do not shift the children still to visit. Only children
        // tagged with this layout id, that is rows from an earlier call, are removed.
        for (int i = view.getChildCount() - 1; i >= 0; i--) {
            if (Integer.valueOf(layout).equals(view.getChildAt(i).getTag())) view.removeViewAt(i);
        }
        if (items == null) return;
        for (Object item : items) {
            // The row's first child must be a TextView. A Content shows its name and anything else
            // its String.valueOf, so a null item shows "null".
            ViewGroup row = (ViewGroup) android.view.LayoutInflater.from(view.getContext()).inflate(layout, view, false);
            // The boxed layout id marks the row for removal on the next call; Integer.equals
            // compares by value, so the match holds across boxings.
            row.setTag(layout);
            ((TextView) row.getChildAt(0)).setText(item instanceof org.linphone.core.Content
                    ? ((org.linphone.core.Content) item).getName() : String.valueOf(item));
            view.addView(row);
        }
    }

    /** One chip of [layout] per entry of the search bar; a tap on a chip puts its text into the search. */
    public static void inflateEntries(ViewGroup view, List<?> entries, int layout, app.model.MediaViewModel viewModel) {
        view.removeAllViews();
        if (entries == null) return;
        for (Object entry : entries) {
            TextView chip = (TextView) android.view.LayoutInflater.from(view.getContext()).inflate(layout, view, false);
            chip.setText(String.valueOf(entry));
            // A tap writes the chip's text into the view model's search text, which its observers
            // see; without a view model the chips do nothing on tap.
            if (viewModel != null) chip.setOnClickListener(v -> viewModel.getSearchText().setValue(chip.getText().toString()));
            view.addView(chip);
        }
    }

    /** The files of a bubble: a tap on one is a tap on its bubble, a long press goes to [listener]. */
    public static void bindFlexItems(ViewGroup view, List<?> items, int layout, View.OnLongClickListener listener) {
        // bindListItems rebuilds only its own tagged rows, but the loop below sets listeners on
        // every child of the view.
        bindListItems(view, items, layout);
        for (int i = 0; i < view.getChildCount(); i++) {
            // The parent is looked up at tap time and must be a View; performClick runs that
            // parent's click listener.
            view.getChildAt(i).setOnClickListener(v -> ((View) view.getParent()).performClick());
            view.getChildAt(i).setOnLongClickListener(listener);
        }
    }
}
