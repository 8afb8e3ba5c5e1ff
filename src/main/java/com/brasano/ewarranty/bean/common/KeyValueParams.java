package com.brasano.ewarranty.bean.common;

/**
 * A key and value added as a top-level property to a serialised request.
 */
public class KeyValueParams {
    /**
     * Neither field has a setter here, so callers can only read them.
     */
    private String requestKey;
    private String requestValue;

    public String getRequestKey() {
        return requestKey;
    }

    public String getRequestValue() {
        return requestValue;
    }
}
