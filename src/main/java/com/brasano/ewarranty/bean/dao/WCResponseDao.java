/*
 * Keeps warranty claim responses in the local SQLite table "WCResponseTable", using the database
 * handle inherited from EWarrantyDAO. A row can be found by either of two keys: the offline uuid
 * column or the "uuid" column, which holds the response's online uuid. save writes one full row
 * inside a transaction. The read methods rebuild WCResponse objects by column position within a
 * fixed projection, so each projection's order and its getString indexes must stay matched. The
 * three update methods each overwrite only their own subset of columns and choose the key column
 * from the item's uuids.
 */
package com.brasano.ewarranty.bean.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.brasano.ewarranty.bean.response.WCResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for warranty claim responses; the constructor passes its context and flag straight
 * to the superclass, and the database field that every method below uses is not declared here, so
 * it comes from EWarrantyDAO.
 */
public class WCResponseDao extends EWarrantyDAO {

	public WCResponseDao(Context context, boolean writable) {
		super(context, writable);
	}

	/**
	 * This method will save the new warranty claim response item to the database
	 * @param item
	 *            - warranty claim response to be created.
	 *
	 * @return the row ID of the newly inserted row, -1 if the insert failed, or 0 if nothing was inserted
	 */
	public long save(WCResponse item) {
		// Stays 0 when item is null, because insert is never called, and also when an exception is
		// thrown before insert returns.
		long rowId = 0;


		try {

			// Pairs with endTransaction in the finally block; the insert is committed only if
			// setTransactionSuccessful runs first.
			database.beginTransaction();

			if (item != null){
				ContentValues values = new ContentValues();

				// Each key must match the column names the query methods read back; the online
				// uuid is stored under "uuid" below, and the detail list, installed tires and
				// split fitment are stored through their string getters.
				values.put("offlineUuid", item.getOfflineUuid());
				values.put("assocDlrNumber", item.getAssocDlrNumber());		
				values.put("authNumber", item.getAuthNumber());		
				values.put("claimCreatedByAssociate", item.getClaimCreatedByAssociate());		
				values.put("claimDate", item.getClaimDate());		
				values.put("claimNumber", item.getClaimNumber());		
				values.put("claimStatus", item.getClaimStatus());		
				values.put("cnsmrSignInd", item.getCnsmrSignInd());		
				values.put("creditMemoWebLink", item.getCreditMemoWebLink());		
				values.put("custRefNumber", item.getCustRefNumber());		
				values.put("dlrBT", item.getDlrBT());		
				values.put("dlrSignInd", item.getDlrSignInd());		
				values.put("dlrST", item.getDlrST());		
				values.put("dlrSTCity", item.getDlrSTCity());		
				values.put("dlrSTName", item.getDlrSTName());		
				values.put("dlrSTState", item.getDlrSTState());		
				values.put("dlrSTStreet1", item.getDlrSTStreet1());		
				values.put("dlrSTStreet2", item.getDlrSTStreet2());		
				values.put("dlrSTZipCode", item.getDlrSTZipCode());		
				values.put("dtlList", item.getDtlListStr());		
				values.put("installedMspn", item.getInstalledMspn());		
				values.put("installedMspnDesc", item.getInstalledMspnDesc());		
				values.put("installedTires", item.getInstalledTiresResponseString());		
				values.put("isClaimAllowedtoEdit", item.getIsClaimAllowedtoEdit());		
				values.put("originallyObtained", item.getOriginallyObtained());		
				values.put("ownerAddress", item.getOwnerAddress());		
				values.put("ownerCity", item.getOwnerCity());		
				values.put("ownerEmail", item.getOwnerEmail());		
				values.put("ownerFirstName", item.getOwnerFirstName());		
				values.put("ownerHomePhone", item.getOwnerHomePhone());		
				values.put("ownerLastName", item.getOwnerLastName());		
				values.put("ownerStateCode", item.getOwnerStateCode());		
				values.put("ownerWorkPhone", item.getOwnerWorkPhone());		
				values.put("ownerZipCode", item.getOwnerZipCode());		
				values.put("ownerAddress", item.getOwnerAddress());		
				values.put("printBarCodeWebLink", item.getPrintBarCodeWebLink());		
				values.put("printClaimFormWebLink", item.getPrintClaimFormWebLink());		
				values.put("printPackListWebLink", item.getPrintPackListWebLink());		
				values.put("purchaseDate", item.getPurchaseDate());		
				values.put("retailPrice", item.getRetailPrice());		
				values.put("retInvNumber", item.getRetInvNumber());		
				values.put("vehicleMake", item.getVehicleMake());		
				values.put("vehicleModel", item.getVehicleModel());		
				values.put("uuid", item.getOnlineUuid());		
				values.put("vehicleYear", item.getVehicleYear());		
				values.put("splitFitment", item.getSplitFitString());		
				values.put("consumerAgreeTerms", item.getConsumerAgreeTerms());		
				values.put("dealerAgreeTerms", item.getDealerAgreeeTerms());		

				// The six dot values are written here and read back only by the two single-row
				// lookups; getWCResponseItems does not select them.
				values.put("dot1", item.getDot1());
				values.put("dot2", item.getDot2());
				values.put("dot3", item.getDot3());
				values.put("dot4", item.getDot4());
				values.put("dot5", item.getDot5());
				values.put("dot6", item.getDot6());

				values.put("vinNumber", item.getVinNumber());
				values.put("workOrderNumber", item.getWorkOrdNumber());
				values.put("equipmentType", item.getEquipmentType());
				values.put("equipmentNumber", item.getEquipmentNumber());
				


				// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, since
				// it catches SQL errors itself instead of throwing.
				rowId = database.insert("WCResponseTable", null, values);
			}
			// Reached even when item was null or insert returned -1, so the transaction is
			// committed either way; only a thrown exception skips this call.
			database.setTransactionSuccessful();

		}catch (Exception e) {
			// An exception skips setTransactionSuccessful, so endTransaction rolls back, and the
			// caller still receives rowId as it stood.
			Log.e("save wcresponse data", "save wcresponse data exception", e);
			e.printStackTrace();

		}
		finally{
			// In finally so the transaction is closed on every path, including after a caught
			// exception.
			database.endTransaction();	
		}

		return rowId;
	}


