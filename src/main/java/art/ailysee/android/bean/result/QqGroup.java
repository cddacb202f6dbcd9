/*
 * Holds the official QQ group's platform keys, group number and QR code image url.
 */
package art.ailysee.android.bean.result;

public class QqGroup {

    public QqData official;

    public static class QqData {
        public String ios_key;
        public String android_key;
        public String number;
        public String qr_code_url;
    }
}
