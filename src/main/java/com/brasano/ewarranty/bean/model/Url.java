package com.brasano.ewarranty.bean.model;

/**
 * This model class represent URL data.
 */
public class Url {
    /**
     * Web URL
     */
    public String url = "";
}