	/**
	 * This method will return list of warranty claim responses
	 * 
	 * @return list of warranty claim responses
	 */
	public List<WCResponse> getWCResponseItems() {
		// Returned empty when the table has no rows.
		List<WCResponse> list = new ArrayList<WCResponse>();


		// perform the search
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables("WCResponseTable");

		// The order of this projection fixes the indexes used in the loop below (51 columns,
		// indexes 0 to 50); adding or moving a column means shifting every getString index after
		// it. No selection is given, so all rows come back in SQLite's own order.
		Cursor cursor = builder.query(database, new String[] { 
				"assocDlrNumber",
				"authNumber",  
				"claimCreatedByAssociate",
				"claimDate",
				"claimNumber",
				"claimStatus",
				"cnsmrSignInd",
				"creditMemoWebLink",
				"custRefNumber",
				"dlrBT",
				"dlrSignInd",
				"dlrST",
				"dlrSTCity",
				"dlrSTName",
				"dlrSTState",
				"dlrSTStreet1",
				"dlrSTStreet2",
				"dlrSTZipCode",
				"dtlList",
				"installedMspn",
				"installedMspnDesc",
				"installedTires",
				"isClaimAllowedtoEdit",
				"offlineUuid",
				"uuid",
				"originallyObtained",
				"ownerAddress",
				"ownerCity",
				"ownerEmail",
				"ownerFirstName",
				"ownerHomePhone",
				"ownerLastName",
				"ownerStateCode",
				"ownerWorkPhone",
				"ownerZipCode",
				"printClaimFormWebLink",
				"printBarCodeWebLink",
				"printPackListWebLink",
				"purchaseDate",
				"retailPrice",
				"retInvNumber",
				"splitFitment",
				"vehicleMake",
				"vehicleModel",
				"vehicleYear",
				"vinNumber",
				"workOrderNumber",
				"consumerAgreeTerms",
				"dealerAgreeTerms",
				"equipmentType",
				"equipmentNumber"

		}, null, null, null, null, null);

		while (cursor.moveToNext()){
			WCResponse item = new WCResponse();

			item.setAssocDlrNumber(cursor.getString(0));
			item.setAuthNumber(cursor.getString(1));
			item.setClaimCreatedByAssociate(cursor.getString(2));
			item.setClaimDate(cursor.getString(3));
			item.setClaimNumber(cursor.getString(4));
			item.setClaimStatus(cursor.getString(5));
			item.setCnsmrSignInd(cursor.getString(6));
			item.setCreditMemoWebLink(cursor.getString(7));
			item.setCustRefNumber(cursor.getString(8));
			item.setDlrBT(cursor.getString(9));
			item.setDlrSignInd(cursor.getString(10));
			item.setDlrST(cursor.getString(11));
			item.setDlrSTCity(cursor.getString(12));
			item.setDlrSTName(cursor.getString(13));
			item.setDlrSTState(cursor.getString(14));
			item.setDlrSTStreet1(cursor.getString(15));
			item.setDlrSTStreet2(cursor.getString(16));
			item.setDlrSTZipCode(cursor.getString(17));
			item.setDtlList(cursor.getString(18));
			item.setInstalledMspn(cursor.getString(19));
			item.setInstalledMspnDesc(cursor.getString(20));
			item.setInstalledTires(cursor.getString(21));
			item.setIsClaimAllowedtoEdit(cursor.getString(22));
			// The read order puts offlineUuid at 23 and uuid at 24, which differs from the insert
			// order in save, so indexes must follow this projection, not save.
			item.setOfflineUuid(cursor.getString(23));
			item.setOnlineUuid(cursor.getString(24));
			item.setOriginallyObtained(cursor.getString(25));
			item.setOwnerAddress(cursor.getString(26));
			item.setOwnerCity(cursor.getString(27));
			item.setOwnerEmail(cursor.getString(28));
			item.setOwnerFirstName(cursor.getString(29));
			item.setOwnerHomePhone(cursor.getString(30));
			item.setOwnerLastName(cursor.getString(31));
			item.setOwnerStateCode(cursor.getString(32));
			item.setOwnerWorkPhone(cursor.getString(33));
			item.setOwnerZipCode(cursor.getString(34));
			item.setPrintClaimFormWebLink(cursor.getString(35));
			item.setPrintBarCodeWebLink(cursor.getString(36));
			item.setPrintPackListWebLink(cursor.getString(37));
			item.setPurchaseDate(cursor.getString(38));
			item.setRetailPrice(cursor.getString(39));
			item.setRetInvNumber(cursor.getString(40));
			// The stored split fitment text becomes a boolean: "Y" or "y" gives true, and any
			// other text, for example "N", gives false.
			item.setSplitFit(cursor.getString(41).toLowerCase().equals("y"));
			item.setVehicleMake(cursor.getString(42));
			item.setVehicleModel(cursor.getString(43));
			item.setVehicleYear(cursor.getString(44));
			item.setVinNumber(cursor.getString(45));
			item.setWorkOrdNumber(cursor.getString(46));
			item.setConsumerAgreeTerms(cursor.getString(47));
			item.setDealerAgreeeTerms(cursor.getString(48));

			// Equipment fields sit at 49 and 50 here but at 55 and 56 in the single-row readers,
			// because those also select the six dot columns before them.
			item.setEquipmentType(cursor.getString(49));
			item.setEquipmentNumber(cursor.getString(50));
			list.add(item);

		}

		// Closed once the loop has consumed every row.
		cursor.close();
		return list;

	}

