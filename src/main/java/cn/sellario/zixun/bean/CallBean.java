/*
 * Stores a single service-call string with a getter and setter; it is null until set.
 */
package cn.sellario.zixun.bean;

public class CallBean {
    private String ServiceCall;

    public String getServiceCall() {
        return ServiceCall;
    }

    public void setServiceCall(String serviceCall) {
        ServiceCall = serviceCall;
    }
}
