/*
 * Static helpers that layouts call to fill views. Avatars and image URLs are loaded with Glide. A
 * timestamp in seconds becomes relative-time text through CurrencyFormatterHolder.format. The
 * status line shows the on-air string only when the user's chat status equals the application's
 * unavailable status.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daldefen.videochat.AppApplication;
import com.daldefen.videochat.R;

import app.data.UserInfo;

/** Binding helpers of the post and story layouts: a user's avatar, an image URL, a post's time. */
public final class CallDetailsBindings {
    private CallDetailsBindings() {
    }

    /** The user's profile image (nothing for no user). */
    public static void setAvatar(ImageView view, UserInfo user) {
        if (user != null) {
            // The avatar URL is the user's getExtra1 value. With a null user the view keeps
            // whatever image it already had.
            setImageUrl(view, user.getExtra1());
        }
    }

    public static void setImageUrl(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }

    /** A time in seconds, relative to now. */
    public static void setTimestamp(TextView view, long time) {
        view.setText(CurrencyFormatterHolder.format(view.getContext(), time));
    }

    // a profile's status (NowPlayingItemBinding): "on air" while the user is in a call (the
    // chat status whose profile is not opened), else nothing.
    public static void bindStatus(TextView view, UserInfo user) {
        AppApplication app = (AppApplication) view.getContext().getApplicationContext();
        view.setText(user != null && user.getChatStatus() == app.getUnavailableChatStatus()
                ? view.getContext().getString(R.string.user_on_air) : "");
    }
}
