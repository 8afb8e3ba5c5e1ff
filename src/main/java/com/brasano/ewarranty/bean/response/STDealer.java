/*
 * Profile of one dealer ship-to as returned by the service, read by Gson. Besides address and
 * contact fields it holds two nested arrays: the distribution ship-to list and associate dealers.
 * The getters for those arrays return JSON text made by a fresh default Gson rather than the
 * arrays themselves. Only asscSTList also has a getter that returns the array unchanged, and
 * toString expands both arrays element by element.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class STDealer {
    /**
     * Gson creates instances through this constructor, so every field starts null until its key
     * appears in the JSON.
     */
    public STDealer() {
    }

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

    @SerializedName("mandatoryPO")
    @Expose
    private String mandatoryPO;

    @SerializedName("userType")
    @Expose
    private String userType;

    /**
     * The JSON key "phoneNumber" fills the field spelled phoneNumer. Its accessors keep that
     * spelling, so renaming the field also means renaming the getter and setter that callers use.
     */
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumer;

    /**
     * The elements use ExpOrderDistStList's own key mapping, so they are read from keys such as
     * "stNumber" and "stCity".
     */
    @SerializedName("expOrderDistSTList")
    @Expose
    private ExpOrderDistStList[] expOrderDistSTList;

    /**
     * No default, so this is null when the JSON has no "asscSTList" key.
     */
    @SerializedName("asscSTList")
    @Expose
    private AssociateDealer[] asscSTList;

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

    public String getMandatoryPO() {
        return mandatoryPO;
    }

    public void setMandatoryPO(String mandatoryPO) {
        this.mandatoryPO = mandatoryPO;
    }

    /**
     * Returns JSON text, not the array. A fresh default Gson ignores Expose, so every element
     * field is written under its SerializedName key, storeNumber included. A null array comes back
     * as the four-character string "null".
     */
    public String getExpOrderDistSTList() {
        Gson gson = new Gson();
        return gson.toJson(expOrderDistSTList);
    }

    /**
     * Takes the typed array while the matching getter returns a String, and this class has no way
     * to read this array back as an array.
     */
    public void setExpOrderDistSTList(ExpOrderDistStList[] expOrderDistSTList) {
        this.expOrderDistSTList = expOrderDistSTList;
    }

    /**
     * Works like getExpOrderDistSTList: the result is JSON text from a default Gson, and it is
     * "null" when no list was set.
     */
    public String getAsscSTList() {
        Gson gson = new Gson();
        return gson.toJson(asscSTList);
    }

    /**
     * Returns the stored array itself, not a copy. A change made to it through this reference is
     * visible to later serialization and to toString.
     */
    public AssociateDealer[] getAsscSTListOriginalType() {
        return asscSTList;
    }

    public void setAsscSTList(AssociateDealer[] asscSTList) {
        this.asscSTList = asscSTList;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPhoneNumer() {
        return phoneNumer;
    }

    public void setPhoneNumer(String phoneNumer) {
        this.phoneNumer = phoneNumer;
    }

    /**
     * Arrays.toString calls each element's toString and prints "null" for a missing array. The
     * single quotes wrapped around each array's text appear in the output literally.
     */
    @Override
    public String toString() {
        return "STDealer{" +
                "id='" + id + '\'' +
                ", stNumber='" + stNumber + '\'' +
                ", btNumber='" + btNumber + '\'' +
                ", stName='" + stName + '\'' +
                ", stAddress='" + stAddress + '\'' +
                ", stCity='" + stCity + '\'' +
                ", stState='" + stState + '\'' +
                ", stZip='" + stZip + '\'' +
                ", storeNumber='" + storeNumber + '\'' +
                ", mandatoryPO='" + mandatoryPO + '\'' +
                ", userType='" + userType + '\'' +
                ", phoneNumer='" + phoneNumer + '\'' +
                ", expOrderDistSTList='" + Arrays.toString(expOrderDistSTList) + '\'' +
                ", asscSTList='" + Arrays.toString(asscSTList) + '\'' +
                '}';
    }
}
