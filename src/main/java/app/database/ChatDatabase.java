/*
 * Keeps the chat app's local data in an SQLite file, app.db, at schema version 5: user profiles,
 * chat contacts, friends, blocked users, alarm messages, conference rooms and users blocked inside
 * a conference. Each public method opens its own readable or writable handle from the helper and
 * runs one query or write. Most close the handle before returning. The save methods are upserts: a
 * read decides whether a row exists, then a second handle updates or inserts. Conference ids are
 * stored as Base64 of their UTF-8 text, so lookups must encode the id the same way to match.
 */
package app.database;

import kotlin.text.Charsets;

import app.data.ChatRoom2;
import app.data.AlarmMessage;
import app.data.UserInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.linphone.core.ChatRoom;

import kotlin.collections.ArraysKt;

public final class ChatDatabase extends SQLiteOpenHelper {
  private Context context;

  public ChatDatabase(Context mContext) {
    // Version 5 is handed to the helper, so a database created at an older version goes through
    // onUpgrade before first use.
    super(mContext, "app.db", null, 5);
    context = mContext;
  }

  /**
   * Reads only the first tb_chat_message row for the user and reports whether its fd_time lies
   * within the last 86,400,000 ms (24 hours); no row gives false.
   */
  public final boolean isChatRecent(int iUserID) {
    long tsLong = System.currentTimeMillis();
    SQLiteDatabase db = getReadableDatabase();
    String value = "SELECT fd_time FROM tb_chat_message WHERE fd_user_id = " + iUserID + ";";
    Cursor cur = db.rawQuery(value, null);
    boolean recently = false;
    if (cur.moveToNext()) {
      // With fd_time 1,000 the limit is 86,401,000: at 86,400,999 ms the result is true, and at
      // 86,401,000 it is false.
      recently = tsLong < cur.getLong(0) + 86400000;
    }
    cur.close();
    return recently;
  }

  public final boolean isConferenceUserBlocked(
    String chatRoomId,
    int iUserID
  ) {
    byte[]
    bytes = chatRoomId.getBytes(
      Charsets.UTF_8
    );
    // Flag 0 is Base64.DEFAULT, which adds line terminators to the output;
    // insertConferenceBlockUser encodes with the same flag, so the stored and queried strings
    // match exactly.
    String id = Base64.encodeToString(
      bytes,
      0
    );
    SQLiteDatabase db = getReadableDatabase();
    String value = "SELECT fd_id FROM tb_conference_block_user WHERE fd_conference_id = '" + id + "' AND fd_user_id = " + iUserID + ";";
    Cursor cur = db.rawQuery(value, null);
    boolean blocked = false;
    if (cur.moveToNext()) {
      // fd_id is an AUTOINCREMENT key that starts at 1, so any matching row yields true.
      blocked = cur.getInt(0) > 0;
    }
    cur.close();
    db.close();
    return blocked;
  }

  /**
   * Compares the raw chatRoomId with fd_conference_id, while the save paths store the Base64 form,
   * so a match happens only when the caller passes the already encoded id.
   */
  public final boolean isConferenceRoomSaved(String chatRoomId) {
    SQLiteDatabase db = getReadableDatabase();
    String value = "SELECT fd_id FROM tb_conference_room_info WHERE fd_conference_id = ?;";
    Cursor cur = db.rawQuery(value, new String[] { chatRoomId });
    boolean cheking = false;
    if (cur.moveToNext()) {
      cheking = cur.getInt(0) > 0;
    }
    cur.close();
    db.close();
    return cheking;
  }

  /**
   * True only when the first matching row has a positive fd_status; a row inserted with status 0
   * reads as not a friend, and no row gives false.
   */
  public final boolean isFriend(int iUserID) {
    SQLiteDatabase db = getReadableDatabase();
    String sqlQuery = "SELECT fd_status FROM tb_friend_users WHERE fd_user_id = " + iUserID + ";";
    Cursor cur = db.rawQuery(sqlQuery, null);
    boolean status = false;
    if (cur.moveToNext()) {
      status = cur.getInt(0) > 0;
    }
    cur.close();
    db.close();
    return status;
  }