	/**
	 * This method will return the warranty claim response based on offline uuid
	 * @param offLineUID offline uuid of the warranty claim response to be searched.
	 * @return the last matching warranty claim response, or null if none matches
	 */
	public WCResponse getWCResponse(String offLineUID) {
		// Stays null when no row has this offline uuid.
		WCResponse item = null;


		// perform the search
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables("WCResponseTable");

		// Selects 57 columns, indexes 0 to 56. The offline uuid is bound as an argument to the
		// placeholder, so its text is never spliced into the SQL.
		Cursor cursor = builder.query(database, new String[] { 
				"assocDlrNumber",
				"authNumber",  
				"claimCreatedByAssociate",
				"claimDate",
				"claimNumber",
				"claimStatus",
				"cnsmrSignInd",
				"creditMemoWebLink",
				"custRefNumber",
				"dlrBT",
				"dlrSignInd",
				"dlrST",
				"dlrSTCity",
				"dlrSTName",
				"dlrSTState",
				"dlrSTStreet1",
				"dlrSTStreet2",
				"dlrSTZipCode",
				"dtlList",
				"installedMspn",
				"installedMspnDesc",
				"installedTires",
				"isClaimAllowedtoEdit",
				"offlineUuid",
				"uuid",
				"originallyObtained",
				"ownerAddress",
				"ownerCity",
				"ownerEmail",
				"ownerFirstName",
				"ownerHomePhone",
				"ownerLastName",
				"ownerStateCode",
				"ownerWorkPhone",
				"ownerZipCode",
				"printClaimFormWebLink",
				"printBarCodeWebLink",
				"printPackListWebLink",
				"purchaseDate",
				"retailPrice",
				"retInvNumber",
				"splitFitment",
				"vehicleMake",
				"vehicleModel",
				"vehicleYear",
				"vinNumber",
				"workOrderNumber",
				"consumerAgreeTerms",
				"dealerAgreeTerms",
				"dot1",
				"dot2",
				"dot3",
				"dot4",
				"dot5",
				"dot6",
				"equipmentType",
				"equipmentNumber"


		}, "offlineUuid=?", new String[] {offLineUID}, null, null, null);


		// Each matching row replaces item, so when several rows share the offline uuid the last
		// one read is returned; with two matches, the second row's data wins.
		while (cursor.moveToNext()){			
			// Per-row try: an exception while filling item is printed and the loop goes on, and
			// item keeps whatever fields were set before the failure.
			try{
				item = new WCResponse();

				item.setAssocDlrNumber(cursor.getString(0));
				item.setAuthNumber(cursor.getString(1));
				item.setClaimCreatedByAssociate(cursor.getString(2));
				item.setClaimDate(cursor.getString(3));
				item.setClaimNumber(cursor.getString(4));
				item.setClaimStatus(cursor.getString(5));
				item.setCnsmrSignInd(cursor.getString(6));
				item.setCreditMemoWebLink(cursor.getString(7));
				item.setCustRefNumber(cursor.getString(8));
				item.setDlrBT(cursor.getString(9));
				item.setDlrSignInd(cursor.getString(10));
				item.setDlrST(cursor.getString(11));
				item.setDlrSTCity(cursor.getString(12));
				item.setDlrSTName(cursor.getString(13));
				item.setDlrSTState(cursor.getString(14));
				item.setDlrSTStreet1(cursor.getString(15));
				item.setDlrSTStreet2(cursor.getString(16));
				item.setDlrSTZipCode(cursor.getString(17));
				item.setDtlList(cursor.getString(18));
				item.setInstalledMspn(cursor.getString(19));
				item.setInstalledMspnDesc(cursor.getString(20));
				item.setInstalledTires(cursor.getString(21));
				item.setIsClaimAllowedtoEdit(cursor.getString(22));
				item.setOfflineUuid(cursor.getString(23));
				item.setOnlineUuid(cursor.getString(24));
				item.setOriginallyObtained(cursor.getString(25));
				item.setOwnerAddress(cursor.getString(26));
				item.setOwnerCity(cursor.getString(27));
				item.setOwnerEmail(cursor.getString(28));
				item.setOwnerFirstName(cursor.getString(29));
				item.setOwnerHomePhone(cursor.getString(30));
				item.setOwnerLastName(cursor.getString(31));
				item.setOwnerStateCode(cursor.getString(32));
				item.setOwnerWorkPhone(cursor.getString(33));
				item.setOwnerZipCode(cursor.getString(34));
				item.setPrintClaimFormWebLink(cursor.getString(35));
				item.setPrintBarCodeWebLink(cursor.getString(36));
				item.setPrintPackListWebLink(cursor.getString(37));

				item.setPurchaseDate(cursor.getString(38));
				item.setRetailPrice(cursor.getString(39));
				item.setRetInvNumber(cursor.getString(40));
				item.setSplitFit(cursor.getString(41).toLowerCase().equals("y"));
				item.setVehicleMake(cursor.getString(42));
				item.setVehicleModel(cursor.getString(43));
				item.setVehicleYear(cursor.getString(44));
				item.setVinNumber(cursor.getString(45));
				item.setWorkOrdNumber(cursor.getString(46));
				item.setConsumerAgreeTerms(cursor.getString(47));
				item.setDealerAgreeeTerms(cursor.getString(48));
				// The six dot values occupy indexes 49 to 54, pushing the equipment fields to 55
				// and 56.
				item.setDot1(cursor.getString(49));
				item.setDot2(cursor.getString(50));
				item.setDot3(cursor.getString(51));
				item.setDot4(cursor.getString(52));
				item.setDot5(cursor.getString(53));
				item.setDot6(cursor.getString(54));				

				item.setEquipmentType(cursor.getString(55));
				item.setEquipmentNumber(cursor.getString(56));
			}catch (Exception e){
				e.printStackTrace();
			}
		}


		cursor.close();
		return item;

	}


