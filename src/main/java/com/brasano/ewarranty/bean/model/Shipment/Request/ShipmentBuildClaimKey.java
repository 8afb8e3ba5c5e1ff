/*
 * Holds one claim's identifying values (claim number, dealer ship-to, associate dealer number and
 * an associate flag) for the shipment build and submit requests, and the build response reuses it
 * for its claim detail. Each field starts non-null, so a key that is never filled still serializes
 * every property as text instead of leaving it out.
 */
package com.brasano.ewarranty.bean.model.Shipment.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipmentBuildClaimKey {

    @SerializedName("claimNumber")
    @Expose
    private String claimNumber = "";
    @SerializedName("dlrST")
    @Expose
    private String dlrST = "";
    @SerializedName("assocDlrNumber")
    @Expose
    private String assocDlrNumber = "";
    /**
     * Unlike the other fields this starts as "N", not empty, so a key built without
     * setClaimCreatedByAssociate still carries that value.
     */
    @SerializedName("claimCreatedByAssociate")
    @Expose
    private String claimCreatedByAssociate = "N";

    public String getAssocDlrNumber() {
        return assocDlrNumber;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public String getDlrST() {
        return dlrST;
    }

    public void setClaimCreatedByAssociate(String claimCreatedByAssociate) {
        this.claimCreatedByAssociate = claimCreatedByAssociate;
    }

    public void setAssocDlrNumber(String assocDlrNumber) {
        this.assocDlrNumber = assocDlrNumber;
    }

    public String getClaimCreatedByAssociate() {
        return claimCreatedByAssociate;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setDlrST(String dlrST) {
        this.dlrST = dlrST;
    }
}
