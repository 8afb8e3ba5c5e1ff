/*
 * Holds one removed tire as a list row. Its Gson-exposed fields form the claim payload, while its
 * unannotated fields keep local bookkeeping: the line number, three identifiers and the editable
 * flag. Every field starts as an empty string, so each getter returns "" rather than null until a
 * value is set.
 */
package com.brasano.ewarranty.bean.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemovedTireListItem {
    private String lineNumber = "";
    @Expose
    @SerializedName("claimType")
    private String claimType = "";
    @Expose
    @SerializedName("wheelPosition")
    private String wheelPosition = "";
    @Expose
    @SerializedName("reasonForRemoval")
    private String reasonForRemoval = "";
    /**
     * Tread depth, percentage and price are all kept as strings, so any numeric check or
     * conversion happens outside this class.
     */
    @Expose
    @SerializedName("remainingTreadDepth")
    private String remainingTreadDepth = "";
    @Expose
    @SerializedName("percentageChargeConsumer")
    private String percentageChargeConsumer = "";
    @Expose
    @SerializedName("priceChargeConsumer")
    private String priceChargeConsumer = "";
    @Expose
    @SerializedName("dot")
    private String dot = "";
    @Expose
    @SerializedName("mspn")
    private String mspn = "";
    @Expose
    @SerializedName("claimNumber")
    private String claimNumber = "";
    @Expose
    @SerializedName("tireCondCode")
    private String tireCondCode = "";
    @Expose
    @SerializedName("retreadCount")
    private String retreadCount = "";
    /**
     * The annotations are written in the opposite order from the fields above, which has no
     * effect; the JSON key is dlrST.
     */
    @SerializedName("dlrST")
    @Expose
    private String  dlrST = "";

    /**
     * Three separate identifiers are kept side by side, and nothing in this class links them, so
     * callers decide which one matches a stored row.
     */
    private String offlineUuid = "";
    private String uuid = "";
    private String removedTireUuid = "";
    /**
     * Stored as a string rather than a boolean. Its meaningful values are whatever callers set.
     */
    private String editable = "";

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getWheelPosition() {
        return wheelPosition;
    }

    public void setWheelPosition(String wheelPosition) {
        this.wheelPosition = wheelPosition;
    }

    public String getReasonForRemoval() {
        return reasonForRemoval;
    }

    public void setReasonForRemoval(String reasonForRemoval) {
        this.reasonForRemoval = reasonForRemoval;
    }

    public String getRemainingTreadDepth() {
        return remainingTreadDepth;
    }

    public void setRemainingTreadDepth(String remainingTreadDepth) {
        this.remainingTreadDepth = remainingTreadDepth;
    }

    public String getPercentageChargeConsumer() {
        return percentageChargeConsumer;
    }

    public void setPercentageChargeConsumer(String percentageChargeConsumer) {
        this.percentageChargeConsumer = percentageChargeConsumer;
    }

    public String getPriceChargeConsumer() {
        return priceChargeConsumer;
    }

    public void setPriceChargeConsumer(String priceChargeConsumer) {
        this.priceChargeConsumer = priceChargeConsumer;
    }

    public String getDot() {
        return dot;
    }

    public void setDot(String dot) {
        this.dot = dot;
    }

    public String getMspn() {
        return mspn;
    }

    public void setMspn(String mspn) {
        this.mspn = mspn;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public String getDlrST() {
        return dlrST;
    }

    public void setDlrST(String dlrST) {
        this.dlrST = dlrST;
    }

    public String getOfflineUuid() { return offlineUuid;}

    public void setOfflineUuid(String offlineUuid) {this.offlineUuid = offlineUuid;}

    public String getUuid() { return uuid;}

    public void setUuid(String uuid) {this.uuid = uuid;}

    public String getRemovedTireUuid() { return removedTireUuid;}

    public void setRemovedTireUuid(String removedTireUuid) {this.removedTireUuid = removedTireUuid;}

    /**
     * The setter is placed before its getter; together they are plain accessors for the exposed
     * tireCondCode key.
     */
    public void setTireCondCode(String tireCondCode) {this.tireCondCode = tireCondCode;}
    public String  getTireCondCode() {return tireCondCode;}

    /**
     * Like the other numeric-looking fields, the retread count is held as a string under the
     * retreadCount key.
     */
    public String getRetreadCount() {
        return retreadCount;
    }

    public void setRetreadCount(String retreadCount) {
        this.retreadCount = retreadCount;
    }

}
