/*
 * Sends a delete request for one warranty claim. Builds the body from the common base body, the
 * user's associate flag and the claim's identifying fields, then posts it under the name
 * "deleteclaim" with the caller's handler.
 */
package com.brasano.ewarranty.utils;

import android.content.Context;

import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.interfaces.ExternalRequestHandlerInterface;
import com.brasano.ewarranty.bean.model.ClaimDelete.Request.WCDeleteRequest;
import com.brasano.ewarranty.bean.model.JSONBodyObject;
import com.brasano.ewarranty.bean.model.WCListItem;
import com.brasano.ewarranty.bean.response.UserResponse;

import org.json.JSONObject;

public class WCDeleteManager {

    public static void deleteOnline(WCListItem wcListItem, Context context, ExternalRequestHandlerInterface externalRequestHandlerInterface) {

        try {

            JSONObject jsonObject = JSONBodyObject.getJsonBody(context);


            UserResponse userResponse = new UserResponseDAO(context , false).getUserResponseData();
            WCDeleteRequest wcDeleteRequest = new WCDeleteRequest();

            jsonObject.put("userIsAnAssociate" , userResponse.getUserIsAnAssociate());
            // Every claim field, including dlrST, comes from the item itself, unlike
            // ShipmentManager.build which takes dlrST from preferences.
            jsonObject.put("dlrST" , wcListItem.getDlrST());
            jsonObject.put("claimNumber" , wcListItem.getClaimNumber());
            jsonObject.put("claimCreatedByAssociate" , wcListItem.getClaimCreatedByAssociate());
            jsonObject.put("assocDlrNumber" , wcListItem.getAssocDlrNumber());

            ExternalRequest.postRequest(context ,
                    "https://prod.api.warranty-portal.example/b2bAPI/api/tcarWarrantyClaim/delete",
                    jsonObject ,
                    externalRequestHandlerInterface ,
                    "deleteclaim");


        } catch (Exception e) {
            // Any failure before the post, such as a null user response, is printed here and no
            // request is sent.
            e.printStackTrace();
        }

    }
}
