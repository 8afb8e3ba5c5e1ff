/*
 * Gson model for a notification reply: a response code, an array of response messages and a
 * notification message.
 */
package com.brasano.ewarranty.bean.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {
    /**
     * Starts as an empty string, so an object built from JSON with no respCode key reads as empty
     * rather than null. respMessage and notificationMsg start as null.
     */
    @SerializedName("respCode")
    @Expose
    private String respCode = "";
    @SerializedName("respMessage")
    @Expose
    private String[] respMessage;
    @SerializedName("notificationMsg")
    @Expose
    private String notificationMsg;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String[] getRespMessage() {
        return respMessage;
    }

    public void setRespMessage(String[] respMessage) {
        this.respMessage = respMessage;
    }

    public String getNotificationMsg() {
        return notificationMsg;
    }

    public void setNotificationMsg(String notificationMsg) {
        this.notificationMsg = notificationMsg;
    }
}
