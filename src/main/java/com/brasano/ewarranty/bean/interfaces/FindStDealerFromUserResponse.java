/*
 * Exposes getBtNumber and getStNumber string accessors for implementers to supply.
 */
package com.brasano.ewarranty.bean.interfaces;

public interface FindStDealerFromUserResponse {
    public String getBtNumber();
    public String getStNumber();
}
