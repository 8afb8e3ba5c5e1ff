/*
 * In-memory model of a removed tire, marked Serializable so Java serialization can write it out
 * with its fields. Unlike RemovedTireListItem, its fields carry no Gson annotations and start as
 * null.
 */
package com.brasano.ewarranty.bean.model;

import java.io.Serializable;
import java.util.UUID;

public class RemovedTireModel implements Serializable {
    /**
     * Every value is a string, numeric ones included, and stays null until it is set.
     */
    private String claimType;
    private String dot;
    private String mspn;
    private String wheelPosition;
    private String removalReason;
    private String remaingTreadDepth;
    private String percentCharge;
    private String priceCharge;
    private String removedTireUUID;
    private String retreadCount;

    /**
     * Gives each new instance a random UUID string, so two separately built models get different
     * ids unless setRemovedTireUUID copies one over.
     */
    public RemovedTireModel() {
        this.removedTireUUID = UUID.randomUUID().toString();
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

    public String getRemovalReason() {
        return removalReason;
    }

    public void setRemovalReason(String removalReason) {
        this.removalReason = removalReason;
    }

    public String getRemaingTreadDepth() {
        return remaingTreadDepth;
    }

    public void setRemaingTreadDepth(String remaingTreadDepth) {
        this.remaingTreadDepth = remaingTreadDepth;
    }

    public String getPercentCharge() {
        return percentCharge;
    }

    public void setPercentCharge(String percentCharge) {
        this.percentCharge = percentCharge;
    }

    public String getPriceCharge() {
        return priceCharge;
    }

    public void setPriceCharge(String priceCharge) {
        this.priceCharge = priceCharge;
    }

    public String getRemovedTireUUID() {
        return removedTireUUID;
    }

    public void setRemovedTireUUID(String removedTireUUID) {  this.removedTireUUID = removedTireUUID;  }

    public String getRetreadCount() {
        return retreadCount;
    }

    public void setRetreadCount(String retreadCount) {
        this.retreadCount = retreadCount;
    }


}
