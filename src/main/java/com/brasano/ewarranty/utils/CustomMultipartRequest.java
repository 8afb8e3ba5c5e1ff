/*
 * Builds a multipart/form-data request body by hand and hands the decoded reply text to a
 * listener. getBody writes each form parameter as a text part, then each DataPart from getByteData
 * as a file part. Each part opens with the boundary line, and the body ends with the boundary
 * followed by two dashes. Subclasses supply the content by overriding getParams and getByteData,
 * and the content type header carries the same boundary.
 */
package com.brasano.ewarranty.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Volley request that posts a multipart/form-data body: the text parts from getParams() followed
 * by the file parts from getByteData(). The reply text goes to the listener.
 */
public class CustomMultipartRequest extends Request<String> {

    /**
     * Multipart syntax separates header lines and parts with CRLF, not a bare newline.
     */
    private static final String LINE_END = "\r\n";
    /**
     * Fixed when the request is created, so getBodyContentType and getBody use the same value for
     * one request.
     */
    private final String boundary = "ewarranty-" + System.currentTimeMillis();
    private final Response.Listener<String> mListener;

    public CustomMultipartRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    /**
     * The file parts of the body, keyed by part name; none by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        // Null means no file parts; getBody then skips that loop.
        return null;
    }

    @Override
    public String getBodyContentType() {
        // The boundary in this header must match the separators getBody writes, or the receiver
        // cannot split the parts.
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // getParams is Volley's Request method and returns null unless a subclass overrides
            // it.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writePartHeader(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    // String.valueOf turns a null value into the text null rather than failing.
                    bos.write(String.valueOf(entry.getValue()).getBytes(getParamsEncoding()));
                    bos.write(LINE_END.getBytes(getParamsEncoding()));
                }
            }
            // File parts always come after all text parts.
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    // A file part adds its file name and a Content-Type line with the MIME type;
                    // the content is then written as raw bytes with no encoding.
                    writePartHeader(bos, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.fileName + "\"" + LINE_END
                            + "Content-Type: " + part.type + LINE_END);
                    bos.write(part.content);
                    bos.write(LINE_END.getBytes(getParamsEncoding()));
                }
            }
            // Closing delimiter: with boundary b the body ends in --b-- and CRLF, which marks the
            // last part.
            bos.write(("--" + boundary + "--" + LINE_END).getBytes(getParamsEncoding()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    private void writePartHeader(ByteArrayOutputStream bos, String headers) throws IOException {
        // Writes --boundary, the part's header lines, then an empty line; for a parameter named id
        // this gives --b, CRLF, Content-Disposition: form-data; name="id", CRLF, CRLF, and then
        // the value follows.
        bos.write(("--" + boundary + LINE_END + headers + LINE_END).getBytes(getParamsEncoding()));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            // The charset is taken from the response Content-Type header; Volley's parser falls
            // back to ISO-8859-1 when none is given.
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Uses the platform default charset when the named one is not supported.
            text = new String(response.data);
        }
        // The cache entry is built from the response headers.
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }

    /**
     * One file part: its file name, bytes and MIME type.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;

        public DataPart(String fileName, byte[] content, String mimeType) {
            this.fileName = fileName;
            this.content = content;
            this.type = mimeType;
        }
    }
}
