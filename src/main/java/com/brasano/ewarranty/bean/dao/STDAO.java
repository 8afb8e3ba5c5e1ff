/*
 * Keeps a list of dealer records in the SQLite table EWarrantyStListData and reads them back. save
 * replaces the whole table with the given list. getStDealerData rebuilds every row into an
 * STDealer and parses the two list columns as JSON with Gson. getAssociateDealers and
 * findStDealerBasedonStNumber look rows up by stNumber. Each read also stores its result in an
 * instance field, and the next call of the same method overwrites it, so a result that must
 * outlive the next call should be kept by the caller.
 */
package com.brasano.ewarranty.bean.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brasano.ewarranty.bean.response.AssociateDealer;
import com.brasano.ewarranty.bean.response.ExpOrderDistStList;
import com.brasano.ewarranty.bean.response.STDealer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class STDAO extends EWarrantyDAO {
    /**
     * Holds the list built by the latest getStDealerData call; each call assigns a new list here
     * before any rows are read.
     */
    List<STDealer> stDealerList;
    /**
     * Written by findStDealerBasedonStNumber, which resets it to null before it reads any row.
     */
    STDealer selectedSTDealer;
    /**
     * Written by getAssociateDealers, except when its stNumber is null: that path returns a new
     * list and leaves this field as it was.
     */
    List<AssociateDealer> associateDealers;
    Context stDealerContext;

    /**
     * The database field that every method here uses is inherited from EWarrantyDAO, which
     * receives the context and the writability flag; save needs a writable instance.
     */
    public STDAO(Context context,
                 boolean isWritable

    ) {
        super(context, isWritable);
        stDealerContext = context;
    }

    /**
     * Replaces the whole table with stList. The delete runs inside the transaction, so it is
     * rolled back if an insert then throws, and a failed save leaves the table as it was. Returns 1
     * on success; on an exception it returns the row id of the last insert, or 0 when none ran.
     */
    public long save(List<STDealer> stList) {
        long id = 0l;
        try {
            database.beginTransaction();
            database.execSQL("delete from EWarrantyStListData");
            // An empty list still runs the delete, so the table ends up empty and the method
            // returns 1.
            for (STDealer stDealer : stList) {
                ContentValues values = new ContentValues();
                values.put("_id", stDealer.getId());
                values.put("stNumber", stDealer.getStNumber());
                values.put("btNumber", stDealer.getBtNumber());
                values.put("stName", stDealer.getStName());
                values.put("stAddress", stDealer.getStAddress());
                values.put("stCity", stDealer.getStCity());
                values.put("stState", stDealer.getStState());
                values.put("stZip", stDealer.getStZip());
                values.put("storeNumber", stDealer.getStoreNumber());

                values.put("mandatoryPO", stDealer.getMandatoryPO());
                values.put("expOrderDistStList", stDealer.getExpOrderDistSTList());
                values.put("associateList", stDealer.getAsscSTList());
                values.put("associateList", stDealer.getAsscSTList());
                values.put("userType", stDealer.getUserType());
                values.put("phoneNumber", stDealer.getPhoneNumer());
                // SQLiteDatabase.insert reports a failed row by returning -1 instead of throwing,
                // so that row is skipped, the loop goes on and the transaction still commits.
                id = database.insert("EWarrantyStListData", null, values);
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            Log.e("Save user response", "Error Saving user response data", e);
            return id;
        } finally {
            database.endTransaction();
        }
        return 1;
    }

    /**
     * Reads every row in the order the query returns them, with no filter or sort; an empty table
     * gives an empty list. The list is also stored in stDealerList.
     */
    public List<STDealer> getStDealerData() {
        Gson gson = new Gson();


        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("EWarrantyStListData");
        stDealerList = new ArrayList<>();
        // Cursor indexes below follow the order of this projection, from _id at 0 to phoneNumber
        // at 13, so adding or moving a column means shifting every later index.
        Cursor cursor = qb.query(database,
                new String[]{
                        "EWarrantyStListData._id",
                        "EWarrantyStListData.stNumber",
                        "EWarrantyStListData.btNumber",
                        "EWarrantyStListData.stName",
                        "EWarrantyStListData.stAddress",
                        "EWarrantyStListData.stCity",
                        "EWarrantyStListData.stState",
                        "EWarrantyStListData.stZip",
                        "EWarrantyStListData.storeNumber",
                        "EWarrantyStListData.mandatoryPO",
                        "EWarrantyStListData.expOrderDistStList",
                        "EWarrantyStListData.associateList",
                        "EWarrantyStListData.userType",
                        "EWarrantyStListData.phoneNumber",

                }, null,
                null, null, null, null);

        while (cursor.moveToNext()) {
            STDealer stDealer = new STDealer();
            stDealer.setId(cursor.getString(0));
            stDealer.setStNumber(cursor.getString(1));
            stDealer.setBtNumber(cursor.getString(2));
            stDealer.setStName(cursor.getString(3));
            stDealer.setStAddress(cursor.getString(4));
            stDealer.setStCity(cursor.getString(5));
            stDealer.setStState(cursor.getString(6));
            stDealer.setStZip(cursor.getString(7));
            stDealer.setStoreNumber(cursor.getString(8));
            stDealer.setMandatoryPO(cursor.getString(9));

            ExpOrderDistStList[] expOrder = null;
            Type expType = new TypeToken<ExpOrderDistStList[]>() {
            }.getType();
            // Gson returns null for a null column, which leaves the field null; text that is not
            // valid JSON for this array type makes fromJson throw, and the exception leaves this
            // method.
            expOrder = gson.fromJson(cursor.getString(10), expType);
            stDealer.setExpOrderDistSTList(expOrder);

            AssociateDealer[] associateDealers = null;
            Type asscType = new TypeToken<AssociateDealer[]>() {
            }.getType();

            // Column 11 is parsed the same way into an AssociateDealer array; null text gives a
            // null array.
            associateDealers = gson.fromJson(cursor.getString(11), asscType);
            stDealer.setAsscSTList(associateDealers);
            stDealer.setUserType(cursor.getString(12));
            stDealer.setPhoneNumer(cursor.getString(13));
            stDealerList.add(stDealer);
        }
        cursor.close();
        return stDealerList;
    }

    /**
     * Returns the associates of the row whose stNumber matches. A null stNumber, no matching row or
     * a row without an associate list gets a new empty list.
     */
    public List<AssociateDealer> getAssociateDealers(String stNumber) {
        Gson gson = new Gson();
        if (stNumber == null) {
            return new ArrayList<AssociateDealer>();
        }
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("EWarrantyStListData");

        // Only column 1 is parsed below; the match on stNumber is exact and case-sensitive under
        // SQLite's default text comparison.
        Cursor cursor = qb.query(database,
                new String[]{
                        "EWarrantyStListData._id",
                        "EWarrantyStListData.associateList",
                }, "stNumber=?",
                new String[]{stNumber},
                null, null, null);
        // Stays empty when no row matches, since the loop body never runs.
        associateDealers = new ArrayList<AssociateDealer>();
        while (cursor.moveToNext()) {
            AssociateDealer associateDealer = new AssociateDealer();
            associateDealer.setId(cursor.getString(0));
            Type asscType = new TypeToken<AssociateDealer[]>() {
            }.getType();
            AssociateDealer[] dealers = gson.fromJson(cursor.getString(1), asscType);
            // Each matching row replaces the list, so with duplicate stNumber rows the last one
            // wins. A null associateList column makes dealers null, which gives an empty list.
            associateDealers = dealers == null ? new ArrayList<AssociateDealer>() : new ArrayList<AssociateDealer>(Arrays.asList(dealers));
        }
        cursor.close();
        return associateDealers;
    }

    /**
     * Returns the last row matching stNumber, with only address, contact and userType fields
     * filled. With no match it returns null.
     */
    public STDealer findStDealerBasedonStNumber(String stNumber) {
        Gson gson = new Gson();


        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("EWarrantyStListData");

        // Cursor indexes follow this projection; index 1, stNumber, is selected but not read
        // below.
        Cursor cursor = qb.query(database,
                new String[]{
                        "EWarrantyStListData._id",
                        "EWarrantyStListData.stNumber",
                        "EWarrantyStListData.stAddress",
                        "EWarrantyStListData.stCity",
                        "EWarrantyStListData.stState",
                        "EWarrantyStListData.stZip",
                        "EWarrantyStListData.userType",
                        "EWarrantyStListData.phoneNumber",

                }, "stNumber=?",
                new String[]{stNumber},
                null, null, null);

        selectedSTDealer = null;
        // Each matching row builds a new object, so with several rows for one stNumber only the
        // last one is kept.
        while (cursor.moveToNext()) {
            selectedSTDealer = new STDealer();
            // Uses the argument rather than column 1; the where clause has already made them
            // equal.
            selectedSTDealer.setStNumber(stNumber);
            selectedSTDealer.setStAddress(cursor.getString(2));
            selectedSTDealer.setStCity(cursor.getString(3));
            selectedSTDealer.setStState(cursor.getString(4));
            selectedSTDealer.setStZip(cursor.getString(5));
            selectedSTDealer.setUserType(cursor.getString(6));
            selectedSTDealer.setPhoneNumer(cursor.getString(7));
        }
        cursor.close();
        return selectedSTDealer;
    }
}
