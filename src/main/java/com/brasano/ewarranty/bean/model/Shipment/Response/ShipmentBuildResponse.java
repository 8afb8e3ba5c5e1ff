/*
 * Gson target for the reply to a shipment build call. It carries a response code, message lines,
 * tire and weight totals, and per-claim details that reuse ShipmentBuildClaimKey, so keys sent in
 * a request and keys returned here share one type. Gson fills the object through its implicit
 * no-arg constructor, so a key missing from the reply keeps the empty default.
 */
package com.brasano.ewarranty.bean.model.Shipment.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brasano.ewarranty.bean.model.Shipment.Request.ShipmentBuildClaimKey;

public class ShipmentBuildResponse {

    @SerializedName("respCode")
    @Expose
    private String respCode = "";
    /**
     * Totals arrive and stay as text, so a caller needing numbers must parse them and handle the
     * empty default.
     */
    @SerializedName("totalNoTires")
    @Expose
    private String totalNoTires = "";
    @SerializedName("totalWeight")
    @Expose
    private String totalWeight = "";
    /**
     * Has no default, so it is null when the reply has no respMessage key. Callers must check for
     * null before iterating.
     */
    @SerializedName("respMessage")
    @Expose
    private String[] respMessage;
    @SerializedName("claimDetail")
    @Expose
    private ShipmentBuildClaimKey[] claimDetail;

    public ShipmentBuildClaimKey[] getClaimDetail() {
        return claimDetail;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getTotalNoTires() {
        return totalNoTires;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public String[] getRespMessage() {
        return respMessage;
    }

    public void setClaimDetail(ShipmentBuildClaimKey[] claimDetail) {
        this.claimDetail = claimDetail;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMessage(String[] respMessage) {
        this.respMessage = respMessage;
    }

    public void setTotalNoTires(String totalNoTires) {
        this.totalNoTires = totalNoTires;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }
}
