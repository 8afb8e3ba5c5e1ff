/*
 * Holds the user profile that Gson fills from a JSON reply. Each private field is bound to one
 * JSON key by @SerializedName and is read or replaced through a plain getter and setter. Nearly
 * every value, including flags such as authentication and access rights, is kept as the raw String
 * sent, so callers compare the text themselves. Three array or object fields are handed out as
 * JSON text by their getters, and only btUserStList also has a typed getter. Three public fields
 * have no annotations, start as false or empty, and are written directly or, for two of them,
 * through setters.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brasano.ewarranty.bean.model.Schedule;

/**
 * There is no explicit constructor, so Gson uses the implicit no-argument one and the field
 * initializers below run before any JSON value is written. A key absent from the reply leaves its
 * field null, or false or empty for the three public fields.
 */
public class UserResponse {

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * This is stored as text, not as a boolean, so any check must compare strings; a missing key
     * leaves it null, which a check has to allow for.
     */
    @SerializedName("userAuthenticated")
    @Expose
    private String userAuthenticated;

    @SerializedName("welcomeMessage")
    @Expose
    private String welcomeMessage;

    @SerializedName("userName")
    @Expose
    private String userName;


    @SerializedName("userType")
    @Expose
    private String userType;



    @SerializedName("userEmail")
    @Expose
    private String userEmail;

    @SerializedName("userCountry")
    @Expose
    private String userCountry;

    @SerializedName("userIsAnAssociate")
    @Expose
    private String userIsAnAssociate;

    @SerializedName("userIsAnOMD")
    @Expose
    private String userIsAnOMD;

    /**
     * The st-prefixed fields from stNumber through stZip are separate strings that are read and
     * written independently; nothing here keeps them consistent with each other or with
     * storeNumber.
     */
    @SerializedName("stNumber")
    @Expose
    private String stNumber;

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

    @SerializedName("btNumber")
    @Expose
    private String btNumber;

    @SerializedName("userAccessLevel")
    @Expose
    private String userAccessLevel;

    @SerializedName("tcarWarrClaimAccess")
    @Expose
    private String tcarWarrClaimAccess;

    @SerializedName("bibExpOrdAccess")
    @Expose
    private String bibExpOrdAccess;


    @SerializedName("bibExpInqAccess")
    @Expose
    private String bibExpInqAccess;

    @SerializedName("invoicePriceAccess")
    @Expose
    private String invoicePriceAccess;

    @SerializedName("cpnUser")
    @Expose
    private String cpnUser;


    @SerializedName("mandatoryPO")
    @Expose
    private String mandatoryPO;

    /**
     * This is parsed from a JSON array of objects, but its only getter returns JSON text, so the
     * element objects can be reached only by parsing that text again.
     */
    @SerializedName("expOrderDistSTList")
    @Expose
    private ExpOrderDistStList[] expOrderDistSTList;

    @SerializedName("btUserSTList")
    @Expose
    private STDealer[] btUserStList;

    /**
     * The wda-prefixed fields form a second set of location values, held apart from the st ones.
     */
    @SerializedName("wdaSTNumber")
    @Expose
    private String wdaSTNumber;

    @SerializedName("wdaZip")
    @Expose
    private String wdaZip;

    @SerializedName("wdaName")
    @Expose
    private String wdaName;

    @SerializedName("wdaAddress")
    @Expose
    private String wdaAddress;

    @SerializedName("wdaCity")
    @Expose
    private String wdaCity;

    @SerializedName("wdaState")
    @Expose
    private String wdaState;

    @SerializedName("wdaStoreNumber")
    @Expose
    private String wdaStoreNumber;


    @SerializedName("iMessageAllowed")
    @Expose
    private String iMessageAllowed;

    @SerializedName("iMessagingIds")
    @Expose
    private String iMessagingIds;

    @SerializedName("faceTimeids")
    @Expose
    private String faceTimeids;

    @SerializedName("faceTimeAllowed")
    @Expose
    private String faceTimeAllowed;

    /**
     * This is bound to a nested JSON object, not a string, and its getter returns it re-serialized
     * as JSON.
     */
    @SerializedName("consumerCareWorkingHrs")
    @Expose
    private Schedule consumerCareWorkingHrs;


