package cn.com.dordanor.restaurant.listener;

/**
 * Callback with one no-argument method that signals an operation succeeded.
 */
public interface OnSuccessListener {
    /**
     * 成功
     */
    void onSuccess();

}
