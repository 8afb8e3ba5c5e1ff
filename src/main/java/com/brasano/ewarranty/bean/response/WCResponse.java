/*
 * Holds one warranty claim as exchanged in JSON. Gson fills the annotated fields by their
 * serialized names, and the getters return them either as raw strings or, through helper methods,
 * as Date and boolean values. The two nested collections, return detail lines and installed tires,
 * are set from JSON text. They can be read back either as lists or encoded again as JSON strings,
 * so a caller can keep them as plain text and rebuild them later. Every string field starts as an
 * empty string except offlineUuid, which starts as null like the two lists.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.brasano.ewarranty.utils.BooleanTransform;
import com.brasano.ewarranty.utils.MichelinDateTransform;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * POJO class representing WCResponse object
 */

public class WCResponse {

    @Expose
    @SerializedName("consumerCTCodes")
    private String consumerCTCodes = "";

    /**
     * This has no initializer, so it stays null until Gson fills it or setDtlList is called, and
     * callers of getDtlList must handle null.
     */
    @Expose
    @SerializedName("dtlList")
    private List<WCReturnInformationResponse> dtlList;
    @Expose
    @SerializedName("claimNumber")
    private String claimNumber = "";
    @Expose
    @SerializedName("dlrST")
    private String dlrST = "";
    @Expose
    @SerializedName("dlrSTName")
    private String dlrSTName = "";
    @Expose
    @SerializedName("dlrSTStreet1")
    private String dlrSTStreet1 = "";
    @Expose
    @SerializedName("dlrSTStreet2")
    private String dlrSTStreet2 = "";
    @Expose
    @SerializedName("dlrSTCity")
    private String dlrSTCity = "";
    @Expose
    @SerializedName("dlrSTState")
    private String dlrSTState = "";
    @Expose
    @SerializedName("dlrSTZipCode")
    private String dlrSTZipCode = "";
    @Expose
    @SerializedName("dlrBT")
    private String dlrBT = "";
    @Expose
    @SerializedName("claimStatus")
    private String claimStatus = "";
    /**
     * The date is kept as raw text and is only parsed when getClaimDateInDateFormat is called.
     */
    @Expose
    @SerializedName("claimDate")
    private String claimDate = "";
    @Expose
    @SerializedName("authNumber")
    private String authNumber = "";
    @Expose
    @SerializedName("custRefNumber")
    private String custRefNumber = "";


    @Expose
    @SerializedName("equipmentType")
    private String equipmentType = "";

