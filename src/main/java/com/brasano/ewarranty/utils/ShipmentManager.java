/*
 * Builds and posts the JSON bodies for two shipment calls: one that builds a shipment from chosen
 * claims, and one that submits it with bill of lading, ship date and colour marking. Both start
 * from the common body from JSONBodyObject.getJsonBody, add user fields read through
 * UserResponseDAO and a fresh random UUID, then a claimKeys array with one object per claim, and
 * pass the body to ExternalRequest.postRequest with a request name. Any exception is caught and
 * printed, so when the body can't be built no request is sent.
 */
package com.brasano.ewarranty.utils;

import android.content.Context;

import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.interfaces.ExternalRequestHandlerInterface;
import com.brasano.ewarranty.bean.model.JSONBodyObject;
import com.brasano.ewarranty.bean.model.Shipment.Request.ShipmentBuildClaimKey;
import com.brasano.ewarranty.bean.model.Shipment.Request.ShipmentBuildRequest;
import com.brasano.ewarranty.bean.model.Shipment.Request.ShipmentSubmitRequest;
import com.brasano.ewarranty.bean.model.WCListItem;
import com.brasano.ewarranty.bean.response.UserResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShipmentManager {

    /**
     * Turns each WCListItem into one claim key; dlrST comes from the saved PREF_DEALER_ST
     * preference, not the item.
     */
    public static void build(List<WCListItem> wcListItems, Context context, ExternalRequestHandlerInterface externalRequestHandlerInterface) {
        try {
            JSONObject jsonObject = JSONBodyObject.getJsonBody(context);
            UserResponse userResponse = new UserResponseDAO(context , false).getUserResponseData();
            ShipmentBuildRequest shipmentBuildRequest = new ShipmentBuildRequest();
            List<ShipmentBuildClaimKey> claimKeys = new ArrayList<>();

            PreferenceManager preferenceManager = CommonUtil.getPerferencesInstance(context);
            // Uses the override ship-to number when isDealerShipToOverrided is set, otherwise the
            // user's own ST number.
            jsonObject.put("currentDlrST" , userResponse.isDealerShipToOverrided ? userResponse.getShipToNumberOverride() : userResponse.getStNumber());
            jsonObject.put("userIsAnAssociate" , userResponse.getUserIsAnAssociate());
            // A new random UUID per call, so two calls with the same claims still send distinct
            // uuid values.
            jsonObject.put("uuid" , UUID.randomUUID().toString());

            for (WCListItem wcListItem : wcListItems){

                ShipmentBuildClaimKey shipmentBuildClaimKey = new ShipmentBuildClaimKey();
                shipmentBuildClaimKey.setAssocDlrNumber(wcListItem.getAssocDlrNumber());
                shipmentBuildClaimKey.setClaimNumber(wcListItem.getClaimNumber());
                shipmentBuildClaimKey.setClaimCreatedByAssociate(wcListItem.getClaimCreatedByAssociate());

                // Defaults to "" when no dealer ST is saved; with two items both keys carry the
                // same dlrST.
                shipmentBuildClaimKey.setDlrST( preferenceManager.getValue( PreferenceManager.PREF_DEALER_ST , "" ));

                claimKeys.add(shipmentBuildClaimKey);
            }
            JSONArray claimKeysArray = new JSONArray();

            // Copies keys in list order into JSON objects for the request body.
            for (int i = 0; i < claimKeys.size(); i++) {

                JSONObject claimKey = new JSONObject();
                try {
                    ShipmentBuildClaimKey data = claimKeys.get(i);
                    claimKey.put("assocDlrNumber" , data.getAssocDlrNumber());
                    claimKey.put("claimNumber" , data.getClaimNumber());
                    claimKey.put("claimCreatedByAssociate" , data.getClaimCreatedByAssociate());
                    claimKey.put("dlrST" , data.getDlrST());
                }
                catch (JSONException exception){
                    // Only the failing field is lost; the partly filled object is still added
                    // below, so the array keeps one entry per key.
                    exception.printStackTrace();
                }
                claimKeysArray.put(claimKey);
            }

            jsonObject.put("claimKeys" , claimKeysArray);
            // Posts the finished body to the build endpoint under the name "build" along with the
            // caller's handler.
            ExternalRequest.postRequest(context ,
                    "https://prod.api.warranty-portal.example/b2bAPI/api/tcarBuildShipment/build",
                    jsonObject ,
                    externalRequestHandlerInterface ,
                    "build");

        } catch (Exception e){
            // Reached for errors such as a null user response or a failed top-level put; nothing
            // is posted.
            e.printStackTrace();
        }
    }

    /**
     * Takes already built claim keys and sends each key's own dlrST; currentDlrST is the user's ST
     * number with no override check, and the date sent is httpShipDate as given.
     */
    public static void submit (ShipmentBuildClaimKey[] claimKeys , String bolNumber , Date shipDate , String colorMarked ,
                               ExternalRequestHandlerInterface externalRequestHandlerInterface ,
                               Context context , String httpShipDate) {
        try {
            JSONObject jsonObject = JSONBodyObject.getJsonBody(context);
            UserResponse userResponse = new UserResponseDAO(context , false).getUserResponseData();
            ShipmentSubmitRequest shipmentSubmitRequest = new ShipmentSubmitRequest();
            jsonObject.put("userIsAnAssociate" , userResponse.getUserIsAnAssociate());
            jsonObject.put("currentDlrST" , userResponse.getStNumber());
            // trim() drops surrounding whitespace; a null bolNumber or colorMarked throws
            // NullPointerException, caught below, and nothing is posted.
            jsonObject.put("bol" , bolNumber.trim());
            jsonObject.put("shipDate" , httpShipDate);
            jsonObject.put("colorsMarked" , colorMarked.trim());

            jsonObject.put("uuid" , UUID.randomUUID().toString());
            JSONArray claimKeysArray = new JSONArray();

            // Same per-key conversion as build; an empty array sends an empty claimKeys list.
            for (int i = 0; i < claimKeys.length; i++) {

                JSONObject claimKey = new JSONObject();
                try {
                    ShipmentBuildClaimKey data = claimKeys[i];
                    claimKey.put("assocDlrNumber" , data.getAssocDlrNumber());
                    claimKey.put("claimNumber" , data.getClaimNumber());
                    claimKey.put("claimCreatedByAssociate" , data.getClaimCreatedByAssociate());
                    claimKey.put("dlrST" , data.getDlrST());
                }
                catch (JSONException exception){
                    exception.printStackTrace();
                }
                claimKeysArray.put(claimKey);
            }

            jsonObject.put("claimKeys" , claimKeysArray);
            // Posts to the update endpoint under the name "submit".
            ExternalRequest.postRequest(context ,
                    "https://prod.api.warranty-portal.example/b2bAPI/api/tcarBuildShipment/update",
                    jsonObject ,
                    externalRequestHandlerInterface ,
                    "submit");

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
