/*
 * Builds the common JSON request body from the stored user record, values saved in preferences and
 * the device's default locale.
 */
package com.brasano.ewarranty.bean.model;

import android.content.Context;

import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.response.UserResponse;
import com.brasano.ewarranty.utils.CommonUtil;
import com.brasano.ewarranty.utils.PreferenceManager;

import java.util.Locale;

import org.json.JSONObject;

public class JSONBodyObject {
    /**
     * The user row is read through a new UserResponseDAO before the try block, so a failure there
     * propagates to the caller. Any exception while filling the fields is only printed, and the
     * caller gets whatever keys were already put, possibly none.
     */
    public static JSONObject getJsonBody(Context context) {
        JSONObject jsonObject = new JSONObject();

        UserResponseDAO userResponseDAO = new UserResponseDAO(context, true);
        UserResponse userResponse = userResponseDAO.getUserResponseData();

        try {
            PreferenceManager preferenceManager = CommonUtil.getPerferencesInstance(context);

            jsonObject.put("userId", userResponse.getUserId());
            jsonObject.put("ecUserId", userResponse.getEcUserId());
            jsonObject.put("deviceName", "Android");
            jsonObject.put("password", preferenceManager.getValue("password", ""));
            // Joins the lower-case language and the upper-case country with an underscore. For
            // example, an English US locale gives en_US, and a locale with no country gives en_.
            jsonObject.put("language", Locale.getDefault().getLanguage().toLowerCase() + "_" + Locale.getDefault().getCountry().toUpperCase());
            jsonObject.put("country", userResponse.getUserCountry());
            // Always the fixed value "2", whatever the user or device.
            jsonObject.put("technicalVersion", "2");
            jsonObject.put("userIsAnOMD", preferenceManager.getValue("user_is_omd", ""));
            jsonObject.put("userType", preferenceManager.getValue("user_type", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
