/*
 * Holds the reply to a file upload: a response code defaulting to "" and an array of messages.
 */
package com.brasano.ewarranty.bean.model.FileUpload.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileUploadResponse {



    @Expose
    @SerializedName("respCode")
    private String respCode ="";

    /**
     * Starts null rather than empty, so a reply without "respMessage" leaves it null.
     */
    @Expose
    @SerializedName("respMessage")
    private String[] respMessage;

    public void setRespCode(String code) {
        this.respCode = code;
    }

    public void setRespMessage(String[] message) {
        this.respMessage = message;
    }

    public String getRespCode() {
        return respCode;
    }

    public String[] getRespMessage() {
        return respMessage;
    }
}
