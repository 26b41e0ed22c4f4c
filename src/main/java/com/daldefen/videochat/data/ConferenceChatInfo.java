/*
 * Holds one chat entry for a conference list (type, list position, user name, avatar URL, last
 * message and timestamp) and lets it travel between Android components as a Parcel. writeToParcel
 * writes the fields in a fixed order and the Parcel constructor reads them back in that same
 * order, so the two must always change together. The framework rebuilds instances through CREATOR,
 * whose createFromParcel delegates to that constructor.
 */
package com.daldefen.videochat.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConferenceChatInfo implements Parcelable {
    public static final ChatInfoCreator CREATOR = new ChatInfoCreator(null);
    private String avatarUrl;
    /**
     * conferenceType and timestamp have no setters, so they are only ever set by reading a Parcel;
     * otherwise they stay 0.
     */
    private int conferenceType;
    private String lastMessage;
    /**
     * Starts at -1 for instances built with the no-argument constructor; a Parcel-built instance
     * takes whatever value was written.
     */
    private int position = -1;
    private long timestamp;
    private String userName;

    public ConferenceChatInfo() {
    }

    /**
     * Reads int, int, String, String, String, long; adding or reordering a read without the
     * matching change in writeToParcel shifts every later field.
     */
    public ConferenceChatInfo(Parcel parcel) {
        this();
        this.conferenceType = parcel.readInt();
        this.position = parcel.readInt();
        this.userName = parcel.readString();
        this.avatarUrl = parcel.readString();
        this.lastMessage = parcel.readString();
        this.timestamp = parcel.readLong();
    }

    public int describeContents() {
        return 0;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final int getConferenceType() {
        return this.conferenceType;
    }

    public final String getLastMessage() {
        return this.lastMessage;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setAvatarUrl(String str) {
        this.avatarUrl = str;
    }

    public final void setLastMessage(String str) {
        this.lastMessage = str;
    }

    public final void setPosition(int i) {
        this.position = i;
    }

    public final void setUserName(String str) {
        this.userName = str;
    }

    /**
     * The flags argument is ignored; null strings are written as null and read back as null.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.conferenceType);
        parcel.writeInt(this.position);
        parcel.writeString(this.userName);
        parcel.writeString(this.avatarUrl);
        parcel.writeString(this.lastMessage);
        parcel.writeLong(this.timestamp);
    }

    public static final class ChatInfoCreator implements Parcelable.Creator<ConferenceChatInfo> {
        private ChatInfoCreator() {
        }

        /**
         * The marker argument is ignored; it only lets the static CREATOR field reach the private
         * constructor.
         */
        public ChatInfoCreator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public ConferenceChatInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ConferenceChatInfo(parcel);
        }

        /**
         * Returns an array of i null slots for the framework to fill.
         */
        public ConferenceChatInfo[] newArray(int i) {
            return new ConferenceChatInfo[i];
        }
    }
}
