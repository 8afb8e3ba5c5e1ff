/*
 * Wraps the makeList array of a JSON reply; the getter returns the stored array itself, which is
 * null when the key is absent.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brasano.ewarranty.bean.model.Make;

public class WCMakeModelResponse {

    @SerializedName("makeList")
    @Expose
    private Make[] makeList;

    public Make[] getMakeList() {
        return makeList;
    }

    public void setMakeList(Make[] makeList) {
        this.makeList = makeList;
    }

}
