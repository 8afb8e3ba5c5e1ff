package com.brasano.ewarranty.bean.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error reply of the server; cause is the name of the string resource that explains it.
 */
public class ErrorResponse {
    /**
     * Gson fills this from the "cause" key; when the key is absent it stays null.
     */
    @Expose
    @SerializedName("cause")
    private String cause;

    public String getCause() {
        return cause;
    }
}