    @Expose
    @SerializedName("vehicleYear")
    private String vehicleYear = "";
    @Expose
    @SerializedName("vehicleMake")
    private String vehicleMake = "";
    @Expose
    @SerializedName("vehicleModel")
    private String vehicleModel = "";
    /**
     * A primitive boolean cannot be null, so a missing splitFitment key leaves false;
     * getSplitFitString renders the value as Y or N.
     */
    @Expose
    @SerializedName("splitFitment")
    private boolean splitFit = false;
    @Expose
    @SerializedName("workOrdNumber")
    private String workOrdNumber = "";
    @Expose
    @SerializedName("ownerAddress")
    private String ownerAddress = "";
    @Expose
    @SerializedName("ownerCity")
    private String ownerCity = "";
    @Expose
    @SerializedName("ownerStateCode")
    private String ownerStateCode = "";
    @Expose
    @SerializedName("ownerZipCode")
    private String ownerZipCode = "";
    @Expose
    @SerializedName("ownerHomePhone")
    private String ownerHomePhone = "";
    @Expose
    @SerializedName("ownerWorkPhone")
    private String ownerWorkPhone = "";
    @Expose
    @SerializedName("ownerEmail")
    private String ownerEmail = "";
    @Expose
    @SerializedName("ownerFirstName")
    private String ownerFirstName = "";
    @Expose
    @SerializedName("ownerLastName")
    private String ownerLastName = "";
    /**
     * The price is kept as text, so any formatting from the JSON stays exactly as received and no
     * arithmetic happens in this class.
     */
    @Expose
    @SerializedName("retailPrice")
    private String retailPrice = "";
    @Expose
    @SerializedName("vinNumber")
    private String vinNumber = "";
    /**
     * Like dtlList, this is null until it is deserialized or set through setInstalledTires.
     */
    @Expose
    @SerializedName("installedTires")
    private List<WCInstalledTiresResponse> installedTires;
    @Expose
    @SerializedName("installedMspn")
    private String installedMspn = "";
    @Expose
    @SerializedName("installedMspnDesc")
    private String installedMspnDesc = "";
    @Expose
    @SerializedName("dealerAgreeeTerms")
    private String dealerAgreeeTerms = "";
    @Expose
    @SerializedName("consumerAgreeTerms")
    private String consumerAgreeTerms = "";
    @Expose
    @SerializedName("purchaseDate")
    private String purchaseDate = "";
    @Expose
    @SerializedName("originallyObtained")
    private String originallyObtained = "";
    @Expose
    @SerializedName("assocDlrNumber")
    private String assocDlrNumber = "";
    /**
     * The JSON key uuid lands here as the online id. It is kept apart from offlineUuid, which has
     * no JSON mapping at all.
     */
    @Expose
    @SerializedName("uuid")
    private String onlineUuid = "";
    @Expose
    @SerializedName("cnsmrSignInd")
    private String cnsmrSignInd = "";
    @Expose
    @SerializedName("dlrSignInd")
    private String dlrSignInd = "";
    /**
     * The raw flag text is returned unchanged by getIsClaimAllowedtoEdit, and converted by
     * isClaimAllowedtoEditInBooleanFormat.
     */
    @Expose
    @SerializedName("isClaimAllowedtoEdit")
    private String isClaimAllowedtoEdit = "";
    @Expose
    @SerializedName("retInvNumber")
    private String retInvNumber = "";

    @Expose
    @SerializedName("equipmentNumber")
    private String equipmentNumber = "";

    private String removeTireCount = "";
    @Expose
    @SerializedName("dot1")
    private String dot1 = "";

    @Expose
    @SerializedName("dot2")
    private String dot2 = "";
    @Expose
    @SerializedName("dot3")
    private String dot3 = "";
    @Expose
    @SerializedName("dot4")
    private String dot4 = "";
    @Expose
    @SerializedName("dot5")
    private String dot5 = "";
    @Expose
    @SerializedName("dot6")
    private String dot6 = "";
    @Expose
    @SerializedName("creditMemoWebLink")
    private String creditMemoWebLink = "";
    @Expose
    @SerializedName("printBarCodeWebLink")
    private String printBarCodeWebLink = "";
    @Expose
    @SerializedName("printClaimFormWebLink")
    private String printClaimFormWebLink = "";
    @Expose
    @SerializedName("printPackListWebLink")
    private String printPackListWebLink = "";
    @Expose
    @SerializedName("claimCreatedByAssociate")
    private String claimCreatedByAssociate = "";

    private String offlineUuid;

    /**
     * The stored claimDate string is parsed by the shared date helper on every call. Nothing is
     * cached, so the result follows any later setClaimDate.
     */
    public Date getClaimDateInDateFormat() {
        return MichelinDateTransform.transformFromJSON(claimDate);
    }

    public String getDealerAgreeeTerms() {
        return dealerAgreeeTerms;
    }

    public void setDealerAgreeeTerms(String dealerAgreeeTerms) {
        this.dealerAgreeeTerms = dealerAgreeeTerms;
    }

    public String getConsumerAgreeTerms() {
        return consumerAgreeTerms;
    }

    public void setConsumerAgreeTerms(String consumerAgreeTerms) {
        this.consumerAgreeTerms = consumerAgreeTerms;
    }

    /**
     * This works like getClaimDateInDateFormat but parses purchaseDate.
     */
    public Date getPurchaseDateInDateFormat() {
        return MichelinDateTransform.transformFromJSON(purchaseDate);
    }

