package com.brasano.ewarranty.bean.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One removal reason of a claim type: the tire condition code and its text.
 */
public class ReturnReason {
    /**
     * Read-only: Gson fills both fields from the "code" and "reason" keys.
     */
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("reason")
    private String reason;

    public String getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
