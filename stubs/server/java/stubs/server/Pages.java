// Stand-in for the app's server: uploaded and placeholder images under files/, and the small web pages under h5/ (legal pages, share pages, the soul test).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stubs.server.Server.fail;

/**
 * Answers files/ requests from the store's in-memory file map; when a name is missing, an image
 * name gets a 96x96 two-colour checkerboard PNG built by placeholder and chunk, a .apk name gets a
 * fixed empty zip, and anything else gets a 404. Every other path gets one small HTML page. The
 * user is found from a token query parameter or header, through st.tokens and then st.users. A
 * path with "soul" shows a GET form that posts to h5/soul/submit, which applies the choice through
 * PetApi.injectSoul, and other paths pick a title from keywords in the path. upload decodes a
 * base64 image, guesses its extension from its first bytes, stores it as prefix_n.ext and returns
 * the files/ URL that serve later answers.
 */
final class Pages {
    private Pages() {
    }

    /** Answers a files/ or h5/ request; returns the HTTP status. */
    static int serve(Server s, Server.Req q, HttpExchange ex) throws IOException {
        Store st = s.store;
        String path = q.path;
        if (path.startsWith("files/")) {
            String name = path.substring("files/".length());
            byte[] data = st.files.get(name);
            if (data == null && name.matches(".*\\.(png|jpg|jpeg|webp|gif)")) data = placeholder(name);
            // The update's package (the version record's download_url): a stand-in, an empty zip.
            if (data == null && name.endsWith(".apk")) data = new byte[] {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            if (data == null) {
                Server.send(ex, 404, "text/plain; charset=utf-8", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
                return 404;
            }
            Server.send(ex, 200, type(name), data);
            return 200;
        }
        String token = q.params.containsKey("token") ? q.params.get("token") : ex.getRequestHeaders().getFirst("token");
        Store.User user = token == null ? null : st.users.get(st.tokens.getOrDefault(token, ""));
        String title, body;
        if (path.startsWith("h5/soul/submit")) {
            Store.Role r = q.params.containsKey("role_id") && !q.str("role_id").isEmpty() ? st.roles.get(q.lng("role_id"))
                    : user == null ? null : st.roleOf(user);
            title = "灵魂测试";
            try {
                if (r == null) throw fail("找不到要注入灵魂的崽崽");
                String mobile = q.str("mobile").isEmpty() && user != null ? user.mobile : q.str("mobile");
                PetApi.injectSoul(st, r, q.str("soul"), mobile);
                body = "<p>已为「" + esc(PetApi.name(r)) + "」注入 " + esc(r.soul) + " 型灵魂。</p>";
            } catch (Server.ApiError e) {
                body = "<p>" + esc(e.getMessage()) + "</p>";
            }
        } else if (path.contains("soul")) {
            title = "灵魂测试";
            StringBuilder form = new StringBuilder("<form action='" + st.base + "h5/soul/submit' method='get'>");
            form.append("<input type='hidden' name='role_id' value='").append(esc(q.str("role_id").isEmpty() ? q.str("roleId") : q.str("role_id"))).append("'>");
            form.append("<input type='hidden' name='token' value='").append(esc(token == null ? "" : token)).append("'>");
            form.append("<p>选择灵魂类型：<select name='soul'>");
            for (String t : new String[] {"INFP", "INFJ", "ENFJ", "ENFP", "ESTJ", "ESFJ", "ISTJ", "ISFJ", "ISFP", "ISTP", "ESFP", "ESTP", "INTJ", "INTP", "ENTJ", "ENTP"}) {
                form.append("<option>").append(t).append("</option>");
            }
            form.append("</select></p><p>注入者手机号（留空为主人自己）：<input name='mobile'></p><button type='submit'>注入灵魂</button></form>");
            body = form.toString();
        } else {
            title = path.contains("privacy") ? "隐私政策" : path.contains("cancel") ? "账号注销协议"
                    : path.contains("agreement") || path.contains("user") ? "用户协议"
                    : path.contains("friend") ? "添加好友"
                    : path.contains("share") || path.contains("mp") || path.contains("invit") ? "分享" : "艾丽斯";
            body = "<p>这是「" + title + "」页面（服务器替身提供的示例内容）。</p>"
                    + (user != null ? "<p>当前用户：" + esc(user.nickname) + "（" + user.uid + "）</p>" : "");
        }
        String html = "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "<p style='color:#999'>" + esc(path) + "</p></body></html>";
        Server.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return 200;
    }

    /** Stores an uploaded base64 image (field "image") under files/ and returns its URL. */
    static String upload(Store st, Server.Req q, String prefix) {
        String text = q.str("image");
        int comma = text.indexOf("base64,");
        if (comma >= 0) text = text.substring(comma + "base64,".length());
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw fail("图片格式不正确");
        }
        if (data.length == 0) throw fail("请选择图片");
        String ext = data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? "png"
                : data.length > 2 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8 ? "jpg"
                : data.length > 11 && data[8] == 'W' && data[9] == 'E' ? "webp"
                : q.str("image_type").toLowerCase().replace("jpeg", "jpg");
        if (ext.isEmpty()) ext = "jpg";
        String name = prefix + "_" + st.next("file") + "." + ext;
        st.files.put(name, data);
        st.event("upload " + data.length + " bytes -> files/" + name);
        return st.base + "files/" + name;
    }

    static String type(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : name.endsWith(".webp") ? "image/webp"
                : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    /** A 96x96 PNG in two colours taken from the name, so each placeholder looks different. */
    static byte[] placeholder(String name) {
        int h = name.hashCode();
        int c1 = 0x808080 | (h & 0x7f7f7f), c2 = c1 ^ 0x3f3f3f;
        int size = 96;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                int c = ((x / 12 + y / 12) % 2 == 0) ? c1 : c2;
                raw.write(c >> 16 & 0xff);
                raw.write(c >> 8 & 0xff);
                raw.write(c & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
