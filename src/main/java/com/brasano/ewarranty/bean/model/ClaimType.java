/*
 * Gson model for a claim type: its code, its display name and an array of ReturnReason entries,
 * mapped from the reasonlist, claimType and claimTypeName keys.
 */
package com.brasano.ewarranty.bean.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimType {
    @Expose
    @SerializedName("reasonlist")
    private ReturnReason [] reasonlist;
    @Expose
    @SerializedName("claimType")
    private String claimType;
    @Expose
    @SerializedName("claimTypeName")
    private String claimTypeName;

    public ReturnReason[] getReasonlist() {
        return reasonlist;
    }

    public String getClaimType() {
        return claimType;
    }

    public String getClaimTypeName() {
        return claimTypeName;
    }

    public void setReasonlist(ReturnReason[] reasonlist) {
        this.reasonlist = reasonlist;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setClaimTypeName(String claimTypeName) {
        this.claimTypeName = claimTypeName;
    }

    public String getReansonListString() {
        Gson gson = new Gson();
        return gson.toJson(reasonlist);
    }
}
