/*
 * Wraps the removalReasonList array of ClaimType entries read from JSON. The array is null until
 * Gson fills it or setRemovalReasonList is called.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brasano.ewarranty.bean.model.ClaimType;

/**
 * POJO class representing WCReturnReasonResponse object
 */

public class WCReturnReasonResponse {
    @Expose
    @SerializedName("removalReasonList")
    public ClaimType[] removalReasonList;

    public ClaimType[] getRemovalReasonList() {
        return this.removalReasonList;
    }

    public void setRemovalReasonList(ClaimType[] removalReasonList) {
        this.removalReasonList = removalReasonList;
    }
}