    /**
     * The raw originallyObtained text is converted by the shared boolean helper, the same
     * conversion used by the two signature flags and the edit flag below.
     */
    public boolean getOriginallyObtainedInBooleanFormat(){
        return BooleanTransform.getFromJSON(originallyObtained);
    }

    public boolean getCnsmrSignIndInBooleanFormat() {
        return BooleanTransform.getFromJSON(cnsmrSignInd);
    }

    public boolean getDlrSignIndInBooleanFormat() {
        return BooleanTransform.getFromJSON(dlrSignInd);
    }

    public boolean isClaimAllowedtoEditInBooleanFormat() {
        return BooleanTransform.getFromJSON(isClaimAllowedtoEdit);
    }

    public boolean isSplitFit() {
        return splitFit;
    }

    /**
     * This returns Y when splitFit is true and N otherwise, for consumers that want the flag as a
     * single letter rather than a boolean.
     */
    public String getSplitFitString() {
        return splitFit ? "Y" : "N";
    }


    public String getRemoveTireCount() {
        return removeTireCount;
    }

    public void setRemoveTireCount(String removeTireCount) {
        this.removeTireCount = removeTireCount;
    }


    public String getConsumerCTCodes() {
        return consumerCTCodes;
    }

    public void setConsumerCTCodes(String consumerCTCodes) {
        this.consumerCTCodes = consumerCTCodes;
    }

    public String getDot1() {
        return dot1;
    }

    public void setDot1(String dot1) {
        this.dot1 = dot1;
    }

    public String getDot2() {
        return dot2;
    }

    public void setDot2(String dot2) {
        this.dot2 = dot2;
    }

    public String getDot3() {
        return dot3;
    }

    public void setDot3(String dot3) {
        this.dot3 = dot3;
    }

    public String getDot4() {
        return dot4;
    }

    public void setDot4(String dot4) {
        this.dot4 = dot4;
    }

    public String getDot5() {
        return dot5;
    }

    public void setDot5(String dot5) {
        this.dot5 = dot5;
    }

    public String getDot6() {
        return dot6;
    }

    public void setDot6(String dot6) {
        this.dot6 = dot6;
    }
    public String getOfflineUuid() {
        return offlineUuid;
    }

    public void setOfflineUuid(String offlineUuid) {
        this.offlineUuid = offlineUuid;
    }

    /**
     * The plain accessors from here on return the stored strings exactly as held, with no parsing
     * or trimming.
     */
    public String getAssocDlrNumber() {
        return this.assocDlrNumber;
    }

    public String getAuthNumber() {
        return this.authNumber;
    }

    public String getClaimDate() {
        return this.claimDate;
    }

    public String getClaimCreatedByAssociate() {
        return this.claimCreatedByAssociate;
    }

    public String getClaimNumber() {
        return this.claimNumber;
    }

    public String getClaimStatus() {
        return this.claimStatus;
    }

    public String getCnsmrSignInd() {
        return this.cnsmrSignInd;
    }

    public String getCreditMemoWebLink() {
        return creditMemoWebLink;
    }

    public String getCustRefNumber() {
        return this.custRefNumber;
    }

    public String getDlrBT() {
        return this.dlrBT;
    }

    public String getDlrSignInd() {
        return this.dlrSignInd;
    }

    public String getDlrST() {
        return this.dlrST;
    }

    public String getDlrSTCity() {
        return this.dlrSTCity;
    }

    public String getDlrSTName() {
        return this.dlrSTName;
    }

    public String getDlrSTState() {
        return this.dlrSTState;
    }

    public String getDlrSTStreet1() {
        return this.dlrSTStreet1;
    }

    public String getDlrSTStreet2() {
        return this.dlrSTStreet2;
    }

    public String getDlrSTZipCode() {
        return this.dlrSTZipCode;
    }

