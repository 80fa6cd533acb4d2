/*
 * Gson fills these classes by field name with no name annotations, so each field must match its
 * JSON key exactly; the getters only read the values.
 */
package cn.sellario.zixun.bean;

/**
 * WeChat pay order from the server; OrdersString carries the fields of the WeChat pay request.
 */
public class WeChatPayOrderBean {
    /**
     * The capitalised name matches the JSON key; a response without that key leaves this field
     * null.
     */
    private OrdersStringBean OrdersString;

    public OrdersStringBean getOrdersString() {
        return OrdersString;
    }

    public static class OrdersStringBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
