/*
 * Holds one user's profile, balances, pricing and settings as a mutable bean, and copies the
 * signed-in user's values to and from the private SharedPreferences file named "UserInfo". Values
 * reach an instance through its setters or through Loader.load, which builds a fresh instance from
 * stored keys. saveToPreferences writes them back under the same key names, so a key renamed on
 * only one side makes the next load fall back to its default. Several getters are extra names over
 * one field (getBalance and getPoint both read point, and setLike(boolean) writes hidden), so
 * changing such a field changes every name that reads it. The constructor sets defaults that load
 * then overwrites for most fields with its own per-key defaults, and the two sets do not always
 * agree.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Serializable with no transient fields, so a serialized copy carries every instance
 * field, including password and sessionToken. The static Companion loader is not part of the
 * instance and is not serialized.
 */
public final class UserInfo implements Serializable {

    /**
     * Set once by the constructor to the simple class name, "UserInfo". It is final but not
     * static, so each object holds its own copy and serialization includes it.
     */
    private final String logTag;

    /**
     * Starts at -1 in the constructor, and load also yields -1 when no "UserId" key exists, so an
     * id that was never stored reads as -1 rather than 0.
     */
    private int userId;
    /**
     * Stored under the key "MbrId", and defaults to -1 the same way userId does.
     */
    private int memberId;
    /**
     * Has no constructor default, so it is null on a new object until set. load turns a missing
     * "AccountId" key into "".
     */
    private String accountId;
    private String fcmToken;
    private String password;
    private String nickName;
    private String phoneNumber;
    /**
     * The constructor leaves sex and age at 0, but load reads them with a default of -1. A fresh
     * object and one loaded from an empty file therefore differ here.
     */
    private int sex;
    private int age;
    private String birth;
    private String motto;
    /**
     * Defaults to -1 both in the constructor and in load, which reads it under the key
     * "mMottoCategory".
     */
    private int mottoCategory;

    private int callPoint;
    private int local;
    private String local1;
    private String local2;
    private int category;
    /**
     * Latitude and longitude are floats, stored with putFloat and read with getFloat, so they keep
     * only float precision.
     */
    private float latitude;
    private float longitude;
    private int videoState;
    /**
     * The constructor sets "zz", but load replaces it with "" when no "FlagCode" key is stored.
     */
    private String flagCode;
    private String job;
    private int status;
    /**
     * This field is also what getFriendStatus and setFriendStatus read and write, so
     * setFriendStatus(true) makes isCallActive() return true.
     */
    private boolean callActive;

    /**
     * Read by getPoint and by getBalance, so the call notification's balance is this same number.
     */
    private int point;
    /**
     * Read by getCash and by maxRefund. With cash 3000, maxRefund() returns 3000.
     */
    private int cash;
    private boolean changeablePoint;
    private int sortOrder;
    private boolean enabled;
    private String extra1;
    private String extra2;
    private String extra3;
    private String extra4;
    private String extra5;
    private String extra6;
    private String extra7;

    /**
     * Returned by freeCoins. The constructor leaves it at 0, while load defaults a missing
     * "TollFree" key to 1.
     */
    private int tollFree;
    private String email;

    private int dailyLimit;

    private boolean subscribeTopic;
    private String deviceId;
    private String topic;
    private int topicFilter;
    private String cityName;
    private String countryCode;
    private String remark;

    /**
     * Only setLike(int) writes this int. The boolean overload setLike(boolean) writes hidden
     * instead.
     */
    private int like;
    private int refund;

    private boolean notification;
    private boolean notificationPush;
    private boolean postCommentNoti;

    private boolean extraFlag;
    /**
     * Shared with isLike and setLike(boolean), so marking an entry liked also makes isHidden()
     * return true.
     */
    private boolean hidden;
    private boolean extraFlag2;

    private boolean perSecRate;

    private int doNotDisturbHours;
    private boolean doNotDisturbMode;
    private boolean rejectNonReward;

    private boolean notifySound;
    private boolean notifyVibrate;

    private int level;
    /**
     * Read by getVipLevel, vipLevel() and getChargeMode, so setting the VIP level also sets the
     * charge mode the notification sees.
     */
    private int vipLevel;
    private int chatStatus;

    private int busy;
    private int roomId;

    private int ghost;
    private int sms;
    private int requestFriend;
    private boolean location;
    private int rankPoint;

    private boolean newUser;
    private boolean declineCall;
    private boolean alwaysCollectCall;

    private boolean alwaysReward;

    private String motto1;

    private long appInstallTime;

    private long checkInInitTime;
    private long checkInTime;
    private String hintText;
    private String partnerName;