	/**
	 * This method will return the first stored online uuid
	 * @return the online uuid of the first warranty claim response that has one, or null
	 */
	public String getWCResponse() {



		// perform the search
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		// Only the uuid column is read, from rows where it is not null; no ordering is given, so
		// "first" means whichever such row SQLite yields first.
		builder.setTables("WCResponseTable");


		Cursor cursor = builder.query(database, new String[] { 
				"uuid"
		}, "uuid IS NOT NULL", null, null, null, null);


		// The body runs at most once: it closes the cursor and returns on the first row.
		while (cursor.moveToNext()){

			String uuid = cursor.getString(0);
			cursor.close();
			return uuid;

		}
		// Reached only when no row has a non-null uuid.
		cursor.close();
		return null;


	}



	/**
	 * This method will return item based on online uuid
	 * @param uuid online uuid of the warranty claim response to be searched.
	 * @return the first matching warranty claim response, or null if none matches
	 */
	public WCResponse getWCResponseBasedOnOnlineUuid(String uuid) {
		// Stays null when no row has this online uuid.
		WCResponse item = null;


		// perform the search
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables("WCResponseTable");

		// Same 57-column projection and indexes as the offline lookup; the filter is on the "uuid"
		// column instead.
		Cursor cursor = builder.query(database, new String[] { 
				"assocDlrNumber",
				"authNumber",  
				"claimCreatedByAssociate",
				"claimDate",
				"claimNumber",
				"claimStatus",
				"cnsmrSignInd",
				"creditMemoWebLink",
				"custRefNumber",
				"dlrBT",
				"dlrSignInd",
				"dlrST",
				"dlrSTCity",
				"dlrSTName",
				"dlrSTState",
				"dlrSTStreet1",
				"dlrSTStreet2",
				"dlrSTZipCode",
				"dtlList",
				"installedMspn",
				"installedMspnDesc",
				"installedTires",
				"isClaimAllowedtoEdit",
				"offlineUuid",
				"uuid",
				"originallyObtained",
				"ownerAddress",
				"ownerCity",
				"ownerEmail",
				"ownerFirstName",
				"ownerHomePhone",
				"ownerLastName",
				"ownerStateCode",
				"ownerWorkPhone",
				"ownerZipCode",
				"printClaimFormWebLink",
				"printBarCodeWebLink",
				"printPackListWebLink",
				"purchaseDate",
				"retailPrice",
				"retInvNumber",
				"splitFitment",
				"vehicleMake",
				"vehicleModel",
				"vehicleYear",
				"vinNumber",
				"workOrderNumber",
				"consumerAgreeTerms",
				"dealerAgreeTerms",
				"dot1",
				"dot2",
				"dot3",
				"dot4",
				"dot5",
				"dot6",
				"equipmentType",
				"equipmentNumber"


		}, "uuid=?", new String[] {uuid}, null, null, null);


		// Unlike the offline lookup, this returns on the first matching row, so with duplicates
		// the earliest row read is returned.
		while (cursor.moveToNext()){			

			item = new WCResponse();

			item.setAssocDlrNumber(cursor.getString(0));
			item.setAuthNumber(cursor.getString(1));
			item.setClaimCreatedByAssociate(cursor.getString(2));
			item.setClaimDate(cursor.getString(3));
			item.setClaimNumber(cursor.getString(4));
			item.setClaimStatus(cursor.getString(5));
			item.setCnsmrSignInd(cursor.getString(6));
			item.setCreditMemoWebLink(cursor.getString(7));
			item.setCustRefNumber(cursor.getString(8));
			item.setDlrBT(cursor.getString(9));
			item.setDlrSignInd(cursor.getString(10));
			item.setDlrST(cursor.getString(11));
			item.setDlrSTCity(cursor.getString(12));
			item.setDlrSTName(cursor.getString(13));

			item.setDlrSTState(cursor.getString(14));
			item.setDlrSTStreet1(cursor.getString(15));
			item.setDlrSTStreet2(cursor.getString(16));
			item.setDlrSTZipCode(cursor.getString(17));
			item.setDtlList(cursor.getString(18));
			item.setInstalledMspn(cursor.getString(19));
			item.setInstalledMspnDesc(cursor.getString(20));
			item.setInstalledTires(cursor.getString(21));
			item.setIsClaimAllowedtoEdit(cursor.getString(22));
			item.setOfflineUuid(cursor.getString(23));
			item.setOnlineUuid(cursor.getString(24));
			item.setOriginallyObtained(cursor.getString(25));
			item.setOwnerAddress(cursor.getString(26));
			item.setOwnerCity(cursor.getString(27));
			item.setOwnerEmail(cursor.getString(28));
			item.setOwnerFirstName(cursor.getString(29));
			item.setOwnerHomePhone(cursor.getString(30));
			item.setOwnerLastName(cursor.getString(31));
			item.setOwnerStateCode(cursor.getString(32));
			item.setOwnerWorkPhone(cursor.getString(33));
			item.setOwnerZipCode(cursor.getString(34));
			item.setPrintClaimFormWebLink(cursor.getString(35));
			item.setPrintBarCodeWebLink(cursor.getString(36));
			item.setPrintPackListWebLink(cursor.getString(37));
			item.setPurchaseDate(cursor.getString(38));
			item.setRetailPrice(cursor.getString(39));
			item.setRetInvNumber(cursor.getString(40));
			item.setSplitFit(cursor.getString(41).toLowerCase().equals("y"));
			item.setVehicleMake(cursor.getString(42));
			item.setVehicleModel(cursor.getString(43));
			item.setVehicleYear(cursor.getString(44));
			item.setVinNumber(cursor.getString(45));
			item.setWorkOrdNumber(cursor.getString(46));
			item.setConsumerAgreeTerms(cursor.getString(47));
			item.setDealerAgreeeTerms(cursor.getString(48));
			item.setDot1(cursor.getString(49));
			item.setDot2(cursor.getString(50));
			item.setDot3(cursor.getString(51));
			item.setDot4(cursor.getString(52));
			item.setDot5(cursor.getString(53));
			item.setDot6(cursor.getString(54));

			item.setEquipmentType(cursor.getString(55));
			item.setEquipmentNumber(cursor.getString(56));
			// Closed here because the return leaves the loop and would skip the close below.
			cursor.close();
			return item;

		}

		// Reached only when no row matched, so item is still null.
		cursor.close();
		return item;

	}

