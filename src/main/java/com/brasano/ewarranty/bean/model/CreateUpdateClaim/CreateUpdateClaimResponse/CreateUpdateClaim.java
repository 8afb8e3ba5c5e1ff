/*
 * Holds the reply to a claim create or update. It carries a response code, messages, a uuid string
 * and the resulting claim as a WCResponse. Gson fills each field by its serialized name, and the
 * accessors pass the values through unchanged.
 */
package com.brasano.ewarranty.bean.model.CreateUpdateClaim.CreateUpdateClaimResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brasano.ewarranty.bean.response.WCResponse;

public class CreateUpdateClaim {

    @Expose
    @SerializedName("respCode")
    private String respCode ="";

    @Expose
    @SerializedName("respMessage")
    private String[] respMessage;

    /**
     * Unlike respCode, it has no default, so it is null when the reply carries no "uuid".
     */
    @Expose
    @SerializedName("uuid")
    private String uuid; // identifier for processing.

    /**
     * Bound from the JSON key "warrantyClaim". It stays null if the reply has no claim object.
     */
    @Expose
    @SerializedName("warrantyClaim")
    private WCResponse wcResponse = null;

    public String getRespCode() {
        return respCode;
    }
    public void setRespCode(String code) {
        respCode = code;
    }

    public String[] getRespMessage() {
        return respMessage;
    }

    public void setRespMessage(String[] message) {
        this.respMessage = message;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public WCResponse getWcResponse() {
        return wcResponse;
    }

    public void setWcResponse(WCResponse wcResponse) {
        this.wcResponse = wcResponse;
    }

}
