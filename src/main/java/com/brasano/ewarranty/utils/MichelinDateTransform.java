/*
 * Converts between Date and "MM/dd/yyyy" strings in the default time zone. Input that cannot be
 * parsed is logged and returns null instead of throwing.
 */
package com.brasano.ewarranty.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MichelinDateTransform {

    public static Date transformFromJSON(String dateAsString) {
        Date parsedDate;
        DateFormat formatter;
        // SimpleDateFormat is lenient by default, so "13/01/2020" rolls over to January 1, 2021
        // instead of failing.
        formatter = new SimpleDateFormat("MM/dd/yyyy");
        try {
            parsedDate = formatter.parse(dateAsString);
        } catch (Exception e) {
            Log.e("parse date error", dateAsString);
            parsedDate = null;
        }
        return parsedDate;
    }

    public static String transferToJson(Date myDate){
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        return sdf.format(myDate);
    }
}
