/*
 * Gson-mapped record of one removed tire on a warranty claim. It holds the claim's type, removal
 * reason, part and DOT values, mileage, position, tread, charges and claim keys, all kept as text.
 * Alongside the annotated fields it keeps removedTireUuid, offlineUuid and lineNumber without
 * annotations. A Gson built to require Expose skips those three, while a plain Gson writes and
 * reads them under their Java names. The edit permission is stored as raw text and converted to a
 * boolean on demand.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brasano.ewarranty.utils.BooleanTransform;

public class RemovedTireResponse {

    @SerializedName("claimType")
    @Expose
    private String claimType = "";

    @SerializedName("reasonForRemoval")
    @Expose
    private String reasonForRemoval = "";

    @SerializedName("removedMSPN")
    @Expose
    private String removedMSPN = "";

    @SerializedName("dot")
    @Expose
    private String dot = "";

    /**
     * Mileage, tread depth, percentage and price are all text, so any arithmetic requires the
     * caller to parse them and to handle the empty default.
     */
    @SerializedName("removedTireMileage")
    @Expose
    private String removedTireMileage = "";

    @SerializedName("wheelPosition")
    @Expose
    private String wheelPosition = "";

    @SerializedName("remainingTreadDepth")
    @Expose
    private String remainingTreadDepth = "";

    @SerializedName("percentageChargeCustomer")
    @Expose
    private String percentageChargeCustomer = "";

    @SerializedName("priceChargeCustomer")
    @Expose
    private String priceChargeCustomer = "";

    /**
     * Uses the same JSON keys as ShipmentBuildClaimKey ("claimNumber", "dlrST"), so the two
     * classes can be matched on these values.
     */
    @SerializedName("claimNumber")
    @Expose
    private String claimNumber = "";

    @SerializedName("dlrST")
    @Expose
    private String dlrST = "";

    /**
     * The JSON key "uuid" fills onlineUuid. That keeps it apart from offlineUuid, which has no
     * JSON mapping of its own.
     */
    @SerializedName("uuid")
    @Expose
    private String onlineUuid = "";

    /**
     * Kept as the raw string from the reply. isClaimAllowedtoEditInBooleanFormat gives the
     * converted form.
     */
    @SerializedName("isClaimAllowedtoEdit")
    @Expose
    private String isClaimAllowedtoEdit = "";

    @SerializedName("removalArea")
    @Expose
    private String removalArea = "";

    @SerializedName("tireCondCode")
    @Expose
    private String tireCondCode = "";

    @SerializedName("retreadCount")
    @Expose
    private String retreadCount = "";

    /**
     * Neither field has SerializedName or Expose, and neither has a default, so both are null
     * until set explicitly. Gson fills them only if it is not restricted to Expose and the JSON
     * uses these exact field names.
     */
    private String removedTireUuid;
    private String offlineUuid;


    /**
     * Carries no annotations, like the two uuid fields above, but starts empty instead of null.
     */
    private String lineNumber = "";

    public String getRemovalArea() {
        return removalArea;
    }

    public void setRemovalArea(String removalArea) {
        this.removalArea = removalArea;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    /**
     * Delegates the text-to-boolean reading to BooleanTransform.getFromJSON, so every caller
     * interprets the stored flag the same way. getIsClaimAllowedtoEdit still returns the raw
     * value.
     */
    public boolean isClaimAllowedtoEditInBooleanFormat() {
        return BooleanTransform.getFromJSON(isClaimAllowedtoEdit);
    }


    public String getRemovedTireUuid() {
        return removedTireUuid;
    }

    public void setRemovedTireUuid(String removedTireUuid) {
        this.removedTireUuid = removedTireUuid;
    }

    public String getOfflineUuid() {
        return offlineUuid;
    }

    public void setOfflineUuid(String offlineUuid) {
        this.offlineUuid = offlineUuid;
    }

    /**
     * Returns the unconverted text, which can differ from what the boolean form reports for the
     * same value.
     */
    public String getIsClaimAllowedtoEdit() {
        return isClaimAllowedtoEdit;
    }

    public String getOnlineUuid() {
        return onlineUuid;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setOnlineUuid(String onlineUuid) {
        this.onlineUuid = onlineUuid;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public String getReasonForRemoval() {
        return reasonForRemoval;
    }

    public void setReasonForRemoval(String reasonForRemoval) {
        this.reasonForRemoval = reasonForRemoval;
    }

    public String getRemovedMSPN() {
        return removedMSPN;
    }

    public void setRemovedMSPN(String removedMSPN) {
        this.removedMSPN = removedMSPN;
    }

    public String getDot() {
        return dot;
    }

    public void setDot(String dot) {
        this.dot = dot;
    }

    public String getRemovedTireMileage() {
        return removedTireMileage;
    }

    public void setRemovedTireMileage(String removedTireMileage) {
        this.removedTireMileage = removedTireMileage;
    }

    public String getWheelPosition() {
        return wheelPosition;
    }

    public void setWheelPosition(String wheelPosition) {
        this.wheelPosition = wheelPosition;
    }

    public String getRemainingTreadDepth() {
        return remainingTreadDepth;
    }

    public void setRemainingTreadDepth(String remainingTreadDepth) {
        this.remainingTreadDepth = remainingTreadDepth;
    }

    public String getPercentageChargeCustomer() {
        return percentageChargeCustomer;
    }

    public void setPercentageChargeCustomer(String percentageChargeCustomer) {
        this.percentageChargeCustomer = percentageChargeCustomer;
    }

    public String getPriceChargeCustomer() {
        return priceChargeCustomer;
    }

    public void setPriceChargeCustomer(String priceChargeCustomer) {
        this.priceChargeCustomer = priceChargeCustomer;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public String getDlrST() {
        return dlrST;
    }

    public void setDlrST(String dlrST) {
        this.dlrST = dlrST;
    }

    public void setIsClaimAllowedtoEdit(String isClaimAllowedtoEdit) {
        this.isClaimAllowedtoEdit = isClaimAllowedtoEdit;
    }

    public String getTireCondCode() {
        return tireCondCode;
    }

    public void setTireCondCode(String tireCondCode) {
        this.tireCondCode = tireCondCode;
    }

    public String getRetreadCount() {
        return retreadCount;
    }

    public void setRetreadCount(String retreadCount) {
        this.retreadCount = retreadCount;
    }
}
