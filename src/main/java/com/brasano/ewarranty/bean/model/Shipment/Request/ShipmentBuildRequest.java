/*
 * Gson body for a shipment build call: the user's role flags, the current dealer ship-to and the
 * array of claims to group. The role flags travel as "Y"-style text and are read back as booleans.
 */
package com.brasano.ewarranty.bean.model.Shipment.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipmentBuildRequest {
    @SerializedName("userIsAnAssociate")
    @Expose
    private String userIsAnAssociate = "";
    @SerializedName("userIsAnOMD")
    @Expose
    private String userIsAnOMD = "";
    @SerializedName("currentDlrST")
    @Expose
    private String currentDlrST = "";
    /**
     * No initializer, so this is null until setClaimKeys runs or the incoming JSON supplies the
     * key.
     */
    @SerializedName("claimKeys")
    @Expose
    private ShipmentBuildClaimKey[] claimKeys;

    public ShipmentBuildClaimKey[] getClaimKeys() {
        return claimKeys;
    }

    public String getCurrentDlrST() {
        return currentDlrST;
    }


    /**
     * Only an exact uppercase "Y" yields true, so "y", "N" and the empty default all read as
     * false. A null passed to the setter makes this call throw NullPointerException.
     */
    public boolean isUserIsAnAssociate() {
        return userIsAnAssociate.equals("Y");
    }

    public boolean isUserIsAnOMD() {
        return userIsAnOMD.equals("Y");
    }

    public void setClaimKeys(ShipmentBuildClaimKey[] claimKeys) {
        this.claimKeys = claimKeys;
    }

    public void setCurrentDlrST(String currentDlrST) {
        this.currentDlrST = currentDlrST;
    }

    public void setUserIsAnAssociate(String userIsAnAssociate) {
        this.userIsAnAssociate = userIsAnAssociate;
    }

    public void setUserIsAnOMD(String userIsAnOMD) {
        this.userIsAnOMD = userIsAnOMD;
    }
}
