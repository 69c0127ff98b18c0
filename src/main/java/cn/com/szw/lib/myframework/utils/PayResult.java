/*
 * Splits the raw string on semicolons and, from the part that starts with resultStatus={, takes
 * the text between that brace and the part's last closing brace. An empty or null input, or no
 * such part, leaves the status null.
 */
package cn.com.szw.lib.myframework.utils;

import android.text.TextUtils;

/**
 * Alipay's answer, {@code resultStatus={9000};result={...};memo={...}}: its resultStatus.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                // For the part "resultStatus={9000}" this cuts from index 14, the prefix length,
                // up to the last brace, giving "9000".
                resultStatus = part.substring("resultStatus={".length(), part.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
