/*
 * Holds nine String fields that Gson fills from, or writes to, the same-named JSON keys; a key
 * missing from the JSON leaves its field null.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an associate dealer listed under a ship-to dealer's asscSTList; the keys are the
 * dealer keys of STDealer and the columns of EWarrantyAssociateDealerData.
 */
public class AssociateDealer {
    /**
     * An explicit public no-argument constructor, which Gson uses to create the object before
     * setting its fields, and which lets code build one through the setters.
     */
    public AssociateDealer() {
    }

    /**
     * The id is kept as text, so ids compare as strings, not numbers; "10" sorts before "9".
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("stNumber")
    @Expose
    private String stNumber;

    @SerializedName("btNumber")
    @Expose
    private String btNumber;

    @SerializedName("stName")
    @Expose
    private String stName;

    @SerializedName("stAddress")
    @Expose
    private String stAddress;

    @SerializedName("stCity")
    @Expose
    private String stCity;

    @SerializedName("stState")
    @Expose
    private String stState;

    @SerializedName("stZip")
    @Expose
    private String stZip;

    @SerializedName("storeNumber")
    @Expose
    private String storeNumber;

    /**
     * Each getter and setter copies the reference with no check, so null and empty values pass
     * through as they are.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStNumber() {
        return stNumber;
    }

    public void setStNumber(String stNumber) {
        this.stNumber = stNumber;
    }

    public String getBtNumber() {
        return btNumber;
    }

    public void setBtNumber(String btNumber) {
        this.btNumber = btNumber;
    }

    public String getStName() {
        return stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public String getStAddress() {
        return stAddress;
    }

    public void setStAddress(String stAddress) {
        this.stAddress = stAddress;
    }

    public String getStCity() {
        return stCity;
    }

    public void setStCity(String stCity) {
        this.stCity = stCity;
    }

    public String getStState() {
        return stState;
    }

    public void setStState(String stState) {
        this.stState = stState;
    }

    public String getStZip() {
        return stZip;
    }

    public void setStZip(String stZip) {
        this.stZip = stZip;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }
}
