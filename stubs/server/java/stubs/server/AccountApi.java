// Stand-in for the app's server: sign-in by SMS code, the user's own data, invitations, VIP and orders (always unpaid), app-wide settings.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Server.fail;
import static stubs.server.Server.m;

final class AccountApi {
    private AccountApi() {
    }

    static void register(Server s) {
        Store st = s.store;

        // ---- app-wide
        s.open("GET", "sys/app/get_version", q -> {
            JsonObject v = st.seed.getAsJsonObject("version");
            String current = q.str("current_version").matches("\\d+(\\.\\d+)*") ? q.str("current_version") : v.get("app_version").getAsString();
            return m("in_review", m("versions", v.get("in_review_versions")),
                    "need_update", compareVersions(st.latestVersion, current) > 0,
                    "version", st.latestVersion,
                    "force_update", v.get("force_update").getAsBoolean(),
                    "download_url", v.get("download_url").getAsString(),
                    "content", v.get("content").getAsString());
        });
        s.open("GET", "sys/group/get_qq_group", q -> st.seed.get("qq_group"));
        s.open("GET", "sys/banner/list", q -> {
            String location = q.str("location").isEmpty() ? "MY" : q.str("location");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("banners")) {
                if (location.equals(e.getAsJsonObject().get("location").getAsString())) list.add(e);
            }
            return list;
        });
        s.open("GET", "base/pay_types", q -> {
            List<Object> list = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("pay_types")) list.add(m("channel", e.getAsString(), "valid", true));
            return list;
        });
        s.open("GET", "vip_commodity/list_on_sale", q -> st.seed.get("vip_commodities"));
        s.open("GET", "share/info", q -> st.seed.get("share_info"));
        s.open("GET", "share/mp_url_link_generate", q ->
                m("url", st.base + "h5/mp?path=" + java.net.URLEncoder.encode(q.str("path"), "UTF-8")
                        + (q.str("query").isEmpty() ? "" : "&query=" + java.net.URLEncoder.encode(q.str("query"), "UTF-8"))));

        // ---- sign-in
        s.open("POST", "user/auth/send_verification_code", q -> {
            String mobile = checkMobile(q.str("mobile"));
            String code = String.format("%06d", st.random.nextInt(1_000_000));
            st.smsCodes.put(mobile, code);
            st.event("sms code for " + mobile + ": " + code);
            return null;
        });
        s.open("POST", "user/auth/sign_in", q -> {
            String mobile = checkMobile(q.str("mobile"));
            String code = st.smsCodes.get(mobile);
            if (code == null) throw fail("请先获取验证码");
            if (!code.equals(q.str("verification_code").trim())) throw fail("验证码错误，请重新输入");
            st.smsCodes.remove(mobile);
            Store.User u = st.userByMobile(mobile);
            if (u == null) {
                u = st.newUser(mobile);
                st.event("new user " + u.uid + " for " + mobile);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            st.tokens.put(token, u.uid);
            st.event("signed in " + mobile + " as uid " + u.uid);
            return m("uid", u.uid, "token", token);
        });
        s.open("POST", "user/app/signIn", q -> {
            String uid = st.tokens.get(q.str("accessToken"));
            if (uid == null) throw fail("登录已失效，请重新登录");
            return m("uid", uid, "token", q.str("accessToken"));
        });
        s.open("POST", "user/signOut", q -> {
            if (q.user != null) {
                st.tokens.remove(q.token);
                st.event("signed out uid " + q.user.uid);
            }
            return null;
        });

        // ---- the user's own data
        s.open("GET", "user/{uid}/info", q -> profile(st, user(st, q.vars.get("uid")), q.user));
        s.post("user/update_nickname", q -> {
            String name = q.str("nickname").trim();
            if (name.isEmpty()) throw fail("昵称不能为空");
            if (name.length() > 16) throw fail("昵称不能超过16个字");
            q.user.nickname = name;
            return null;
        });
        s.post("user/update_avatar", q -> {
            q.user.avatar = Pages.upload(st, q, "avatar_" + q.user.uid);
            return q.user.avatar;
        });
        s.post("user/update_background", q -> {
            q.user.background = Pages.upload(st, q, "background_" + q.user.uid);
            return q.user.background;
        });
        s.get("user/share/count_daily", q -> m("count", shareCount(st, q.user)));
        s.post("user/share", q -> {
            int count = shareCount(st, q.user) + 1;
            q.user.shareCount = count;
            Store.Role r = st.roleOf(q.user);
            if (r != null && count <= st.cfg("share_reward_times")) {
                r.energy = Math.min(st.cfg("energy_max"), r.energy + st.cfg("share_reward_energy"));
                st.event("share " + count + " today: role " + r.id + " energy -> " + r.energy);
            }
            return null;
        });
        s.post("user/trade/sms/send", q -> {
            String code = String.format("%06d", st.random.nextInt(1_000_000));
            q.user.tradeCode = code;
            st.event("sms code for " + q.user.mobile + ": " + code);
            return null;
        });
        s.post("user/trade/password/change", q -> {
            if (q.user.tradeCode == null || !q.user.tradeCode.equals(q.str("code").trim())) throw fail("验证码错误，请重新输入");
            if (!q.str("password").matches("\\d{6}")) throw fail("交易密码须为6位数字");
            q.user.tradeCode = null;
            st.event("trade password changed for uid " + q.user.uid);
            return null;
        });
        s.get("user/copyright/get_remain", q -> m("creation_remain", creationRemain(st, q.user),
                "fast_pass_remain", 0, "daily_share_reward_count", Math.max(0, st.cfg("share_reward_times") - shareCount(st, q.user))));
        s.get("user/me/vip", q -> m("is_vip", false));

        // ---- invitations
        s.get("user/invitation/get_code", q -> m("code", q.user.inviteCode));
        s.post("user/invitation/set_inviter", q -> {
            String code = q.str("code").trim();
            if (code.isEmpty()) throw fail("请输入邀请码");
            Store.User inviter = st.userByInviteCode(code);
            if (inviter == null) throw fail("邀请码不存在");
            if (inviter == q.user) throw fail("不能填写自己的邀请码");
            if (q.user.inviterUid != null) throw fail("你已经填写过邀请码了");
            q.user.inviterUid = inviter.uid;
            Store.Role r = st.roleOf(inviter);
            if (r != null) r.energy = Math.min(st.cfg("energy_max"), r.energy + st.cfg("invite_reward_energy"));
            st.event("uid " + q.user.uid + " invited by uid " + inviter.uid);
            return null;
        });
        s.get("user/invitation/list_reward", q -> {
            List<Object> list = new ArrayList<>();
            if ("SIGN_UP".equals(q.str("type"))) {
                for (Store.User u : st.users.values()) {
                    if (q.user.uid.equals(u.inviterUid)) {
                        list.add(m("mobile", Store.mask(u.mobile), "time", u.created,
                                "reward", "+" + st.cfg("invite_reward_energy") + "能量", "message", "好友已注册"));
                    }
                }
            }
            return page(list, q.num("page"), q.num("size"));
        });

        // ---- VIP and orders: created, never paid
        s.post("vip/purchase/app/alipay", q -> payInit(st, order(st, q, "VIP", commodity(st, q.lng("commodity_id")), "ALIPAY")));
        s.post("vip/purchase/app/wechat", q -> wechatOrder(order(st, q, "VIP", commodity(st, q.lng("commodity_id")), "WECHAT")));
        s.get("vip/purchase/check_result", q -> {
            Store.Order o = st.orders.get(q.lng("purchase_order_id"));
            if (o == null || !o.uid.equals(q.user.uid)) throw fail("订单不存在");
            return m("status", o.status, "message", "订单未支付");
        });
    }

    static String checkMobile(String mobile) {
        mobile = mobile.trim();
        if (!mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return mobile;
    }

    static Store.User user(Store st, String uid) {
        Store.User u = st.users.get(uid);
        if (u == null) throw fail("用户不存在");
        return u;
    }

    static Map<String, Object> profile(Store st, Store.User u, Store.User viewer) {
        long liked = 0;
        for (Store.Creation c : st.creations.values()) if (c.uid.equals(u.uid)) liked += c.likers.size();
        long fans = st.users.values().stream().filter(x -> x.follows.contains(u.uid)).count();
        long days = Math.max(1, java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(u.created.substring(0, 10)),
                java.time.LocalDate.parse(st.today())) + 1);
        return m("uid", u.uid, "created_days_count", days, "avatar_url", u.avatar, "nickname", u.nickname,
                "is_follow", viewer != null && viewer.follows.contains(u.uid), "be_invited", u.inviterUid != null,
                "phoneNumber", viewer == u ? u.mobile : Store.mask(u.mobile), "liked_count", liked,
                "follow_count", u.follows.size(), "like_count", u.likedCreations.size(), "followed_count", fans,
                "background_url", u.background);
    }

    static int shareCount(Store st, Store.User u) {
        if (!st.today().equals(u.shareDay)) {
            u.shareDay = st.today();
            u.shareCount = 0;
        }
        return u.shareCount;
    }

    static int creationRemain(Store st, Store.User u) {
        if (!st.today().equals(u.creationDay)) {
            u.creationDay = st.today();
            u.creationCount = 0;
        }
        return Math.max(0, st.cfg("daily_creation_limit") - u.creationCount);
    }

    static JsonObject commodity(Store st, long id) {
        for (JsonElement e : st.seed.getAsJsonArray("vip_commodities")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw fail("商品不存在");
    }

    /** An order for a VIP commodity, a draw pack or a dress item (item: its seed object with name/title and prices). */
    static Store.Order order(Store st, Server.Req q, String kind, JsonObject item, String channel) {
        if (!"ALIPAY".equals(channel) && !"WECHAT".equals(channel)) throw fail("请选择支付方式");
        Store.Order o = new Store.Order();
        o.id = st.next("order");
        o.uid = q.user.uid;
        o.kind = kind;
        o.title = item.has("name") ? item.get("name").getAsString() : Store.str(item, "title");
        o.channel = channel;
        o.amount = Store.num(item, "discount_price") != 0 ? Store.num(item, "discount_price") : Store.num(item, "price");
        o.time = st.now();
        st.orders.put(o.id, o);
        st.event("order " + o.id + " created: " + kind + " \"" + o.title + "\" " + o.amount + " via " + channel + " (stays unpaid)");
        return o;
    }

    /**
     * order_str is a fixed marker plus the order id, not a signed Alipay order string, so the
     * Alipay SDK cannot pay with it.
     */
    static Map<String, Object> payInit(Store st, Store.Order o) {
        return m("purchase_order_id", o.id, "order_str", "ALIPAY".equals(o.channel) ? "stub-alipay-order-" + o.id : null,
                "wechat_order", "WECHAT".equals(o.channel) ? wechatOrder(o) : null);
    }

    /**
     * The app id, partner id, prepay id, nonce and pay_sign are fixed text built from the order
     * id, not values issued and signed through WeChat Pay, so the WeChat SDK cannot complete a
     * payment with them.
     */
    static Map<String, Object> wechatOrder(Store.Order o) {
        return m("pay_order_id", o.id, "purchase_order_id", o.id, "app_id", "wx-stub-app", "prepay_id", "stub-prepay-" + o.id,
                "partner_id", "stub-partner", "timestamp", String.valueOf(Store.millis(o.time) / 1000),
                "nonce_str", "stub" + o.id, "pay_sign", "stub-sign", "sign_type", "MD5");
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        if (size <= 0) size = 10;
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, r = i < y.length ? parse(y[i]) : 0;
            if (p != r) return Integer.compare(p, r);
        }
        return 0;
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
