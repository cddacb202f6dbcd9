/*
 * Holds one creation entry for a multi-type list adapter: public fields carry the image, prompt,
 * author, tags and like and comment counts, alongside selection, delete, download and task flags.
 */
package art.ailysee.android.bean.result;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AiCreation implements MultiItemEntity {
    public long id;
    public String avatar_url;
    public String nickname;
    public String image_url;
    public String prompt;
    public String model_name;
    public String style_name;
    public int imgHeight;
    public String publish_time;
    public long liked_count;
    public long comment_count;
    public String create_time;
    public String creator_uid;
    public boolean is_forbidden;
    public List<String> tags;
    public List<Long> taskIds;
    public boolean isSelect;
    public boolean isDelete;
    public boolean isDownload;

    public boolean isTask; //是否是任务

    //////////////adapter
    public int itemType;

    /**
     * Lets the adapter choose a layout per row; it returns whatever itemType was assigned, which
     * is 0 unless set.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