    public List<WCReturnInformationResponse> getDtlList() {
        return this.dtlList;
    }

    public String getDtlListStr() {
        Gson gson = new Gson();
        return gson.toJson(this.dtlList);
    }

    public String getInstalledMspn() {
        return this.installedMspn;
    }

    public String getInstalledMspnDesc() {
        return this.installedMspnDesc;
    }

    public List<WCInstalledTiresResponse> getInstalledTires() {
        return this.installedTires;
    }

    /**
     * This encodes installedTires the same way getDtlListStr encodes the detail list; a null list
     * gives the text null.
     */
    public String getInstalledTiresResponseString() {
        Gson gson = new Gson();
        return gson.toJson(this.installedTires);
    }

    public String getIsClaimAllowedtoEdit() {
        return this.isClaimAllowedtoEdit;
    }

    public String getOnlineUuid() {
        return this.onlineUuid;
    }

    public String getOriginallyObtained() {
        return this.originallyObtained;
    }

    public String getOwnerAddress() {
        return this.ownerAddress;
    }

    public String getOwnerCity() {
        return this.ownerCity;
    }

    public String getOwnerEmail() {
        return this.ownerEmail;
    }

    public String getOwnerFirstName() {
        return this.ownerFirstName;
    }

    public String getOwnerHomePhone() {
        return this.ownerHomePhone;
    }

    public String getOwnerLastName() {
        return this.ownerLastName;
    }

    public String getOwnerStateCode() {
        return this.ownerStateCode;
    }

    public String getOwnerWorkPhone() {
        return this.ownerWorkPhone;
    }

    public String getOwnerZipCode() {
        return this.ownerZipCode;
    }

    public String getPrintBarCodeWebLink() {
        return printBarCodeWebLink;
    }

    public String getPrintClaimFormWebLink() {
        return printClaimFormWebLink;
    }

    public String getPrintPackListWebLink() {
        return printPackListWebLink;
    }

    public String getPurchaseDate() {
        return this.purchaseDate;
    }

    public String getRetailPrice() {
        return this.retailPrice;
    }

    public String getRetInvNumber() {
        return this.retInvNumber;
    }

    public String getVehicleMake() {
        return this.vehicleMake;
    }

    public String getVehicleModel() {
        return this.vehicleModel;
    }

    public String getVehicleYear() {
        return this.vehicleYear;
    }

    public String getVinNumber() {
        return this.vinNumber;
    }

    public String getWorkOrdNumber() {
        return this.workOrdNumber;
    }

    /**
     * The setters store values as given, with no validation. Passing null replaces the
     * empty-string default, and the derived getters then hand that null to their helpers.
     */
    public void setAssocDlrNumber(String assocDlrNumber) {
        this.assocDlrNumber = assocDlrNumber;
    }

    public void setAuthNumber(String authNumber) {
        this.authNumber = authNumber;
    }

