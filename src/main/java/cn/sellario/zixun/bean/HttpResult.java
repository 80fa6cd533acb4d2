/*
 * Generic reply wrapper holding a status code and a message alongside a payload whose type T is
 * chosen at each use.
 */
package cn.sellario.zixun.bean;

public class HttpResult<T> {
    public int Code;        //状态码
    public String Message;  // 提示信息
    public T Data;          // 具体bean
}