    @SerializedName("tcarPictureVideoAllowed")
    @Expose
    private String tcarPictureVideoAllowed;

    @SerializedName("tcarClaimTypeHelpPDF")
    @Expose
    private String tcarClaimTypeHelpPDF;


    @SerializedName("userCanDoShipment")
    @Expose
    private String userCanDoShipment;

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("ecUserId")
    @Expose
    private String ecUserId;

    /**
     * The JSON key phoneNumber fills the field phoneNumer, and getPhoneNumer and setPhoneNumer
     * keep the field's spelling. Renaming the field keeps parsing working only while the
     * annotation keeps the key.
     */
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumer;

    @SerializedName("tcarHowSubmitPhotoPdf")
    @Expose
    private String tcarHowSubmitPhotoPdf;


    public boolean isDealerShipToOverrided = false;

    public String shipToNumberOverride = "";

    /**
     * This field has no getter or setter, so callers read and write it directly; it starts as an
     * empty string, not null.
     */
    public String associateNo = "";



    public String getStName() {
        return stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public String getBibExpInqAccess() {
        return bibExpInqAccess;
    }

    public void setBibExpInqAccess(String bibExpInqAccess) {
        this.bibExpInqAccess = bibExpInqAccess;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTcarPictureVideoAllowed() {
        return tcarPictureVideoAllowed;
    }

    public void setTcarPictureVideoAllowed(String tcarPictureVideoAllowed) {
        this.tcarPictureVideoAllowed = tcarPictureVideoAllowed;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public String getUserAuthenticated() {
        return userAuthenticated;
    }

    public void setUserAuthenticated(String userAuthenticated) {
        this.userAuthenticated = userAuthenticated;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public String getUserIsAnAssociate() {
        return userIsAnAssociate;
    }

    public void setUserIsAnAssociate(String userIsAnAssociate) {
        this.userIsAnAssociate = userIsAnAssociate;
    }

    public String getUserIsAnOMD() {
        return userIsAnOMD;
    }

    public void setUserIsAnOMD(String userIsAnOMD) {
        this.userIsAnOMD = userIsAnOMD;
    }

    public String getStNumber() {
        return stNumber;
    }

    public void setStNumber(String stNumber) {
        this.stNumber = stNumber;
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

    public String getBtNumber() {
        return btNumber;
    }

    public void setBtNumber(String btNumber) {
        this.btNumber = btNumber;
    }

    public String getUserAccessLevel() {
        return userAccessLevel;
    }

    public void setUserAccessLevel(String userAccessLevel) {
        this.userAccessLevel = userAccessLevel;
    }

    public String getTcarWarrClaimAccess() {
        return tcarWarrClaimAccess;
    }

    public void setTcarWarrClaimAccess(String tcarWarrClaimAccess) {
        this.tcarWarrClaimAccess = tcarWarrClaimAccess;
    }

    public String getBibExpOrdAccess() {
        return bibExpOrdAccess;
    }

    public void setBibExpOrdAccess(String bibExpOrdAccess) {
        this.bibExpOrdAccess = bibExpOrdAccess;
    }

    public String getInvoicePriceAccess() {
        return invoicePriceAccess;
    }

    public void setInvoicePriceAccess(String invoicePriceAccess) {
        this.invoicePriceAccess = invoicePriceAccess;
    }

    public String getCpnUser() {
        return cpnUser;
    }

    public void setCpnUser(String cpnUser) {
        this.cpnUser = cpnUser;
    }

    public String getMandatoryPO() {
        return mandatoryPO;
    }

    public void setMandatoryPO(String mandatoryPO) {
        this.mandatoryPO = mandatoryPO;
    }

    public String getExpOrderDistSTList() {
        return new Gson().toJson(expOrderDistSTList);
    }

    public void setExpOrderDistSTList(ExpOrderDistStList[] expOrderDistSTList) {
        this.expOrderDistSTList = expOrderDistSTList;
    }

    /**
     * This uses the same JSON-text conversion as getExpOrderDistSTList; two dealers come back as a
     * string holding a two-element JSON array. getBtUserStListOriginalType is the way to get the
     * objects themselves.
     */
    public String getBtUserStList() {
        return new Gson().toJson(btUserStList);
    }

    /**
     * This returns the stored array reference itself, so changes to its elements are seen through
     * this object. It is null when the reply had no btUserSTList key and no setter call followed.
     */
    public STDealer[] getBtUserStListOriginalType() {
        return btUserStList;

    }

    public void setBtUserStList(STDealer[] btUserStList) {
        this.btUserStList = btUserStList;
    }

    public String getWdaSTNumber() {
        return wdaSTNumber;
    }

    public void setWdaSTNumber(String wdaSTNumber) {
        this.wdaSTNumber = wdaSTNumber;
    }

    public String getWdaZip() {
        return wdaZip;
    }

    public void setWdaZip(String wdaZip) {
        this.wdaZip = wdaZip;
    }

    public String getWdaName() {
        return wdaName;
    }

    public void setWdaName(String wdaName) {
        this.wdaName = wdaName;
    }

    public String getWdaAddress() {
        return wdaAddress;
    }

    public void setWdaAddress(String wdaAddress) {
        this.wdaAddress = wdaAddress;
    }

    public String getWdaCity() {
        return wdaCity;
    }

    public void setWdaCity(String wdaCity) {
        this.wdaCity = wdaCity;
    }

    public String getWdaState() {
        return wdaState;
    }

    public void setWdaState(String wdaState) {
        this.wdaState = wdaState;
    }

    public String getWdaStoreNumber() {
        return wdaStoreNumber;
    }

    public void setWdaStoreNumber(String wdaStoreNumber) {
        this.wdaStoreNumber = wdaStoreNumber;
    }

    public String getiMessageAllowed() {
        return iMessageAllowed;
    }

    public void setiMessageAllowed(String iMessageAllowed) {
        this.iMessageAllowed = iMessageAllowed;
    }

    public String getiMessagingIds() {
        return iMessagingIds;
    }

    public void setiMessagingIds(String iMessagingIds) {
        this.iMessagingIds = iMessagingIds;
    }

    public String getFaceTimeids() {
        return faceTimeids;
    }

    public void setFaceTimeids(String faceTimeids) {
        this.faceTimeids = faceTimeids;
    }

    public String getFaceTimeAllowed() {
        return faceTimeAllowed;
    }

    public void setFaceTimeAllowed(String faceTimeAllowed) {
        this.faceTimeAllowed = faceTimeAllowed;
    }

    /**
     * This serializes the Schedule to JSON on each call, so the setter takes a Schedule while the
     * getter returns a String and no getter hands back the object.
     */
    public String getConsumerCareWorkingHrs() {
        return new Gson().toJson(consumerCareWorkingHrs);
    }

    public void setConsumerCareWorkingHrs(Schedule consumerCareWorkingHrs) {
        this.consumerCareWorkingHrs = consumerCareWorkingHrs;
    }

    public String getTcarClaimTypeHelpPDF() {
        return tcarClaimTypeHelpPDF;
    }

    public void setTcarClaimTypeHelpPDF(String tcarClaimTypeHelpPDF) {
        this.tcarClaimTypeHelpPDF = tcarClaimTypeHelpPDF;
    }

    public String getUserCanDoShipment() {
        return userCanDoShipment;
    }

    public void setUserCanDoShipment(String userCanDoShipment) {
        this.userCanDoShipment = userCanDoShipment;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEcUserId(String ecUserId) {
        this.ecUserId = ecUserId;
    }

    public String getEcUserId() {
        return ecUserId;
    }


    /**
     * This getter and setDealerShipToOverrided both touch the public field of the same name, which
     * code may also assign directly, so tracing who sets it means checking both routes.
     */
    public boolean isDealerShipToOverrided() {
        return isDealerShipToOverrided;
    }

    public String getShipToNumberOverride() {
        return shipToNumberOverride;
    }

    public void setDealerShipToOverrided(boolean dealerShipToOverrided) {
        isDealerShipToOverrided = dealerShipToOverrided;
    }

    public void setShipToNumberOverride(String shipToNumberOverride) {
        this.shipToNumberOverride = shipToNumberOverride;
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

    public String getTcarHowSubmitPhotoPdf() {
        return tcarHowSubmitPhotoPdf;
    }

    public void setTcarHowSubmitPhotoPdf(String tcarHowSubmitPhotoPdf) {
        this.tcarHowSubmitPhotoPdf = tcarHowSubmitPhotoPdf;
    }
}
