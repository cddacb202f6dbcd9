/*
 * Builds share captions and hashtags from the content, the topic and per-platform extra text,
 * skipping any part that is empty.
 */
package art.ailysee.android.bean.other;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * description 抖音分享数据
 */
public class DouYinShareInfo {
    private String content;
    private String topic;
    private String dy;
    private String xhs;

    /**
     * Appends content and then dy, each followed by a space, so the result keeps a trailing space.
     * For example, content "hi" with dy "x" gives "hi x ".
     */
    public String getDouYinTitle() {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(content)) {
            sb.append(content);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(dy)) {
            sb.append(dy);
            sb.append(" ");
        }

        return sb.toString();
    }

    /**
     * Appends topic, content, then xhs. For example, topic "#a", content "hi" and xhs "z" give "#a
     * hi z"; without content the result is "#a  z".
     */
    public String getXiaoHongShuTitle() {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(topic)) {
            sb.append(topic);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(content)) {
            sb.append(content);
        }
        if (!TextUtils.isEmpty(xhs)) {
            sb.append(" ");
            sb.append(xhs);
        }

        return sb.toString();
    }

    /**
     * Returns null when topic is empty; otherwise it splits on single spaces and strips every '#'.
     * "#a #b" gives [a, b], and two adjacent spaces yield an empty entry.
     */
    public ArrayList<String> getDouYinHashtags() {
        if (TextUtils.isEmpty(topic)) {
            return null;
        }
        ArrayList<String> returnValue = new ArrayList<>();
        String[] split = topic.split(" ");
        for (String s : split) {
            returnValue.add(s.replaceAll("#", ""));
        }

        return returnValue;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setDy(String dy) {
        this.dy = dy;
    }

    public void setXhs(String xhs) {
        this.xhs = xhs;
    }
}