	/**
	 * This method will delete warranty claim response item based on OFFLINE UUID
	 * @param offlineuuid
	 */
	public void deleteWCResponseBasedonOffLineUUID(String offlineuuid) {
		// Removes every row whose offlineUuid equals the argument; the count returned by delete is
		// discarded.
		database.delete("WCResponseTable", "offlineUuid = ?", new String[] { offlineuuid });
	}

	/**
	 * This method will delete warranty claim response item based on ONLINE UUID
	 * @param onlineuuid
	 */
	public void deleteWCResponseBasedonOnLineUUID(String onlineuuid) {
		// Removes every row whose uuid column equals the given online uuid; the deleted-row count
		// is discarded.
		database.delete("WCResponseTable", "uuid = ?", new String[] { onlineuuid });
	}

	/**
	 * This method will update the edited warranty claim response items
	 * @param item warranty claim response item to be edited
	 */
	public int updateWCListItem(WCResponse item){

		// The method returns the number of rows changed by SQLiteDatabase.update, which is 0 when
		// no row has the chosen key.
		ContentValues values = new ContentValues();
		// These nine columns are always written; a null getter value stores NULL in that column.
		values.put("installedMspn", item.getInstalledMspn());
		values.put("retailPrice", item.getRetailPrice());
		values.put("custRefNumber", item.getCustRefNumber());
		values.put("retInvNumber", item.getRetInvNumber());
		values.put("purchaseDate", item.getPurchaseDate());
		values.put("authNumber", item.getAuthNumber());
		values.put("originallyObtained", item.getOriginallyObtained());
		values.put("consumerAgreeTerms", item.getConsumerAgreeTerms());		
		values.put("dealerAgreeTerms", item.getDealerAgreeeTerms());

		// Each dot column is written only when its value is neither null nor empty, so a blank
		// field keeps the stored value; with dot1 "" and dot2 "X", only dot2 changes.
		if (!(item.getDot1() == null) && !(item.getDot1().equals(""))) {
			values.put("dot1", item.getDot1());		
		}
		if (!(item.getDot2() == null) && !(item.getDot2().equals(""))) {
			values.put("dot2", item.getDot2());		
		}
		if (!(item.getDot3() == null) && !(item.getDot3().equals(""))) {
			values.put("dot3", item.getDot3());		
		}
		if (!(item.getDot4() == null) && !(item.getDot4().equals(""))) {
			values.put("dot4", item.getDot4());		
		}
		if (!(item.getDot5() == null) && !(item.getDot5().equals(""))) {
			values.put("dot5", item.getDot5());		
		}
		if (!(item.getDot6() == null) && !(item.getDot6().equals(""))) {
			values.put("dot6", item.getDot6());		
		}

		// Key choice: the online uuid when it is non-null and non-empty, otherwise the offline
		// uuid; for example onlineUuid "" updates the row matched by offlineUuid.
		if (!(item.getOnlineUuid() == null) && !(item.getOnlineUuid().equals(""))) {
			return database.update("WCResponseTable", values, "uuid = ?", new String[] {item.getOnlineUuid()});
		} else{
			return database.update("WCResponseTable", values, "offlineUuid = ?", new String[] {item.getOfflineUuid()});


		}
	}

