/*
 * Holds one public static, non-final string that any code can reassign.
 */
package com.sylaza.oilbuy.bean;

/**
 * 数据互传工具类
 */
public class DataRelayUtil {
    public static String vsrsion = "1.0";
}