  /**
   * Deletes every row for the user, so duplicates left by repeated insertBlockedUser calls are all
   * removed.
   */
  public final void removeBlockedUser(int userId) {
    SQLiteDatabase db = getWritableDatabase();
    db.delete(
      "tb_block_users",
      "fd_user_id=?",
      new String[] {
        String.valueOf(
          userId
        )
      }
    );
    db.close();
  }

  public final void removeFriend(int userId) {
    SQLiteDatabase db = getWritableDatabase();
    db.delete(
      "tb_friend_users",
      "fd_user_id=?",
      new String[] {
        String.valueOf(
          userId
        )
      }
    );
    db.close();
  }

  /**
   * The SELECT only chooses between update and insert; in both branches tsTime is written to
   * fd_time and the do-not-disturb flag to fd_open_card.
   */
  public final void saveUserInfo(
    UserInfo userInfo,
    long tsTime
  ) {
    SQLiteDatabase db = getReadableDatabase();
    String sqlQeeury = "SELECT * FROM tb_user_info WHERE fd_user_id = " + userInfo.getUserId();
    Cursor cur = db.rawQuery(sqlQeeury, null);
    boolean exited = false;
    while (cur.moveToNext()) {
      exited = true;
    }
    db.close();
    SQLiteDatabase insDb = getWritableDatabase();
    ContentValues cv = new ContentValues();
    if (exited) {
      cv.put("fd_user_id", userInfo.getUserId());
      cv.put("fd_face_url", userInfo.getExtra1());
      // On update, an empty session token leaves the stored fd_thumb_nail_uri unchanged, while an
      // insert writes it even when empty; a null token throws here.
      if (userInfo.getSessionToken().length() > 0) {
        cv.put("fd_thumb_nail_uri", userInfo.getSessionToken());
      }

      cv.put("fd_nickname", userInfo.getNickName());
      cv.put("fd_sex", userInfo.getSex());
      cv.put("fd_birth", userInfo.getBirth());
      cv.put("fd_time", tsTime);
      cv.put("fd_call_point", userInfo.getCallPoint());
      cv.put("fd_ghost", userInfo.getGhost());
      // Stored as 1 or 0, and getUserInfo maps only 1 back to true.
      cv.put("fd_open_card", userInfo.getDoNotDisturbEnabled() ? 1 : 0);
      insDb.update(
        "tb_user_info",
        cv,
        "fd_user_id=?",
        new String[] {
          String.valueOf(
            userInfo.getUserId()
          )
        }
      );
    } else {
      cv.put("fd_user_id", userInfo.getUserId());
      cv.put("fd_face_url", userInfo.getExtra1());
      cv.put("fd_thumb_nail_uri", userInfo.getSessionToken());
      cv.put("fd_nickname", userInfo.getNickName());
      cv.put("fd_sex", userInfo.getSex());
      cv.put("fd_birth", userInfo.getBirth());
      cv.put("fd_time", tsTime);
      cv.put("fd_call_point", userInfo.getCallPoint());
      cv.put("fd_ghost", userInfo.getGhost());
      cv.put("fd_open_card", userInfo.getDoNotDisturbEnabled() ? 1 : 0);
      insDb.insert(
        "tb_user_info",
        null,
        cv
      );
    }

    cur.close();
    insDb.close();
  }

  /**
   * Sets fd_read to 1 only when a row with that id exists; a zero or negative id skips the lookup,
   * so nothing is written.
   */
  public final void markAlarmRead(int alarmId) {
    SQLiteDatabase db = getReadableDatabase();
    boolean exited = false;
    if (alarmId > 0) {
      String value = "SELECT * FROM tb_alarm_message WHERE fd_id = " + alarmId;
      Cursor cur = db.rawQuery(value, null);
      while (cur.moveToNext()) {
        exited = true;
      }
      db.close();
    }

    SQLiteDatabase insDb = getWritableDatabase();
    ContentValues cv = new ContentValues();
    if (exited) {
      cv.put("fd_read", 1);
      insDb.update(
        "tb_alarm_message",
        cv,
        "fd_id=?",
        new String[] {
          String.valueOf(
            alarmId
          )
        }
      );
    }
  }

