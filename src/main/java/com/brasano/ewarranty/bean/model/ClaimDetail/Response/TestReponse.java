/*
 * Extends org.json's JSONObject with only a no-argument constructor, so it behaves as an empty
 * JSONObject.
 */
package com.brasano.ewarranty.bean.model.ClaimDetail.Response;

import org.json.JSONObject;

public class TestReponse extends JSONObject {

    public TestReponse() {

    }
}
