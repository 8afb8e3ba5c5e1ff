package com.brasano.ewarranty.general.handler;

/**
 * when we search from search controller constraint we need to filter some result<br/>
 * and get the result of filter text for preference key<br/>
 */
public interface SearchListenerInterface {

    /**
     * The key names the preference the filter text belongs to.
     */
    void addListenertoSearchController(String key, String filterText);
}
