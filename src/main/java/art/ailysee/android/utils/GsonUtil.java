package art.ailysee.android.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for the JSON passed between screens (Intent extras, EventBus messages, the JS
 * bridge). Gson is thread-safe, so the instance is shared.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    /**
     * null gives the string "null".
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * A null or empty json gives null. Malformed json throws JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
