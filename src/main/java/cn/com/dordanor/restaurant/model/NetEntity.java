package cn.com.dordanor.restaurant.model;

/**
 * Every answer of the shop API: code 200 = ok, 100 = nothing (more) / refused with a message.
 */
public class NetEntity<T> {

    /**
     * Callers compare this with FusionCode.HttpResultCode.HTTP_RESULT_OK. An unset code stays at
     * the int default 0.
     */
    private int code;
    private String message;
    /**
     * May be null. Every caller shown reads it only after the code check passes.
     */
    private T data;

    public NetEntity() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
