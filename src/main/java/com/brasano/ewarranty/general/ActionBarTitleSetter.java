package com.brasano.ewarranty.general;

/**
 * Change the action bar title
 */
public interface ActionBarTitleSetter {
    /**
     * Implementations decide where the title is shown; the interface does not say.
     */
    public void setTitle(String title);
}
