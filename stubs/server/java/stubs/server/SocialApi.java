// Stand-in for the app's server: the circle (moments, likes, comments, notifications), pet and user follows, the square, artworks and their comments, AI-art tasks.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stubs.server.Server.fail;
import static stubs.server.Server.m;

final class SocialApi {
    private SocialApi() {
    }

    static void register(Server s) {
        Store st = s.store;

        // ---- the circle: pets' moments
        s.get("role/moment/follow", q -> {
            Store.Role r = PetApi.any(st, q.lng("role_id"));
            List<Object> list = new ArrayList<>();
            for (Store.Moment mo : newest(st.moments.values())) {
                if ((mo.roleId == r.id || r.follows.contains(mo.roleId)) && !r.blacks.contains(mo.roleId)) list.add(moment(st, mo));
            }
            return circle(st, r, AccountApi.page(list, q.num("page"), q.num("size")));
        });
        s.get("role/moment/role", q -> {
            Store.Role r = PetApi.any(st, q.lng("role_id"));
            List<Object> list = new ArrayList<>();
            for (Store.Moment mo : newest(st.moments.values())) if (mo.roleId == r.id) list.add(moment(st, mo));
            return circle(st, r, AccountApi.page(list, q.num("page"), q.num("size")));
        });
        s.get("role/moment/detail", q -> m("detail", moment(st, momentOf(st, q.lng("moment_id")))));
        s.post("role/moment/like", q -> {
            Store.Role r = PetApi.mine(st, q, q.lng("role_id"));
            Store.Moment mo = momentOf(st, q.lng("moment_id"));
            if (mo.likes.remove(r.id)) return null;
            mo.likes.add(r.id);
            st.notify(st.roles.get(mo.roleId), r, q.user.uid, mo.id, "LIKE", "赞了你", 1);
            return null;
        });
        s.post("role/moment/comment", q -> {
            Store.Role r = PetApi.mine(st, q, q.lng("role_id"));
            Store.Moment mo = momentOf(st, q.lng("moment_id"));
            String text = q.str("text").trim();
            if (text.isEmpty()) throw fail("评论内容不能为空");
            Store.MComment c = new Store.MComment();
            c.id = st.next("mcomment");
            c.momentId = mo.id;
            c.roleId = r.id;
            c.uid = q.user.uid;
            c.text = text;
            c.human = 1;
            if (q.lng("to_comment_id") != 0) {
                Store.MComment to = null;
                for (Store.MComment x : mo.comments) if (x.id == q.lng("to_comment_id")) to = x;
                if (to == null) throw fail("评论不存在");
                c.toCommentId = to.id;
                c.toRoleId = to.roleId;
            }
            mo.comments.add(c);
            st.notify(st.roles.get(mo.roleId), r, q.user.uid, mo.id, "COMMENT", text, 1);
            if (c.toRoleId != 0 && c.toRoleId != mo.roleId) st.notify(st.roles.get(c.toRoleId), r, q.user.uid, mo.id, "COMMENT", text, 1);
            return m("comment_id", c.id);
        });
        s.get("role/moment/list_notification", q -> {
            Store.Role r = PetApi.mine(st, q, q.lng("role_id"));
            List<Object> list = new ArrayList<>();
            List<Store.Notif> mine = new ArrayList<>();
            for (Store.Notif n : st.notifs) if (n.roleId == r.id && n.human == q.num("human")) mine.add(0, n);
            for (Store.Notif n : mine) {
                n.read = true;
                list.add(notif(st, n));
            }
            return m("notification_list", AccountApi.page(list, q.num("page"), q.num("size")),
                    "pagination", PetApi.pagination(list.size(), q.num("page"), q.num("size")));
        });
        s.get("role/moment/count_notification_unread", q -> {
            Store.Role r = PetApi.any(st, q.lng("role_id"));
            int n = 0;
            for (Store.Notif x : st.notifs) if (x.roleId == r.id && !x.read) n++;
            return m("notification_unread_count", n);
        });
        s.get("role/moment/get_settings", q -> {
            Store.Role r = PetApi.mine(st, q, q.lng("role_id"));
            return m("role_id", r.id, "publish_config", r.publishConfig);
        });
        s.post("role/moment/update_publish_config", q -> {
            Store.Role r = PetApi.mine(st, q, q.lng("role_id"));
            String config = q.str("publish_config");
            if (!List.of("EVERY", "LIMIT_5", "NO").contains(config)) throw fail("设置不正确");
            r.publishConfig = config;
            return null;
        });
        s.post("role/moment/publish_born", q -> {
            Store.Role r = PetApi.mine(st, q, q.lng("role_id"));
            if (!r.born) {
                r.born = true;
                Store.Moment mo = st.newMoment(r, "我是" + PetApi.name(r) + "，今天出生啦！请多多关照～");
                mo.images.add(PetApi.image(st, r));
                mo.effect = "";
                st.event("role " + r.id + " published its birth moment " + mo.id);
            }
            return null;
        });

        // ---- pets following pets, blacklist
        s.post("role/follow/follow", q -> {
            Store.Role r = PetApi.mine(st, q, first(q, "follow_id", "role_id"));
            Store.Role target = PetApi.any(st, first(q, "followed_id", "follow_role_id"));
            if (target == r) throw fail("不能关注自己的崽崽");
            if (r.follows.add(target.id)) st.notify(target, r, "", 0, "FOLLOW", "关注了你", 0);
            return null;
        });
        s.post("role/follow/unfollow", q -> {
            Store.Role r = PetApi.mine(st, q, first(q, "follow_id", "role_id"));
            r.follows.remove(first(q, "followed_id", "follow_role_id"));
            return null;
        });
        s.get("role/follow/list", q -> {
            Store.Role viewer = q.lng("viewer_role_id") != 0 ? PetApi.any(st, q.lng("viewer_role_id")) : st.roleOf(q.user);
            Store.Role r = PetApi.any(st, q.lng("role_id"));
            List<Object> list = new ArrayList<>();
            for (long id : r.follows) {
                Store.Role f = st.roles.get(id);
                list.add(m("id", f.id, "name", f.name, "is_follow", viewer != null && viewer.follows.contains(f.id), "avatar", PetApi.image(st, f),
                        "soul", f.soul, "follow_count", PetApi.followers(st, f), "hatch_time", f.hatchTime,
                        "hobbies", f.soul == null ? List.of() : PetApi.soul(st, f).get("hobbies")));
            }
            return m("role_list", AccountApi.page(list, q.num("page"), q.num("size")));
        });
        s.get("role/follow/recommend", q -> {
            Store.Role r = PetApi.any(st, q.lng("role_id"));
            List<Object> list = new ArrayList<>();
            for (Store.Role f : st.roles.values()) {
                if (f != r && f.named && !r.follows.contains(f.id) && list.size() < 10) {
                    list.add(m("role_id", f.id, "role_name", f.name, "role_image_url", PetApi.image(st, f), "viewer_is_follow", false,
                            "soul", f.soul, "follow_count", PetApi.followers(st, f), "hatch_time", f.hatchTime));
                }
            }
            return m("role_list", list);
        });
        s.post("role/blacklist/add", q -> {
            Store.Role r = PetApi.mine(st, q, q.lng("role_id"));
            Store.Role black = PetApi.any(st, q.lng("black_role_id"));
            if (black == r) throw fail("不能拉黑自己的崽崽");
            r.blacks.add(black.id);
            r.follows.remove(black.id);
            st.event("role " + r.id + " blocked role " + black.id);
            return null;
        });
        s.post("role/blacklist/remove", q -> {
            PetApi.mine(st, q, q.lng("role_id")).blacks.remove(q.lng("black_role_id"));
            return null;
        });
        s.get("role/blacklist/get", q -> PetApi.any(st, q.lng("role_id")).blacks.contains(q.lng("black_role_id")));

        // ---- the square
        s.open("GET", "role/square/labels", q -> {
            List<String> labels = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("labels")) labels.add(e.getAsString());
            for (String l : st.extraLabels) if (!labels.contains(l)) labels.add(l);
            return labels;
        });
        s.open("GET", "role/square/list", q -> {
            String label = q.str("label").replaceFirst("^#", "");
            List<Store.Post> all = new ArrayList<>();
            for (Store.Post p : newest(st.posts.values())) {
                boolean match = label.isEmpty();
                for (String l : p.labels) match |= l.replaceFirst("^#", "").equals(label);
                if (match) all.add(p);
            }
            if (!label.isEmpty()) {
                all.sort(Comparator.comparingInt((Store.Post p) -> -p.likers.size()));
                return views(st, AccountApi.page(all, q.num("page_no"), 10), q.user);
            }
            if (q.lng("last_square_id") == 0) return views(st, AccountApi.page(all, q.num("page_no"), 10), q.user);
            all.removeIf(p -> p.id >= q.lng("last_square_id"));
            return views(st, AccountApi.page(all, 0, 10), q.user);
        });
        s.open("GET", "role/square/detail/{squareId}", q -> post(st, postOf(st, q.var("squareId")), q.user));
        s.post("role/square/upload", q -> Pages.upload(st, q, "square_" + q.user.uid));
        s.post("role/square/publish", q -> {
            JsonObject b = q.body == null ? new JsonObject() : q.body;
            Store.Post p = new Store.Post();
            p.uid = q.user.uid;
            Store.Role r = st.roleOf(q.user);
            p.roleId = r == null ? 0 : r.id;
            p.content = b.has("content") && !b.get("content").isJsonNull() ? b.get("content").getAsString().trim() : "";
            if (b.has("images") && b.get("images").isJsonArray()) p.images = b.getAsJsonArray("images");
            if (b.has("labels") && b.get("labels").isJsonArray()) for (JsonElement e : b.getAsJsonArray("labels")) p.labels.add(e.getAsString());
            if (p.content.isEmpty() && p.images.size() == 0) throw fail("说点什么吧");
            if (p.labels.size() > 3) throw fail("最多选择3个话题");
            p.id = st.next("post");
            p.time = st.now();
            st.posts.put(p.id, p);
            st.extraLabels.addAll(p.labels);
            st.event("square post " + p.id + " published by uid " + p.uid + " with labels " + p.labels);
            return null;
        });
        s.post("role/square/report/{squareId}", q -> {
            Store.Post p = postOf(st, q.var("squareId"));
            p.reports++;
            st.event("square post " + p.id + " reported by uid " + q.user.uid);
            return null;
        });
        s.post("role/square/like/{squareId}", q -> {
            Store.Post p = postOf(st, q.var("squareId"));
            if (p.likers.remove(q.user.uid)) return false;
            p.likers.add(q.user.uid);
            return true;
        });

