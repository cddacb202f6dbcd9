package callback;

/**
 * One method per entry of the share board; ShareHelper.dispatchShareClick calls the one whose
 * entry was tapped.
 */
public interface ShareActionListener {
    void shareWechat();

    void shareWechatMoments();

    void shareQq();

    void shareQzone();

    void forwardToSquare();

    void shareXhs();

    void shareDouyin();

    void openPoster();

    void copyLink();

    void createLongImg();
}
