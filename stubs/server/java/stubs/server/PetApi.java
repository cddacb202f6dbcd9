// Stand-in for the app's server: the pet (egg, hatching, name, maps, travel, card draws, dress-up, chat and its soul).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Server.fail;
import static stubs.server.Server.m;

/**
 * Registers the pet endpoints on Server, and every handler reads its request through q and changes
 * the shared Store. mine and any find a role and call st.tick on it before any handler uses it,
 * and mine also rejects a role owned by another user. Hatching takes five steps, each allowed only
 * after the previous step's finishMs, and the fifth step creates the role. Travel spends energy
 * and marks the role TRAVEL until travelEnd, while a draw spends a map's pack count and gives
 * unheld cards before any repeats. Dress items and chat backgrounds come from the seed's "dress"
 * list, and purchases go through AccountApi.order and payInit. Each chat reply is the seed
 * template at the message id modulo the template count.
 */
final class PetApi {
    private PetApi() {
    }

    static void register(Server s) {
        Store st = s.store;

        // ---- egg, hatching, naming
        s.get("role/current_stage", q -> {
            Store.Role r = st.roleOf(q.user);
            return m("stage", r != null && r.named ? "ROLE" : "HATCH");
        });
        s.get("role/hatch/info", q -> {
            List<Object> list = new ArrayList<>();
            for (Store.Step step : q.user.steps) list.add(m("step", step.step, "choice", step.choice, "finish_time", Store.time(step.finishMs)));
            Store.Role r = st.roleOf(q.user);
            if (r != null && r.named) list.add(m("step", 6, "choice", 0, "finish_time", r.hatchTime));
            return m("step_list", list);
        });
        s.post("role/hatch/choose", q -> {
            int step = q.num("step"), choice = q.num("choice");
            List<Store.Step> steps = q.user.steps;
            if (steps.size() >= 5) throw fail("崽崽已经孵化出来啦");
            if (choice < 1 || choice > 4) throw fail("请选择一项互动");
            if (step != steps.size() + 1) throw fail("孵化步骤不对，请刷新后再试");
            if (!steps.isEmpty() && steps.get(steps.size() - 1).finishMs > st.millis()) throw fail("今天已经互动过了，明天再来吧");
            Store.Step newStep = new Store.Step();
            newStep.step = step;
            newStep.choice = choice;
            newStep.finishMs = st.millis() + st.hatchStepSeconds * 1000L - 1;
            steps.add(newStep);
            st.event("hatch step " + step + " choice " + choice + " for uid " + q.user.uid);
            if (step == 5) {
                Store.Role r = st.newRole(q.user, steps.get(0).choice);
                r.hatchTime = Store.time(newStep.finishMs);
                st.event("role " + r.id + " hatched from " + st.egg(r.egg).get("name").getAsString() + " for uid " + q.user.uid);
            }
            return null;
        });
        s.get("role/hatch/get_check_in_info", q -> {
            Store.Role r = st.roleOf(q.user);
            return m("continuation_count", checkIns(q.user, r), "award_got", r != null && r.awardGot);
        });
        s.post("role/hatch/get_check_in_award", q -> {
            Store.Role r = st.roleOf(q.user);
            if (checkIns(q.user, r) < 5 || r == null) throw fail("连续签到5天才能领取奖励哦");
            if (r.awardGot) throw fail("奖励已经领取过了");
            r.awardGot = true;
            r.energy = Math.min(st.cfg("energy_max"), r.energy + st.cfg("check_in_award_energy"));
            st.event("check-in award: role " + r.id + " energy -> " + r.energy);
            return null;
        });
        s.get("role/role/all", q -> {
            List<Object> list = new ArrayList<>();
            Store.Role r = st.roleOf(q.user);
            if (r != null) {
                st.tick(r);
                list.add(role(st, r));
            }
            return m("role_list", list);
        });
        s.post("role/role/set_name", q -> {
            Store.Role r = mine(st, q, q.lng("role_id"));
            String name = q.str("name").trim();
            if (name.isEmpty()) throw fail("请给崽崽取个名字");
            if (name.length() > 8) throw fail("名字最多8个字");
            r.name = name;
            r.named = true;
            st.event("role " + r.id + " named \"" + name + "\"");
            return null;
        });
        s.get("role/role/status", q -> {
            Store.Role r = any(st, q.lng("role_id"));
            return m("status", r.status, "end_time", "TRAVEL".equals(r.status) ? Store.time(r.travelEnd) : null);
        });
        s.get("role/role/get_hatch_time", q -> m("hatch_time", any(st, q.lng("role_id")).hatchTime));
        s.get("role/role/personal", q -> {
            Store.Role r = mine(st, q, q.lng("role_id"));
            return personal(st, r, r);
        });
        s.get("role/role/other", q -> personal(st, q.lng("role_id") != 0 ? any(st, q.lng("role_id")) : st.roleOf(q.user),
                any(st, q.lng("other_role_id"))));
        s.get("role/user/info/{userUid}", q -> userInfo(st, AccountApi.user(st, q.vars.get("userUid"))));
        s.get("role/user/info/r/{roleId}", q -> userInfo(st, AccountApi.user(st, any(st, q.var("roleId")).uid)));
        s.open("GET", "role/notice/list", q -> st.seed.get("notices"));
        s.get("role/album/list", q -> {
            Store.Role r = any(st, q.lng("role_id"));
            List<Object> all = new ArrayList<>();
            for (Store.Photo p : r.album) all.add(m("travel_id", p.travelId, "image_url", p.url, "travel_time", p.time));
            return m("pagination", pagination(all.size(), q.num("page"), q.num("size")), "image_list", AccountApi.page(all, q.num("page"), q.num("size")));
        });

        // ---- maps and travel
        s.get("role/map/list", q -> {
            Store.Role r = any(st, q.lng("role_id"));
            List<Object> list = new ArrayList<>();
            for (JsonElement e : st.maps()) list.add(mapView(st, r, e.getAsJsonObject()));
            return list;
        });
        s.post("role/map/current/set/{mapId}", q -> {
            Store.Role r = mine(st, q, q.lng("role_id"));
            Store.MapState ms = mapState(r, q.var("mapId"));
            if (!ms.unlocked) throw fail("该地图还没有解锁");
            if ("TRAVEL".equals(r.status)) throw fail("崽崽正在旅行中，回来后再换地图吧");
            r.currentMap = (int) q.var("mapId");
            return null;
        });
        s.post("role/map/unlock/{mapId}", q -> {
            Store.Role r = mine(st, q, q.lng("role_id"));
            if (!canUnlock(st, r, (int) q.var("mapId"))) throw fail("还不能解锁这张地图，继续旅行吧");
            mapState(r, q.var("mapId")).unlocked = true;
            st.event("role " + r.id + " unlocked map " + q.var("mapId"));
            return null;
        });
        s.post("role/map/current/node/set/{mapId}", q -> {
            mapState(mine(st, q, q.lng("role_id")), q.var("mapId")).moveForward = 0;
            return null;
        });
        s.get("role/map/achievement/{mapId}", q -> {
            Store.Role r = any(st, q.lng("role_id"));
            List<Object> list = new ArrayList<>();
            List<Integer> scenes = new ArrayList<>();
            for (Store.Card c : st.cards()) {
                if (c.mapId != q.var("mapId")) continue;
                boolean held = r.cards.contains(c.id);
                if (held) scenes.add(c.sceneId);
                list.add(m("scene_id", c.sceneId, "name", c.name, "level", c.level, "locked_image", "", "unlock_image", "", "unlock_mark", held));
            }
            return m("map_id", q.var("mapId"), "card_achievements", list, "unlock_scene_list", scenes);
        });
        s.get("role/travel/list_enable", q -> {
            Store.Role r = any(st, q.lng("role_id"));
            List<Object> list = new ArrayList<>();
            for (Store.Card c : st.cards()) if (enabled(r, c)) list.add(destination(st, c));
            return m("destination_list", list);
        });
        s.post("role/travel/travel", q -> {
            Store.Role r = mine(st, q, q.lng("role_id"));
            if ("TRAVEL".equals(r.status)) throw fail("崽崽正在旅行中");
            Store.Card c = st.cardByScene(q.lng("destination_id"));
            if (c == null || !enabled(r, c)) throw fail("这个地方还没有解锁");
            int count = q.num("count");
            if (count < 1 || count > 6) throw fail("一次最多拍6张照片");
            int cost = count * st.level(c.level).get("energy").getAsInt();
            if (r.energy < cost) throw fail("能量不足");
            r.energy -= cost;
            Store.Travel t = new Store.Travel();
            t.id = st.next("travel");
            t.destId = c.sceneId;
            t.count = count;
            t.time = st.now();
            r.travel = t;
            r.status = "TRAVEL";
            r.travelEnd = st.millis() + st.travelSeconds * 1000L;
            st.event("role " + r.id + " travels to " + c.name + " for " + count + " photos, energy -> " + r.energy);
            return m("end_time", Store.time(r.travelEnd));
        });
        s.get("role/travel/last_result", q -> {
            Store.Role r = any(st, q.lng("role_id"));
            if (r.travel == null || "TRAVEL".equals(r.status)) return null;
            if ("TRAVEL_FINISH".equals(r.status) && r.uid.equals(q.user.uid)) r.status = "NORMAL";
            return m("published", r.travel.published, "image_list", r.travel.images);
        });

        // ---- card draws
        s.get("role/draw/list_pack_hold", q -> {
            Store.Role r = any(st, q.lng("role_id"));
            List<Object> list = new ArrayList<>();
            for (JsonElement e : st.maps()) {
                JsonObject map = e.getAsJsonObject();
                int id = map.get("map_id").getAsInt();
                list.add(m("pack_id", id, "name", map.get("map_name").getAsString() + "卡包",
                        "card_logo_url", st.base + "files/pack_logo_" + id + ".png", "card_back_url", st.base + "files/pack_back_" + id + ".png",
                        "card_base_url", st.base + "files/pack_base_" + id + ".png", "description", map.get("description").getAsString(),
                        "count", r.packs.getOrDefault(id, 0), "map_un_lock", mapState(r, id).unlocked, "word_back", "旅行一次可获得1次抽卡机会"));
            }
            return m("pack_list", list);
        });
        s.get("role/draw/list_pack_store", q -> st.seed.get("pack_store"));
        s.post("role/draw/draw", q -> {
            Store.Role r = mine(st, q, q.lng("role_id"));
            int pack = q.num("pack_id"), count = q.num("count");
            if (count != 1 && count != 10) throw fail("只能单抽或十连抽");
            if (!mapState(r, pack).unlocked) throw fail("该地图还没有解锁");
            if (r.packs.getOrDefault(pack, 0) < count) throw fail("抽卡次数不足");
            r.packs.merge(pack, -count, Integer::sum);
            List<Store.Card> pool = new ArrayList<>();
            for (Store.Card c : st.cards()) if (c.mapId == pack) pool.add(c);
            boolean hadAll = holdsAll(r, pool);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                List<Store.Card> unheld = new ArrayList<>(pool);
                unheld.removeIf(x -> r.cards.contains(x.id));
                Store.Card c = pick(st, unheld.isEmpty() ? pool : unheld);
                boolean isNew = r.cards.add(c.id);
                list.add(m("card_id", c.id, "scene_id", c.sceneId, "card_name", c.name, "card_image", "", "card_level", c.level,
                        "is_new", isNew, "locked_image", "", "hold", true));
            }
            st.event("role " + r.id + " drew " + count + " from pack " + pack + ", " + r.packs.get(pack) + " left");
            return m("unlock_all", !hadAll && holdsAll(r, pool), "unlock_all_image", st.base + "files/unlock_all_" + pack + ".png", "card_list", list);
        });
        s.post("role/draw/pay", q -> {
            mine(st, q, q.lng("roleId"));
            JsonObject item = null;
            for (JsonElement e : st.seed.getAsJsonArray("pack_store")) {
                if (e.getAsJsonObject().get("store_id").getAsInt() == q.num("store_id")) item = e.getAsJsonObject();
            }
            if (item == null) throw fail("商品不存在");
            return AccountApi.payInit(st, AccountApi.order(st, q, "DRAW", item, q.str("pay_type")));
        });