    public void setClaimDate(String claimDate) {
        this.claimDate = claimDate;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setClaimCreatedByAssociate(String claimCreatedByAssociate) {
        this.claimCreatedByAssociate = claimCreatedByAssociate;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public void setCnsmrSignInd(String cnsmrSignInd) {
        this.cnsmrSignInd = cnsmrSignInd;
    }

    public void setCreditMemoWebLink(String creditMemoWebLink) {
        this.creditMemoWebLink = creditMemoWebLink;
    }

    public void setCustRefNumber(String custRefNumber) {
        this.custRefNumber = custRefNumber;
    }

    public void setDlrBT(String dlrBT) {
        this.dlrBT = dlrBT;
    }

    public void setDlrSignInd(String dlrSignInd) {
        this.dlrSignInd = dlrSignInd;
    }

    public void setDlrST(String dlrST) {
        this.dlrST = dlrST;
    }

    public void setDlrSTCity(String dlrSTCity) {
        this.dlrSTCity = dlrSTCity;
    }

    public void setDlrSTName(String dlrSTName) {
        this.dlrSTName = dlrSTName;
    }

    public void setDlrSTState(String dlrSTState) {
        this.dlrSTState = dlrSTState;
    }

    public void setDlrSTStreet1(String dlrSTStreet1) {
        this.dlrSTStreet1 = dlrSTStreet1;
    }

    public void setDlrSTStreet2(String dlrSTStreet2) {
        this.dlrSTStreet2 = dlrSTStreet2;
    }

    public void setDlrSTZipCode(String dlrSTZipCode) {
        this.dlrSTZipCode = dlrSTZipCode;
    }

    /**
     * This takes JSON text rather than a list and replaces the whole list. The anonymous TypeToken
     * subclass keeps the element type past erasure, so Gson builds WCReturnInformationResponse
     * objects instead of generic maps. For example, text [] gives an empty list and null text
     * gives null. Malformed text throws JsonSyntaxException.
     */
    public void setDtlList(String json) {
        this.dtlList = new Gson().fromJson(json,new TypeToken<List<WCReturnInformationResponse>>(){}.getType());
    }

    public void setInstalledMspn(String installedMspn) {
        this.installedMspn = installedMspn;
    }

    public void setInstalledMspnDesc(String installedMspnDesc) {
        this.installedMspnDesc = installedMspnDesc;
    }

    /**
     * This mirrors setDtlList for installed tires. Here the TypeToken names ArrayList, so the
     * parsed list is an ArrayList of WCInstalledTiresResponse objects.
     */
    public void setInstalledTires(String json) {
        this.installedTires = new Gson().fromJson(json,new TypeToken<ArrayList<WCInstalledTiresResponse>>(){}.getType());
    }

    public void setIsClaimAllowedtoEdit(String isClaimAllowedtoEdit) {
        this.isClaimAllowedtoEdit = isClaimAllowedtoEdit;
    }

    public void setOnlineUuid(String onlineUuid) {
        this.onlineUuid = onlineUuid;
    }

    public void setOriginallyObtained(String originallyObtained) {
        this.originallyObtained = originallyObtained;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public void setOwnerCity(String ownerCity) {
        this.ownerCity = ownerCity;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public void setOwnerFirstName(String ownerFirstName) {
        this.ownerFirstName = ownerFirstName;
    }

    public void setOwnerHomePhone(String ownerHomePhone) {
        this.ownerHomePhone = ownerHomePhone;
    }

    public void setOwnerLastName(String ownerLastName) {
        this.ownerLastName = ownerLastName;
    }

    public void setOwnerStateCode(String ownerStateCode) {
        this.ownerStateCode = ownerStateCode;
    }

    public void setOwnerWorkPhone(String ownerWorkPhone) {
        this.ownerWorkPhone = ownerWorkPhone;
    }

    public void setOwnerZipCode(String ownerZipCode) {
        this.ownerZipCode = ownerZipCode;
    }

    public void setPrintBarCodeWebLink(String printBarCodeWebLink) {
        this.printBarCodeWebLink = printBarCodeWebLink;
    }

    public void setPrintClaimFormWebLink(String printClaimFormWebLink) {
        this.printClaimFormWebLink = printClaimFormWebLink;
    }

    public void setPrintPackListWebLink(String printPackListWebLink) {
        this.printPackListWebLink = printPackListWebLink;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setRetInvNumber(String retInvNumber) {
        this.retInvNumber = retInvNumber;
    }

    /**
     * This is the only setter that takes a boolean. It changes both isSplitFit and the Y or N
     * value from getSplitFitString.
     */
    public void setSplitFit(boolean splitFit) {
        this.splitFit = splitFit;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleYear(String vehicleYear) {
        this.vehicleYear = vehicleYear;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    public void setWorkOrdNumber(String workOrdNumber) {
        this.workOrdNumber = workOrdNumber;
    }

    /**
     * The equipment type and number accessors come after the alphabetical runs above but behave
     * the same way: plain get and set on fields that default to empty strings.
     */
    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }


}
