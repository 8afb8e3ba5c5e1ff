package com.brasano.ewarranty.bean.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Opening hours of one weekday as "HH:mm" text.
 */
public class Day {
    /**
     * Both are kept as text; nothing in this class parses or checks the format.
     */
    @Expose
    @SerializedName("open")
    private String open;
    @Expose
    @SerializedName("close")
    private String close;
}