	/**
	 * This method will update the edited warranty claim response items Claim Status and web links
	 * @param item warranty claim response item to be edited
	 */
	public int updateWCListItemClaimStatusAndId(WCResponse item){

		// Overwrites claim status, the four web links, the edit flag, auth number and MSPN
		// description; any of these that are null become NULL.
		ContentValues values = new ContentValues();
		values.put("claimStatus", item.getClaimStatus());
		values.put("creditMemoWebLink", item.getCreditMemoWebLink());
		values.put("printBarCodeWebLink", item.getPrintBarCodeWebLink());
		values.put("printClaimFormWebLink", item.getPrintClaimFormWebLink());
		values.put("printPackListWebLink", item.getPrintPackListWebLink());
		values.put("isClaimAllowedtoEdit", item.getIsClaimAllowedtoEdit());
		values.put("authNumber", item.getAuthNumber());		
		values.put("installedMspnDesc", item.getInstalledMspnDesc());		
		// Same key rule as updateWCListItem: a non-empty online uuid wins, otherwise the offline
		// uuid is used.
		if (!(item.getOnlineUuid() == null) && !(item.getOnlineUuid().equals(""))) {
			return database.update("WCResponseTable", values, "uuid = ?", new String[] {item.getOnlineUuid()});
		} else{
			return database.update("WCResponseTable", values, "offlineUuid = ?", new String[] {item.getOfflineUuid()});


		}
	}