  public final void deleteAlarm(int alarmId) {
    SQLiteDatabase db = getWritableDatabase();
    db.delete(
      "tb_alarm_message",
      "fd_id=?",
      new String[] {
        String.valueOf(
          alarmId
        )
      }
    );
    db.close();
  }

  public final void deleteConferenceRoom(
    String chatRoomId
  ) {
    SQLiteDatabase db = getWritableDatabase();
    db.delete(
      "tb_conference_room_info",
      "fd_conference_id=?",
      new String[] { chatRoomId }
    );
    db.close();
  }

  /**
   * Returns every alarm with the highest id first, or an empty list. Columns are read by position
   * in the table's order (fd_id, fd_pid, fd_type, fd_title, fd_content, fd_image, fd_read,
   * fd_time), so fd_pid becomes the sender id and fd_image the avatar.
   */
  public final List<AlarmMessage> getAlarmMessages() {
    SQLiteDatabase db = getReadableDatabase();
    String query = "SELECT * FROM tb_alarm_message ORDER BY fd_id DESC";
    Cursor cur = db.rawQuery(
      query,
      null
    );
    List<AlarmMessage> messages = new ArrayList<>();
    while (cur.moveToNext()) {
      AlarmMessage msg = new AlarmMessage();
      msg.setId(cur.getInt(0));
      msg.setSenderId(cur.getInt(1));
      msg.setType(cur.getInt(2));
      msg.setTitle(cur.getString(3));
      msg.setContent(cur.getString(4));
      msg.setAvatar(cur.getString(5));
      msg.setReadStatus(cur.getInt(6));
      msg.setTime(cur.getLong(7));
      messages.add(msg);
    }

    cur.close();
    db.close();
    return messages;
  }

  /**
   * A new alarm always starts unread (fd_read 0) and takes its id from AUTOINCREMENT; pidValue is
   * read back later as the sender id.
   */
  public final void insertAlarmMessage(
    int pidValue,
    int type,
    String title,
    String content,
    String image,
    long timeValue
  ) {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues cv = new ContentValues();
    cv.put(
      "fd_pid",
      pidValue
    );
    cv.put(
      "fd_type",
      type
    );
    cv.put(
      "fd_title",
      title
    );
    cv.put(
      "fd_content",
      content
    );
    cv.put(
      "fd_image",
      image
    );
    cv.put(
      "fd_read",
      0
    );
    cv.put(
      "fd_time",
      timeValue
    );
    db.insert(
      "tb_alarm_message",
      null,
      cv
    );
  }

  /**
   * Inserts without looking for an existing row, so repeated calls add duplicates; isUserBlocked
   * and removeBlockedUser handle any number of them.
   */
  public final void insertBlockedUser(int userId) {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues cv = new ContentValues();
    cv.put(
      "fd_user_id",
      userId
    );
    db.insert(
      "tb_block_users",
      null,
      cv
    );
    db.close();
  }

