/*
 * Downloads one URL on a background thread into a file in a given directory, then notifies a
 * callback. The constructor supplies the target directory, the URL to report back and the
 * callback, and execute passes the URL to fetch as its first argument. doInBackground creates the
 * directory and copies the response stream into a file named after the URL's last path segment. On
 * success it calls the callback with loadUrl, not the fetched URL. Any failure is logged and
 * swallowed, and the task's result is always null.
 */
package com.brasano.ewarranty.utils;

import android.os.AsyncTask;
import android.util.Log;

import com.brasano.ewarranty.bean.interfaces.DownloadCallBack;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFileAsync extends AsyncTask<String, String, String> {

    String loadUrl;
    DownloadCallBack downloadCallBack;
    String dir;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... urls) {
        try {

            File directory = new File(dir);
            directory.mkdirs();

            URL url = new URL(urls[0]);
            URLConnection conexion = url.openConnection();
            conexion.connect();

            String[] urlSegments = urls[0].split("/");
            String file_name = "";
            if (urlSegments.length > 0) {
                file_name = urlSegments[urlSegments.length - 1];
            }

            // The length is only logged. getContentLength returns -1 when the server sends no
            // length, and the copy loop does not depend on it.
            int lenghtOfFile = conexion.getContentLength();
            Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

            InputStream input = new BufferedInputStream(url.openStream());
            File miFile = new File(directory, file_name);
            miFile.createNewFile();
            OutputStream output = new FileOutputStream(miFile);

            byte data[] = new byte[1024];

            int count;
            // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the stream.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();
            // Runs on the background thread, and only when both loadUrl and the callback are
            // non-null.
            if(loadUrl != null && downloadCallBack != null){
                downloadCallBack.callBackafterfinishingDownload(loadUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("save pdf", "failed");
        }
        return null;
    }
    @Override
    protected void onProgressUpdate(String... progress) {
        Log.d("ANDRO_ASYNC", progress[0]);
    }

    @Override
    protected void onPostExecute(String unused) {
    }

    public DownloadFileAsync(String dir, String uuid, String loadUrl, DownloadCallBack downloadCallBack) {
        this.dir = dir;
        this.uuid = uuid;
        this.loadUrl = loadUrl;
        this.downloadCallBack = downloadCallBack;
    }
    String uuid;
}
