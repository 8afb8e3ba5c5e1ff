/*
 * Checks the database upgrade from version 20. Each test opens the current schema, stamps it as
 * version 20 and closes it, so the next open through the app's DAOs runs the helper's upgrade
 * path. A record saved after the upgrade must then read back whole.
 */
package com.brasano.ewarranty;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brasano.ewarranty.application.eWarrantyApplicationController;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.dao.WCResponseDao;
import com.brasano.ewarranty.bean.response.UserResponse;
import com.brasano.ewarranty.bean.response.WCResponse;
import com.brasano.ewarranty.db.EWarrantyDBHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DatabaseUpgradeTest extends AppTest {

    @Test
    public void upgradeFromVersion20KeepsAUsableUserTable() {
        Context context = RuntimeEnvironment.getApplication();
        EWarrantyDBHelper old = new EWarrantyDBHelper(context);
        // The stored version is set to 20 and the helper closed. A later open with a higher helper
        // version then calls onUpgrade starting from 20.
        old.getWritableDatabase().setVersion(20);
        old.close();

        // The user is parsed by the app's own JSON parser, so it has the shape of a login reply,
        // including its nested ship-to list.
        UserResponse user = (UserResponse) eWarrantyApplicationController.getFromJSON(
                "{\"userId\":\"dealer9\",\"userName\":\"Dana Dealer\",\"userIsAnOMD\":\"Y\",\"wdaSTNumber\":\"0611002\","
                        + "\"btUserSTList\":[{\"stNumber\":\"0611002\",\"stName\":\"Main Street Tire East\",\"asscSTList\":[]}]}",
                UserResponse.class);
        new UserResponseDAO(context, true).save(user);

        // Reading through a second DAO shows the row went into a table that the upgrade left
        // usable.
        UserResponse stored = new UserResponseDAO(context, false).getUserResponseData();
        assertEquals("dealer9", stored.getUserId());
        assertEquals("Dana Dealer", stored.getUserName());
    }

    @Test
    public void upgradeFromVersion20RebuildsTheClaimTableWithItsNewerColumns() {
        Context context = RuntimeEnvironment.getApplication();
        EWarrantyDBHelper old = new EWarrantyDBHelper(context);
        SQLiteDatabase db = old.getWritableDatabase();
        // Dropping these two columns makes the claim table look as it did at version 20, before
        // they existed.
        db.execSQL("ALTER TABLE WCResponseTable DROP COLUMN equipmentType");
        db.execSQL("ALTER TABLE WCResponseTable DROP COLUMN equipmentNumber");
        db.setVersion(20);
        old.close();

        WCResponse claim = new WCResponse();
        claim.setOfflineUuid("draft-20");
        claim.setEquipmentType("Truck");
        claim.setEquipmentNumber("T-12");
        // A claim that sets both dropped columns only round-trips if the upgrade rebuilt the table
        // with them.
        new WCResponseDao(context, true).save(claim);

        WCResponse stored = new WCResponseDao(context, false).getWCResponse("draft-20");
        assertEquals("Truck", stored.getEquipmentType());
        assertEquals("T-12", stored.getEquipmentNumber());
    }
}
