/*
 * Gson maps the JSON key "model" to the single String field, read through getModel.
 */
package com.brasano.ewarranty.bean.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model {
    @Expose
    @SerializedName("model")
    private String model;

    public String getModel() {
        return model;
    }
}
