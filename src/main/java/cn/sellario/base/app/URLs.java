/*
 * Holds the base server address, with its port and trailing slash, that request paths extend.
 */
package cn.sellario.base.app;

public class URLs {

    public static final String BASE_URL = "http://server.example:8087/";

}
