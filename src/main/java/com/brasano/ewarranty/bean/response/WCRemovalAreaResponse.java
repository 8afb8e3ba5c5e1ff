/*
 * Holds a reference-data reply: a response code, a list of message strings, and three
 * RefrenceDataItem arrays for removal areas, wheel positions and pl-prefixed wheel positions.
 */
package com.brasano.ewarranty.bean.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brasano.ewarranty.bean.model.RefrenceDataItem;

public class WCRemovalAreaResponse {

    @SerializedName("respCode")
    @Expose
    public String respCode;

    /**
     * respCode and respMessage are public and have no accessors, so callers read the fields
     * directly; respMessage is an array, so several messages can arrive at once.
     */
    @SerializedName("respMessage")
    @Expose
    public String[] respMessage;

    @SerializedName("removalAreaList")
    @Expose
    public RefrenceDataItem[] removalAreas;

    /**
     * The JSON keys wheelPostisionList and plWheelPostisionList are matched exactly as spelled, so
     * both the keys and the annotations must keep that spelling.
     */
    @SerializedName("wheelPostisionList")
    @Expose
    public RefrenceDataItem[] wheelPostisionList;



    @SerializedName("plWheelPostisionList")
    @Expose
    public RefrenceDataItem[] plWheelPostisionList;


    public RefrenceDataItem[] getWheelPostisionList() {
        return wheelPostisionList;
    }

    public void setWheelPostisionList(RefrenceDataItem[] wheelPostisionList) {
        this.wheelPostisionList = wheelPostisionList;
    }

    public RefrenceDataItem[] getRemovalAreas() {
        return removalAreas;
    }

    public void setRemovalAreas(RefrenceDataItem[] removalAreas) {
        this.removalAreas = removalAreas;
    }

    public RefrenceDataItem[] getPlWheelPostisionList() {
        return plWheelPostisionList;
    }

    public void setPlWheelPostisionList(RefrenceDataItem[] plWheelPostisionList) {
        this.plWheelPostisionList = plWheelPostisionList;
    }
}