	/**
	 * This method will update the edited warranty claim response items from draft claim screen
	 * @param item warranty claim response item to be edited
	 */
	public int updateWCListItemFromDraftClaimScreen(WCResponse item){

		// Overwrites the claim date plus the owner, vehicle and equipment fields edited on the
		// draft screen; null values become NULL.
		ContentValues values = new ContentValues();
		values.put("claimDate", item.getClaimDate());		
		values.put("ownerFirstName", item.getOwnerFirstName());		
		values.put("ownerLastName", item.getOwnerLastName());		
		values.put("ownerCity", item.getOwnerCity());		
		values.put("ownerStateCode", item.getOwnerStateCode());		
		values.put("ownerZipCode", item.getOwnerZipCode());		
		values.put("ownerWorkPhone", item.getOwnerWorkPhone());		
		values.put("ownerHomePhone", item.getOwnerHomePhone());		
		values.put("ownerAddress", item.getOwnerAddress());		
		values.put("ownerEmail", item.getOwnerEmail());		
		values.put("vehicleMake", item.getVehicleMake());		
		values.put("vehicleModel", item.getVehicleModel());		
		values.put("vehicleYear", item.getVehicleYear());		
		values.put("vinNumber", item.getVinNumber());

		values.put("equipmentType", item.getEquipmentType());
		values.put("equipmentNumber", item.getEquipmentNumber());

		// Key rule differs from the other updaters: only a null offline uuid switches to the
		// online uuid, so an empty-string offline uuid still takes the offline branch.
		if (item.getOfflineUuid() == null) {
			return database.update("WCResponseTable", values, "uuid = ?", new String[] {item.getOnlineUuid()});
		}else{
			return database.update("WCResponseTable", values, "offlineUuid = ?", new String[] {item.getOfflineUuid()});

		}
	}

}
