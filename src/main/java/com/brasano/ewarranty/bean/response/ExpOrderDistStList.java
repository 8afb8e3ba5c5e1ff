/*
 * Describes one ship-to location in a dealer's distribution list, deserialized by Gson and nested
 * inside STDealer. Most Java field names differ from their JSON keys (for example shipToNumber is
 * read from "stNumber"). Renaming a field is therefore harmless, but changing a SerializedName
 * value breaks the mapping. storeNumber has no accessors, so only Gson and toString touch it.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpOrderDistStList {
    /**
     * The JSON key "stNumber" fills shipToNumber. The same st-to-shipTo renaming applies to name,
     * city, state and zip, while stAddress keeps its key as the field name.
     */
    @SerializedName("stNumber")
    @Expose
    private String shipToNumber;
    @SerializedName("btNumber")
    @Expose
    private String billToNumber;
    @SerializedName("stName")
    @Expose
    private String shipToName;
    @SerializedName("stAddress")
    @Expose
    private String stAddress;
    @SerializedName("stCity")
    @Expose
    private String shipToCity;
    @SerializedName("stState")
    @Expose
    private String shipToState;
    @SerializedName("stZip")
    @Expose
    private String shipToZip;
    /**
     * No getter or setter exists, so this value enters only through Gson and leaves only through
     * toString or re-serialization.
     */
    @SerializedName("storeNumber")
    @Expose
    private String storeNumber;
    /**
     * An explicit no-arg constructor that Gson uses to create instances, so every field starts
     * null until its key is read.
     */
    public ExpOrderDistStList() {
    }

    public void setBillToNumber(String billToNumber) {
        this.billToNumber = billToNumber;
    }

    public void setShipToCity(String shipToCity) {
        this.shipToCity = shipToCity;
    }

    public void setShipToName(String shipToName) {
        this.shipToName = shipToName;
    }

    public void setShipToNumber(String shipToNumber) {
        this.shipToNumber = shipToNumber;
    }

    public void setShipToState(String shipToState) {
        this.shipToState = shipToState;
    }

    public void setShipToZip(String shipToZip) {
        this.shipToZip = shipToZip;
    }

    public void setStAddress(String stAddress) {
        this.stAddress = stAddress;
    }

    public String getBillToNumber() {
        return billToNumber;
    }

    public String getShipToCity() {
        return shipToCity;
    }

    public String getShipToName() {
        return shipToName;
    }

    public String getShipToNumber() {
        return shipToNumber;
    }

    public String getShipToState() {
        return shipToState;
    }

    public String getShipToZip() {
        return shipToZip;
    }

    public String getStAddress() {
        return stAddress;
    }

    /**
     * Lists all eight fields, and any unset one prints as "null". STDealer.toString reaches this
     * through Arrays.toString for each list element.
     */
    @Override
    public String toString() {
        return "ExpOrderDistStList{" +
                "shipToNumber='" + shipToNumber + '\'' +
                ", billToNumber='" + billToNumber + '\'' +
                ", shipToName='" + shipToName + '\'' +
                ", stAddress='" + stAddress + '\'' +
                ", shipToCity='" + shipToCity + '\'' +
                ", shipToState='" + shipToState + '\'' +
                ", shipToZip='" + shipToZip + '\'' +
                ", storeNumber='" + storeNumber + '\'' +
                '}';
    }
}
