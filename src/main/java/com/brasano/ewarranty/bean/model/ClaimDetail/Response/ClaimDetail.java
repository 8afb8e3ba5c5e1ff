/*
 * Wraps the reply for a single claim's details: a response code, messages, and the claim itself as
 * a WCResponse. Gson fills the fields by their serialized names, and the getters and setters
 * expose them unchanged.
 */
package com.brasano.ewarranty.bean.model.ClaimDetail.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brasano.ewarranty.bean.response.WCResponse;

public class ClaimDetail {
    @Expose
    @SerializedName("respCode")
    private String respCode ="";
    @Expose
    @SerializedName("respMessage")
    private String[] respMessage;

    /**
     * The JSON key "warrantyClaim" differs from the Java field name. Renaming the annotation would
     * stop the claim from binding, and the field would then stay null.
     */
    @Expose
    @SerializedName("warrantyClaim")
    private WCResponse wcResponse = null;

    public ClaimDetail() {

    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String[] getRespMessage() {
        return respMessage;
    }

    public void setRespMessage(String[] respMessage) {
        this.respMessage = respMessage;
    }

    public WCResponse getWcResponse() {
        return wcResponse;
    }

    public void setWcResponse(WCResponse wcResponse) {
        this.wcResponse = wcResponse;
    }

}
