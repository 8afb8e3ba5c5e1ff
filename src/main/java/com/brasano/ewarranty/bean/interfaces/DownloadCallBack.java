/*
 * Callback run when a download finishes, given the file as a string.
 */
package com.brasano.ewarranty.bean.interfaces;

public interface DownloadCallBack {
    public void callBackafterfinishingDownload(String file);
}