  /**
   * Follows the same upsert steps as saveUserInfo on tb_chat_message. tsTime becomes fd_time,
   * which isChatRecent compares with the current time in milliseconds, and getRefundLimit is
   * stored as fd_vip.
   */
  public final void saveChatUser(
    UserInfo mUserInfo,
    long tsTime
  ) {
    SQLiteDatabase mDb = getReadableDatabase();
    String getStr = "SELECT * FROM tb_chat_message WHERE fd_user_id = " + mUserInfo.getUserId();
    Cursor mCur = mDb.rawQuery(getStr, null);
    boolean chk = false;
    while (mCur.moveToNext()) {
      chk = true;
    }
    mDb.close();
    SQLiteDatabase w_db = getWritableDatabase();
    ContentValues cv;
    if (chk) {
      cv = new ContentValues();
      cv.put("fd_faceurl", mUserInfo.getExtra1());
      cv.put("fd_nickname", mUserInfo.getNickName());
      cv.put("fd_sex", mUserInfo.getSex());
      cv.put("fd_time", tsTime);
      cv.put("fd_vip", mUserInfo.getRefundLimit());
      cv.put("fd_level", mUserInfo.getLevel());
      w_db.update(
        "tb_chat_message",
        cv,
        "fd_user_id=?",
        new String[] {
          String.valueOf(
            mUserInfo.getUserId()
          )
        }
      );
    } else {
      cv = new ContentValues();
      cv.put("fd_user_id", mUserInfo.getUserId());
      cv.put("fd_faceurl", mUserInfo.getExtra1());
      cv.put("fd_nickname", mUserInfo.getNickName());
      cv.put("fd_sex", mUserInfo.getSex());
      cv.put("fd_time", tsTime);
      cv.put("fd_vip", mUserInfo.getRefundLimit());
      cv.put("fd_level", mUserInfo.getLevel());
      w_db.insert(
        "tb_chat_message",
        null,
        cv
      );
    }

    mCur.close();
    w_db.close();
  }

  /**
   * fd_time is stored in whole seconds, the current milliseconds divided by 1000, and no check for
   * an existing row is made.
   */
  public final void insertConferenceBlockUser(
    String chatRoomId,
    int userId
  ) {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(
      "fd_conference_id",
      Base64.encodeToString(chatRoomId.getBytes(Charsets.UTF_8), 0)
    );
    values.put(
      "fd_user_id",
      userId
    );
    values.put(
      "fd_time",
      System.currentTimeMillis() / 1000
    );
    db.insert(
      "tb_conference_block_user",
      null,
      values
    );
  }

  public final void saveConferenceRoom(
    ChatRoom2 conferenceInfo
  ) {
    // Rooms are keyed by the Base64 of the conference id's part before the first ';'
    List confIdList = kotlin.text.StringsKt.split(
      conferenceInfo.getRoomAddress(),
      new String[] { ";" },
      false,
      0
    );
    // For an address such as "sip:a@b;transport=tls", the split gives ["sip:a@b", "transport=tls"]
    // and only "sip:a@b" is encoded; an address without ';' is encoded whole.
    String firstPart = (String)
      ArraysKt.firstOrNull(
            confIdList
          .toArray(
            new String[0]
          ));
    byte[]
    bytes = firstPart != null ? firstPart.getBytes(
      Charsets.UTF_8
    ) : null;
    String id = Base64.encodeToString(
      bytes,
      0
    );
    SQLiteDatabase db = getReadableDatabase();
    String value = "SELECT fd_id FROM tb_conference_room_info WHERE fd_conference_id = '" + id + "';";
    Cursor cur = db.rawQuery(value, null);
    boolean cheking = false;
    while (cur.moveToNext()) {
      cheking = true;
    }
    db.close();
    SQLiteDatabase insDb = getWritableDatabase();
    ContentValues cv = new ContentValues();
    if (cheking) {
      // On update, fd_image_url is set from getAvatarUrl, and fd_admin_id and fd_regtime are left
      // unchanged.
      cv.put("fd_image_url", conferenceInfo.getAvatarUrl());
      cv.put("fd_subject", conferenceInfo.getSubject());
      insDb.update(
        "tb_conference_room_info",
        cv,
        "fd_conference_id=?",
        new String[] { id }
      );
    } else {
      cv.put("fd_conference_id", id);
      cv.put("fd_admin_id", conferenceInfo.getAdminId());
      cv.put("fd_subject", conferenceInfo.getSubject());
      cv.put("fd_image_url", conferenceInfo.getAvatarUrl());
      cv.put("fd_regtime", conferenceInfo.getRegDate());
      // fd_time is written only on insert, in seconds; fd_regtime is copied from the room object
      // as given.
      cv.put("fd_time", System.currentTimeMillis() / (long)1000);
      insDb.insert(
        "tb_conference_room_info",
        null,
        cv
      );
    }
  }

