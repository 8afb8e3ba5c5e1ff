/*
 * Maps booleans to and from Y/N strings. Only an exact "Y" reads as true, and null or any other
 * text gives false.
 */
package com.brasano.ewarranty.utils;

public class BooleanTransform {

    public static boolean getFromJSON(String data)
    {
        if(data==null)
            return false;
        return data.equals("Y") ? true: false;
    }

    public static String convertToJSON(boolean value)
    {
        return value==true? "Y" : "N";
    }
}
