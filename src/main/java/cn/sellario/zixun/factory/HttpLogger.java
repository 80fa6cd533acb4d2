/*
 * Gathers the logging interceptor's lines for an HTTP exchange in one buffer and writes them as a
 * single debug entry when the end-of-response marker arrives.
 */
package cn.sellario.zixun.factory;

import cn.sellario.base.utils.GsonUtil;

import com.socks.library.KLog;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {

    private StringBuilder mMessage = new StringBuilder();

    @Override
    public void log(String message) {
        // 请求或者响应开始
        if (message.startsWith("--> POST")) {
            // Only a POST start clears the buffer; lines of other requests are appended to
            // whatever it already holds.
            mMessage.setLength(0);
        }
        // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = GsonUtil.GsonString(message);
        }
        mMessage.append(message.concat("\n"));
        // 请求或者响应结束，打印整条日志
        if (message.startsWith("<-- END HTTP")) {
            KLog.d(mMessage.toString().replace("\\",""));
        }
    }

}
