/*
 * Describes one returned-tire line of a warranty claim, with its tire, tread and charge data held
 * as strings mapped from JSON. A few extra fields carry data without @Expose: an editable marker,
 * a locally generated uuid, a video URL and a list of Url entries. Most fields are public and also
 * have plain getters and setters, so callers can use either.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brasano.ewarranty.bean.model.Url;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * POJO class representing WCReturnInformationResponse object
 */

public class WCReturnInformationResponse {
    /**
     * Mapped fields default to empty strings, which stay in place when the JSON lacks the key.
     * removalArea, stored in removalAreaCode, is the only key that differs from its field name.
     */
    @Expose
    @SerializedName("lineNumber")
    public String lineNumber = "";
    @Expose
    @SerializedName("removedMspn")
    public String removedMspn = "";
    @Expose
    @SerializedName("removedMspnDesc")
    public String removedMspnDesc = "";
    @Expose
    @SerializedName("axleNbrPosType")
    public String axleNbrPosType = "";
    @Expose
    @SerializedName("claimType")
    public String claimType = "";
    @Expose
    @SerializedName("dotTireNumber")
    public String dotTireNumber = "";
    @Expose
    @SerializedName("origTreadDepth")
    public String origTreadDepth = "";
    @Expose
    @SerializedName("treadDepthRemain")
    public String treadDepthRemain = "";
    @Expose
    @SerializedName("warrantyMileage")
    public String warrantyMileage = "";
    @Expose
    @SerializedName("tireCondCode")
    public String tireCondCode = "";
    @Expose
    @SerializedName("pctCharged")
    public String pctCharged = "";
    @Expose
    @SerializedName("dlrAmtCharged")
    public String dlrAmtCharged = "";
    @Expose
    @SerializedName("custRefNumber")
    public String custRefNumber = "";
    @Expose
    @SerializedName("tireUsage")
    public String tireUsage = "";
    @Expose
    @SerializedName("removalArea")
    public String removalAreaCode = "";
    /**
     * Unlike the other mapped fields this one is private, so outside code reaches it only through
     * its getter and setter.
     */
    @Expose
    @SerializedName("retreadCount")
    private String retreadCount = "";
    public String editable = "";

    /**
     * A fresh random UUID is generated each time an instance is built, including each line Gson
     * creates while parsing. Unless the JSON supplies a uuid or setUuid is called, two parses of
     * the same data therefore give different ids.
     */
    public String uuid = UUID.randomUUID().toString();
    public String videoURL = "";
    /**
     * This starts as an empty list so callers can add entries at once. setUrlList replaces the
     * reference and can set it to null.
     */
    public List<Url> urlList = new ArrayList<>();

    public String getEditable() {
        return editable;
    }

    public void setEditable(String editable) {
        this.editable = editable;
    }

    public String getClaimType() {
        return claimType;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public List<Url> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<Url> urlList) {
        this.urlList = urlList;
    }

    public String getAxleNbrPosType() {
        return axleNbrPosType;
    }

    public void setAxleNbrPosType(String axleNbrPosType) {
        this.axleNbrPosType = axleNbrPosType;
    }

    public String getCustRefNumber() {
        return this.custRefNumber;
    }

    public void setCustRefNumber(String custRefNumber) {
        this.custRefNumber = custRefNumber;
    }

    public String getDlrAmtCharged() {
        return this.dlrAmtCharged;
    }

    public void setDlrAmtCharged(String dlrAmtCharged) {
        this.dlrAmtCharged = dlrAmtCharged;
    }

    public String getDotTireNumber() {
        return this.dotTireNumber;
    }

    public void setDotTireNumber(String dotTireNumber) {
        this.dotTireNumber = dotTireNumber;
    }

    public String getLineNumber() {
        return this.lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getOrigTreadDepth() {
        return this.origTreadDepth;
    }

    public void setOrigTreadDepth(String origTreadDepth) {
        this.origTreadDepth = origTreadDepth;
    }

    public String getPctCharged() {
        return this.pctCharged;
    }

    public void setPctCharged(String pctCharged) {
        this.pctCharged = pctCharged;
    }

    public String getRemovalAreaCode() {
        return this.removalAreaCode;
    }

    public void setRemovalAreaCode(String removalAreaCode) {
        this.removalAreaCode = removalAreaCode;
    }

    public String getRemovedMspn() {
        return this.removedMspn;
    }

    public void setRemovedMspn(String removedMspn) {
        this.removedMspn = removedMspn;
    }

    public String getRemovedMspnDesc() {
        return this.removedMspnDesc;
    }

    public void setRemovedMspnDesc(String removedMspnDesc) {
        this.removedMspnDesc = removedMspnDesc;
    }

    public String getTireCondCode() {
        return this.tireCondCode;
    }

    public void setTireCondCode(String tireCondCode) {
        this.tireCondCode = tireCondCode;
    }

    public String getTireUsage() {
        return this.tireUsage;
    }

    public void setTireUsage(String tireUsage) {
        this.tireUsage = tireUsage;
    }

    public String getTreadDepthRemain() {
        return this.treadDepthRemain;
    }

    public void setTreadDepthRemain(String treadDepthRemain) {
        this.treadDepthRemain = treadDepthRemain;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * Overwriting the random id lets a rebuilt line carry the same id as an earlier instance.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getVideoURL() {
        return this.videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getWarrantyMileage() {
        return this.warrantyMileage;
    }

    public void setWarrantyMileage(String warrantyMileage) {
        this.warrantyMileage = warrantyMileage;
    }

    public String getRetreadCount() {
        return retreadCount;
    }

    public void setRetreadCount(String retreadCount) {
        this.retreadCount = retreadCount;
    }
}
