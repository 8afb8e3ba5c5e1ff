package com.brasano.ewarranty.bean.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a name and a respCode. The fields are public, so code can set them without the
 * setters.
 */
public class RemovalArea  {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("respCode")
    @Expose

    public String respCode;


    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The respCode
     */
    public String getRespCode() {
        return respCode;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param respCode The respCode
     */
    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }
}
