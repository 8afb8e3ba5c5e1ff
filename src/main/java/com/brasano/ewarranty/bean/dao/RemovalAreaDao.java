/*
 * Stores removal area code and value pairs in the RemovalArea table. save adds the given items to
 * the existing rows inside one transaction. deleteRemovalArea clears the table, which callers do
 * before save when they want a replacement rather than duplicates. Lookups go from value to code
 * or from code to value, and getRemovalAreaItems lists all pairs as RefrenceDataItem objects.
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

public class RemovalAreaDao  extends EWarrantyDAO {

    public RemovalAreaDao(Context context, boolean write) {
        super(context, write);
    }

    /**
     * Returns the last insert's row id, or 0 if the list is empty. After an exception the
     * transaction is not marked successful, so all inserts roll back, but the id from the last
     * insert before the failure is still returned.
     */
    public long save(List<RefrenceDataItem> res) {
        long rowId = 0;
        try {
            database.beginTransaction();

            for (RefrenceDataItem item : res) {
                ContentValues values = new ContentValues();
                if (res.size() != 0) {
                    values.put("removalAreaValue", item.getValue());
                    values.put("removalAreaCode", item.getCode());

                }
                rowId = database.insert("RemovalArea", null, values);

            }

            database.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e("save removalArea data", "save removalAreaList data exception", ex);
            ex.printStackTrace();
        } finally {
            database.endTransaction();
        }

        return rowId;
    }

    public String findRemovalAreaCode(String removalAreaValueSearchText) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("RemovalArea");

        Cursor c = qb.query(database, new String[] { "removalAreaCode" }, "removalAreaValue=?",
                new String[] {  removalAreaValueSearchText }, null, null, null);

        String removalAreaCode = "";
        // Each matching row overwrites the result, so with duplicate values the code from the last
        // row read is returned. No match gives "".
        while (c.moveToNext()) {
            removalAreaCode = c.getString(0);
        }

        return removalAreaCode;

    }

    public String findRemovalAreaValue(String removalAreaCode) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("RemovalArea");

        Cursor c = qb.query(database, new String[] { "removalAreaValue" }, "removalAreaCode=?",
                new String[] {  removalAreaCode }, null, null, null);

        String removalAreaValue = "";
        // With duplicate codes this returns the value from the last row read, and "" when there is
        // no match.
        while (c.moveToNext()) {
            removalAreaValue = c.getString(0);
        }

        return removalAreaValue;

    }

    public List<RefrenceDataItem> getRemovalAreaItems() {
        List<RefrenceDataItem> spinnerList = new ArrayList<>();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("RemovalArea");

        Log.w("queryList", "RemovalArea");
        // Without an ORDER BY the list follows SQLite's row order, and each item takes the code
        // from column 0 and the value from column 1.
        Cursor c = qb.query(database, new String[]{"removalAreaCode", "removalAreaValue"}, null, null, null, null, null);
        while (c.moveToNext()) {

            RefrenceDataItem refrenceDataItem = new RefrenceDataItem();
            refrenceDataItem.setCode(c.getString(0)); //optionCode
            refrenceDataItem.setValue(c.getString(1)); //optionValue
            spinnerList.add(refrenceDataItem);
        }
        return spinnerList;
    }

    public void deleteRemovalArea() {
        // Removes all rows in the table.
        database.delete("RemovalArea", null, null);
    }
}
