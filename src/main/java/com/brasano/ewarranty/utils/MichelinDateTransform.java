package com.brasano.ewarranty.utils;

import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MichelinDateTransform {

    public static Date transformFromJSON(String dateAsString) {
        Date expirationDate;
        DateFormat formatter;
        formatter = new SimpleDateFormat("MM/dd/yyyy");
        try {
            expirationDate = formatter.parse(dateAsString);
        } catch (Exception e) {
            Log.e("parse date error", dateAsString);
            expirationDate = null;
        }
        return expirationDate;
    }

    public static String transferToJson(Date myDate){
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        String stringFromDate = sdf.format(myDate);
        return stringFromDate;
    }
}
