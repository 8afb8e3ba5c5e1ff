/*
 * Holds the reply to a claim list request: a response code, messages, and an array of WCListItem
 * rows. Gson binds each element of "claimsList" into a WCListItem through that class's own
 * annotated fields.
 */
package com.brasano.ewarranty.bean.model.ClaimRetrive.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brasano.ewarranty.bean.model.WCListItem;

public class ClaimRetrieve {

    @Expose
    @SerializedName("respCode")
    private String respCode ="";

    @Expose
    @SerializedName("respMessage")
    private String[] respMessage;

    /**
     * Remains null, not an empty array, when the JSON omits "claimsList". Callers iterating it
     * must allow for that.
     */
    @Expose
    @SerializedName("claimsList")
    private WCListItem[] claimsList;

    public ClaimRetrieve() {

    }

    public WCListItem[] getClaimsList() {
        return claimsList;
    }

    public void setClaimsList(WCListItem[] items) {
        this.claimsList = items;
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