    private int recommender;
    private String partnerCode;
    /**
     * Returned unchanged by feeRate, and persisted under the key "ExchageRate", which load must
     * keep spelling the same way.
     */
    private float exchangeRate;
    private float payPalRate;
    private boolean showCash;
    private boolean doNotDisturbEnabled;
    /**
     * saveToPreferences writes this value as a long under the key "DoNotDisturb".
     */
    private long doNotDisturbUntil;
    /**
     * Although this is an int, saveToPreferences stores it with putLong. Any read of
     * "DoNotDisturb6Or12" must use getLong, because getInt on a long entry throws
     * ClassCastException.
     */
    private int doNotDisturb6Or12;

    private int chatLevel;

    private int displayMode;

    private float chargeRate;
    private int depositCount;
    private int pointCap;
    private int refundLimit;

    private int dummyGroupId;

    private int statusCode;

    private String displayName;

    private String sessionToken;

    private int femaleConfirm;
    private int openCardCost;


    /**
     * Defaults to 20 points and is also what getGroupMinimum returns. conferenceVideoCoin defaults
     * to 50 and is read only through its own getter.
     */
    private int conferenceVideoPoint;
    private int conferenceVideoCoin;

    /**
     * Both multipliers start at 0. getPointValue reads pointMultiplication; getCoinValue,
     * coinMultiplier and getCoinRate all read coinMultiplication.
     */
    private int pointMultiplication;
    private int coinMultiplication;

    /**
     * Gives the fields their starting values: -1 for the ids, 1 for level, sms and openCardCost,
     * true for enabled, alwaysCollectCall and changeablePoint, and "" for most strings. String
     * fields not named here, such as accountId, nickName and hintText, stay null.
     */
    public UserInfo() {
        // getSimpleName returns the bare class name without the package, here "UserInfo".
        this.logTag = UserInfo.class.getSimpleName();
        this.userId = -1;
        this.memberId = -1;
        this.password = "";
        this.extra1 = "";
        this.extra2 = "";
        this.extra3 = "";
        this.extra4 = "";
        this.extra5 = "";
        this.extra6 = "";
        this.extra7 = "";
        this.sessionToken = "";
        this.phoneNumber = "";
        this.birth = "";
        this.mottoCategory = -1;
        this.enabled = true;
        this.local1 = "";
        this.local2 = "";
        this.sortOrder = -1;
        this.flagCode = "zz";
        this.job = "";
        this.sms = 1;
        this.alwaysCollectCall = true;
        this.partnerCode = "";
        this.remark = "";
        this.level = 1;
        this.cityName = "";
        this.countryCode = "";
        this.changeablePoint = true;
        this.openCardCost = 1;

        // These match load's defaults for the two conference keys, so a new object and one loaded
        // from an empty file agree on 20 and 50.
        conferenceVideoPoint = 20;
        conferenceVideoCoin = 50;
    }

    public final String getAccountId() {
        return accountId;
    }

    public final void setAccountId(String str) {
        this.accountId = str;
    }

    public final int getUserId() {
        return userId;
    }

    public final void setUserId(int value) {
        this.userId = value;
    }

    public final int getMemberId() {
        return memberId;
    }

    public final void setMemberId(int value) {
        this.memberId = value;
    }

    public final String getFcmToken() {
        return fcmToken;
    }

    public final void setFcmToken(String str) {
        this.fcmToken = str;
    }

    public final String getNickName() {
        return nickName;
    }

