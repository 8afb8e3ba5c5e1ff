/*
 * Represents one claim row in a list. Its annotated string fields are bound by Gson from server
 * JSON. It also keeps local-only state (creation date, offline and server uuids, owner and
 * location) that has no serialized names. Both date helpers accept and emit fixed text patterns,
 * and a missing creation date falls back to the current time.
 */
package com.brasano.ewarranty.bean.model;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WCListItem {

    @Expose
    @SerializedName("claimSource")
    private String claimSource ="";

    @Expose
    @SerializedName("claimNumber")
    private String claimNumber ="";

    @Expose
    @SerializedName("dlrST")
    private String dlrST ="";

    @Expose
    @SerializedName("claimDate")
    private String claimDate ="";

    @Expose
    @SerializedName("claimStatus")
    private String claimStatus ="";

    @Expose
    @SerializedName("assocDlrNumber")
    private String assocDlrNumber ="";

    @Expose
    @SerializedName("custRefNumber")
    private String custRefNumber ="";

    @Expose
    @SerializedName("claimCreatedByAssociate")
    private String claimCreatedByAssociate ="";

    @Expose
    @SerializedName("originallyObtained")
    private String originallyObtained ="";

    @Expose
    @SerializedName("color")
    private String color ="";

    // offline use
    private Date createDate;

    private String offlineUuid = "";

    private String uuid = "";

    public String offlineUser = "";

    /**
     * Defaults to "remote". Only direct assignment to this public field changes it.
     */
    public String location = "remote";

    /**
     * The fallback Date is built on each call and never stored. While createDate is null, two
     * calls can return different times.
     */
    public Date getCreateDate() {
        if(createDate == null) {
            return new Date();
        }
        return createDate;
    }

    public String getAssocDlrNumber() {
        return assocDlrNumber;
    }

    public String getClaimCreatedByAssociate() {
        return claimCreatedByAssociate;
    }

    public String getClaimDate() {
        return claimDate;
    }

    /**
     * Normalizes claimDate to MM/dd/yyyy. "03/15/2024" passes the strict first parse and is
     * returned as given. "Mar 15, 2024" fails that parse, matches the second pattern in the
     * default locale, and becomes "03/15/2024". Anything else, including null, logs an error and
     * returns "".
     */
    public String getClaimDateStr() {
        DateFormat sdt = new SimpleDateFormat("MM/dd/yyyy");
        DateFormat sdt2 = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());

        // validate claim Date
        String _claimDate = "";
        // Strict parsing rejects an input like "13/01/2024". A lenient parse would roll it over
        // into January of the next year and accept it as valid.
        sdt.setLenient(false);

        // first try
        try{
            sdt.parse(claimDate);
            // parse reads only a leading match, so "03/15/2024 extra" also passes and is returned
            // with its trailing text intact.
            _claimDate = claimDate;
        }catch(Exception e) {

            // second try
            try {
                sdt2.parse(claimDate);
                _claimDate = sdt.format(sdt2.parse(claimDate));

            }catch(Exception e2) {
                e2.printStackTrace();

                Log.e("claimDate", "not correct");
            }
        }

        return _claimDate;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public String getCustRefNumber() {
        return custRefNumber;
    }

    public String getClaimSource() {
        return claimSource;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public String getColor() {
        return color;
    }

    public String getDlrST() {
        return dlrST;
    }

    public String getOriginallyObtained() {
        return originallyObtained;
    }

    public void setAssocDlrNumber(String assocDlrNumber) {
        this.assocDlrNumber = assocDlrNumber ;
    }

    public void setClaimCreatedByAssociate(String claimCreatedByAssociate) {
        this.claimCreatedByAssociate = claimCreatedByAssociate;
    }

    public void setClaimDate(String claimDate) {
        this.claimDate = claimDate;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setClaimSource(String claimSource) {
        this.claimSource = claimSource;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Expects text like "03/15/2024_134501". On a parse failure it prints the stack trace and
     * leaves createDate as it was.
     */
    public void setCreateDate(String dateTime) {
        DateFormat sdt = new SimpleDateFormat("MM/dd/yyyy_HHmmss");

        try {
            createDate = sdt.parse(dateTime);
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setCreateDate(Date date) {
        createDate = date;
    }

    public void setCustRefNumber(String custRef) {
        this.custRefNumber = custRef;
    }

    public void setDlrST(String dlrST) {
        this.dlrST = dlrST;
    }

    public void setOriginallyObtained(String originallyObtained) {
        this.originallyObtained = originallyObtained;
    }

    /**
     * Uses the same pattern as setCreateDate(String), so its output can be parsed back. A null
     * date yields the current time, as getCreateDate does.
     */
    public String getCreateDateStr() {
        DateFormat sdt = new SimpleDateFormat("MM/dd/yyyy_HHmmss");
        if(createDate != null) {
            return sdt.format(createDate);
        }else {
            return sdt.format(new Date());
        }
    }

    public String getOfflineUuid() {
        return offlineUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setOfflineUuid(String uuid) {
        offlineUuid = uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
