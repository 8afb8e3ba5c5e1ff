/*
 * Gson model for a weekly schedule with one Day entry for each weekday from Monday to Friday,
 * mapped from the keys mon through fri.
 */
package com.brasano.ewarranty.bean.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Schedule {
    /**
     * There are no weekend fields, so any sat or sun keys in the JSON are ignored. A missing
     * weekday key leaves its field null.
     */
    @Expose
    @SerializedName("mon")
    private Day mon;
    @Expose
    @SerializedName("tue")
    private Day tue;
    @Expose
    @SerializedName("wed")
    private Day wed;
    @Expose
    @SerializedName("thu")
    private Day thu;
    @Expose
    @SerializedName("fri")
    private Day fri;

    public Day getMon() {
        return mon;
    }

    public void setMon(Day mon) {
        this.mon = mon;
    }

    public Day getTue() {
        return tue;
    }

    public void setTue(Day tue) {
        this.tue = tue;
    }

    public Day getWed() {
        return wed;
    }

    public void setWed(Day wed) {
        this.wed = wed;
    }

    public Day getThu() {
        return thu;
    }

    public void setThu(Day thu) {
        this.thu = thu;
    }

    public Day getFri() {
        return fri;
    }

    public void setFri(Day fri) {
        this.fri = fri;
    }
}
