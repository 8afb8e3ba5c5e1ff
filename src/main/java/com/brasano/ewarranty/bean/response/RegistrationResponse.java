/*
 * Gson target for a registration reply, holding a response code and a single message string. Both
 * start empty, so a key missing from the reply reads as "" rather than null.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {
    @SerializedName("respCode")
    @Expose
    private String respCode = "";

    @SerializedName("respMessage")
    @Expose
    private String respMessage = "";

    public String getRespCode() {
        return respCode;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMessage(String respMessage) {
        this.respMessage = respMessage;
    }
}