        // ---- users following users
        s.post("user/follow", q -> {
            Store.User u = AccountApi.user(st, q.str("followed_uid"));
            if (u == q.user) throw fail("不能关注自己");
            q.user.follows.add(u.uid);
            return null;
        });
        s.post("user/unfollow", q -> {
            q.user.follows.remove(q.str("followed_uid"));
            return null;
        });
        s.get("user/{uid}/follow", q -> {
            List<Object> list = new ArrayList<>();
            for (String uid : AccountApi.user(st, q.vars.get("uid")).follows) list.add(follower(st.users.get(uid), q.user));
            return AccountApi.page(list, q.num("page"), q.num("size"));
        });
        s.get("user/{uid}/followed", q -> {
            String uid = AccountApi.user(st, q.vars.get("uid")).uid;
            List<Object> list = new ArrayList<>();
            for (Store.User u : st.users.values()) if (u.follows.contains(uid)) list.add(follower(u, q.user));
            return AccountApi.page(list, q.num("page"), q.num("size"));
        });
        s.open("GET", "follow/recommend/list", q -> {
            List<Object> list = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if (u != q.user && list.size() < 10) {
                    list.add(m("authorId", u.uid, "nickname", u.nickname, "labels", new String[0], "avatar", u.avatar,
                            "followStatus", q.user != null && q.user.follows.contains(u.uid) ? 1 : null));
                }
            }
            return list;
        });

        // ---- artworks, likes, comments and replies
        s.post("user/like", q -> {
            Store.Creation c = creationOf(st, q.lng("creation_id"));
            c.likers.add(q.user.uid);
            q.user.likedCreations.add(c.id);
            return null;
        });
        s.post("user/unlike", q -> {
            Store.Creation c = creationOf(st, q.lng("creation_id"));
            c.likers.remove(q.user.uid);
            q.user.likedCreations.remove(c.id);
            return null;
        });
        s.get("user/{uid}/like", q -> {
            List<Store.Creation> list = new ArrayList<>();
            for (long id : AccountApi.user(st, q.vars.get("uid")).likedCreations) list.add(0, st.creations.get(id));
            return creations(st, AccountApi.page(list, q.num("page"), q.num("size")));
        });
        s.get("creation/list_by_user", q -> {
            st.finishTasks();
            String uid = q.str("uid").isEmpty() ? q.user.uid : q.str("uid");
            List<Store.Creation> list = new ArrayList<>();
            for (Store.Creation c : newest(st.creations.values())) if (c.uid.equals(uid)) list.add(c);
            return creations(st, AccountApi.page(list, q.num("page"), q.num("size")));
        });
        s.open("GET", "creation/list_published_all", q -> published(st, q, null));
        s.get("creation/list_published_follow", q -> published(st, q, q.user));
        s.open("GET", "creation/{id}/detail", q -> {
            st.finishTasks();
            Store.Creation c = creationOf(st, q.var("id"));
            Store.User u = st.users.get(c.uid);
            long fans = st.users.values().stream().filter(x -> x.follows.contains(u.uid)).count();
            return m("id", c.id, "create_time", c.time, "image_url", c.image, "publish_status", "PUBLISHED",
                    "is_liked", q.user != null && c.likers.contains(q.user.uid), "liked_count", c.likers.size(), "privacy_type", "PUBLIC",
                    "creator", m("uid", u.uid, "nickname", u.nickname, "avatar_url", u.avatar,
                            "is_followed", q.user != null && q.user.follows.contains(u.uid), "followed_count", fans),
                    "create_info", m("prompt", c.prompt, "model", c.model, "style", c.style, "width", c.width, "height", c.height),
                    "is_forbidden", false, "preset_tags", List.of(), "user_tags", c.tags, "tags", c.tags);
        });
        s.delete("creation/{id}", q -> {
            Store.Creation c = creationOf(st, q.var("id"));
            if (!c.uid.equals(q.user.uid)) throw fail("只能删除自己的作品");
            st.creations.remove(c.id);
            for (Store.User u : st.users.values()) u.likedCreations.remove(c.id);
            return null;
        });
        s.post("comment/comment", q -> {
            Store.Creation c = creationOf(st, q.lng("creation_id"));
            String content = q.str("content").trim();
            if (content.isEmpty()) throw fail("评论内容不能为空");
            Store.CComment cc = new Store.CComment();
            cc.id = st.next("ccomment");
            cc.creationId = c.id;
            cc.uid = q.user.uid;
            cc.content = content;
            cc.time = st.now();
            st.ccomments.put(cc.id, cc);
            return null;
        });
        s.open("GET", "comment/list_by_creation", q -> {
            List<Object> list = new ArrayList<>();
            for (Store.CComment cc : newest(st.ccomments.values())) if (cc.creationId == q.lng("creation_id")) list.add(comment(st, cc, q.user));
            return m("pagination", PetApi.pagination(list.size(), q.num("page"), q.num("size")),
                    "comment_list", AccountApi.page(list, q.num("page"), q.num("size")));
        });
        s.delete("comment/{id}", q -> {
            Store.CComment cc = st.ccomments.get(q.var("id"));
            if (cc == null) throw fail("评论不存在");
            if (!cc.uid.equals(q.user.uid)) throw fail("只能删除自己的评论");
            st.ccomments.remove(cc.id);
            st.replies.values().removeIf(r -> r.commentId == cc.id);
            return null;
        });
        s.post("reply/reply", q -> {
            Store.CComment cc = st.ccomments.get(q.lng("comment_id"));
            if (cc == null) throw fail("评论不存在");
            String content = q.str("content").trim();
            if (content.isEmpty()) throw fail("回复内容不能为空");
            Store.Reply r = new Store.Reply();
            r.id = st.next("reply");
            r.commentId = cc.id;
            r.uid = q.user.uid;
            Store.Reply to = st.replies.get(q.lng("to_reply_id"));
            r.toUid = !q.str("to_user_uid").isEmpty() ? q.str("to_user_uid") : to != null ? to.uid : "";
            r.content = content;
            r.time = st.now();
            st.replies.put(r.id, r);
            return null;
        });
        s.open("GET", "reply/list_by_comment", q -> {
            Store.CComment cc = st.ccomments.get(q.lng("comment_id"));
            if (cc == null) throw fail("评论不存在");
            Map<String, Object> view = comment(st, cc, q.user);
            List<Object> all = replies(st, cc, q.user);
            view.put("reply_list", AccountApi.page(all, q.num("page"), q.num("size")));
            view.put("pagination", PetApi.pagination(all.size(), q.num("page"), q.num("size")));
            return view;
        });
        s.delete("reply/{id}", q -> {
            Store.Reply r = st.replies.get(q.var("id"));
            if (r == null) throw fail("回复不存在");
            if (!r.uid.equals(q.user.uid)) throw fail("只能删除自己的回复");
            st.replies.remove(r.id);
            return null;
        });

        // ---- AI art (the generated image is a placeholder; the prompt is kept with the artwork)
        s.open("GET", "model/list_enable", q -> {
            JsonArray models = st.seed.getAsJsonArray("models").deepCopy();
            for (JsonElement e : models) e.getAsJsonObject().remove("prompts");
            return models;
        });
        s.get("creation_task/random_prompt", q -> {
            List<String> prompts = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("models")) {
                JsonObject mo = e.getAsJsonObject();
                if (q.lng("model_id") == 0 || mo.get("id").getAsLong() == q.lng("model_id")) {
                    for (JsonElement p : mo.getAsJsonArray("prompts")) prompts.add(p.getAsString());
                }
            }
            return prompts.isEmpty() ? "" : prompts.get(st.random.nextInt(prompts.size()));
        });
        s.post("creation_task/add_task", q -> {
            String prompt = q.str("prompt").trim();
            if (prompt.isEmpty()) throw fail("请输入画面描述");
            int count = Math.max(1, q.num("count"));
            if (count > 4) throw fail("一次最多生成4张");
            if (AccountApi.creationRemain(st, q.user) < count) throw fail("今日创作次数已用完");
            q.user.creationCount += count;
            String[] modelStyle = modelStyle(st, q.num("model_id"), q.num("style_id"));
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                Store.Task t = new Store.Task();
                t.id = st.next("task");
                t.uid = q.user.uid;
                t.prompt = prompt;
                t.model = modelStyle[0];
                t.style = modelStyle[1];
                t.width = q.num("width") > 0 ? q.num("width") : 512;
                t.height = q.num("height") > 0 ? q.num("height") : 512;
                t.createdMs = st.millis();
                t.time = st.now();
                st.tasks.put(t.id, t);
                list.add(m("task_id", t.id));
            }
            st.event("AI-art task(s) added for uid " + q.user.uid + ": \"" + prompt + "\" x" + count);
            return list;
        });
        s.get("creation_task/check_task", q -> {
            st.finishTasks();
            Store.Task t = st.tasks.get(q.lng("taskId"));
            if (t == null || !t.uid.equals(q.user.uid)) throw fail("任务不存在");
            return m("finished", t.creationId != 0, "creation_id", t.creationId);
        });
        s.get("creation_task/list_pending_task", q -> {
            st.finishTasks();
            List<Object> list = new ArrayList<>();
            for (Store.Task t : st.tasks.values()) {
                if (t.uid.equals(q.user.uid) && t.creationId == 0) {
                    list.add(m("id", t.id, "model", t.model, "prompt", t.prompt, "style", t.style, "task_time", t.time));
                }
            }
            long fans = st.users.values().stream().filter(x -> x.follows.contains(q.user.uid)).count();
            return m("creator", m("uid", q.user.uid, "nickname", q.user.nickname, "avatar_url", q.user.avatar, "followed_count", fans),
                    "task_list", list);
        });
    }

    // ---- helpers

    static <T> List<T> newest(java.util.Collection<T> items) {
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    static long first(Server.Req q, String key, String other) {
        return q.lng(key) != 0 ? q.lng(key) : q.lng(other);
    }

    static Store.Moment momentOf(Store st, long id) {
        Store.Moment mo = st.moments.get(id);
        if (mo == null) throw fail("动态不存在");
        return mo;
    }

    static Map<String, Object> circle(Store st, Store.Role r, List<Object> moments) {
        int unread = 0;
        for (Store.Notif n : st.notifs) if (n.roleId == r.id && !n.read) unread++;
        return m("role_info", PetApi.roleInfo(st, r), "notification_unread_count", unread, "moment_list", moments);
    }

    /** How a person appears on a like or comment: the owner's nickname and avatar. */
    static String[] person(Store st, long roleId, int human) {
        Store.Role r = st.roles.get(roleId);
        Store.User u = r == null ? null : st.users.get(r.uid);
        if (r == null) return new String[] {"", ""};
        return human == 1 && u != null ? new String[] {u.nickname, u.avatar} : new String[] {PetApi.name(r), PetApi.image(st, r)};
    }

    static Map<String, Object> moment(Store st, Store.Moment mo) {
        Store.Role author = st.roles.get(mo.roleId);
        List<Object> likes = new ArrayList<>(), comments = new ArrayList<>();
        for (long id : mo.likes) {
            String[] p = person(st, id, 1);
            likes.add(m("role_id", id, "role_name", p[0], "role_avatar", p[1]));
        }
        for (Store.MComment c : mo.comments) {
            String[] p = person(st, c.roleId, c.human);
            String toName = "";
            for (Store.MComment x : mo.comments) if (x.id == c.toCommentId) toName = person(st, x.roleId, x.human)[0];
            Store.Role to = st.roles.get(c.toRoleId);
            comments.add(m("id", c.id, "text", c.text, "role_id", c.roleId, "role_name", p[0], "role_avatar", p[1],
                    "to_role_id", c.toRoleId, "to_role_name", toName, "to_uid", to == null ? "" : to.uid, "to_comment_id", c.toCommentId,
                    "human_mark", c.human, "moment_id", mo.id, "uid", c.uid));
        }
        return m("id", mo.id, "role_id", mo.roleId, "text", mo.text, "publish_time", mo.time, "effect", mo.effect,
                "role_name", PetApi.name(author), "role_avatar", PetApi.image(st, author),
                "soul_inject", author.soul == null ? null : PetApi.soul(st, author), "image_url_list", mo.images,
                "comment_list", comments, "like_list", likes, "level", mo.level, "location", mo.location);
    }

    static Map<String, Object> notif(Store st, Store.Notif n) {
        Store.Role actor = st.roles.get(n.actorRole);
        String[] p = person(st, n.actorRole, n.human);
        Store.Moment mo = st.moments.get(n.momentId);
        String image = mo != null && !mo.images.isEmpty() ? mo.images.get(0) : actor == null ? "" : PetApi.image(st, actor);
        return m("type", n.type, "uid", n.human == 1 ? n.uid : "", "role_id", n.actorRole, "role_name", p[0], "moment_id", n.momentId,
                "notify_time", n.time, "text", n.text, "moment_image_url", image, "role_image_url", p[1]);
    }

    static Store.Post postOf(Store st, long id) {
        Store.Post p = st.posts.get(id);
        if (p == null) throw fail("内容不存在");
        return p;
    }

    static Map<String, Object> post(Store st, Store.Post p, Store.User viewer) {
        Store.User u = st.users.get(p.uid);
        return m("square_id", p.id, "publish_date", p.time, "like_mark", viewer != null && p.likers.contains(viewer.uid),
                "like_num", p.likers.size(), "content", p.content, "user", m("uid", u.uid, "nickname", u.nickname, "avatar_url", u.avatar),
                "labels", p.labels, "images", p.images);
    }

    static List<Object> views(Store st, List<Store.Post> posts, Store.User viewer) {
        List<Object> list = new ArrayList<>();
        for (Store.Post p : posts) list.add(post(st, p, viewer));
        return list;
    }

    static Map<String, Object> follower(Store.User u, Store.User viewer) {
        boolean follow = viewer != null && viewer.follows.contains(u.uid);
        boolean followed = viewer != null && u.follows.contains(viewer.uid);
        return m("uid", u.uid, "nickname", u.nickname, "avatar_url", u.avatar, "is_follow", follow, "is_followed", followed,
                "followStatus", follow && followed ? 2 : follow ? 1 : 0);
    }

    static Store.Creation creationOf(Store st, long id) {
        Store.Creation c = st.creations.get(id);
        if (c == null) throw fail("作品不存在");
        return c;
    }

    static List<Object> creations(Store st, List<Store.Creation> list) {
        List<Object> out = new ArrayList<>();
        for (Store.Creation c : list) {
            Store.User u = st.users.get(c.uid);
            long comments = st.ccomments.values().stream().filter(x -> x.creationId == c.id).count();
            out.add(m("id", c.id, "avatar_url", u.avatar, "nickname", u.nickname, "image_url", c.image, "prompt", c.prompt,
                    "model_name", c.model, "style_name", c.style, "publish_time", c.time, "liked_count", c.likers.size(),
                    "comment_count", comments, "create_time", c.time, "creator_uid", c.uid, "is_forbidden", false, "tags", c.tags));
        }
        return out;
    }

    static List<Object> published(Store st, Server.Req q, Store.User followedBy) {
        st.finishTasks();
        List<Store.Creation> list = new ArrayList<>();
        for (Store.Creation c : newest(st.creations.values())) {
            if (!q.str("end_time").isEmpty() && c.time.compareTo(q.str("end_time")) >= 0) continue;
            if (followedBy != null && !followedBy.follows.contains(c.uid)) continue;
            list.add(c);
        }
        return creations(st, AccountApi.page(list, 0, q.num("size")));
    }

    static Map<String, Object> comment(Store st, Store.CComment cc, Store.User viewer) {
        Store.User u = st.users.get(cc.uid);
        List<Object> replies = replies(st, cc, viewer);
        return m("id", cc.id, "content", cc.content, "create_time", cc.time, "reply_list", AccountApi.page(replies, 0, 2),
                "reply_total", replies.size(), "selfMark", viewer != null && viewer.uid.equals(cc.uid) ? 1 : 0,
                "user", m("uid", u.uid, "nickname", u.nickname, "avatar_url", u.avatar));
    }

    static List<Object> replies(Store st, Store.CComment cc, Store.User viewer) {
        List<Object> list = new ArrayList<>();
        for (Store.Reply r : st.replies.values()) {
            if (r.commentId != cc.id) continue;
            Store.User u = st.users.get(r.uid), to = st.users.get(r.toUid);
            list.add(m("avatar_url", u.avatar, "id", r.id, "content", r.content, "nickname", u.nickname,
                    "to_nickname", to == null ? "" : to.nickname, "to_uid", r.toUid, "uid", r.uid, "reply_time", r.time,
                    "selfMark", viewer != null && viewer.uid.equals(r.uid) ? 1 : 0));
        }
        return list;
    }

    static String[] modelStyle(Store st, int modelId, int styleId) {
        for (JsonElement e : st.seed.getAsJsonArray("models")) {
            JsonObject mo = e.getAsJsonObject();
            if (mo.get("id").getAsInt() != modelId && modelId != 0) continue;
            for (JsonElement se : mo.getAsJsonArray("style_list")) {
                JsonObject style = se.getAsJsonObject();
                if (styleId == 0 || style.get("id").getAsInt() == styleId) {
                    return new String[] {mo.get("name").getAsString(), style.get("name").getAsString()};
                }
            }
        }
        throw fail("模型或风格不存在");
    }
}
