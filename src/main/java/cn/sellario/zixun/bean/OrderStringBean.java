/*
 * Wraps a single string, OrdersString, with a getter and setter; it reads null until set.
 */
package cn.sellario.zixun.bean;

public class OrderStringBean {
    private String OrdersString;

    public String getOrdersString() {
        return OrdersString;
    }

    public void setOrdersString(String OrdersString) {
        this.OrdersString = OrdersString;
    }
}
