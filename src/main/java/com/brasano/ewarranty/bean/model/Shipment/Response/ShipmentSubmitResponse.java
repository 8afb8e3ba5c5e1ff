/*
 * Gson target for the reply to a shipment submit call: a response code, message lines and two web
 * links for printing. No field has a default, so any key absent from the reply leaves that getter
 * returning null.
 */
package com.brasano.ewarranty.bean.model.Shipment.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShipmentSubmitResponse {
    @SerializedName("respCode")
    @Expose
    private String respCode;
    @SerializedName("respMessage")
    @Expose
    private String[] respMessage;
    /**
     * Both links are kept exactly as received. Nothing here checks or builds them.
     */
    @SerializedName("printBarCodeWebLink")
    @Expose
    private String printBarCodeWebLink;
    @SerializedName("printShipmentWebLink")
    @Expose
    private String printShipmentWebLink;

    public String[] getRespMessage() {
        return respMessage;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getPrintBarCodeWebLink() {
        return printBarCodeWebLink;
    }

    public String getPrintShipmentWebLink() {
        return printShipmentWebLink;
    }

    public void setRespMessage(String[] respMessage) {
        this.respMessage = respMessage;
    }

    public void setPrintBarCodeWebLink(String printBarCodeWebLink) {
        this.printBarCodeWebLink = printBarCodeWebLink;
    }

    public void setPrintShipmentWebLink(String printShipmentWebLink) {
        this.printShipmentWebLink = printShipmentWebLink;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }
}
