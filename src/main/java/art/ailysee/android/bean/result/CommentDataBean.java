/*
 * Wraps one page of comments: the comment list plus its total count, page number, page size and
 * page count.
 */
package art.ailysee.android.bean.result;

import java.util.List;

/**
 * 评论接口获取的json数据
 */
public class CommentDataBean {
    public PaginationDTO pagination;
    public List<CommentBean> comment_list;

    public static class PaginationDTO {
        public int total;
        public int page;
        public int size;
        public int total_pages;
    }
}
