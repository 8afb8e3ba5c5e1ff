/*
 * Carries the removalAreaList JSON array of a claim-creation reply in a public field that is also
 * reachable through a getter and setter.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brasano.ewarranty.bean.model.RemovalArea;

public class WCClaimCreateResponse {

    @SerializedName("removalAreaList")
    @Expose
    public RemovalArea[] removalAreas;

    public RemovalArea[] getRemovalAreas() {
        return removalAreas;
    }

    public void setRemovalAreas(RemovalArea[] removalAreas) {
        this.removalAreas = removalAreas;
    }
}
