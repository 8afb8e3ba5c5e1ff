/*
 * Gson model for a vehicle make and its array of Model entries, mapped from the make and modelList
 * keys.
 */
package com.brasano.ewarranty.bean.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Make {
    @Expose
    @SerializedName("make")
    private String make;

    @Expose
    @SerializedName("modelList")
    private Model [] modelList;

    public Model[] getModelList() {
        return modelList;
    }

    public void setModelList(Model[] modelList) {
        this.modelList = modelList;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getMake() {
        return make;
    }
}
