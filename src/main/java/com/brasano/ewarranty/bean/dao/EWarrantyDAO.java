/*
 * Serves as the base for the DAOs. The constructor gets the helper from
 * EWarrantyDBHelper.getHelper and opens a writable or readable database into the protected
 * database field, which subclasses query directly. close and destroydb set that field to null, so
 * a subclass call after them fails until openWritable or openReadable runs again.
 */
package com.brasano.ewarranty.bean.dao;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.brasano.ewarranty.db.EWarrantyDBHelper;

/**
 * @Objective Database Interaction and Column Commands.
 */
public class EWarrantyDAO {

    private EWarrantyDBHelper dbHelper;
    private Context mContext;

    protected SQLiteDatabase database;

    public EWarrantyDAO(Context mContext, boolean writable) {
        this.mContext = mContext;
        dbHelper = EWarrantyDBHelper.getHelper(this.mContext);

        if(writable){
        	openWritable();
        } else {
        	openReadable();
        }

    }

    public void destroydb(Context mContext) {
        this.mContext = mContext;
        dbHelper = EWarrantyDBHelper.getHelper(this.mContext);

        // Calls the helper's onCreate with the database that is currently open, then drops the
        // reference, so the DAO must be reopened before any further use.
        dbHelper.onCreate(database);
        database = null;
    }

    /**
     * @throws SQLException
     */
    public void openWritable() throws SQLException {

    	// Gets the helper again if the field is null before opening.
    	if(dbHelper == null ){
			dbHelper = EWarrantyDBHelper.getHelper(mContext);
		}

        database = dbHelper.getWritableDatabase();
    }

    /**
     * @throws SQLException
     */
    public void openReadable() throws SQLException {

    	if(dbHelper == null ){
			dbHelper = EWarrantyDBHelper.getHelper(mContext);
		}
        database = dbHelper.getReadableDatabase();
    }

    public void close() {
        dbHelper.close();
        database = null;
    }

}
