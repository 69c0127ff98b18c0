package cn.com.szw.lib.myframework.config;

/**
 * APP_ID is mutable and is read when WXPayEntryActivity is created, so it has to be set before
 * paying.
 */
public class Urls {

    /**
     * The WeChat app id; the pay screen sets it from the server's signature before paying.
     */
    public static String APP_ID = "";
}
