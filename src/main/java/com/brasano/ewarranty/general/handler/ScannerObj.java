/*
 * Holds a casing id with receiving and shipping flags. The fields are public, so callers can
 * bypass the accessors. Until they are set, casingId is null and both flags are false.
 */
package com.brasano.ewarranty.general.handler;

public class ScannerObj {
    public String getCasingId() {
        return casingId;
    }

    public void setCasingId(String casingId) {
        this.casingId = casingId;
    }

    public boolean isReceiving() {
        return isReceiving;
    }

    public void setReceiving(boolean receiving) {
        isReceiving = receiving;
    }

    public boolean isShipping() {
        return isShipping;
    }

    public void setShipping(boolean shipping) {
        isShipping = shipping;
    }

    public String casingId;
    public boolean isReceiving;
    public boolean isShipping;
}
