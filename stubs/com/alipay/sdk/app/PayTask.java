/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service: no payment is made.
   pay answers unpaid (6001, cancelled) unless a test set another answer. */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public static final String UNPAID = "resultStatus={6001};memo={用户取消};result={}";

    private static String answerForTest;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Test hook: the result string the next payments return, e.g. "resultStatus={9000};memo={};result={...}"; null restores UNPAID. */
    public static void setAnswerForTest(String result) {
        answerForTest = result;
    }

    /** The order string of the last payment asked for. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    public String pay(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        return answerForTest != null ? answerForTest : UNPAID;
    }
}
