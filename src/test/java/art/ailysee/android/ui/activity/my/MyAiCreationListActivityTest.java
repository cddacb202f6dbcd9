/*
 * Checks the artwork list's edit mode, with artworks made for the signed-in token through
 * Artworks.by. Deleting one selected artwork asks for a confirmation naming the count, then
 * removes it on the server. Delete and download with nothing selected only show toasts. A
 * non-member choosing the watermark-free download is sent to the member center after the vip
 * check. A watermarked download still saves after storage is denied.
 */
package art.ailysee.android.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.annotation.Config;

import art.ailysee.android.Artworks;
import art.ailysee.android.JobTestBase;
import util.UserUtils;

@Config(qualifiers = "w400dp-h1200dp")
public class MyAiCreationListActivityTest extends JobTestBase {

    @Test
    public void myArtworksAreListedAndASelectedOneIsDeleted() throws Exception {
        signIn("13712000181");
        String me = UserUtils.getToken(top());
        Artworks.by(this, me, "第一张");
        // Only the second artwork's id is kept, because the single selection tap below is expected
        // to pick this one for deletion.
        long second = Artworks.by(this, me, "第二张");
        steps("start MyAiCreationListActivity", "wait 1000", "tap @id/imv_edit", "tap @id/imv_select", "tap 删除", "wait 500");
        assertEquals("确定删除选中的1个作品吗？", text("@id/tv_content"));

        steps("tap 确定", "wait 1000");
        // The server logs the delete of that id with 0 after the arrow, and the list call then
        // shows one of the two artworks left.
        assertTrue(serverLogged("DELETE creation/" + second + " -> 0"));
        assertEquals(1, call(me, "GET", "creation/list_by_user", "page", 0, "size", 10).getAsJsonArray().size());
    }

    @Test
    public void withNothingSelectedNothingIsDeletedOrDownloaded() throws Exception {
        signIn("13712000182");
        Artworks.by(this, UserUtils.getToken(top()), "第三张");
        steps("start MyAiCreationListActivity", "wait 1000", "tap @id/imv_edit", "tap 删除");
        assertEquals("请选择要删除的作品", lastToast());
        steps("tap 下载");
        assertEquals("请选择要下载的作品", lastToast());
    }

    @Test
    public void aNonMembersDownloadWithoutWatermarkLeadsToTheMemberCenter() throws Exception {
        signIn("13712000183");
        Artworks.by(this, UserUtils.getToken(top()), "第四张");
        steps("start MyAiCreationListActivity", "wait 1000", "tap @id/imv_edit", "tap @id/imv_select", "tap 下载", "wait 1000");
        // Tapping download first asks the server for vip status, before the two download choices
        // are offered.
        assertTrue(serverLogged("GET user/me/vip"));
        steps("tap 无水印下载", "wait 1000");
        assertTrue(top() instanceof MemberCenterActivity);
    }

    @Test
    public void aDownloadWithStorageDeniedStillSavesTheArtwork() throws Exception {
        signIn("13712000184");
        Artworks.by(this, UserUtils.getToken(top()), "第五张");
        // The app's own prompt is allowed, the system request is denied with "deny", and both
        // follow-up prompts are refused, yet the artwork must still be saved.
        steps("start MyAiCreationListActivity", "wait 1000", "tap @id/imv_edit", "tap @id/imv_select", "tap 下载", "wait 1000",
                "tap 带水印下载", "wait 500", "tap 允许", "deny", "tap 拒绝", "wait 1000", "tap 拒绝", "wait 2000");
        assertEquals("已保存到相册", lastToast());
    }
}
