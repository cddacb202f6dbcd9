// Stand-in for the app's server: the in-memory state (users, pets, posts, orders ...) and the seed data it starts from.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Holds the server's whole state in memory, built from a JSON seed text in which every "{base}" is
 * first replaced by the base URL, so the seed supplies the version, timing settings, starting
 * users with their creations and square posts, and the catalogue of eggs, maps, levels and dress.
 * Ids come from per-kind counters that start at 1, and times come from a replaceable clock,
 * formatted to the second in the system time zone. Nothing advances on its own: tick moves a
 * travelling pet to TRAVEL_FINISH only once the clock has passed its travel end, and finishTasks
 * turns AI-art tasks into creations once creationSeconds have elapsed, so callers must invoke them
 * before reading that state.
 */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final JsonObject seed;
    final String base;
    final Random random = new Random();
    final Map<String, Long> seqs = new HashMap<>();

    // settings (seeded, some changeable through Server)
    String latestVersion;
    boolean maintenance;
    int hatchStepSeconds, travelSeconds, creationSeconds;

    final Map<String, User> users = new LinkedHashMap<>();      // by uid
    final Map<String, String> tokens = new HashMap<>();         // token -> uid
    final Map<String, String> smsCodes = new HashMap<>();       // mobile -> code
    final Map<Long, Role> roles = new LinkedHashMap<>();
    final Map<Long, Moment> moments = new LinkedHashMap<>();
    final List<Notif> notifs = new ArrayList<>();
    final Map<Long, Post> posts = new LinkedHashMap<>();
    final Map<Long, Creation> creations = new LinkedHashMap<>();
    final Map<Long, CComment> ccomments = new LinkedHashMap<>();
    final Map<Long, Reply> replies = new LinkedHashMap<>();
    final Map<Long, Task> tasks = new LinkedHashMap<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final Map<Long, Msg> msgs = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> extraLabels = new LinkedHashSet<>();
    final List<String> log = new ArrayList<>();
    boolean echo;

    static final class User {
        String uid, mobile, nickname, avatar, background, inviteCode, inviterUid, created, tradeCode;
        final Set<String> follows = new LinkedHashSet<>();
        final Set<Long> likedCreations = new LinkedHashSet<>();
        final List<Step> steps = new ArrayList<>();
        String shareDay = "", creationDay = "";
        int shareCount, creationCount;
    }

    static final class Step {
        int step, choice;
        long finishMs;
    }

    static final class Role {
        long id;
        String uid, name, hatchTime, status = "NORMAL", soul, visitorMobile, soulDate, publishConfig = "EVERY", momentDay = "";
        boolean named, awake, awardGot, born;
        int egg, energy, currentMap = 1, chatBg, momentsToday;
        long travelEnd;
        Travel travel;
        final Map<Integer, MapState> maps = new LinkedHashMap<>();
        final Map<Integer, Integer> packs = new LinkedHashMap<>();
        final Set<Integer> cards = new LinkedHashSet<>();
        final Set<Integer> held = new LinkedHashSet<>();
        final Set<Integer> worn = new LinkedHashSet<>();
        final Set<Long> follows = new LinkedHashSet<>();
        final Set<Long> blacks = new LinkedHashSet<>();
        final List<Photo> album = new ArrayList<>();
    }

    static final class MapState {
        boolean unlocked;
        int travels, moveForward;
    }

    static final class Travel {
        long id, destId;
        int count;
        String time;
        boolean published;
        final List<String> images = new ArrayList<>();
    }

    static final class Photo {
        long travelId;
        String url, time;
    }

    static final class Moment {
        long id, roleId;
        String text, time, level, location, effect;
        final List<String> images = new ArrayList<>();
        final List<Long> likes = new ArrayList<>();
        final List<MComment> comments = new ArrayList<>();
    }

    static final class MComment {
        long id, momentId, roleId, toCommentId, toRoleId;
        String uid, text;
        int human;
    }

    static final class Notif {
        long id, roleId, actorRole, momentId;
        String type, uid, time, text;
        int human;
        boolean read;
    }

    static final class Post {
        long id, roleId;
        String uid, content, time;
        JsonArray images = new JsonArray();
        final List<String> labels = new ArrayList<>();
        final Set<String> likers = new LinkedHashSet<>();
        int reports;
    }

    static final class Creation {
        long id;
        String uid, prompt, model, style, image, time;
        int width = 512, height = 512;
        final List<String> tags = new ArrayList<>();
        final Set<String> likers = new LinkedHashSet<>();
    }

    static final class CComment {
        long id, creationId;
        String uid, content, time;
    }

    static final class Reply {
        long id, commentId;
        String uid, toUid, content, time;
    }

    static final class Task {
        long id, createdMs, creationId;
        String uid, prompt, model, style, time;
        int width, height;
    }

    static final class Order {
        long id, item;
        String uid, kind, title, channel, time, status = "WAIT_PAY";
        double amount;
    }

    static final class Msg {
        long id, roleId;
        String content, time, feedback;
        boolean human, read;
    }

    Store(String seedText, String base) {
        this.base = base;
        this.seed = JsonParser.parseString(seedText.replace("{base}", base)).getAsJsonObject();
        JsonObject v = seed.getAsJsonObject("version");
        latestVersion = v.get("latest").getAsString();
        JsonObject t = seed.getAsJsonObject("timing");
        hatchStepSeconds = t.get("hatch_step_seconds").getAsInt();
        travelSeconds = t.get("travel_seconds").getAsInt();
        creationSeconds = t.get("creation_seconds").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = newUser(u.get("mobile").getAsString());
            user.nickname = u.get("nickname").getAsString();
            for (JsonElement ce : u.getAsJsonArray("creations")) {
                JsonObject c = ce.getAsJsonObject();
                Creation cr = newCreation(user.uid, c.get("prompt").getAsString(), c.get("model").getAsString(), c.get("style").getAsString(), 512, 512);
                for (JsonElement tag : c.getAsJsonArray("tags")) cr.tags.add(tag.getAsString());
            }
            for (JsonElement pe : u.getAsJsonArray("square")) {
                JsonObject p = pe.getAsJsonObject();
                Post post = new Post();
                post.id = next("post");
                post.uid = user.uid;
                post.content = p.get("content").getAsString();
                post.time = now();
                for (JsonElement l : p.getAsJsonArray("labels")) post.labels.add(l.getAsString());
                JsonObject img = new JsonObject();
                img.addProperty("image_url", base + "files/square_seed_" + post.id + ".png");
                img.addProperty("width", 512);
                img.addProperty("height", 512);
                post.images.add(img);
                posts.put(post.id, post);
            }
        }
    }

    void event(String line) {
        synchronized (log) {
            log.add(line);
        }
        if (echo) System.out.println(line);
    }

    long next(String kind) {
        long n = seqs.getOrDefault(kind, 0L) + 1;
        seqs.put(kind, n);
        return n;
    }

    /** The server's clock; Server.setClock can put it on the app's clock. */
    java.util.function.LongSupplier clock = System::currentTimeMillis;

    long millis() {
        return clock.getAsLong();
    }

    String now() {
        return time(millis());
    }

    static String time(long millis) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME);
    }

    static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    String today() {
        return now().substring(0, 10);
    }

    static String mask(String mobile) {
        return mobile == null || mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    int cfg(String key) {
        return seed.getAsJsonObject("role").get(key).getAsInt();
    }

    // ---- users

    User newUser(String mobile) {
        User u = new User();
        u.uid = String.valueOf(100000 + next("user"));
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.avatar = base + "files/avatar_default_" + u.uid + ".png";
        u.background = base + "files/background_default.png";
        u.created = now();
        String code;
        do {
            code = Integer.toString(60466176 + random.nextInt(1_000_000_000), 36).toUpperCase();
        } while (userByInviteCode(code) != null);
        u.inviteCode = code;
        users.put(u.uid, u);
        return u;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    User userByInviteCode(String code) {
        for (User u : users.values()) if (code.equalsIgnoreCase(u.inviteCode)) return u;
        return null;
    }

    Role roleOf(User u) {
        for (Role r : roles.values()) if (r.uid.equals(u.uid)) return r;
        return null;
    }

    // ---- seed lookups

    JsonObject egg(int choice) {
        for (JsonElement e : seed.getAsJsonArray("eggs")) if (e.getAsJsonObject().get("choice").getAsInt() == choice) return e.getAsJsonObject();
        return seed.getAsJsonArray("eggs").get(0).getAsJsonObject();
    }

    JsonArray maps() {
        return seed.getAsJsonArray("maps");
    }

    JsonObject map(int mapId) {
        for (JsonElement e : maps()) if (e.getAsJsonObject().get("map_id").getAsInt() == mapId) return e.getAsJsonObject();
        return null;
    }

    JsonObject level(String level) {
        return seed.getAsJsonObject("levels").getAsJsonObject(level);
    }

    /** Cards of all maps in order: card_id 1.., scene_id 100 + card_id. */
    List<Card> cards() {
        List<Card> list = new ArrayList<>();
        int id = 0;
        for (JsonElement e : maps()) {
            JsonObject m = e.getAsJsonObject();
            for (JsonElement c : m.getAsJsonArray("cards")) {
                String[] p = c.getAsString().split(":", 2);
                Card card = new Card();
                card.id = ++id;
                card.sceneId = 100 + id;
                card.mapId = m.get("map_id").getAsInt();
                card.level = p[0];
                card.name = p[1];
                list.add(card);
            }
        }
        return list;
    }

    Card cardByScene(long sceneId) {
        for (Card c : cards()) if (c.sceneId == sceneId) return c;
        return null;
    }

    static final class Card {
        int id, sceneId, mapId;
        String level, name;
    }

    JsonObject dress(int dressId) {
        for (JsonElement e : seed.getAsJsonArray("dress")) if (e.getAsJsonObject().get("dress_id").getAsInt() == dressId) return e.getAsJsonObject();
        return null;
    }

    static double num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    // ---- pets

    Role newRole(User u, int egg) {
        Role r = new Role();
        r.id = next("role");
        r.uid = u.uid;
        r.egg = egg;
        r.energy = cfg("energy");
        for (JsonElement e : maps()) {
            int mapId = e.getAsJsonObject().get("map_id").getAsInt();
            MapState ms = new MapState();
            ms.unlocked = mapId == 1;
            r.maps.put(mapId, ms);
            r.packs.put(mapId, mapId == 1 ? cfg("pack_count") : 0);
        }
        for (JsonElement e : seed.getAsJsonArray("dress")) {
            JsonObject d = e.getAsJsonObject();
            if (num(d, "price") == 0) r.held.add(d.get("dress_id").getAsInt());
        }
        for (JsonElement e : egg(egg).getAsJsonArray("wear")) {
            int id = e.getAsInt();
            r.worn.add(id);
            JsonObject d = dress(id);
            if (r.chatBg == 0 && d != null && d.has("chat_bg")) r.chatBg = id;
        }
        roles.put(r.id, r);
        return r;
    }

    /** Finishes a travel whose time is up: photos, album, map progress, one more draw, maybe a moment. */
    void tick(Role r) {
        if (!"TRAVEL".equals(r.status) || millis() < r.travelEnd) return;
        Travel t = r.travel;
        Card card = cardByScene(t.destId);
        for (int i = 1; i <= t.count; i++) {
            String url = base + "files/travel_" + r.id + "_" + t.id + "_" + i + ".png";
            t.images.add(url);
            Photo p = new Photo();
            p.travelId = t.id;
            p.url = url;
            p.time = time(r.travelEnd);
            r.album.add(0, p);
        }
        JsonObject map = map(card.mapId);
        MapState ms = r.maps.get(card.mapId);
        int total = map.get("node_count").getAsInt() * map.get("node_move_count").getAsInt();
        if (ms.travels < total) {
            ms.travels++;
            ms.moveForward++;
        }
        r.packs.merge(card.mapId, 1, Integer::sum);
        String day = today();
        if (!day.equals(r.momentDay)) {
            r.momentDay = day;
            r.momentsToday = 0;
        }
        boolean publish = "EVERY".equals(r.publishConfig) || ("LIMIT_5".equals(r.publishConfig) && r.momentsToday < 5);
        if (publish) {
            Moment m = newMoment(r, (r.name == null ? "崽崽" : r.name) + "去了" + card.name + "，拍了" + t.count + "张照片～");
            m.images.addAll(t.images);
            m.level = card.level;
            m.location = map.get("map_name").getAsString() + "·" + card.name;
            r.momentsToday++;
        }
        t.published = publish;
        r.status = "TRAVEL_FINISH";
        event("travel " + t.id + " of role " + r.id + " finished: " + t.count + " photos" + (publish ? ", moment published" : ""));
    }

    Moment newMoment(Role r, String text) {
        Moment m = new Moment();
        m.id = next("moment");
        m.roleId = r.id;
        m.text = text;
        m.time = now();
        m.effect = "";
        m.level = "N";
        m.location = "";
        moments.put(m.id, m);
        return m;
    }

    void notify(Role target, Role actor, String uid, long momentId, String type, String text, int human) {
        if (target == null || (actor != null && actor.id == target.id)) return;
        Notif n = new Notif();
        n.id = next("notif");
        n.roleId = target.id;
        n.actorRole = actor == null ? 0 : actor.id;
        n.uid = uid;
        n.momentId = momentId;
        n.type = type;
        n.text = text;
        n.human = human;
        n.time = now();
        notifs.add(n);
    }

    // ---- creations

    Creation newCreation(String uid, String prompt, String model, String style, int w, int h) {
        Creation c = new Creation();
        c.id = next("creation");
        c.uid = uid;
        c.prompt = prompt;
        c.model = model;
        c.style = style;
        c.width = w;
        c.height = h;
        c.time = now();
        c.image = base + "files/creation_" + c.id + ".png";
        // The "generated" picture: a placeholder drawn from the prompt, so one prompt gives one picture.
        files.put("creation_" + c.id + ".png", Pages.placeholder(prompt));
        creations.put(c.id, c);
        return c;
    }

    /** Turns AI-art tasks whose time is up into creations (the image is a placeholder drawn from the prompt). */
    void finishTasks() {
        for (Task t : tasks.values()) {
            if (t.creationId == 0 && millis() - t.createdMs >= creationSeconds * 1000L) {
                Creation c = newCreation(t.uid, t.prompt, t.model, t.style, t.width, t.height);
                t.creationId = c.id;
                event("creation " + c.id + " generated for prompt \"" + t.prompt + "\" -> files/creation_" + c.id + ".png");
            }
        }
    }
}
