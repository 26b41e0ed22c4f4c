package server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app server's functions that a8.ApiClient calls, on state kept in memory:
 * users and their images, follows, likes and blocks, posts and comments, points and their history,
 * purchases, withdrawals, SMS codes, help-centre rows and questions, call logs and conference rooms,
 * uploaded files. Notices, FAQ, web pages and the app settings it answers with come from seed.tsv next to it.
 * A refused request answers result_code N with result_msg "server_error_N", the name of the app's
 * string that tells it.
 */
final class Api {

    static final int UNKNOWN_APP = 10001;
    static final int NOT_SIGNED_IN = 10002;
    static final int ACCOUNT_EXISTS = 10003;
    static final int NO_SUCH_USER = 10004;
    static final int NOT_ENOUGH_POINTS = 10005;
    static final int UNKNOWN_FUNCTION = 10006;
    static final int ALREADY_PROCESSED = 999;
    static final int PAGE = 20;

    private static final Set<String> FUNCTIONS = new HashSet<>(Arrays.asList(
            "getUserInfoFromAccountId", "getCheckPhoneNumber", "getValidationUserId", "requestVerificationCode",
            "verificationCode", "getMultiAccount", "getFriendIdList", "getFriendBlockIdList", "signup",
            "setUserImageList", "login", "setUserLocation", "sendFriendLogin", "getUserImageList", "addFriendBlock",
            "removeFriendBlock", "report", "getPopupUserList", "getNewUsersList", "getUsersList", "getPopularUsersList",
            "getFollowUsersList", "getLikeUsersList", "getBlockUsersList", "getChatUserList", "setUserLike", "setUserFollow",
            "presentPointLogOnMsg", "getPostList", "createPost", "deletePost", "recommendPost", "getPostComment",
            "deletePostComment", "writePostComment", "getUserInfo", "addUserPoint", "getVideoLog", "getVideoEndLog",
            "getUserItem", "setChatStatus", "getAddCallPoint", "addCallRating", "setUserInfo", "createSubAccount",
            "checkIn", "getPointList", "getCashList", "requestRefund", "getFAQ", "addQuestion", "getCallList",
            "getPostOne", "setUnregister", "leaveApp", "inAppPurchasePoint", "setOneStoreInAppPurchasePoint",
            "boughtHeartPointAutoPay", "boughtOneStoreHeartPointAutoPay", "getPurchaseHistory", "getPackageCheck",
            "getUserPosts", "getLocationList", "getRewardsCallCount", "setRewardsCallLog", "getConferenceList",
            "deleteConferenceRoom", "inviteMe", "sendConferenceMessage", "getConferenceInfo",
            "createGroupChatInfo", "getConferenceInfoFromCallId", "checkGroupChatSubject", "getExpirePoint"));