  /**
   * Derives the key from the peer address the same way saveConferenceRoom derives it from
   * getRoomAddress, so a room saved under the same address text is found.
   */
  public final ChatRoom2 getConferenceRoom(
    ChatRoom chatRoom
  ) {
    String address =
      chatRoom.getPeerAddress()
    .asStringUriOnly();
    List confIdList = kotlin.text.StringsKt.split(
      address,
      new String[] { ";" },
      false,
      0
    );
    address = (String)
      ArraysKt.firstOrNull(
            confIdList
          .toArray(
            new String[0]
          ));
    byte[]
    bytes = address != null ? address.getBytes(
      Charsets.UTF_8
    ) : null;
    String id = Base64.encodeToString(
      bytes,
      0
    );
    SQLiteDatabase db = getReadableDatabase();
    String value = "SELECT * FROM tb_conference_room_info WHERE fd_conference_id = '" + id + "';";
    Cursor cur = db.rawQuery(value, null);
    // Null when no row matches; with several rows, the last one wins.
    ChatRoom2 conferenceRoom = null;
    while (cur.moveToNext()) {
      conferenceRoom = new ChatRoom2();
      // Index 1 is fd_conference_id, so setRoomAddress receives the Base64 key, not the plain
      // address given to saveConferenceRoom.
      String cid = cur.getString(1);
      conferenceRoom.setRoomAddress(cid);
      conferenceRoom.setAdminId(cur.getInt(2));
      String sub = cur.getString(3);
      conferenceRoom.setSubject(sub);
      String image = cur.getString(4);
      conferenceRoom.setAvatarUrl(image);
      conferenceRoom.setRegDate(cur.getLong(5));
      // fd_time is set only when the row is first inserted, so updatedTime holds that insert time
      // in seconds, not the latest update.
      conferenceRoom.setUpdatedTime(cur.getLong(6));
    }

    cur.close();
    db.close();
    return conferenceRoom;
  }

  /**
   * Always returns an object: with no row it is a fresh UserInfo with default fields, and a null
   * iUserID becomes the text null in the query, which matches no row. Columns are read by position
   * starting at 1, skipping fd_id.
   */
  public final UserInfo getUserInfo(Integer iUserID) {
    SQLiteDatabase db = getReadableDatabase();
    String value = "SELECT * FROM tb_user_info WHERE fd_user_id = " + iUserID;
    Cursor cur = db.rawQuery(value, null);
    UserInfo userInfo = new UserInfo();
    while (cur.moveToNext()) {
      userInfo.setUserId(cur.getInt(1));
      userInfo.setNickName(cur.getString(2));
      userInfo.setSex(cur.getInt(3));
      String faceUrl = cur.getString(4);
      userInfo.setExtra1(faceUrl);
      userInfo.setSessionToken(cur.getString(5));
      userInfo.setBirth(cur.getString(6));
      userInfo.setCallPoint(cur.getInt(7));
      userInfo.setGhost(cur.getInt(8));
      if(cur.getInt(9) == 1) {
        userInfo.setDoNotDisturbEnabled(true);
      } else {
        userInfo.setDoNotDisturbEnabled(false);
      }

    }

    cur.close();
    db.close();
    return userInfo;
  }

  /**
   * Uses a parameterised query for fd_id, and any matching row, duplicates included, gives true;
   * the empty group-by, having and order-by strings add no clause.
   */
  public final boolean isUserBlocked(int userId) {
    SQLiteDatabase w_db = getReadableDatabase();
    Cursor mCur = w_db.query(
      "tb_block_users",
      new String[] { "fd_id" },
      "fd_user_id=?",
      new String[] { String.valueOf(userId) },
      "",
      "",
      ""
    );
    boolean chk = false;
    while (mCur.moveToNext()) {
      chk = true;
    }
    mCur.close();
    w_db.close();
    return chk;
  }

