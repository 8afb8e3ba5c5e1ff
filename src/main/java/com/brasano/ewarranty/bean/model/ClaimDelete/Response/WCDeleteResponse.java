/*
 * Holds the reply to a claim delete: a response code plus a list of message strings, both mapped
 * to JSON keys of the same names.
 */
package com.brasano.ewarranty.bean.model.ClaimDelete.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WCDeleteResponse {

    @Expose
    @SerializedName("respCode")
    private String respCode =""; // error code

    /**
     * Has no initializer, so it stays null until it is set or the parsed JSON supplies the key.
     */
    @Expose
    @SerializedName("respMessage")
    private String[] respMessage;

    public WCDeleteResponse() {

    }

    public String getRespCode() {
        return respCode;
    }

    public String[] getRespMessage() {
        return respMessage;
    }

    public void setRespCode(String code) {
        this.respCode = code;
    }

    public void setRespMessage(String[] message) {
        this.respMessage = message;
    }

}
