/*
 * Holds one installed-tire line that Gson parses: a line number, a DOT value and its quantity, all
 * as strings with plain accessors.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WCInstalledTiresResponse {

    /**
     * Each field starts empty, and because Gson runs the implicit no-argument constructor, a key
     * missing from the JSON leaves the empty string rather than null. The quantity is text, so
     * callers parse it themselves.
     */
    @Expose
    @SerializedName("lineNumber")
    private String lineNumber="";

    @Expose
    @SerializedName("installedTireDOT")
    private String installedTireDOT="";

    @Expose
    @SerializedName("installedTireDOTQty")
    private String installedTireDOTQty="";

    public String getInstalledTireDOT() {
        return installedTireDOT;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public String getInstalledTireDOTQty() {
        return installedTireDOTQty;
    }

    public void setInstalledTireDOT(String installedTireDOT) {
        this.installedTireDOT = installedTireDOT;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setInstalledTireDOTQty(String installedTireDOTQty) {
        this.installedTireDOTQty = installedTireDOTQty;
    }
}