  /**
   * Runs only when app.db does not exist yet and creates every table in its version-5 layout; IF
   * NOT EXISTS makes each statement a no-op for a table that is already there.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_messages (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_user_id INTEGER, fd_message TEXT, fd_time INTEGER, fd_me INTEGER, fd_status INTEGER, fd_type INTEGER, fd_img INTEGER);"
    );
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_msguser (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_user_id INTEGER, fd_faceurl TEXT, fd_nickname TEXT, fd_sex INTEGER, fd_time INTEGER, fd_noread INTEGER, fd_message TEXT, fd_vip INTEGER, fd_level INTEGER);"
    );
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_friend_users (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_user_id INTEGER, fd_status INTEGER, fd_level INTEGER);"
    );
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_block_users (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_user_id INTEGER, fd_status INTEGER, fd_level INTEGER);"
    );
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_paid_images (fd_user_id INTEGER, fd_image_url TEXT, PRIMARY KEY(fd_user_id, fd_image_url));"
    );
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_user_images (fd_user_id INTEGER, fd_image TEXT, fd_sex INTEGER, fd_nickname TEXT, PRIMARY KEY(fd_user_id));"
    );
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_chat_message (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_pid TEXT, fd_user_id INTEGER, fd_faceurl TEXT, fd_nickname TEXT, fd_sex INTEGER, fd_time INTEGER, fd_vip INTEGER, fd_level INTEGER);"
    );
    // This column order fixes the indices getUserInfo reads. The declared type String gets NUMERIC
    // affinity under SQLite's rules, so birth text that looks numeric may be stored as a number,
    // though getString still returns text.
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_user_info (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_user_id INTEGER, fd_nickname TEXT, fd_sex INTEGER, fd_face_url TEXT, fd_thumb_nail_uri TEXT, fd_birth String, fd_call_point INTEGER, fd_ghost INTEGER, fd_open_card INTEGER, fd_time INTEGER);"
    );
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_notice (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_notice_id INTEGER, fd_not_show INTEGER);"
    );
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_alarm_message (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_pid INTEGER, fd_type INTEGER, fd_title TEXT, fd_content TEXT, fd_image TEXT, fd_read INTEGER, fd_time INTEGER);"
    );
    // This column order fixes the indices getConferenceRoom reads.
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_conference_room_info (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_conference_id TEXT, fd_admin_id INTEGER, fd_subject TEXT, fd_image_url TEXT, fd_regtime INTEGER, fd_time INTEGER);"
    );
    db.execSQL(
      "CREATE TABLE IF NOT EXISTS tb_conference_block_user (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_user_id INTEGER, fd_conference_id TEXT, fd_time INTEGER);"
    );
  }

  /**
   * A database older than version 5 gains only the two conference tables; the other tables keep
   * whatever layout they already have.
   */
  @Override
  public void onUpgrade(
    SQLiteDatabase db,
    int oldVersion,
    int newVersion
  ) {
    if(oldVersion < 5) {
      db.execSQL("CREATE TABLE IF NOT EXISTS tb_conference_room_info (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_conference_id TEXT, fd_admin_id INTEGER, fd_subject TEXT, fd_image_url TEXT, fd_regtime INTEGER, fd_time INTEGER);");
      db.execSQL("CREATE TABLE IF NOT EXISTS tb_conference_block_user (fd_id INTEGER PRIMARY KEY AUTOINCREMENT, fd_user_id INTEGER, fd_conference_id TEXT, fd_time INTEGER);");

    }
  }

  /**
   * Adds a new row on each call; isFriend reads only the first matching row's status, while
   * removeFriend deletes them all.
   */
  public final void insertFriend(int userId, int status) {
    SQLiteDatabase db = getWritableDatabase();
    ContentValues cv = new ContentValues();
    cv.put("fd_user_id", userId);
    cv.put("fd_status", status);
    db.insert("tb_friend_users", null, cv);
    db.close();
  }
}
