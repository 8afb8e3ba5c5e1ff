/*
 * Declares three exposed string fields for Gson with no accessors or constructors, so they can
 * only be read or set reflectively.
 */
package com.brasano.ewarranty.bean.model.FileUpload.Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileUploadRequest {

    @Expose
    @SerializedName("ecUserId")
    private String ecUserId ="";

    @Expose
    @SerializedName("password")
    private String password ="";

    @Expose
    @SerializedName("userId")
    private String userId ="";
}
