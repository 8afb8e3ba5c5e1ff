/*
 * Single no-argument callback asking the implementer to refresh its user interface.
 */
package com.brasano.ewarranty.bean.interfaces;

public interface UpdateUIListener {
    void updateUi();
}
