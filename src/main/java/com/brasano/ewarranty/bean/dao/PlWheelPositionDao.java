/*
 * Stores wheel position code and value pairs in the PlWheelPosition table. save only appends rows,
 * inside a single transaction. To replace the data instead of adding duplicates, callers run
 * deleteWheelPositions first. The two find methods look up a code by its value or a value by its
 * code, and getWheelPositionItems returns every pair.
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

public class PlWheelPositionDao extends EWarrantyDAO {
    public PlWheelPositionDao(Context mContext, boolean write) {
        super(mContext, write);
    }

    /**
     * Returns the row id of the last insert, or 0 for an empty list. If an exception occurs, it is
     * logged and the transaction ends without a success mark, so every insert rolls back while
     * rowId still holds the last id it got.
     */
    public long save(List<RefrenceDataItem> res) {
        long rowId = 0;
        try {
            database.beginTransaction();
            for (RefrenceDataItem item : res) {
                ContentValues values = new ContentValues();
                if (res.size() != 0) {
                    values.put("wheelPositionValue", item.getValue());
                    values.put("wheelPositionCode", item.getCode());
                }
                rowId = database.insert("PlWheelPosition", null, values);

            }
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e("save wheelPositiondata", "save wheelposition data exception", ex);
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return rowId;
    }



    public String findWheelPositionCode(String wheelPositionValueSearchText) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("PlWheelPosition");

        Cursor c = qb.query(database, new String[] { "wheelPositionCode" }, "wheelPositionValue=?", new String[] {  wheelPositionValueSearchText }, null, null, null);

        String wheelPositionCode = "";
        // If several rows match, the loop ends on the last one and returns its code. For example,
        // the value "LF" stored with the codes "1" and "2" gives "2". It returns "" when nothing
        // matches.
        while (c.moveToNext()) {
            wheelPositionCode = c.getString(0);
        }

        return wheelPositionCode;
    }


    public String findWheelPositionValue(String wheelPositionCodeSearchText) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("PlWheelPosition");

        Cursor c = qb.query(database, new String[] { "wheelPositionValue" }, "wheelPositionCode=?", new String[] {  wheelPositionCodeSearchText }, null, null, null);

        String wheelPositionValue = "";
        // As with the code lookup, the last matching row wins, and "" is returned for no match.
        while (c.moveToNext()) {
            wheelPositionValue = c.getString(0);
        }

        return wheelPositionValue;
    }

    public List<RefrenceDataItem> getWheelPositionItems() {
        List<RefrenceDataItem> spinnerList = new ArrayList<>();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("PlWheelPosition");

        Log.w("queryList", "PlWheelPosition");
        // There is no sort order, so items come back in the order SQLite returns the rows.
        Cursor c = qb.query(database, new String[]{"wheelPositionCode", "wheelPositionValue"}, null, null, null, null, null);
        while (c.moveToNext()) {

            RefrenceDataItem refrenceDataItem = new RefrenceDataItem();
            refrenceDataItem.setCode(c.getString(0)); //optionCode
            refrenceDataItem.setValue(c.getString(1)); //optionValue
            spinnerList.add(refrenceDataItem);
        }
        return spinnerList;
    }

    public void deleteWheelPositions() {
        // Deletes every row, so a following save starts from an empty table.
        database.delete("PlWheelPosition", null, null);
    }
}
