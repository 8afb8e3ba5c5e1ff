package com.brasano.ewarranty.bean.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a reference list (removal areas, wheel positions): a code and its display value.
 */
public class RefrenceDataItem {
    /**
     * Field names differ from the JSON keys: code reads "optionCode" and value reads
     * "optionValue". The setters let entries be built in code as well.
     */
    @Expose
    @SerializedName("optionCode")
    private String code;

    @Expose
    @SerializedName("optionValue")
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