    /** Functions the server answers without a signed-in user (the login itself and the sign-up steps). */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("login", "report"));

    // the call push (69) and the conference call logs (79, 81) the call code sends
    static {
        FUNCTIONS.addAll(Arrays.asList("sendCallPush", "setConferenceVideoLog", "getConferenceVideoLog"));
    }

    static final class User {
        int id, parent, sex, mottoCategory = -1, callHeart, local, chatStatus, status, heart, coin, grade, level = 1,
                depositCount, category, ratingSum, ratingCount, checkPoint;
        long regTime, endDate, checkTime;
        float lat, lng;
        String accountId = "", phone = "", password = "", deviceId = "", fcm = "", email = "", partnerCode = "",
                nickname = "", birth = "", motto = "", flagcode = "", local1 = "", city = "", state = "",
                login = "", image = "", newImage = "", appVersion = "";
        final String[] images = {"", "", "", "", ""};
        final int[] imageStatus = new int[5];
    }

    static final class Post {
        int id, author, category, status;
        long regTime;
        String content = "", image = "";
        final Set<Integer> likes = new HashSet<>();
    }

    static final class Row {
        final Map<String, Object> v = new LinkedHashMap<>();
        int owner;
        String kind;

        Row put(String k, Object value) {
            v.put(k, value);
            return this;
        }

        int i(String k) {
            return ((Number) v.get(k)).intValue();
        }
    }

    String publicUrl = "";
    private final String appName;
    private final Map<String, String> config = new HashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Set<String> follows = new HashSet<>(), likes = new HashSet<>(), blocks = new HashSet<>();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final List<Row> comments = new ArrayList<>(), history = new ArrayList<>(), sms = new ArrayList<>(),
            center = new ArrayList<>(), calls = new ArrayList<>(), rooms = new ArrayList<>(), logs = new ArrayList<>();
    private final Set<String> purchaseTokens = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;

    Api() {
        try (InputStream in = Api.class.getResourceAsStream("seed.tsv")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            for (String line; (line = reader.readLine()) != null; ) {
                String[] f = line.split("\t", -1);
                if (f[0].equals("config")) {
                    config.put(f[1], f[2]);
                } else if (f[0].equals("page")) {
                    pages.put(f[1] + "/" + f[2], f[3]);
                } else if (f[0].equals("center")) {
                    // center, category, language, question, content, answer
                    Row row = row(0, "center").put("fd_id", nextId++).put("type", Integer.parseInt(f[1]))
                            .put("question", f[3]).put("content", f[4]).put("answer", f[5])
                            .put("question_date", now()).put("answer_date", now()).put("manager", "")
                            .put("image_url", "").put("lang", f[2]);
                    center.add(row);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.tsv", e);
        }
        appName = config.get("app_name");
    }

    static boolean isFunction(String name) {
        return FUNCTIONS.contains(name);
    }

    static Map<String, Object> error(int code) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result_code", code);
        out.put("result_msg", "server_error_" + code);
        return out;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result_code", 0);
        return out;
    }

    private static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> out = ok();
        for (int i = 0; i < keyValues.length; i += 2) {
            out.put((String) keyValues[i], keyValues[i + 1]);
        }
        return out;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private int conf(String key) {
        return Integer.parseInt(config.getOrDefault(key, "0"));
    }

    private Row row(int owner, String kind) {
        Row row = new Row();
        row.owner = owner;
        row.kind = kind;
        return row;
    }

    /** An argument that the app percent-encoded (a '+' stays a '+'). */
    private static String u(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** An argument the app Base64-encoded then percent-encoded; " " means none. */
    private static String b64(String s) {
        String text = new String(Base64.getDecoder().decode(u(s).replaceAll("\\s", "")), StandardCharsets.UTF_8);
        return text.trim();
    }

    private static int n(String s) {
        return (int) Double.parseDouble(s.trim());
    }

    private static String join(String[] a, int from, int to) {
        return String.join("/", Arrays.copyOfRange(a, from, to));
    }

    private static String pair(int a, int b) {
        return a + ":" + b;
    }

    /** Checks the app code and, where a user calls, the user's key; then runs the function. */
    Map<String, Object> call(String app, String uid, String key, String func, String[] a, Map<String, String> form) {
        if (app != null && !app.equals(appName)) {
            return error(UNKNOWN_APP);
        }
        if (!FUNCTIONS.contains(func)) {
            return error(UNKNOWN_FUNCTION);
        }
        if (key != null && !OPEN.contains(func)) {
            User caller = users.get(uid != null ? n(uid) : n(a[0]));
            if (caller == null || !caller.password.equals(key)) {
                return error(NOT_SIGNED_IN);
            }
        }
        try {
            return run(func, a, form);
        } catch (NullPointerException | NoSuchElementException e) {
            return error(NO_SUCH_USER);
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            return error(UNKNOWN_FUNCTION);
        }
    }

    private Map<String, Object> run(String func, String[] a, Map<String, String> form) {
        User me = a.length > 0 && !a[0].isEmpty() && a[0].matches("-?\\d+") ? users.get(n(a[0])) : null;
        switch (func) {
            case "getUserInfoFromAccountId":
                return accountInfo(find(x -> x.accountId.equals(accountKey(u(a[0])))));
            case "getCheckPhoneNumber":
                return ok("count", (int) users.values().stream().filter(x -> x.phone.equals(u(a[0]))).count());
            case "getValidationUserId":
                return accountInfo(find(x -> x.phone.equals(u(a[0]))));
            case "requestVerificationCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                Row log = row(0, "sms").put("id", nextId++).put("phone", u(a[0])).put("code", code).put("used", 0);
                sms.add(log);
                System.out.println("SMS to " + u(a[0]) + ": " + code);
                return ok("count", log.v.get("id"));
            }
            case "verificationCode": {
                Row log = sms.stream().filter(r -> r.i("id") == n(a[2]) && r.v.get("phone").equals(u(a[0]))
                        && r.v.get("code").equals(u(a[1])) && r.i("used") == 0).findFirst().orElse(null);
                if (log != null) {
                    log.put("used", 1);
                }
                return ok("count", log == null ? 0 : log.i("id"));
            }
            case "signup": {
                // subscriber/password/device/gcm/phone/nickname/sex/birth/image/country.../category/partner:
                // the app's sign-up sends the locale's country in the motto slot and the picked topic
                // as the category, so they are kept as the flag code and the motto category
                String accountId = accountKey(u(a[0])), phone = u(a[4]);
                if (find(x -> !accountId.isEmpty() && x.accountId.equals(accountId)
                        || !phone.isEmpty() && x.phone.equals(phone)) != null) {
                    return error(ACCOUNT_EXISTS);
                }
                User user = newUser(0, u(a[5]).trim(), n(a[6]), a[7], b64(a[8]), "");
                user.flagcode = join(a, 9, a.length - 2);
                user.accountId = accountId;
                user.password = u(a[1]);
                user.deviceId = u(a[2]);
                user.fcm = u(a[3]);
                user.phone = phone;
                user.category = n(a[a.length - 2]);
                user.mottoCategory = user.category;
                user.partnerCode = u(a[a.length - 1]);
                return ok("id", user.id, "mbrId", user.id, "user_image", user.image, "heartpoint", user.heart, "coin", user.coin,
                        "nickname", user.nickname, "sex", user.sex, "birth", user.birth, "callheart", user.callHeart,
                        "local", user.local, "flagcode", user.flagcode, "motto", user.motto,
                        "motto_category", user.mottoCategory, "videostate", 0, "tollfree", 0, "grade", user.grade,
                        "end_date", user.endDate == 0 ? "" : String.valueOf(user.endDate), "confirm", 0,
                        "local1", user.local1, "latitude", user.lat, "longitude", user.lng);
            }
            case "login":
                return login(a);
            case "createSubAccount": {
                // mbrId/device/gcm/phone/nickname/sex/birth/image/motto.../category/accountType/password
                User user = newUser(me.id, u(a[4]).trim(), n(a[5]), a[6], b64(a[7]), join(a, 8, a.length - 3));
                user.deviceId = u(a[1]);
                user.fcm = u(a[2]);
                user.phone = u(a[3]);
                user.category = n(a[a.length - 3]);
                user.callHeart = n(a[a.length - 2]);
                user.password = u(a[a.length - 1]);
                return ok("id", user.id);
            }
            case "getMultiAccount":
                // the account's own profile first, then its sub-accounts
                return ok("users", users.values().stream().filter(x -> x.id == me.id || x.parent == me.id).map(x -> map(
                        "fd_id", x.id, "fd_nickname", x.nickname, "fd_user_image", x.image,
                        "fd_new_user_image", x.newImage)).collect(Collectors.toList()));
            case "getFriendIdList":
                return ok("users", users.values().stream().filter(x -> follows.contains(pair(me.id, x.id)))
                        .map(x -> map("userid", x.id, "fstatus", 0)).collect(Collectors.toList()));
            case "getFriendBlockIdList":
                return ok("users", users.values().stream().filter(x -> blocks.contains(pair(me.id, x.id)))
                        .map(x -> map("userid", x.id)).collect(Collectors.toList()));
            case "setUserImageList": {
                // the image URL goes into the slot (1..5) as an approved image
                me.images[n(a[1]) - 1] = b64(join(a, 2, a.length));
                me.imageStatus[n(a[1]) - 1] = 1;
                return ok();
            }
            case "getUserImageList": {
                Map<String, Object> images = new LinkedHashMap<>();
                for (int i = 1; i <= 5; i++) {
                    images.put("fd_image" + i, me.images[i - 1]);
                    images.put("fd_new_image" + i, "");
                    images.put("fd_image" + i + "_status", me.imageStatus[i - 1]);
                }
                return ok("result", images, "count", (int) Arrays.stream(me.images).filter(s -> !s.isEmpty()).count());
            }
            case "setUserLocation":
                me.lat = Float.parseFloat(a[1]);
                me.lng = Float.parseFloat(a[2]);
                me.city = u(a[3]);
                me.state = u(a[4]);
                return ok();
            case "sendFriendLogin":
                me.login = String.valueOf(now());
                return ok();
            case "setChatStatus":
                me.chatStatus = n(a[1]);
                return ok();
            case "setUserInfo": {
                // userId/nickname/birth.../image/sex/callHeart
                me.nickname = u(a[1]).trim();
                me.birth = join(a, 2, a.length - 3);
                String image = b64(a[a.length - 3]);
                if (!image.isEmpty()) {
                    me.image = image;
                }
                me.sex = n(a[a.length - 2]);
                me.callHeart = n(a[a.length - 1]);
                return ok();
            }
            case "addFriendBlock":
                blocks.add(pair(me.id, n(a[1])));
                return ok();
            case "removeFriendBlock":
                blocks.remove(pair(me.id, n(a[1])));
                follows.remove(pair(me.id, n(a[1])));
                return ok();
            case "report":
                logs.add(row(n(form.get("userid")), "report").put("peer", n(form.get("peer_userid")))
                        .put("content", u(form.get("content"))).put("category", n(form.get("category")))
                        .put("report", u(form.get("report"))).put("type", n(form.get("type"))));
                return ok();
            case "getPopupUserList": {
                // mbrId: the users who joined in the last day, newest first
                List<Object> items = others(me).filter(x -> x.regTime > now() - 86400)
                        .sorted(Comparator.comparingLong((User x) -> -x.regTime).thenComparingInt(x -> -x.id))
                        .map(x -> map("id", x.id, "mbrId", x.id, "user_image", x.image, "nickname", x.nickname,
                                "flagcode", x.flagcode, "local", x.local, "sex", String.valueOf(x.sex), "birth", x.birth,
                                "job", "", "motto", x.motto, "motto_category", x.mottoCategory, "callheart", x.callHeart,
                                "login", x.login, "national_name", "", "grade", x.grade, "distance", distance(me, x),
                                "chatstatus", x.chatStatus, "rating_score", rating(x), "rating_count", x.ratingCount,
                                "friend_count", followers(x.id), "latitude", x.lat, "longitude", x.lng, "status", x.status))
                        .collect(Collectors.toList());
                return ok("users", items, "check", items.size());
            }
            // the lists' sex argument (-1: both): userId/sex for new and popular users, userId/offset/sex for the video grid
            case "getNewUsersList":
                return userList(me, others(me).filter(x -> sex(x, n(a[1])))
                        .sorted(Comparator.comparingLong((User x) -> -x.regTime).thenComparingInt(x -> -x.id)), 0);
            case "getUsersList":
                return userList(me, others(me).filter(x -> sex(x, n(a[2]))), n(a[1]));
            case "getPopularUsersList":
                return userList(me, others(me).filter(x -> sex(x, n(a[1]))).sorted(Comparator.comparingInt(x -> -likesOf(x.id))), 0);
            case "getFollowUsersList":
                return userList(me, others(me).filter(x -> n(a[1]) == 0
                        ? follows.contains(pair(me.id, x.id)) : follows.contains(pair(x.id, me.id))), n(a[2]));
            case "getLikeUsersList":
                return userList(me, others(me).filter(x -> n(a[1]) == 0
                        ? likes.contains(pair(me.id, x.id)) : likes.contains(pair(x.id, me.id))), n(a[2]));
            case "getChatUserList":
                // the users online: signed in since the last day, latest first
                return userList(me, others(me).filter(x -> !x.login.isEmpty() && Long.parseLong(x.login) > now() - 86400)
                        .sorted(Comparator.comparingLong(x -> -Long.parseLong(x.login))), n(a[1]));
            case "getBlockUsersList":
                return userList(me, users.values().stream().filter(x -> blocks.contains(pair(me.id, x.id))), n(a[1]));
            case "getLocationList": {
                double lat = Double.parseDouble(a[1]), lng = Double.parseDouble(a[2]);
                return userList(me, others(me).filter(x -> x.lat != 0 || x.lng != 0)
                        .sorted(Comparator.comparingDouble(x -> km(lat, lng, x))), n(a[3]), lat, lng);
            }
            case "setUserLike":
                return ok("check", toggle(likes, pair(me.id, n(a[1]))) ? 1 : 0);
            case "setUserFollow":
                return ok("check", toggle(follows, pair(me.id, n(a[1]))) ? 0 : 1);
            case "getUserInfo":
                return userDetail(me, user(n(a[1])));
            case "presentPointLogOnMsg": {
                // recipient/sender/point/time/gift/conference
                User to = user(n(a[0])), from = user(n(a[1]));
                int point = n(a[2]);
                if (from.heart < point) {
                    return error(NOT_ENOUGH_POINTS);
                }
                from.heart -= point;
                to.coin += point;
                Row log = logPoint(from, "point", -point, 1, to.nickname);
                logPoint(to, "cash", point, 1, from.nickname);
                return ok("heartpoint", from.heart, "logid", log.v.get("id"));
            }
            case "addUserPoint": {
                int cost = conf("chat_cost");
                if (me.heart < cost) {
                    return error(NOT_ENOUGH_POINTS);
                }
                me.heart -= cost;
                User peer = user(n(a[1]));
                logPoint(me, "point", -cost, 2, peer.nickname);
                return ok("check", me.heart);
            }
            case "getUserItem":
                return points(me);
            case "checkIn": {
                if (now() / 86400 == me.checkTime / 86400) {
                    me.checkPoint = 0;
                } else {
                    me.checkPoint = conf("check_in_points");
                    me.heart += me.checkPoint;
                    me.checkTime = now();
                    logPoint(me, "point", me.checkPoint, 3, me.nickname);
                }
                return points(me);
            }
            case "getPointList":
            case "getCashList":
                // mbrId/startDate/endDate/offset
                return historyList(me, func.equals("getPointList") ? "point" : "cash", n(a[3]),
                        r -> within(((Number) r.v.get("reg_date")).longValue(), a[1], a[2]));
            case "getPurchaseHistory":
                return historyList(me, "purchase", n(a[1]), r -> true);
            case "requestRefund": {
                // mbrId/paypal/address/amount/name/bank/socialNo/contact
                int amount = n(a[3]);
                if (me.coin < amount) {
                    return error(NOT_ENOUGH_POINTS);
                }
                me.coin -= amount;
                me.depositCount++;
                logs.add(row(me.id, "refund").put("paypal", u(a[1])).put("address", u(a[2])).put("amount", amount)
                        .put("name", u(a[4])).put("bank", u(a[5])).put("contact", u(a[7])));
                logPoint(me, "cash", -amount, 4, me.nickname);
                return ok("check", me.coin);
            }
            case "getExpirePoint": {
                long before = now() - 86400L * conf("point_days");
                String kind = n(a[1]) == 0 ? "point" : "cash";
                return ok("check", history.stream().filter(r -> r.owner == me.id && r.kind.equals(kind)
                        && r.i("point") > 0 && ((Number) r.v.get("reg_date")).longValue() < before)
                        .mapToInt(r -> r.i("point")).sum());
            }
            case "inAppPurchasePoint":
            case "setOneStoreInAppPurchasePoint":
            case "boughtHeartPointAutoPay":
            case "boughtOneStoreHeartPointAutoPay":
                return purchase(me, func.startsWith("bought"), form);
            case "getPackageCheck":
                return ok("pkgname", config.get("package"));
            case "createPost": {
                // myId/userId/postId (0 = new)/content/image/category/0
                Post post = n(a[2]) != 0 ? posts.get(n(a[2])) : new Post();
                if (post.id == 0) {
                    post.id = nextId++;
                    post.author = n(a[1]);
                    post.regTime = now();
                    posts.put(post.id, post);
                }
                post.content = u(a[3]);
                post.image = b64(a[4]);
                post.category = n(a[5]);
                return ok("logid", post.id, "regtime", post.regTime, "status", post.status,
                        "heartpoint", me.heart, "coin", me.coin);
            }
            case "deletePost":
                posts.values().removeIf(p -> p.id == n(a[1]) && p.author == me.id);
                return ok();
            case "recommendPost": {
                Post post = posts.get(n(a[1]));
                if (post.author == me.id) {
                    return ok("check", -1);
                }
                return ok("check", post.likes.remove(me.id) ? 0 : post.likes.add(me.id) ? 1 : 0);
            }
            case "getPostList":
                return postList(me, posts.values().stream().filter(p -> n(a[1]) <= 0 || p.category == n(a[1])), n(a[3]));
            case "getUserPosts":
                return postList(me, posts.values().stream().filter(p -> p.author == n(a[1])), n(a[3]));
            case "getPostOne":
                return post(me, posts.get(n(a[1])), ok());
            case "writePostComment": {
                Row comment = row(me.id, "comment").put("comment_id", nextId++).put("post", n(a[1]))
                        .put("comment", u(a[2])).put("regtime", now());
                comments.add(comment);
                return ok("check", comment.v.get("comment_id"));
            }
            case "deletePostComment":
                comments.removeIf(c -> c.i("comment_id") == n(a[1]) && c.owner == me.id);
                return ok();
            case "getPostComment":
                // postId/offset: a post's comments, newest first
                return ok("comments", page(comments.stream().filter(c -> c.i("post") == n(a[1]))
                        .sorted(Comparator.comparingInt(c -> -c.i("comment_id"))).map(c -> {
                    User w = user(c.owner);
                    Map<String, Object> m = new LinkedHashMap<>(c.v);
                    m.remove("post");
                    m.putAll(map("userId", w.id, "mbrId", w.id, "user_image", w.image, "nickname", w.nickname,
                            "flagcode", w.flagcode, "local", w.local, "sex", w.sex, "birth", w.birth, "job", "",
                            "motto", w.motto, "videostate", 0, "callheart", w.callHeart, "national_name", "",
                            "grade", w.grade, "user_paid", paid(w)));
                    return m;
                }).collect(Collectors.toList()), n(a[2])));
            case "getVideoLog": {
                // mbrId/peerId/callType/callLogId/callCheck/duration
                Row call = row(n(a[0]), "call").put("id", nextId++).put("peer", n(a[1])).put("call_type", n(a[2]))
                        .put("start", now()).put("duration", 0).put("price", 0);
                calls.add(call);
                return ok("logid", call.v.get("id"));
            }
            case "getVideoEndLog": {
                // action/duration/callLogId/soundMute/price/endType: the caller pays the callee; the
                // answer's coin is the caller's points left
                Row call = calls.stream().filter(c -> c.i("id") == n(a[2])).findFirst().orElse(null);
                if (call == null) {
                    return error(UNKNOWN_FUNCTION);
                }
                User caller = user(call.owner), callee = user(call.i("peer"));
                int price = Math.min(n(a[4]), caller.heart);
                caller.heart -= price;
                callee.coin += price;
                call.put("duration", n(a[1])).put("price", price);
                logPoint(caller, "point", -price, 5, callee.nickname);
                logPoint(callee, "cash", price, 5, caller.nickname);
                return ok("coin", caller.heart, "time", n(a[1]));
            }
            // --- the push that wakes the callee of a call (check 1 when the callee has a push
            // token to wake); a conference call's log for the one who calls into the room (79) and for
            // an invited participant (81), kept apart from the 1:1 calls ---
            case "sendCallPush": {
                // mbrId/toBeReceived
                User callee = user(n(a[1]));
                logs.add(row(me.id, "call_push").put("peer", callee.id));
                return ok("check", callee.fcm.isEmpty() ? 0 : 1);
            }
            case "setConferenceVideoLog":
            case "getConferenceVideoLog": {
                // 79: userId/roomId/remote address/participants/bandwidth; 81: userId/roomId/callType/callCheck
                Row log = row(me.id, "conference_call").put("id", nextId++).put("room_id", u(a[1])).put("start", now());
                logs.add(log);
                return ok("logid", log.v.get("id"));
            }
            case "getAddCallPoint": {
                Row call = calls.stream().filter(c -> c.i("id") == n(a[1])).findFirst().orElse(null);
                return ok("call_time", call == null ? 0 : call.i("duration"), "call_point", call == null ? 0 : call.i("price"),
                        "call_gift_point", 0, "total_point", me.coin);
            }
            case "addCallRating": {
                // rated user/rater/callLogId/rating/gifts/conference; the gift's points go from the
                // rater to the rated user, as a present does
                User rated = user(n(a[0])), rater = user(n(a[1]));
                int gifts = n(a[4]);
                if (rater.heart < gifts) {
                    return error(NOT_ENOUGH_POINTS);
                }
                rated.ratingSum += n(a[3]);
                rated.ratingCount++;
                if (gifts > 0) {
                    rater.heart -= gifts;
                    rated.coin += gifts;
                    logPoint(rater, "point", -gifts, 1, rated.nickname);
                    logPoint(rated, "cash", gifts, 1, rater.nickname);
                }
                return points(rater);
            }
            case "getCallList": {
                // mbrId/startDate/endDate/offset/type: the call list's tab 0 (Video calls) asks for call
                // type 1, tab 1 (Voice calls) for type 2
                return ok("list", page(calls.stream().filter(c -> (c.owner == me.id || c.i("peer") == me.id)
                        && c.i("call_type") == n(a[4]) + 1
                        && within(((Number) c.v.get("start")).longValue(), a[1], a[2]))
                        .sorted(Comparator.comparingLong(c -> -((Number) c.v.get("start")).longValue())).map(c -> {
                            User other = user(c.owner == me.id ? c.i("peer") : c.owner);
                            // the start as the app shows it (the row shows start_time as given)
                            String start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US)
                                    .format(new java.util.Date(((Number) c.v.get("start")).longValue() * 1000));
                            return map("start_time", start, "duration", c.v.get("duration"),
                                    "call_type", c.v.get("call_type"), "user_id", other.id, "user_image", other.image);
                        }).collect(Collectors.toList()), n(a[3])));
            }
            case "getRewardsCallCount":
            case "setRewardsCallLog": {
                if (func.equals("setRewardsCallLog")) {
                    logs.add(row(me.id, "reward").put("peer", n(a[1])));
                }
                int count = (int) logs.stream().filter(r -> r.owner == me.id && r.kind.equals("reward")
                        && r.i("peer") == n(a[1])).count();
                // "exist" = the pair already had a paid call (either way), which lifts the limit
                boolean paid = calls.stream().anyMatch(c -> c.i("price") > 0 && (c.owner == me.id && c.i("peer") == n(a[1])
                        || c.owner == n(a[1]) && c.i("peer") == me.id));
                return ok("cnt", count, "exist", paid ? 1 : 0);
            }
            case "getFAQ": {
                // mbrId/category/language/offset: the category's rows in the language (else English), and own questions
                String lang = center.stream().anyMatch(r -> r.v.get("lang").equals(a[2])) ? a[2] : "en";
                return ok("item", page(center.stream().filter(r -> r.owner == 0
                        ? r.i("type") == n(a[1]) && r.v.get("lang").equals(lang) : r.owner == me.id).map(r -> {
                            Map<String, Object> m = new LinkedHashMap<>(r.v);
                            m.remove("lang");
                            return m;
                        }).collect(Collectors.toList()), n(a[3])));
            }
            case "addQuestion": {
                Row question = row(me.id, "center").put("fd_id", nextId++).put("type", n(a[1]))
                        .put("question", u(a[2])).put("content", u(a[2])).put("answer", "")
                        .put("question_date", now()).put("answer_date", 0).put("manager", "")
                        .put("image_url", u(a[3])).put("lang", "");
                center.add(question);
                return ok("check", question.v.get("fd_id"));
            }
            case "setUnregister":
                logs.add(row(me.id, "unregister").put("reason", u(a[a.length - 2])).put("category", n(a[a.length - 1])));
                return ok();
            case "leaveApp":
                if (!me.password.equals(u(a[1]))) {
                    return error(NOT_SIGNED_IN);
                }
                users.remove(me.id);
                return ok();
            case "createGroupChatInfo": {
                // a room already known (its owner's edit dialog) keeps its new subject, and a new image when one is sent
                Row known = room(u(a[1]));
                if (known != null) {
                    if (known.i("admin_id") == me.id) {
                        known.put("subject", u(a[2])).put("update_date", now());
                        if (!b64(a[3]).isEmpty()) known.put("chat_image", b64(a[3]));
                    }
                    return ok();
                }
                Row room = row(me.id, "room").put("id", nextId++).put("room_id", u(a[1])).put("admin_id", me.id)
                        .put("chat_image", b64(a[3])).put("new_chat_image", "").put("subject", u(a[2]))
                        .put("max_count", conf("room_max")).put("participant_count", 1).put("is_delete", 0)
                        .put("regdate", now()).put("update_date", now()).put("members", new HashSet<>(List.of(me.id)));
                rooms.add(room);
                return ok();
            }
            case "checkGroupChatSubject":
                // 0: the subject may name a new room; else it is taken or shorter than 5 characters
                // (the app's own rule for a room's subject, InputViewModel.canSaveGroup)
                return ok("check", u(a[1]).trim().length() < 5 ? 1
                        : (int) rooms.stream().filter(r -> r.v.get("subject").equals(u(a[1]))).count());
            case "getConferenceList":
                return ok("my_count", (int) rooms.stream().filter(r -> r.i("admin_id") == me.id).count(),
                        "list", rooms.stream().filter(r -> members(r).contains(me.id)).map(this::room)
                                .collect(Collectors.toList()));
            case "getConferenceInfo":
            case "getConferenceInfoFromCallId": {
                Row room = room(u(a[1]));
                if (room == null) {
                    return ok();
                }
                Map<String, Object> m = room(room);
                m.put("user_image", m.remove("chat_image"));
                m.putAll(ok());
                return m;
            }
            case "inviteMe": {
                Row room = room(a[1]);
                if (room != null) {
                    members(room).add(me.id);
                    room.put("participant_count", members(room).size()).put("update_date", now());
                }
                return ok();
            }
            case "deleteConferenceRoom": {
                Row room = room(u(a[1]));
                if (room != null && n(a[2]) == 1 && room.i("admin_id") == me.id) {
                    room.put("is_delete", 1);
                    rooms.remove(room);
                } else if (room != null) {
                    members(room).remove(me.id);
                    room.put("participant_count", members(room).size()).put("update_date", now());
                }
                return ok();
            }
            case "sendConferenceMessage":
                logs.add(row(me.id, "message").put("topic", u(a[1])).put("message", u(a[2])).put("type", n(a[3])));
                return ok();
            default:
                return error(UNKNOWN_FUNCTION);
        }
    }

    /** Stores an upload and answers its URL: uploadFile/{mbrId}/{category}, part "file". */
    Map<String, Object> upload(String[] ids, Object[] file) {
        if (file == null || ids.length < 2) {
            return error(UNKNOWN_FUNCTION);
        }
        String name = (nextId++) + "_" + ids[0] + "_" + ids[1] + "_" + ((String) file[0]).replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, (byte[]) file[1]);
        return ok("file_url", publicUrl + "/files/" + name);
    }

    /** A web page, {page}[/{language}], in the language or else in English; null when there is none. */
    String page(String path) {
        String[] p = path.split("/");
        String text = p.length > 1 && pages.containsKey(p[0] + "/" + p[1]) ? pages.get(p[0] + "/" + p[1]) : pages.get(p[0] + "/en");
        return text == null ? null : "<!DOCTYPE html><html><body><p>"
                + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
    }

    /** home2: the published version of the app the version check reads: {verCd, prodId}. */
    Map<String, Object> version() {
        return map("verCd", conf("version_code"), "prodId", config.get("package"));
    }

    byte[] file(String name) {
        return files.get(name);
    }

    // a suspended account (ApiServer.suspend)
    void suspend(int id) {
        users.get(id).status = 2;
    }

    private User newUser(int parent, String nickname, int sex, String birth, String image, String motto) {
        User user = new User();
        user.id = nextId++;
        user.parent = parent;
        user.nickname = nickname;
        user.sex = sex;
        user.birth = birth;
        user.image = image;
        user.motto = motto;
        user.regTime = now();
        user.heart = conf("signup_points");
        users.put(user.id, user);
        return user;
    }

    // the push token a user's last login left, which the server would push to.
    String pushToken(int userId) {
        User user = users.get(userId);
        return user == null ? null : user.fcm;
    }

    private Map<String, Object> login(String[] a) {
        // mbrId/subscriber/device/phone/gcm/password.../osType/appVersion/partner/email/0/billing
        int last = a.length;
        String accountId = accountKey(u(a[1])), phone = u(a[3]), password = join(a, 5, last - 6);
        User user = users.get(n(a[0]));
        if (user == null) {
            user = find(x -> !accountId.isEmpty() && x.accountId.equals(accountId) || !phone.isEmpty() && x.phone.equals(phone));
        }
        if (user == null) {
            return ok("status", 999, "status_time", "");
        }
        if (user.status != 0 || !user.password.equals(password)) {
            return ok("status", user.status != 0 ? user.status : 3, "status_time", String.valueOf(now()));
        }
        user.deviceId = u(a[2]);
        user.fcm = u(a[4]);
        user.appVersion = a[last - 5];
        user.email = u(a[last - 3]);
        user.login = String.valueOf(now());
        User u = user;
        return ok("status", 0, "status_time", user.login, "id", u.id, "mbrId", u.id, "nickname", u.nickname, "motto", u.motto,
                "motto_category", u.mottoCategory, "sex", u.sex, "birth", u.birth, "user_image", u.image,
                "user_new_image", u.newImage, "heartpoint", u.heart, "coin", u.coin, "callheart", u.callHeart,
                "videostate", 0, "tollfree", 0, "latitude", u.lat, "longitude", u.lng, "grade", u.grade,
                "chatstatus", u.chatStatus, "confirm", 0, "recomender", 0, "rating", rating(u),
                "rating_count", u.ratingCount, "partner_code", u.partnerCode, "flagcode", u.flagcode,
                "end_date", u.endDate, "exchage_rate", Double.parseDouble(config.get("exchange_rate")),
                "level", u.level, "deposit_count", u.depositCount, "check_time", u.checkTime,
                "per_sec_rate", conf("per_sec_rate"), "change_point", conf("change_point"),
                "paypal_rate", Double.parseDouble(config.get("paypal_rate")), "female_confirm", 0,
                "open_card_cost", conf("open_card_cost"), "post_count", postsOf(u.id),
                "follower_count", followers(u.id), "following_count", following(u.id),
                "dummy_group_chat_id", conf("dummy_group_chat_id"),
                "conference_video_point", conf("conference_video_point"),
                "conference_video_coin", conf("conference_video_coin"),
                "point_multiplication", conf("point_multiplication"), "coin_multiplication", conf("coin_multiplication"));
    }

    private Map<String, Object> purchase(User me, boolean subscription, Map<String, String> form) {
        String data = u(form.getOrDefault("PurchaseData", ""));
        String token = field(data, "purchaseToken"), product = field(data, "productId");
        if (token.isEmpty() || me == null) {
            return error(UNKNOWN_FUNCTION);
        }
        if (!purchaseTokens.add(token)) {
            return error(ALREADY_PROCESSED);
        }
        Matcher digits = Pattern.compile("\\d+").matcher(product);
        int points = digits.find() ? Integer.parseInt(digits.group()) : 0;
        me.heart += points;
        logPoint(me, "purchase", points, subscription ? 7 : 6, product);
        if (!subscription) {
            return ok("heartpoint", me.heart, "purchased_heartpoint", points);
        }
        me.grade = Math.max(me.grade, 1);
        me.endDate = Math.max(me.endDate, now()) + 86400L * 30;
        return ok("heartpoint", me.heart, "grade", me.grade, "end_date", me.endDate);
    }

    /** A string field of a small JSON text (the store's purchase data). */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    /** The account key of a Google id token: its "sub" claim; other ids as they are. */
    private static String accountKey(String id) {
        if (id.equals("null")) {
            return "";
        }
        String[] jwt = id.split("\\.");
        if (jwt.length == 3) {
            String sub = field(new String(Base64.getUrlDecoder().decode(jwt[1]), StandardCharsets.UTF_8), "sub");
            if (!sub.isEmpty()) {
                return sub;
            }
        }
        return id;
    }

    private Map<String, Object> accountInfo(User user) {
        return user == null
                ? ok("isexist", 0, "userId", -1, "nickname", "", "phone_number", "", "pwd", "", "status", 0, "sex", 0)
                : ok("isexist", 1, "userId", user.id, "mbrId", user.id, "nickname", user.nickname, "phone_number", user.phone,
                        "pwd", user.password, "status", user.status, "sex", user.sex);
    }

    private Map<String, Object> points(User user) {
        return ok("heartpoint", user.heart, "coin", user.coin, "check_time", user.checkTime,
                "check_point", user.checkPoint);
    }

    private Row logPoint(User user, String kind, int point, int status, String nickname) {
        Row row = row(user.id, kind).put("id", nextId++).put("reg_date", now()).put("status", status)
                .put("nickname", nickname).put("point", point)
                .put("total", kind.equals("cash") ? user.coin : user.heart)
                .put("history_type", kind.equals("cash") ? 1 : 0);
        history.add(row);
        return row;
    }

    private Map<String, Object> historyList(User me, String kind, int offset, Predicate<Row> shown) {
        List<Object> rows = new ArrayList<>();
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).owner == me.id && history.get(i).kind.equals(kind) && shown.test(history.get(i))) {
                rows.add(history.get(i).v);
            }
        }
        return ok("list", page(rows, offset));
    }

    /** Whether [time] (seconds) falls on a day from [start] to [end], as the app sends them (yyyy.MM.dd). */
    private static boolean within(long time, String start, String end) {
        String day = new java.text.SimpleDateFormat("yyyy.MM.dd", java.util.Locale.US)
                .format(new java.util.Date(time * 1000));
        return day.compareTo(u(start)) >= 0 && day.compareTo(u(end)) <= 0;
    }

    private Map<String, Object> userList(User me, java.util.stream.Stream<User> list, int offset, double... from) {
        List<Object> items = page(list.map(x -> {
            Map<String, Object> m = map("userId", x.id, "user_image", x.image, "nickname", x.nickname,
                    "sex", String.valueOf(x.sex), "birth", x.birth, "ghost_user", 0, "motto", x.motto,
                    "callheart", x.callHeart, "category", x.category, "lat", x.lat, "lng", x.lng, "status", x.status,
                    "user_paid", paid(x), "motto_category", x.mottoCategory, "city", x.city, "state", x.state,
                    "fd_like", likesOf(x.id), "friend_count", followers(x.id), "chatstatus", x.chatStatus);
            if (from.length == 2) {
                m.put("distance", km(from[0], from[1], x));
            } else if (me.lat != 0 || me.lng != 0) {
                m.put("distance", distance(me, x));
            }
            return m;
        }).collect(Collectors.toList()), offset);
        return ok("users", items, "count", items.size());
    }

    private Map<String, Object> userDetail(User viewer, User x) {
        if (x == null) {
            return error(NO_SUCH_USER);
        }
        Map<String, Object> out = ok("id", x.id, "user_image", x.image, "user_new_image", x.newImage);
        for (int i = 1; i <= 5; i++) {
            out.put("user_image" + i, x.images[i - 1]);
        }
        out.putAll(map("nickname", x.nickname, "flagcode", x.flagcode, "local", x.local, "sex", x.sex, "birth", x.birth,
                "motto", x.motto, "motto_category", x.mottoCategory, "callheart", x.callHeart, "national_name", "",
                "grade", x.grade, "chatstatus", x.chatStatus, "status", x.status, "fd_like", likesOf(x.id),
                "is_like", likes.contains(pair(viewer.id, x.id)) ? 1 : 0, "friend_count", followers(x.id),
                "friend_status", follows.contains(pair(viewer.id, x.id)) ? 0 : 1, "rating", rating(x),
                "rating_count", x.ratingCount, "ghost_user", 0, "lat", x.lat, "lng", x.lng, "user_paid", paid(x),
                "user_block", blocks.contains(pair(viewer.id, x.id)) ? 1 : 0, "post_count", postsOf(x.id),
                "follower_count", followers(x.id), "following_count", following(x.id)));
        return out;
    }

    private Map<String, Object> postList(User me, java.util.stream.Stream<Post> list, int offset) {
        return ok("posts", page(list.sorted(Comparator.comparingLong((Post p) -> -p.regTime).thenComparingInt(p -> -p.id))
                .filter(p -> users.containsKey(p.author)).map(p -> post(me, p, new LinkedHashMap<>()))
                .collect(Collectors.toList()), offset));
    }

    private Map<String, Object> post(User me, Post p, Map<String, Object> out) {
        if (p == null) {
            return error(UNKNOWN_FUNCTION);
        }
        User w = user(p.author);
        out.putAll(map("post_id", p.id, "image", p.image, "content", p.content, "regtime", p.regTime,
                "recommends", p.likes.size(), "comments", (int) comments.stream().filter(c -> c.i("post") == p.id).count(),
                "pcategory", p.category, "status", p.status, "post_recommend", p.likes.contains(me.id) ? 1 : 0,
                "userId", w.id, "mbrId", w.id, "user_paid", paid(w), "user_image", w.image, "nickname", w.nickname,
                "flagcode", w.flagcode, "local", w.local, "sex", String.valueOf(w.sex), "birth", w.birth,
                "ghost_user", 0, "motto", w.motto, "videostate", 0, "callheart", w.callHeart, "login", w.login,
                "rankpoint", 0, "national_name", "", "category", w.category, "grade", w.grade, "chatimage", "",
                "reg_time", String.valueOf(w.regTime), "chatstatus", w.chatStatus, "version", w.appVersion,
                "fd_like", likesOf(w.id), "is_like", likes.contains(pair(me.id, w.id)) ? 0 : 1,
                "friend_count", followers(w.id), "friend_status", follows.contains(pair(me.id, w.id)) ? 0 : 1,
                "vip", w.grade, "rating", rating(w), "rating_count", w.ratingCount, "lat", w.lat, "lng", w.lng));
        return out;
    }

    private Map<String, Object> room(Row r) {
        Map<String, Object> m = new LinkedHashMap<>(r.v);
        m.remove("members");
        return m;
    }

    private Row room(String idOrAddress) {
        return rooms.stream().filter(r -> r.v.get("room_id").equals(idOrAddress)
                || String.valueOf(r.v.get("id")).equals(idOrAddress)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> members(Row room) {
        return (Set<Integer>) room.v.get("members");
    }

    /** Other users than me, without those I blocked. */
    private java.util.stream.Stream<User> others(User me) {
        return users.values().stream().filter(x -> x.id != me.id && !blocks.contains(pair(me.id, x.id)));
    }

    private User find(Predicate<User> test) {
        return users.values().stream().filter(test).findFirst().orElse(null);
    }

    private User user(int id) {
        User user = users.get(id);
        if (user == null) {
            throw new NoSuchElementException("no user " + id);
        }
        return user;
    }

    private static boolean toggle(Set<String> set, String key) {
        return set.remove(key) ? false : set.add(key);
    }

    private int likesOf(int id) {
        return (int) likes.stream().filter(k -> k.endsWith(":" + id)).count();
    }

    private int followers(int id) {
        return (int) follows.stream().filter(k -> k.endsWith(":" + id)).count();
    }

    private int following(int id) {
        return (int) follows.stream().filter(k -> k.startsWith(id + ":")).count();
    }

    private int postsOf(int id) {
        return (int) posts.values().stream().filter(p -> p.author == id).count();
    }

    private static int rating(User user) {
        return user.ratingCount == 0 ? 0 : user.ratingSum / user.ratingCount;
    }

    private static int paid(User user) {
        return user.grade > 0 && user.endDate > now() ? 1 : 0;
    }

    /** The km between two users' stored places; 0 when either has none. */
    private static double distance(User me, User x) {
        return (me.lat == 0 && me.lng == 0) || (x.lat == 0 && x.lng == 0) ? 0 : km(me.lat, me.lng, x);
    }

    private static boolean sex(User x, int sex) {
        return sex < 0 || x.sex == sex;
    }

    private static double km(double lat, double lng, User x) {
        double dLat = Math.toRadians(x.lat - lat), dLng = Math.toRadians(x.lng - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(x.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    private static <T> List<Object> page(List<T> all, int offset) {
        return new ArrayList<>(all.subList(Math.min(Math.max(offset, 0), all.size()), Math.min(Math.max(offset, 0) + PAGE, all.size())));
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            out.put((String) keyValues[i], keyValues[i + 1]);
        }
        return out;
    }
}