        // ---- dress-up and chat backgrounds
        s.get("role/store/dress/list/{roleId}", q -> {
            Store.Role r = any(st, q.var("roleId"));
            List<Object> list = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("dress")) {
                JsonObject d = e.getAsJsonObject();
                if (q.str("type").isEmpty() || q.str("type").equals(d.get("type").getAsString())) list.add(dressView(st, r, d));
            }
            return list;
        });
        s.post("role/store/dress/up/{roleId}", q -> {
            Store.Role r = mine(st, q, q.var("roleId"));
            JsonObject d = dress(st, q.num("dress_id"));
            int id = d.get("dress_id").getAsInt();
            if (!r.held.contains(id)) throw fail("请先购买该装扮");
            if (!"PENDANT".equals(d.get("type").getAsString())) {
                r.worn.removeIf(w -> st.dress(w).get("type").getAsString().equals(d.get("type").getAsString()));
            }
            r.worn.add(id);
            st.event("role " + r.id + " wears " + d.get("title").getAsString());
            return null;
        });
        s.post("role/store/dress/off/{roleId}", q -> {
            Store.Role r = mine(st, q, q.var("roleId"));
            JsonObject d = dress(st, q.num("dress_id"));
            if (!"PENDANT".equals(d.get("type").getAsString())) throw fail("只有挂件可以卸下");
            r.worn.remove(d.get("dress_id").getAsInt());
            return null;
        });
        s.post("role/store/dress/pay/{roleId}", q -> {
            Store.Role r = mine(st, q, q.var("roleId"));
            JsonObject d = dress(st, q.num("dress_id"));
            if (r.held.contains(d.get("dress_id").getAsInt())) throw fail("你已经拥有该装扮");
            return AccountApi.payInit(st, AccountApi.order(st, q, "DRESS", d, q.str("pay_type")));
        });
        s.get("role/dialog/background/list/{roleId}", q -> {
            Store.Role r = any(st, q.var("roleId"));
            List<Object> owned = new ArrayList<>(), others = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("dress")) {
                JsonObject d = e.getAsJsonObject();
                if (d.has("chat_bg")) (r.held.contains(d.get("dress_id").getAsInt()) ? owned : others).add(bgView(st, r, d));
            }
            owned.addAll(others);
            return owned;
        });
        // The server replacement marks no chat background as new.
        s.get("role/dialog/background/list/unread/{roleId}", q -> {
            mine(st, q, q.var("roleId"));
            return List.of();
        });
        s.post("role/dialog/background/change/{roleId}", q -> {
            Store.Role r = mine(st, q, q.var("roleId"));
            JsonObject d = st.dress(q.num("background_id"));
            if (d == null || !d.has("chat_bg")) throw fail("背景不存在");
            if (!r.held.contains(d.get("dress_id").getAsInt())) throw fail("请先购买「" + d.get("title").getAsString() + "」装扮，再使用这个背景");
            r.chatBg = d.get("dress_id").getAsInt();
            return null;
        });
        s.get("role/dialog/background/current/{roleId}", q -> {
            Store.Role r = any(st, q.var("roleId"));
            return r.chatBg == 0 ? null : bgView(st, r, st.dress(r.chatBg));
        });

        // ---- chat with the pet (its replies are a stand-in built from the message)
        s.post("role/soul/dialog/receive/{roleId}", q -> {
            Store.Role r = mine(st, q, q.var("roleId"));
            String content = q.str("content").trim();
            if (content.isEmpty()) throw fail("说点什么吧");
            greet(st, r);
            Store.Msg mine = msg(st, r, content, true);
            JsonElement replies = st.seed.getAsJsonObject("chat").get("replies");
            String template = replies.getAsJsonArray().get((int) (mine.id % replies.getAsJsonArray().size())).getAsString();
            String quoted = content.length() > 20 ? content.substring(0, 20) + "…" : content;
            msg(st, r, template.replace("{msg}", quoted).replace("{name}", name(r)), false);
            return msgView(mine);
        });
        s.get("role/soul/dialog/topic/random/{roleId}", q -> {
            List<String> topics = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonObject("chat").getAsJsonArray("topics")) topics.add(e.getAsString());
            Collections.shuffle(topics, st.random);
            return topics.subList(0, Math.min(3, topics.size()));
        });
        s.post("role/soul/dialog/feedback/{roleId}", q -> {
            Store.Role r = mine(st, q, q.var("roleId"));
            Store.Msg msg = st.msgs.get(q.lng("dialog_id"));
            if (msg == null || msg.roleId != r.id || msg.human) throw fail("消息不存在");
            msg.feedback = q.str("feedback");
            st.event("chat feedback " + msg.feedback + " on message " + msg.id);
            return null;
        });
        s.get("role/soul/dialog/unread/count/{roleId}", q -> {
            int n = 0;
            for (Store.Msg msg : st.msgs.values()) if (msg.roleId == q.var("roleId") && !msg.read) n++;
            return n;
        });
        s.get("role/soul/dialog/unread/list/{roleId}", q -> {
            List<Object> list = new ArrayList<>();
            for (Store.Msg msg : st.msgs.values()) {
                if (msg.roleId == q.var("roleId") && !msg.read) {
                    msg.read = true;
                    list.add(msgView(msg));
                }
            }
            return list;
        });
        s.get("role/soul/dialog/history/after/{roleId}", q -> {
            Store.Role r = mine(st, q, q.var("roleId"));
            List<Object> list = new ArrayList<>();
            for (Store.Msg msg : st.msgs.values()) {
                if (msg.roleId == r.id && msg.id > q.lng("dialog_id")) {
                    msg.read = true;
                    list.add(msgView(msg));
                }
            }
            return list;
        });
        s.get("role/soul/dialog/history/{roleId}", q -> {
            Store.Role r = mine(st, q, q.var("roleId"));
            greet(st, r);
            List<Store.Msg> older = new ArrayList<>();
            for (Store.Msg msg : st.msgs.values()) {
                if (msg.roleId == r.id && (q.lng("dialog_id") == 0 || msg.id < q.lng("dialog_id"))) older.add(msg);
            }
            List<Object> list = new ArrayList<>();
            for (Store.Msg msg : older.subList(Math.max(0, older.size() - 20), older.size())) {
                msg.read = true;
                list.add(msgView(msg));
            }
            return list;
        });

        // ---- the pet's soul
        s.post("role/soul/mine/{role_id}", q -> soul(st, mine(st, q, q.var("role_id"))));
        s.get("role/soul/other/{role_id}", q -> soul(st, any(st, q.var("role_id"))));
        s.post("role/soul/visitor/confirm/{role_id}", q -> {
            Store.Role r = mine(st, q, q.var("role_id"));
            if (r.soul == null) throw fail("崽崽还没有被注入灵魂");
            r.awake = true;
            st.event("role " + r.id + " soul " + r.soul + " kept, pet awake");
            return null;
        });
    }

    // ---- helpers

    /** The caller's own pet (id 0: the caller's pet). */
    static Store.Role mine(Store st, Server.Req q, long id) {
        Store.Role r = id == 0 ? st.roleOf(q.user) : st.roles.get(id);
        if (r == null) throw fail("还没有崽崽哦");
        if (!r.uid.equals(q.user.uid)) throw fail("这不是你的崽崽");
        st.tick(r);
        return r;
    }

    static Store.Role any(Store st, long id) {
        Store.Role r = st.roles.get(id);
        if (r == null) throw fail("崽崽不存在");
        st.tick(r);
        return r;
    }

    static String name(Store.Role r) {
        return r.name == null ? "崽崽" : r.name;
    }

    static String image(Store st, Store.Role r) {
        return st.base + "files/role_" + r.id + ".png";
    }

    static int checkIns(Store.User u, Store.Role r) {
        int n = 0;
        for (Store.Step step : u.steps) if (step.step >= 2) n++;
        if (r != null && r.named) n++;
        return Math.min(5, n);
    }

    static Map<String, Object> role(Store st, Store.Role r) {
        String clothes = null, style = "", color = "", head = null, eyes = null;
        Map<String, Object> equipment = new LinkedHashMap<>();
        for (int id : r.worn) {
            JsonObject d = st.dress(id);
            String value = d.get("value").getAsString();
            switch (d.get("type").getAsString()) {
                case "CLOTHES": clothes = value; break;
                case "HAIRSTYLE": style = value; break;
                case "HAIR_COLOR": color = value; break;
                case "HEAD": head = value; break;
                case "EYES": eyes = value; break;
                default:
                    String[] kv = value.split(":", 2);
                    equipment.put(kv[0], kv[1]);
            }
        }
        return m("id", r.id, "name", r.name, "image_url", image(st, r),
                "appearance", m("head", head, "clothes", clothes, "hair", color + style, "eyes", eyes, "mouth", "默认", "face", "默认", "equipment", equipment),
                "energy", r.energy);
    }

    static Map<String, Object> roleInfo(Store st, Store.Role r) {
        return m("name", r.name, "avatar", image(st, r), "hatch_time", r.hatchTime);
    }

    static Map<String, Object> personal(Store st, Store.Role viewer, Store.Role r) {
        boolean follows = viewer != null && viewer.follows.contains(r.id);
        boolean followed = viewer != null && r.follows.contains(viewer.id);
        Map<String, Object> relation = viewer == null || viewer == r ? null
                : follows && followed ? m("title", "好朋友", "detail", "你们已经互相关注啦")
                : follows ? m("title", "已关注", "detail", "你关注了" + name(r))
                : followed ? m("title", "TA关注了你", "detail", "回关TA，成为好朋友吧")
                : m("title", "初次见面", "detail", "关注TA，成为好朋友吧");
        List<String> album = new ArrayList<>(), moments = new ArrayList<>();
        for (Store.Photo p : r.album) if (album.size() < 4) album.add(p.url);
        List<Store.Moment> list = new ArrayList<>(st.moments.values());
        Collections.reverse(list);
        for (Store.Moment mo : list) if (mo.roleId == r.id) for (String img : mo.images) if (moments.size() < 4) moments.add(img);
        return m("user_uid", r.uid, "follow_status", follows ? 1 : 0, "follow_count", r.follows.size(), "role_info", roleInfo(st, r),
                "relation_desc", relation, "album_subset", album, "moment_subset", moments);
    }

    static Map<String, Object> userInfo(Store st, Store.User u) {
        List<Object> list = new ArrayList<>();
        Store.Role r = st.roleOf(u);
        if (r != null && r.named) {
            list.add(m("avatar", image(st, r), "hatch_time", r.hatchTime, "follow_count", followers(st, r), "name", r.name,
                    "soul_inject", r.soul == null ? null : soul(st, r), "role_id", r.id));
        }
        return m("user_info", m("avatar_url", u.avatar, "uid", u.uid, "nickname", u.nickname), "role_list", list);
    }

    static long followers(Store st, Store.Role r) {
        return st.roles.values().stream().filter(x -> x.follows.contains(r.id)).count();
    }

    static Map<String, Object> soul(Store st, Store.Role r) {
        JsonObject cfg = st.seed.getAsJsonObject("soul");
        return m("soul", r.soul, "soul_desc", r.soul == null ? null : r.soul + "型灵魂", "relative_character", cfg.get("relative_character").getAsString(),
                "word_cloud_image", st.base + "files/soul_words_" + r.id + ".png", "has_awake", r.awake,
                "soul_visitor_his", r.visitorMobile == null ? null : m("mobile", r.visitorMobile, "inject_date", r.soulDate),
                "hobbies", cfg.get("hobbies"));
    }

    /** The soul test's result: by the owner it awakens the pet at once; by a visitor it waits for the owner's confirmation. */
    static void injectSoul(Store st, Store.Role r, String soul, String visitorMobile) {
        soul = soul == null ? "" : soul.trim().toUpperCase();
        if (!soul.matches("[EI][NS][FT][JP]")) throw fail("灵魂类型不正确");
        Store.User owner = st.users.get(r.uid);
        r.soul = soul;
        r.soulDate = st.now();
        boolean byOwner = visitorMobile == null || visitorMobile.isEmpty() || visitorMobile.equals(owner.mobile);
        r.visitorMobile = byOwner ? null : Store.mask(visitorMobile);
        r.awake = byOwner;
        st.event("soul " + soul + " injected into role " + r.id + (byOwner ? " by its owner" : " by visitor " + r.visitorMobile));
    }

    static Store.MapState mapState(Store.Role r, long mapId) {
        Store.MapState ms = r.maps.get((int) mapId);
        if (ms == null) throw fail("地图不存在");
        return ms;
    }

    static int total(JsonObject map) {
        return map.get("node_count").getAsInt() * map.get("node_move_count").getAsInt();
    }

    static boolean canUnlock(Store st, Store.Role r, int mapId) {
        Store.MapState ms = r.maps.get(mapId);
        if (ms == null || ms.unlocked) return false;
        int prev = -1;
        for (Integer id : r.maps.keySet()) {
            if (id == mapId) break;
            prev = id;
        }
        return prev > 0 && r.maps.get(prev).unlocked && r.maps.get(prev).travels >= total(st.map(prev));
    }

    static Map<String, Object> mapView(Store st, Store.Role r, JsonObject map) {
        int id = map.get("map_id").getAsInt();
        Store.MapState ms = r.maps.get(id);
        int move = map.get("node_move_count").getAsInt(), nodes = map.get("node_count").getAsInt();
        int[] steps = new int[nodes];
        for (int i = 0; i < nodes; i++) steps[i] = i + 1;
        return m("map_id", id, "map_name", map.get("map_name").getAsString(), "picture", st.base + "files/map_" + id + ".png",
                "description", map.get("description").getAsString(), "map_travel_count", ms.travels, "node_count", nodes,
                "node_travel_count", ms.travels / move, "node_move_count", move, "logo", st.base + "files/map_logo_" + id + ".png",
                "logo_locked", st.base + "files/map_logo_locked_" + id + ".png", "picture_logo", st.base + "files/map_cover_" + id + ".png",
                "can_unlock", canUnlock(st, r, id) ? 1 : 0, "un_lock_mark", ms.unlocked ? 1 : 0, "current_mark", r.currentMap == id ? 1 : 0,
                "move_forward_count", ms.moveForward, "step_orders", steps, "need_travel_count", Math.max(0, total(map) - ms.travels));
    }

    static boolean enabled(Store.Role r, Store.Card c) {
        return r.maps.get(c.mapId).unlocked && ("N".equals(c.level) || r.cards.contains(c.id));
    }

    static Map<String, Object> destination(Store st, Store.Card c) {
        JsonObject level = st.level(c.level);
        return m("id", c.sceneId, "map_id", c.mapId, "level", c.level, "energy", level.get("energy").getAsInt(),
                "minute", level.get("minute").getAsInt(), "interaction_text", "去" + c.name + "逛逛");
    }

    static boolean holdsAll(Store.Role r, List<Store.Card> pool) {
        for (Store.Card c : pool) if (!r.cards.contains(c.id)) return false;
        return true;
    }

    /** A card by level weight; a pack gives the cards not yet held before any repeat. */
    static Store.Card pick(Store st, List<Store.Card> pool) {
        int sum = 0;
        for (Store.Card c : pool) sum += st.level(c.level).get("weight").getAsInt();
        int x = st.random.nextInt(sum);
        for (Store.Card c : pool) {
            x -= st.level(c.level).get("weight").getAsInt();
            if (x < 0) return c;
        }
        return pool.get(pool.size() - 1);
    }

    static JsonObject dress(Store st, int id) {
        JsonObject d = st.dress(id);
        if (d == null) throw fail("装扮不存在");
        return d;
    }

    static Map<String, Object> dressView(Store st, Store.Role r, JsonObject d) {
        int id = d.get("dress_id").getAsInt();
        return m("dress_id", id, "title", d.get("title").getAsString(), "cover_image", st.base + "files/dress_" + id + ".png",
                "price", Store.num(d, "price"), "discount_price", Store.num(d, "discount_price"), "description", Store.str(d, "description"),
                "type", d.get("type").getAsString(), "hold", r.held.contains(id), "dress_mark", r.worn.contains(id) ? 1 : 0,
                "label", Store.str(d, "label"), "images", List.of(st.base + "files/dress_" + id + "_1.png", st.base + "files/dress_" + id + "_2.png"));
    }

    static Map<String, Object> bgView(Store st, Store.Role r, JsonObject d) {
        int id = d.get("dress_id").getAsInt();
        return m("background_id", id, "item_name", d.get("title").getAsString(), "image_url", st.base + "files/chat_bg_" + id + ".png",
                "used", r.chatBg == id);
    }

    static void greet(Store st, Store.Role r) {
        for (Store.Msg msg : st.msgs.values()) if (msg.roleId == r.id) return;
        msg(st, r, st.seed.getAsJsonObject("chat").get("greeting").getAsString().replace("{name}", name(r)), false);
    }

    static Store.Msg msg(Store st, Store.Role r, String content, boolean human) {
        Store.Msg msg = new Store.Msg();
        msg.id = st.next("msg");
        msg.roleId = r.id;
        msg.content = content;
        msg.human = human;
        msg.read = human;
        msg.time = st.now();
        st.msgs.put(msg.id, msg);
        return msg;
    }

    static Map<String, Object> msgView(Store.Msg msg) {
        return m("dialog_id", msg.id, "msg_time", msg.time, "content", msg.content, "human", msg.human);
    }

    static Map<String, Object> pagination(int total, int page, int size) {
        if (size <= 0) size = 10;
        return m("total", total, "page", page, "size", size, "total_pages", (total + size - 1) / size);
    }
}
