package art.ailysee.android;

import com.google.gson.JsonArray;

/** Artworks made by a user through the AI-art endpoints, as another phone makes them. */
public final class Artworks {
    private Artworks() {
    }

    /** Asks for one picture of the prompt, lets the generation's time pass on the phone's clock: the artwork's id. */
    public static long by(JobTestBase test, String token, String prompt) throws Exception {
        JobTestBase.call(token, "POST", "creation_task/add_task", "prompt", prompt, "count", 1, "model_id", 1, "style_id", 1);
        test.steps("wait 1000", "wait 1000", "wait 1000", "wait 1000");
        JsonArray mine = JobTestBase.call(token, "GET", "creation/list_by_user", "page", 0, "size", 10).getAsJsonArray();
        return mine.get(0).getAsJsonObject().get("id").getAsLong();
    }
}
