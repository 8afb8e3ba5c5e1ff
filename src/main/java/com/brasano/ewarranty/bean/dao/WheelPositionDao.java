/*
 * Maps tire wheel positions between display values and codes using two lookup tables,
 * WheelPosition and PlWheelPosition, and each reader picks one through its isPL flag. Only
 * WheelPosition is filled by save and cleared by deleteWheelPositions; nothing here writes
 * PlWheelPosition. The lookups return an empty string when no row matches.
 */
package com.brasano.ewarranty.bean.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.brasano.ewarranty.bean.model.RefrenceDataItem;

import java.util.ArrayList;
import java.util.List;

public class WheelPositionDao extends EWarrantyDAO {
    public WheelPositionDao(Context context, boolean SaveFlag)
    {
        super(context, SaveFlag);
    }

    /**
     * Inserts each item's value and code inside one transaction. The result is the row id of the
     * last insert, or 0 for an empty list. A null list throws inside the try, so the error is
     * logged, the transaction rolls back and 0 is returned.
     */
    public long save(final List<RefrenceDataItem> wheelPositions) {
        long result = 0;
        try {
            database.beginTransaction();
            for (RefrenceDataItem wheelPosition : wheelPositions) {
                ContentValues values = new ContentValues();
                if (wheelPositions.size() != 0) {
                    values.put("wheelPositionValue", wheelPosition.getValue());
                    values.put("wheelPositionCode", wheelPosition.getCode());
                }
                result = database.insert("WheelPosition", null, values);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("save wheelPositiondata", "save wheelposition data exception", e);
            e.printStackTrace();
        } finally{
            database.endTransaction();
        }

        return result;
    }

    /**
     * Finds the code stored for a display value in the table chosen by isPL. If several rows share
     * that value, the loop overwrites result each time, so the last row returned wins. With no
     * match, the initial empty string is returned.
     */
    public String findWheelPositionCode(String wheelPositionValue, boolean isPL) {
        String result = "";
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        if (isPL) {
            queryBuilder.setTables("PlWheelPosition");
            Cursor cursor = queryBuilder.query(database, new String[] {"wheelPositionCode"}, "wheelPositionValue=?", new String[] {wheelPositionValue}, null, null, null);
            while(cursor.moveToNext())
            {
                result = cursor.getString(0);
            }
            cursor.close();
        }
        else {
            queryBuilder.setTables("WheelPosition");
            Cursor cursor = queryBuilder.query(database, new String[] {"wheelPositionCode"}, "wheelPositionValue=?", new String[] {wheelPositionValue}, null, null, null);
            while(cursor.moveToNext())
            {
                result = cursor.getString(0);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Works in the reverse direction of findWheelPositionCode, from code to display value, with
     * the same last-row-wins and empty-string rules.
     */
    public String findWheelPositionValue(String wheelPositionCode, boolean isPL) {
        String result = "";
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        if (isPL) {
            queryBuilder.setTables("PlWheelPosition");
            Cursor cursor = queryBuilder.query(database, new String[] {"wheelPositionValue"}, "wheelPositionCode=?",
                    new String[] {wheelPositionCode}, null, null, null);
            while(cursor.moveToNext())
            {
                result = cursor.getString(0);
            }
            cursor.close();
        }
        else {
            queryBuilder.setTables("WheelPosition");
            Cursor cursor = queryBuilder.query(database, new String[] { "wheelPositionValue"}, "wheelPositionCode=?",
                    new String[] {wheelPositionCode}, null, null, null);
            while (cursor.moveToNext()) {
                result = cursor.getString(0);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Lists every code/value pair of the chosen table. The code is read from column 0 and the
     * value from column 1, matching the order of the projection.
     */
    public List<RefrenceDataItem> getWheelPositionItems(boolean isPL)
    {
        List<RefrenceDataItem> result = new ArrayList<RefrenceDataItem>();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        if (isPL) {
            queryBuilder.setTables("PlWheelPosition");
            Log.w("queryList", "PlWheelPosition");
            Cursor cursor = queryBuilder.query(database, new String[] { "wheelPositionCode", "wheelPositionValue"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                RefrenceDataItem item = new RefrenceDataItem();
                item.setCode(cursor.getString(0));
                item.setValue(cursor.getString(1));
                result.add(item);
            }
        }
        else {
            queryBuilder.setTables("WheelPosition");
            Log.w("queryList", "WheelPosition");
            Cursor cursor = queryBuilder.query(database, new String[] { "wheelPositionCode", "wheelPositionValue"}, null, null,
                    null, null, null);
            while (cursor.moveToNext()) {
                RefrenceDataItem item = new RefrenceDataItem();
                item.setCode(cursor.getString(0));
                item.setValue(cursor.getString(1));
                result.add(item);
            }
        }
        return result;
    }

    /**
     * A null where-clause deletes every WheelPosition row. PlWheelPosition is left unchanged.
     */
    public void deleteWheelPositions() {
        database.delete("WheelPosition", null, null);
    }
}
