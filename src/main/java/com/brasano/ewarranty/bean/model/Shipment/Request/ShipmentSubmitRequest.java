/*
 * Gson body for a shipment submit call. It carries the same role flags, dealer ship-to and claim
 * keys as the build request, plus a bol string. The boolean readers here use get-prefixed names
 * instead of is-prefixed ones, so bean-style tools see them under different property names than in
 * the build request.
 */
package com.brasano.ewarranty.bean.model.Shipment.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipmentSubmitRequest {
    @SerializedName("userIsAnAssociate")
    @Expose
    private String userIsAnAssociate = "";
    @SerializedName("userIsAnOMD")
    @Expose
    private String userIsAnOMD = "";
    @SerializedName("currentDlrST")
    @Expose
    private String currentDlrST = "";
    @SerializedName("claimKeys")
    @Expose
    private ShipmentBuildClaimKey[] claimKeys;
    /**
     * Starts empty, so a submit built without setBol still sends the key with empty text.
     */
    @SerializedName("bol")
    @Expose
    private String bol = "";

    public String getCurrentDlrST() {
        return currentDlrST;
    }

    public ShipmentBuildClaimKey[] getClaimKeys() {
        return claimKeys;
    }

    public String getBol() {
        return bol;
    }

    /**
     * Only an exact "Y" counts as true. A null given to setUserIsAnAssociate makes this throw
     * NullPointerException.
     */
    public boolean getUserIsAnAssociate() {
        return userIsAnAssociate.equals("Y");
    }

    public boolean getUserIsAnOMD() {
        return userIsAnOMD.equals("Y");
    }

    public void setUserIsAnOMD(String userIsAnOMD) {
        this.userIsAnOMD = userIsAnOMD;
    }

    public void setUserIsAnAssociate(String userIsAnAssociate) {
        this.userIsAnAssociate = userIsAnAssociate;
    }

    public void setCurrentDlrST(String currentDlrST) {
        this.currentDlrST = currentDlrST;
    }

    public void setClaimKeys(ShipmentBuildClaimKey[] claimKeys) {
        this.claimKeys = claimKeys;
    }

    public void setBol(String bol) {
        this.bol = bol;
    }
}
