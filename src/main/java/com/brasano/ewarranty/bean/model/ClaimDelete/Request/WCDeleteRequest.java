/*
 * Carries the fields of a claim-delete request for Gson, with every value held as a string. Gson
 * reads and writes the annotated fields directly. The three flag fields go in through string
 * setters and come back out of their getters as booleans, so the JSON shape stays string-based
 * while Java callers test true or false.
 */
package com.brasano.ewarranty.bean.model.ClaimDelete.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WCDeleteRequest {
    @Expose
    @SerializedName("userIsAnAssociate")
    private String userIsAnAssociate ="";

    @Expose
    @SerializedName("claimNumber")
    private String claimNumber ="";

    @Expose
    @SerializedName("dlrST")
    private String dlrST ="";

    @Expose
    @SerializedName("assocDlrNumber")
    private String assocDlrNumber ="";

    @Expose
    @SerializedName("claimCreatedByAssociate")
    private String claimCreatedByAssociate ="";

    @Expose
    @SerializedName("userIsAnOMD")
    private String userIsAnOMD ="";

    public WCDeleteRequest() {

    }

    /**
     * Returns true only for an exact "Y". The default "", a lowercase "y", "N" or any other text
     * all give false.
     */
    public boolean getUserIsAnAssociate() {
        return userIsAnAssociate.equals("Y")? true:false;
    }

    public String getAssocDlrNumber() {
        return assocDlrNumber;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public String getDlrST() {
        return dlrST;
    }

    public boolean getClaimCreatedByAssociate() {
        return claimCreatedByAssociate.equals("Y")? true:false;
    }

    public boolean getUserIsAnOMD() {
        return userIsAnOMD.equals("Y") ? true:false;
    }

    /**
     * Stores the raw string with no check. Pass "Y" to make getUserIsAnAssociate return true. The
     * same rule holds for setUserIsAnOMD and setClaimCreatedByAssociate.
     */
    public void setUserIsAnAssociate(String associate) {
        this.userIsAnAssociate = associate;
    }

    public void setUserIsAnOMD(String omd) {
        this.userIsAnOMD = omd;
    }

    public void setAssocDlrNumber(String assocDlrNumber) {
        this.assocDlrNumber = assocDlrNumber;
    }

    public void setClaimCreatedByAssociate(String claimCreatedByAssociate) {
        this.claimCreatedByAssociate = claimCreatedByAssociate;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setDlrST(String dlrST) {
        this.dlrST = dlrST;
    }
}
