/*
 * Checks whether a string, once trimmed, is eleven digits with a leading 1 and a second digit from
 * 3 to 9; null gives false.
 */
package cn.com.dordanor.restaurant.utill;

import java.util.regex.Pattern;

public class StringUtil {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Mainland China mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
