package com.brasano.ewarranty.general.handler;

/**
 * Each Adapter can have a list of Attached Views<br/>
 * Some adapter might need to updateur Ui<br/>
 */
public interface UpdateUiListener {

    /**
     * Called when views attached to an adapter need refreshing.
     */
    void updateUi();
}
