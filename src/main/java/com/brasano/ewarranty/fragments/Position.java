package com.brasano.ewarranty.fragments;

/**
 * A wheel position code paired with its display name.
 */
public class Position {
    /**
     * Both fields are set only in the constructor; there are no setters.
     */
    private String code;
    private String name;

    public Position(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