    public final void setNickName(String str) {
        this.nickName = str;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public final int getSex() {
        return sex;
    }

    public final void setSex(int value) {
        this.sex = value;
    }

    public final void setAge(int value) {
        this.age = value;
    }

    public final String getBirth() {
        return birth;
    }

    public final void setBirth(String str) {
        this.birth = str;
    }

    public final String getMotto() {
        return motto;
    }

    public final void setMotto(String str) {
        this.motto = str;
    }

    public final int getMottoCategory() {
        return mottoCategory;
    }

    public final void setMottoCategory(int value) {
        this.mottoCategory = value;
    }

    public final int getCallPoint() {
        return callPoint;
    }

    public final void setCallPoint(int value) {
        this.callPoint = value;
    }

    public final void setTollFree(int value) {
        this.tollFree = value;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setSubscribeTopic(boolean subscribeTopic) {
        this.subscribeTopic = subscribeTopic;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final void setDeviceId(String str) {
        this.deviceId = str;
    }

    public final void setCategory(int value) {
        this.category = value;
    }

    public final void setLocal(int value) {
        this.local = value;
    }

    public final void setFlagCode(String str) {
        this.flagCode = str;
    }

    public final void setVideoState(int value) {
        this.videoState = value;
    }

    public final int getPoint() {
        return point;
    }

    public final void setPoint(int value) {
        this.point = value;
    }

    public final int getCash() {
        return cash;
    }

    public final void setCash(int value) {
        this.cash = value;
    }

    public final float getLatitude() {
        return latitude;
    }

    public final void setLatitude(float value) {
        this.latitude = value;
    }

    public final float getLongitude() {
        return longitude;
    }

    public final void setLongitude(float value) {
        this.longitude = value;
    }

    public final String getCityName() {
        return cityName;
    }

    public final void setCityName(String str) {
        // Throws if str is null, which keeps cityName non-null as the constructor left it.
        // "<set-?>" is the parameter name reported in the error. load maps a null read to ""
        // before calling this.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.cityName = str;
    }

    public final void setLocal1(String str) {
        this.local1 = str;
    }

    public final void setLocal2(String str) {
        this.local2 = str;
    }

    public final void setBusy(int value) {
        this.busy = value;
    }

    public final void setRoomId(int value) {
        this.roomId = value;
    }

    public final void setNotification(boolean z) {
        this.notification = z;
    }

    public final void setNotificationPush(boolean z) {
        this.notificationPush = z;
    }

    public final void setPostCommentNoti(boolean z) {
        this.postCommentNoti = z;
    }

    public final void setNotifySound(boolean z) {
        this.notifySound = z;
    }

    public final void setNotifyVibrate(boolean z) {
        this.notifyVibrate = z;
    }

    public final int getVipLevel() {
        return vipLevel;
    }

    public final void setVipLevel(int value) {
        this.vipLevel = value;
    }

    public final void setJob(String str) {
        this.job = str;
    }

    public final int getChatStatus() {
        return chatStatus;
    }

    public final void setChatStatus(int value) {
        this.chatStatus = value;
    }

    public final int getLike() {
        return like;
    }

    public final void setLike(int value) {
        this.like = value;
    }

    public final void setSms(int value) {
        this.sms = value;
    }

    public final int getGhost() {
        return ghost;
    }

    public final void setGhost(int value) {
        this.ghost = value;
    }

    public final void setLocation(boolean z) {
        this.location = z;
    }

    public final void setRankPoint(int value) {
        this.rankPoint = value;
    }

    public final void setRequestFriend(int value) {
        this.requestFriend = value;
    }

    public final void setNewUser(boolean z) {
        this.newUser = z;
    }

    public final void setDeclineCall(boolean z) {
        this.declineCall = z;
    }

    public final void setAlwaysCollectCall(boolean z) {
        this.alwaysCollectCall = z;
    }

    public final void setAppInstallTime(long j) {
        this.appInstallTime = j;
    }

    public final void setCheckInInitTime(long j) {
        this.checkInInitTime = j;
    }

    public final void setRecommender(int value) {
        this.recommender = value;
    }

    public final void setShowCash(boolean showCash) {
        this.showCash = showCash;
    }

    public final int getDoNotDisturbHours() {
        return doNotDisturbHours;
    }

    public final void setDoNotDisturbHours(int value) {
        this.doNotDisturbHours = value;
    }

    public final int getTopicFilter() {
        return topicFilter;
    }

    public final void setTopicFilter(int value) {
        this.topicFilter = value;
    }


    public final String getExtra1() {
        return extra1;
    }

    public final void setExtra1(String value) {
        // Each extra setter rejects null, keeping the field as non-null as the constructor's "".
        // The other string setters accept null.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extra1 = value;
    }

    public final String getExtra2() {
        return extra2;
    }

    public final void setExtra2(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extra2 = value;
    }

    public final String getExtra3() {
        return extra3;
    }

    public final void setExtra3(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extra3 = value;
    }

    public final String getExtra4() {
        return extra4;
    }

    public final void setExtra4(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extra4 = value;
    }

    public final String getExtra5() {
        return extra5;
    }

    public final void setExtra5(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extra5 = value;
    }

    public final String getExtra6() {
        return extra6;
    }

    public final void setExtra6(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extra6 = value;
    }

    public final String getExtra7() {
        return extra7;
    }

    public final void setExtra7(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.extra7 = value;
    }

    public final void setTopic(String str) {
        this.topic = str;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    public final void setCountryCode(String str) {
        // Rejects null like setCityName, so countryCode stays non-null after the constructor sets
        // it to "".
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.countryCode = str;
    }

    public final boolean isCallActive() {
        return callActive;
    }

    public final void setCallActive(boolean value) {
        this.callActive = value;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final void setHidden(boolean value) {
        this.hidden = value;
    }

    public final boolean isChangeablePoint() {
        return changeablePoint;
    }

    public final void setChangeablePoint(boolean changeablePoint) {
        this.changeablePoint = changeablePoint;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int value) {
        this.level = value;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setRefund(int refund) {
        this.refund = refund;
    }

    /**
     * Returns 0 until setLastLogin is called, because the field has no initializer.
     */
    public final long getLastLogin() {
        return lastLogin;
    }

    public final void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }


    /**
     * Java lets a field be declared after the methods that use it, so placing it here has no
     * effect on the accessors above.
     */
    private long lastLogin;


    public final String getPartnerCode() {
        return partnerCode;
    }

    public final void setPartnerCode(String str) {
        this.partnerCode = str;
    }


    public final float getExchangeRate() {
        return exchangeRate;
    }

    public final void setExchangeRate(float value) {
        this.exchangeRate = value;
    }

    public final int getDisplayMode() {
        return displayMode;
    }

    public final void setDisplayMode(int value) {
        this.displayMode = value;
    }

    public final int getChatLevel() {
        return chatLevel;
    }

    public final void setChatLevel(int value) {
        this.chatLevel = value;
    }

    /**
     * Only this pair of accessors reads and writes the field, and neither saveToPreferences nor
     * load touches the key for it.
     */
    public final boolean getDoNotDisturbEnabled() {
        return doNotDisturbEnabled;
    }

    public final void setDoNotDisturbEnabled(boolean doNotDisturbEnabled) {
        this.doNotDisturbEnabled = doNotDisturbEnabled;
    }

    public final long getCheckInTime() {
        return checkInTime;
    }

    public final void setCheckInTime(long j) {
        this.checkInTime = j;
    }

    public final boolean isPerSecRate() {
        return perSecRate;
    }

    public final void setPerSecRate(boolean z) {
        this.perSecRate = z;
    }

    public final void setDoNotDisturbMode(boolean doNotDisturbMode) {
        this.doNotDisturbMode = doNotDisturbMode;
    }

    public final void setMotto1(String motto1) {
        this.motto1 = motto1;
    }

    public final void setAlwaysReward(boolean alwaysReward) {
        this.alwaysReward = alwaysReward;
    }

    public final float getPayPalRate() {
        return payPalRate;
    }

    public final void setPayPalRate(float payPalRate) {
        this.payPalRate = payPalRate;
    }

    public final float getChargeRate() {
        return chargeRate;
    }

    public final void setChargeRate(float chargeRate) {
        this.chargeRate = chargeRate;
    }

    public final int getPointCap() {
        return pointCap;
    }

    public final void setPointCap(int pointCap) {
        this.pointCap = pointCap;
    }

    public final int getDummyGroupId() {
        return dummyGroupId;
    }

    public final int getRefundLimit() {
        return refundLimit;
    }

    public final void setExtraFlag(boolean b) {
        extraFlag = b;
    }

    public final void setExtraFlag2(boolean extraFlag2) {
        this.extraFlag2 = extraFlag2;
    }

    public final void setRejectNonReward(boolean z) {
        this.rejectNonReward = z;
    }


    public final int getStatusCode() {
        return statusCode;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setFemaleConfirm(int femaleConfirm) {
        this.femaleConfirm = femaleConfirm;
    }

    public final void setOpenCardCost(int openCardCost) {
        this.openCardCost = openCardCost;
    }

    public final int getDepositCount() {
        return depositCount;
    }

    public final void setDepositCount(int depositCount) {
        this.depositCount = depositCount;
    }

    public final void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public final int getDailyLimit() {
        return dailyLimit;
    }

    public final void setPartnerName(String PartnerName) {
        this.partnerName = PartnerName;
    }

    /**
     * Starts as "" from the constructor, but setSessionToken accepts null, so after
     * setSessionToken(null) this returns null.
     */
    public final String getSessionToken() {
        return this.sessionToken;
    }

    public final void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }


    public final void setDummyGroupId(int dummyGroupId) {
        this.dummyGroupId = dummyGroupId;
    }

    public final void setRefundLimit(int refundLimit) {
        this.refundLimit = refundLimit;
    }

    public final int getConferenceVideoPoint() {
        return conferenceVideoPoint;
    }

    public final void setConferenceVideoPoint(int conferenceVideoPoint) {
        this.conferenceVideoPoint = conferenceVideoPoint;
    }

    public final int getConferenceVideoCoin() {
        return conferenceVideoCoin;
    }

    public final void setConferenceVideoCoin(int conferenceVideoCoin) {
        this.conferenceVideoCoin = conferenceVideoCoin;
    }

    public final int getPointMultiplication() {
        return pointMultiplication;
    }

    public final void setPointMultiplication(int pointMultiplication) {
        this.pointMultiplication = pointMultiplication;
    }

    public final int getCoinMultiplication() {
        return coinMultiplication;
    }

    public final void setCoinMultiplication(int coinMultiplication) {
        this.coinMultiplication = coinMultiplication;
    }

    public final void setHintText(String hintText) {
        this.hintText = hintText;
    }

    // Read side of fields ApiClient fills from the server's answers (Kotlin assigns only where a getter exists).
    public final String getFlagCode() { return flagCode; }
    /**
     * local is an int read from the "Local" key; local1 and local2 are separate string fields with
     * their own keys.
     */
    public final int getLocal() { return local; }
    public final String getJob() { return job; }
    public final int getCategory() { return category; }
    public final int getVideoState() { return videoState; }
    public final int getRankPoint() { return rankPoint; }
    public final String getLocal1() { return local1; }
    /**
     * Defaults to false, the Java default, because the constructor does not set it.
     */
    public final boolean isNewUser() { return newUser; }
    public final boolean isExtraFlag2() { return extraFlag2; }

    // Profile values other users' entries carry in the server's answers (ApiClient's user lists, posts, getUserInfo).
    private String login = "";
    /**
     * These profile fields start as "" or zero from their initializers, and neither
     * saveToPreferences nor load touches any of them.
     */
    private String nationalName = "";
    /**
     * Holds a float as given by the setter, with no unit conversion here.
     */
    private float distance;
    private int rating;
    private int ratingCount;
    private boolean userPaid;
    private String state = "";
    private String chatImage = "";
    private String regTime = "";
    private String version = "";
    private int vip;
    private String userImage1 = "";
    private String userImage2 = "";
    private String userImage3 = "";
    private String userImage4 = "";
    private String userImage5 = "";
    private boolean userBlock;
    private int postCount;
    private int followerCount;
    private int followingCount;

    public final String getLogin() { return login; }
    public final void setLogin(String value) { login = value; }
    public final String getNationalName() { return nationalName; }
    public final void setNationalName(String value) { nationalName = value; }
    public final float getDistance() { return distance; }
    public final void setDistance(float value) { distance = value; }
    public final int getRating() { return rating; }
    public final void setRating(int value) { rating = value; }
    public final int getRatingCount() { return ratingCount; }
    public final void setRatingCount(int value) { ratingCount = value; }
    /** The follower count under the name the list answers give it ("friend_count"). */
    public final int getFriendCount() { return followerCount; }
    /**
     * Writes followerCount, the same field as setFollowerCount, so whichever runs last wins. After
     * setFriendCount(5), getFollowerCount() returns 5.
     */
    public final void setFriendCount(int value) { followerCount = value; }
    public final boolean getUserPaid() { return userPaid; }
    public final void setUserPaid(boolean value) { userPaid = value; }
    public final String getState() { return state; }
    public final void setState(String value) { state = value; }
    public final String getChatImage() { return chatImage; }
    public final void setChatImage(String value) { chatImage = value; }
    public final String getRegTime() { return regTime; }
    public final void setRegTime(String value) { regTime = value; }
    public final String getVersion() { return version; }
    public final void setVersion(String value) { version = value; }
    /** The liked state (hidden) under the name the answers give it ("is_like"). */
    public final boolean isLike() { return hidden; }
    /**
     * Overloads setLike(int) with a different field. setLike(3) writes like, while setLike(true)
     * writes hidden and so flips isHidden() as well.
     */
    public final void setLike(boolean value) { hidden = value; }
    /** The followed state (callActive) under the name the answers give it ("friend_status"). */
    public final boolean getFriendStatus() { return callActive; }
    /**
     * Writes callActive, so isCallActive() reports the same value afterwards.
     */
    public final void setFriendStatus(boolean value) { callActive = value; }
    public final int getVip() { return vip; }
    public final void setVip(int value) { vip = value; }
    public final String getUserImage1() { return userImage1; }
    public final void setUserImage1(String value) { userImage1 = value; }
    public final String getUserImage2() { return userImage2; }
    public final void setUserImage2(String value) { userImage2 = value; }
    public final String getUserImage3() { return userImage3; }
    public final void setUserImage3(String value) { userImage3 = value; }
    public final String getUserImage4() { return userImage4; }
    public final void setUserImage4(String value) { userImage4 = value; }
    public final String getUserImage5() { return userImage5; }
    public final void setUserImage5(String value) { userImage5 = value; }
    public final boolean getUserBlock() { return userBlock; }
    public final void setUserBlock(boolean value) { userBlock = value; }
    public final int getPostCount() { return postCount; }
    public final void setPostCount(int value) { postCount = value; }
    /**
     * Shares followerCount with getFriendCount, so both names always return the same number.
     */
    public final int getFollowerCount() { return followerCount; }
    public final void setFollowerCount(int value) { followerCount = value; }
    public final int getFollowingCount() { return followingCount; }
    public final void setFollowingCount(int value) { followingCount = value; }


    /**
     * A single shared loader instance. Callers reach load as UserInfo.Companion.load(context),
     * since Loader's no-argument constructor is private.
     */
    public static final Loader Companion = new Loader((DefaultConstructorMarker) null);

    /**
     * Holds no state of its own; its only work is building a UserInfo from the "UserInfo"
     * preferences file.
     */
    public static final class Loader {
        private Loader() {
        }

        /**
         * Builds a new UserInfo from the constructor defaults, then overwrites each field whose
         * key it reads. Fields it does not read, such as the extras and sessionToken, keep the
         * constructor's values. The context must not be null, or the check below throws.
         */
        public final UserInfo load(Context mContext) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            // Mode 0 is Context.MODE_PRIVATE, so the file is private to the app. saveToPreferences
            // opens the same name with the same mode.
            SharedPreferences prefs = mContext.getSharedPreferences("UserInfo", 0);
            // load returns null only if getSharedPreferences hands back null. Otherwise it always
            // returns an object, even when the file is empty.
            if (prefs != null) {
                UserInfo userInfo = new UserInfo();
                // With an empty file the result has userId -1, memberId -1, sex -1, age -1, level
                // 1, sms 1, tollFree 1, all notification flags true, and conferenceVideoPoint 20.
                userInfo.setUserId(prefs.getInt("UserId", -1));
                userInfo.setMemberId(prefs.getInt("MbrId", -1));
                userInfo.setAccountId(prefs.getString("AccountId", ""));
                userInfo.setFcmToken(prefs.getString("FcmToken", ""));
                userInfo.setNickName(prefs.getString("NickName", ""));
                userInfo.setPassword(prefs.getString("Password", ""));
                userInfo.setPhoneNumber(prefs.getString("PhoneNumber", ""));
                userInfo.setSex(prefs.getInt("Sex", -1));
                userInfo.setAge(prefs.getInt("Age", -1));
                userInfo.setBirth(prefs.getString("Birth", ""));
                userInfo.setMotto(prefs.getString("Motto", ""));
                // The key strings must match saveToPreferences exactly. A value saved under one
                // spelling is not found under another and falls back to the default shown here.
                userInfo.setMottoCategory(prefs.getInt("mMottoCategory", -1));
                userInfo.setCallPoint(prefs.getInt("CallPoint", 0));
                userInfo.setTollFree(prefs.getInt("TollFree", 1));
                userInfo.setEmail(prefs.getString("Email", ""));
                userInfo.setSubscribeTopic(prefs.getBoolean("SubscribeTopic", false));
                userInfo.setDeviceId(prefs.getString("DeviceId", ""));
                userInfo.setCategory(prefs.getInt("Category", 0));
                userInfo.setLocal(prefs.getInt("Local", 0));
                // A missing key yields "", not the constructor's "zz".
                userInfo.setFlagCode(prefs.getString("FlagCode", ""));
                userInfo.setVideoState(prefs.getInt("VideoState", 0));
                userInfo.setPoint(prefs.getInt("Point", 0));
                userInfo.setCash(prefs.getInt("Cash", 0));
                userInfo.setLatitude(prefs.getFloat("Latitude", 0.0f));
                userInfo.setLongitude(prefs.getFloat("Longitude", 0.0f));
                // setCityName throws on null, so a null read is mapped to "" before it is passed
                // in.
                String cityName = prefs.getString("CityName", "");
                userInfo.setCityName(cityName == null ? "" : cityName);
                userInfo.setLocal1(prefs.getString("Local1", ""));
                userInfo.setLocal2(prefs.getString("Local2", ""));
                userInfo.setBusy(prefs.getInt("Busy", 0));
                userInfo.setRoomId(prefs.getInt("RoomId", -1));
                userInfo.setNotification(prefs.getBoolean("Notification", true));
                userInfo.setNotificationPush(prefs.getBoolean("NotificationPush", true));
                userInfo.setPostCommentNoti(prefs.getBoolean("PostCommentNoti", true));
                userInfo.setNotifySound(prefs.getBoolean("NotifySound", true));
                userInfo.setNotifyVibrate(prefs.getBoolean("NotifyVibrate", true));
                userInfo.setVipLevel(prefs.getInt("VipLevel", 0));
                userInfo.setJob(prefs.getString("Job", ""));
                userInfo.setChatStatus(prefs.getInt("ChatStatus", 0));
                userInfo.setLike(prefs.getInt("Like", 0));
                userInfo.setRefund(prefs.getInt("Refund", 0));
                userInfo.setSms(prefs.getInt("Sms", 1));
                userInfo.setGhost(prefs.getInt("Ghost", 0));
                userInfo.setLocation(prefs.getBoolean("Location", false));
                userInfo.setRequestFriend(prefs.getInt("RequestFriend", 0));
                userInfo.setRankPoint(prefs.getInt("RankPoint", 0));
                userInfo.setDeclineCall(prefs.getBoolean("DeclineCall", false));
                userInfo.setAlwaysCollectCall(prefs.getBoolean("AlwaysCollectCall", true));
                userInfo.setAppInstallTime(prefs.getLong("AppInstallTime", 0));
                userInfo.setCheckInInitTime(prefs.getLong("CheckInInitTime", 0));
                // The stored key is "Recomender", spelled exactly as saveToPreferences writes it.
                userInfo.setRecommender(prefs.getInt("Recomender", 0));
                userInfo.setPartnerCode(prefs.getString("PartnerCode", ""));
                // The stored key is "ExchageRate", matching the key written in saveToPreferences.
                userInfo.setExchangeRate(prefs.getFloat("ExchageRate", 0.0F));
                userInfo.setShowCash(prefs.getBoolean("ShowCash", true));
                userInfo.setDoNotDisturbMode(prefs.getBoolean("DoNotDisturbMode", false));
                userInfo.setAlwaysReward(prefs.getBoolean("AlwaysReward", false));
                // The default of 1 matches the constructor, so level starts at 1 whether or not a
                // value was ever saved.
                userInfo.setLevel(prefs.getInt("Level", 1));
                userInfo.setRejectNonReward(prefs.getBoolean("RejectNonReward", false));

                userInfo.setDepositCount(prefs.getInt("DepositCount", 0));
                userInfo.setStatus(prefs.getInt("Status", 0));
                userInfo.setTopicFilter(prefs.getInt("TopicFilter", 0));

                userInfo.setCheckInTime(prefs.getLong("CheckInTime", 0));
                userInfo.setPerSecRate(prefs.getBoolean("PerSecRate", false));
                userInfo.setChangeablePoint(prefs.getBoolean("ChangeablePoint", true));
                userInfo.setPayPalRate(prefs.getFloat("PayPalRate", 0.0F));
                userInfo.setFemaleConfirm(prefs.getInt("FemaleConfirm", 0));
                userInfo.setOpenCardCost(prefs.getInt("OpenCardCost", 1));
                userInfo.setDummyGroupId(prefs.getInt("DummyGroupId", 0));
                // These defaults repeat the constructor's 20 and 50 so that a missing key does not
                // lower them to 0.
                userInfo.setConferenceVideoPoint(prefs.getInt("ConferenceVideoPoint", 20));
                userInfo.setConferenceVideoCoin(prefs.getInt("ConferenceVideoCoin", 50));
                userInfo.setPointMultiplication(prefs.getInt("PointMultiplication", 0));
                userInfo.setCoinMultiplication(prefs.getInt("CoinMultiplication", 0));
                // Each call returns a new, uncached object. Changes made to one instance reach
                // another only through saveToPreferences followed by another load.
                return userInfo;
            }
            return null;
        }

        /**
         * A public constructor that ignores its marker argument and delegates to the private one.
         * The Companion field creates the single Loader through it, passing null.
         */
        public Loader(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Writes the fields back under the keys load reads, plus a few that load does not read
     * (NewUser, DoNotDisturb, DoNotDisturb6Or12). Throws if the context is null.
     */
    public final void saveToPreferences(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        SharedPreferences prefs = mContext.getSharedPreferences("UserInfo", 0);
        // The editor collects every put and writes nothing until apply at the end, so the whole
        // set lands in one commit.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("UserId", userId);
        editor.putInt("MbrId", memberId);
        // For a null string, putString acts like remove, so a null accountId removes the key and
        // the next load returns "".
        editor.putString("AccountId", accountId);
        editor.putString("FcmToken", fcmToken);
        editor.putString("NickName", nickName);
        editor.putString("Password", password);
        editor.putString("PhoneNumber", phoneNumber);
        editor.putInt("Sex", sex);
        editor.putInt("Age", age);
        editor.putString("Birth", birth);
        editor.putString("Motto", motto);
        // The key "mMottoCategory" must stay identical to the one load reads.
        editor.putInt("mMottoCategory", mottoCategory);
        editor.putInt("CallPoint", callPoint);
        editor.putInt("Local", local);
        editor.putString("FlagCode", flagCode);
        editor.putInt("VideoState", videoState);
        editor.putInt("Point", point);
        editor.putInt("Cash", cash);
        editor.putInt("TollFree", tollFree);
        editor.putString("Email", email);
        editor.putBoolean("SubscribeTopic", subscribeTopic);
        editor.putString("DeviceId", deviceId);
        editor.putInt("Category", category);
        editor.putFloat("Latitude", latitude);
        editor.putFloat("Longitude", longitude);
        editor.putString("CityName", cityName);
        editor.putInt("Busy", busy);
        editor.putInt("RoomId", roomId);
        editor.putString("Local1", local1);
        editor.putString("Local2", local2);
        editor.putInt("Ghost", ghost);
        editor.putBoolean("Location", location);
        editor.putInt("RankPoint", rankPoint);
        editor.putBoolean("Notification", notification);
        editor.putBoolean("NotificationPush", notificationPush);
        editor.putBoolean("PostCommentNoti", postCommentNoti);
        editor.putBoolean("NotifySound", notifySound);
        editor.putBoolean("NotifyVibrate", notifyVibrate);
        editor.putInt("VipLevel", vipLevel);
        editor.putString("Job", job);
        editor.putInt("ChatStatus", chatStatus);
        editor.putInt("Like", like);
        editor.putBoolean("NewUser", newUser);
        editor.putInt("Refund", refund);
        editor.putInt("Sms", sms);
        editor.putInt("RequestFriend", requestFriend);
        editor.putBoolean("DeclineCall", declineCall);
        editor.putBoolean("AlwaysCollectCall", alwaysCollectCall);
        editor.putLong("AppInstallTime", appInstallTime);
        editor.putLong("CheckInInitTime", checkInInitTime);
        // doNotDisturbUntil is stored under "DoNotDisturb", a key name that differs from the
        // field's name.
        editor.putLong("DoNotDisturb", doNotDisturbUntil);
        // The int is widened to long here, so the stored entry has type long.
        editor.putLong("DoNotDisturb6Or12", doNotDisturb6Or12);
        editor.putInt("Recomender", recommender);
        editor.putString("PartnerCode", partnerCode);
        editor.putFloat("ExchageRate", exchangeRate);
        editor.putBoolean("ShowCash", showCash);
        editor.putBoolean("DoNotDisturbMode", doNotDisturbMode);
        editor.putBoolean("AlwaysReward", alwaysReward);
        editor.putInt("Level", level);
        editor.putBoolean("RejectNonReward", rejectNonReward);
        editor.putInt("DepositCount", depositCount);
        editor.putInt("Status", status);
        editor.putLong("CheckInTime", checkInTime);
        editor.putBoolean("PerSecRate", perSecRate);
        editor.putBoolean("ChangeablePoint", changeablePoint);
        editor.putFloat("PayPalRate", payPalRate);
        editor.putInt("FemaleConfirm", femaleConfirm);
        editor.putInt("OpenCardCost", openCardCost);
        editor.putInt("DummyGroupId", dummyGroupId);
        editor.putInt("ConferenceVideoPoint", conferenceVideoPoint);
        editor.putInt("ConferenceVideoCoin", conferenceVideoCoin);
        editor.putInt("PointMultiplication", pointMultiplication);
        editor.putInt("CoinMultiplication", coinMultiplication);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure. A caller that must know the write succeeded would need commit
        // instead.
        editor.apply();
    }

    // --- the pricing the point screens read from AppApplication.userInfo (WithdrawViewModel,
    // PointLogAdapter): the value of a point and a coin, the refund fee rate, the free coins, the VIP
    // level and the most a refund can draw: the cash balance the server answers ---
    public final int getPointValue() { return pointMultiplication; }
    public final int getCoinValue() { return coinMultiplication; }
    /**
     * coinMultiplier, getCoinValue and getCoinRate all return coinMultiplication, so they can
     * never disagree.
     */
    public final int coinMultiplier() { return coinMultiplication; }
    /**
     * Returns exchangeRate as stored, with no scaling. A stored 0.1 comes back as 0.1.
     */
    public final float feeRate() { return exchangeRate; }
    /**
     * Returns tollFree, which is 1 after a load with no stored value and 0 on a new object.
     */
    public final int freeCoins() { return tollFree; }
    public final int vipLevel() { return vipLevel; }
    /**
     * Returns the cash balance itself, so the refund ceiling moves whenever setCash is called.
     */
    public final int maxRefund() { return cash; }

    // --- the pricing the incoming-call notification reads through AppApplication.userInfo
    // (CallNotificationHelper): the charge mode (a VIP chooses how a call is paid), the coin value of
    // a point, the balance in points and the minimum a group call needs ---
    public final int getChargeMode() { return vipLevel; }
    public final int getCoinRate() { return coinMultiplication; }
    /**
     * Returns point, the same value as getPoint.
     */
    public final int getBalance() { return point; }
    /**
     * Returns conferenceVideoPoint, which is 20 unless set or loaded otherwise.
     */
    public final int getGroupMinimum() { return conferenceVideoPoint; }

    // --- the call bar (CallControlsBinding3): the hint set with setHintText, the coins, the badge
    // count and the pieces it shows, and the total and count whose average it shows ---
    private int coins;
    private int badgeCount;
    private int pieceCount;
    private int count;
    private int total;

    /**
     * Returns hintText, which the constructor does not set, so it is null until setHintText is
     * called.
     */
    public final String getHint() { return hintText; }
    public final int getCoins() { return coins; }
    public final int getBadgeCount() { return badgeCount; }
    public final int getPieceCount() { return pieceCount; }
    /**
     * count and total are returned raw. Any average is worked out by the caller from these two
     * numbers.
     */
    public final int getCount() { return count; }
    public final int getTotal() { return total; }

}
