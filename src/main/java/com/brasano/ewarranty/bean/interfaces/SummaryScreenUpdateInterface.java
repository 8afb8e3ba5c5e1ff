/*
 * Single no-argument callback asking the implementer to refresh its summary screen.
 */
package com.brasano.ewarranty.bean.interfaces;

public interface SummaryScreenUpdateInterface {
    public void updateSummaryScreen();
}
