package api2;

import pay.AppContextHolder;

import util.UserUtils;

/**
 * The server's address and the web pages under it. The address comes from the system property
 * ailysee.base_url; the pages sit under its h5/ folder.
 */
public class UrlBuilder {
    /**
     * Set by SplashActivity when this build's version is under store review.
     */
    public static boolean inReview;
    public static boolean accelerateDisabled;
    public static boolean guideDisabled;

    /**
     * Always ends with a slash, as Retrofit needs.
     */
    public static String getBaseUrl() {
        String url = System.getProperty("ailysee.base_url", "https://api.example/");
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * The root of the web pages.
     */
    public static String baseUrl() {
        return getBaseUrl() + "h5/";
    }

    public static String getUserAgreementUrl() {
        return baseUrl() + "agreement";
    }

    public static String getPrivacyPolicyUrl() {
        return baseUrl() + "privacy";
    }

    public static String getAccountCancelAgreementUrl() {
        return baseUrl() + "account_cancel";
    }

    public static String getSoulPageUrl() {
        return baseUrl() + "soul";
    }

    /**
     * The page for adding pet friends.
     */
    public static String create() {
        return baseUrl() + "friend_add";
    }

    /**
     * The app's landing page that posters and QR codes link to.
     */
    public static String getShareUrl() {
        return baseUrl() + "share";
    }

    public static String getSoulShareUrl() {
        return baseUrl() + "share/soul";
    }

    public static String getMomentShareUrl(long momentId) {
        return baseUrl() + "share/moment?id=" + momentId;
    }

    public static String buildShareUrl(long squareId) {
        return baseUrl() + "share/square?id=" + squareId;
    }

    /**
     * hasNav adds hasNav=true, which makes WebActivity show its title bar. withRole adds the current
     * role's id as role_id.
     */
    public static String build(String url, boolean hasNav, boolean withRole) {
        StringBuilder builder = new StringBuilder(url);
        if (hasNav) {
            builder.append(builder.indexOf("?") < 0 ? "?" : "&").append("hasNav=true");
        }
        if (withRole) {
            long roleId = UserUtils.getUserRoleId(AppContextHolder.getInstance().getContext());
            builder.append(builder.indexOf("?") < 0 ? "?" : "&").append("role_id=").append(roleId);
        }
        return builder.toString();
    }

    public static String buildUrl(String url, boolean hasNav, boolean withRole) {
        return build(url, hasNav, withRole);
    }

    public static String buildWebUrl(String url, boolean hasNav, boolean withRole) {
        return build(url, hasNav, withRole);
    }
}
