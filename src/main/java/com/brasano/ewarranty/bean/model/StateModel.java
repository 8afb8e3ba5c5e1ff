/*
 * Holds state names as a list plus two name/code maps, one returned by getStateNameCodeMap and a
 * reverse one, all filled by callers through the setters.
 */
package com.brasano.ewarranty.bean.model;

import java.util.HashMap;
import java.util.List;

public class StateModel {
    /**
     * The setters keep the references passed in rather than copies, so a caller's later changes to
     * a map or the list show through the getters.
     */
    private HashMap<String, String> stateNameCodeMap;
    private List<String> stateNames;
    private HashMap<String, String> stateNameCodeMapReverse;

    public HashMap<String, String> getStateNameCodeMap() {
        return stateNameCodeMap;
    }

    public List<String> getStateNames() {
        return stateNames;
    }

    public void setStateNameCodeMap(HashMap<String, String> stateNameCodeMap) {
        this.stateNameCodeMap = stateNameCodeMap;
    }

    public void setStateNames(List<String> stateNames) {
        this.stateNames = stateNames;
    }

    public HashMap<String, String> getStateNameCodeMapReverse() {
        return stateNameCodeMapReverse;
    }

    public void setStateNameCodeMapReverse(HashMap<String, String> stateNameCodeMapReverse) {
        this.stateNameCodeMapReverse = stateNameCodeMapReverse;
    }
}
