package cn.sellario.zixun.utils;

/**
 * 网页片段补全
 */
public class HtmlUtil {

    /**
     * Wraps an HTML fragment in a page that fits the screen width (images scale down).
     */
    public static String getFullHtmlPage(String body) {
        // A null body gives an empty page; the body is inserted unescaped, so it must already be
        // HTML.
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>body{margin:0;padding:0 8px;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + (body == null ? "" : body) + "</body></html>";
    }
}
