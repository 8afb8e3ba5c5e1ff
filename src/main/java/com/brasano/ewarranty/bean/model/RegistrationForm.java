/*
 * Carries the fifteen registration values as Strings, each under a JSON key that matches its field
 * name, for Gson to serialise. Every field is marked @Expose, so a Gson built to require that
 * annotation still writes all of them. Thirteen fields have a getter and a setter; appVersion and
 * language have only setters, so they can be filled in before sending but not read back through
 * this class. Fields never set stay null.
 */
package com.brasano.ewarranty.bean.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The open-market registration form as entered on the register screen.
 */
public class RegistrationForm {
    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("openMarketDlrName")
    private String openMarketDlrName;

    @Expose
    @SerializedName("wdaSTNumber")
    private String wdaSTNumber;

    @Expose
    @SerializedName("wdaZip")
    private String wdaZip;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("zip")
    private String zip;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("appVersion")
    private String appVersion;

    @Expose
    @SerializedName("language")
    private String language;

    /**
     * Accessors pass values straight through with no trimming or checks, so any validation has to
     * happen before the setters are called.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getOpenMarketDlrName() {
        return openMarketDlrName;
    }

    public void setOpenMarketDlrName(String openMarketDlrName) {
        this.openMarketDlrName = openMarketDlrName;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Write-only: with no getter, other code can set this value for the request but never read it
     * from the form.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Same as appVersion: settable for serialisation, with no matching getter.
     */
    public void setLanguage(String language) {
        this.language = language;
    }
}
