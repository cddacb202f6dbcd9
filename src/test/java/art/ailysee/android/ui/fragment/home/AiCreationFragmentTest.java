/*
 * Checks the AI art generate form. A typed prompt opens the creation details, whose progress ends
 * on the new artwork. An empty prompt falls back to a default that the server records. A
 * non-member is pointed to the member center. openGenerateScreen signs in, starts the home feed
 * activity and adds the fragment over its content.
 */
package art.ailysee.android.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.JobTestBase;
import art.ailysee.android.ui.activity.aicreation.MyAiCreationDetailsActivity;
import art.ailysee.android.ui.activity.my.MemberCenterActivity;

// Tall enough to show the whole form without scrolling.
@Config(qualifiers = "w400dp-h1800dp")
public class AiCreationFragmentTest extends JobTestBase {

    /** Nothing in the app hosts the generate screen: it is laid over the home feed's activity. */
    private void openGenerateScreen(String phoneNumber) throws Exception {
        signIn(phoneNumber);
        // The fragment is then added with commitNow, so its views exist before the wait that
        // follows.
        steps("start MainCopyActivity", "wait 1000");
        ((FragmentActivity) top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AiCreationFragment()).commitNow();
        steps("wait 1000");
    }

    @Test
    public void thePromptIsGeneratedAndTheProgressEndsOnTheNewArtwork() throws Exception {
        openGenerateScreen("13712000171");
        // A newly signed-in user has ten generations left for the day.
        assertEquals("今日剩余10次", text("@id/tv_remaining_times_f"));
        steps("type @id/et_input 月光下的小狐狸", "tap 立即生成", "wait 500");
        assertTrue(top() instanceof MyAiCreationDetailsActivity);
        assertTrue(text("@id/tv_progress").startsWith("生成中"));
        assertEquals("月光下的小狐狸", text("@id/tv_create_desc"));

        // Four one-second waits give the generation time to finish.
        steps("wait 1000", "wait 1000", "wait 1000", "wait 1000");
        // The log line shows the prompt was generated, under any creation id.
        assertTrue(server.logLines().stream().anyMatch(line -> line.matches("creation \\d+ generated for prompt \"月光下的小狐狸\".*")));
        assertTrue(shown("@id/imv_img"));
        assertTrue(shown("分享"));
    }

    @Test
    public void anEmptyInputSendsTheModelsDefaultPrompt() throws Exception {
        openGenerateScreen("13712000172");
        assertEquals("", text("@id/et_input"));
        steps("tap 立即生成", "wait 500");
        // The default prompt is read from the details screen and then looked for in the server log
        // as one task for this uid.
        String prompt = text("@id/tv_create_desc");
        assertTrue(prompt.length() > 0);
        assertTrue(serverLogged("AI-art task(s) added for uid " + util.UserUtils.getUserUid(top()) + ": \"" + prompt + "\" x1"));
    }

    @Test
    public void aNonMemberGetsOnePictureAtATimeAndNoFastChannel() throws Exception {
        openGenerateScreen("13712000173");
        // For a non-member, raising the picture count brings up a prompt to learn more instead.
        steps("tap @id/tv_num_add");
        assertTrue(shown("去了解"));
        steps("tap 去了解", "wait 1000");
        assertTrue(top() instanceof MemberCenterActivity);
        steps("back", "wait 500");
        // After coming back, the count is still 1.
        assertEquals("1", text("@id/tv_num"));
        steps("tap @id/lay_vip_channel");
        assertTrue(shown("去了解"));
    }
}
