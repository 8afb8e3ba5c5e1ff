/*
 * Displays a remote PDF and lets the user print or e-mail it. onCreate reads header, back-label,
 * pdftype and loadUrl extras. loadUrl hands the file to DownloadFileAsync, which stores it in dir
 * and reports back through callBackafterfinishingDownload. The WebView then loads the URL it is
 * given on the UI thread. The share button opens an action sheet whose two buttons print or e-mail
 * the local copy. Both actions rebuild that copy's name from the last path segment of pdfUrl, so
 * they depend on loadUrl having run and the download having finished.
 */
package com.brasano.ewarranty.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baoyz.actionsheet.ActionSheet;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.bean.dao.UserResponseDAO;
import com.brasano.ewarranty.bean.interfaces.DownloadCallBack;
import com.brasano.ewarranty.databinding.ActivityPdfBinding;
import com.brasano.ewarranty.utils.DownloadFileAsync;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This activity is used to display the PDF generated from loading the URL.
 */

public class PDFActivity extends AppCompatActivity implements ActionSheet.ActionSheetListener, DownloadCallBack {
    /**
     * Extra keys for the header text and the back-button label, both read in onCreate.
     */
    public static final String BACK = "back";
    public static final String HEADER = "header";
    /**
     * Set only by loadUrl; print and e-mail derive the local file name from it, so it stays empty
     * until a URL is loaded.
     */
    String pdfUrl = "";
    /**
     * Filled from the "pdftype" extra and used only to choose the e-mail subject; it may be null
     * if that extra is absent.
     */
    String pdfFileType = "";
    @Bind(R.id.pdfView)
    WebView pdfView;
    @Bind(R.id.pdf_share_button)
    Button shareButton;
    ActivityPdfBinding activityPdfBinding;
    /**
     * Target folder handed to the downloader; print and e-mail later read the file from this same
     * folder.
     */
    final String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/eWarrantyFileList";

    public static PDFActivity newInstance() {
        return new PDFActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf);

        // Only large and extra-large screens may rotate; everything smaller is held in portrait.
        if (!isScreenLarge()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        TextView header = (TextView) findViewById(R.id.pdf_header);
        Button backButton = (Button) findViewById(R.id.pdf_back_button);
        Button shareBtn = (Button) findViewById(R.id.pdf_share_button);
        pdfView = (WebView) findViewById(R.id.pdfView);
        // Binding assigns pdfView again and sets shareButton, so it must run before shareButton
        // gets its listener.
        ButterKnife.bind(this);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createActionSheet();
            }
        });

        // Without extras, no header is set and nothing is downloaded, so pdfUrl stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String headerText = bundle.getString(HEADER);
            String backText = bundle.getString(BACK);
            pdfFileType = bundle.getString("pdftype");

            header.setText(headerText);
            backButton.setText(backText);

            String loadUrl = getIntent().getStringExtra("loadUrl");
            if (loadUrl != null) {
                loadUrl(loadUrl);
            }
        }
    }

    public void loadUrl(String url) {
        pdfUrl = url;
        // JavaScript is enabled for the embedded viewer page, and a plain WebViewClient keeps
        // navigation inside this WebView instead of opening a browser.
        pdfView.getSettings().setJavaScriptEnabled(true);
        // The file URL is appended as is, without encoding.
        String googleDocs = "https://docs.google.com/viewer?embedded=true&url=" + url;
        pdfView.setWebViewClient(new WebViewClient());

        String[] parts = url.split("/");
        String fileName = parts[parts.length - 1];
        // The download runs asynchronously with url as its source, and loadUrl returns before the
        // file exists.
        new DownloadFileAsync(dir, fileName, googleDocs, this).execute(url);
    }

    public void closeActivity(View view) {
        finish();
    }


    /*
    Shows the action sheet offering to print or e-mail the PDF.
     */
    public void createActionSheet() {
        // The theme is set before the builder runs so the sheet is built with that style.
        setTheme(R.style.ActionSheetStyleiOS7);

        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(R.string.cancel)
                .setOtherButtonTitles(getString(R.string.print), getString(R.string.email))
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Indexes follow the order passed to setOtherButtonTitles: print is 0 and e-mail is 1.
        switch (index) {
            case 0: //On Print Icon Clicked
                callPrintService();
                break;
            case 1: //On Email Icon Clicked
                sendEmail();
                break;
            default:
                break;
        }
    }

    private int callPrintService = 0;

    /**
     * This method is used to print the downloaded PDF file
     */
    private void callPrintService() {
        // getSystemService may return null here, which the check before print handles.
        PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);
        String jobName = this.getString(R.string.app_name) + " Document";
        PrintDocumentAdapter printAdapter = new PrintDocumentAdapter() {

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {

                InputStream input = null;
                OutputStream output = null;

                try {
                    String[] parts = pdfUrl.split("/");
                    // An empty pdfUrl splits to one empty part, giving a path to the download
                    // directory itself, which cannot be opened as a file.
                    String fileName = parts.length > 0 ? parts[parts.length - 1] : "";

                    // If the download has not finished, this throws FileNotFoundException and the
                    // job is reported as failed.
                    input = new FileInputStream(new File(dir + File.separator + fileName));
                    output = new FileOutputStream(destination.getFileDescriptor());

                    // Copies in 1 KB chunks until read returns -1 at end of file.
                    byte[] buf = new byte[1024];
                    int bytesRead;

                    while ((bytesRead = input.read(buf)) > 0) {
                        output.write(buf, 0, bytesRead);
                    }

                    // Only reached after a full copy; any exception reports the write as failed.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

                } catch (FileNotFoundException ee) {
                    ee.printStackTrace();
                    callback.onWriteFailed(ee.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onWriteFailed(e.getMessage());
                } finally {
                    // Both streams are closed whether the copy succeeded or failed.
                    try {
                        if (input != null)
                            input.close();
                        if (output != null)
                            output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback, Bundle metadata) {
                // A cancelled layout must be reported through onLayoutCancelled rather than
                // finished.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }

                // Describes the output as a document with no page count. Passing true to
                // onLayoutFinished marks the content as changed, so the framework goes on to call
                // onWrite.
                PrintDocumentInfo pdi = new PrintDocumentInfo.Builder("Name of file")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .build();

                callback.onLayoutFinished(pdi, true);
            }
        };

        if (printManager != null) {
            // A null attributes argument lets the print dialog start from its defaults.
            printManager.print(jobName, printAdapter, null);
        }
    }

    private int callEmailService = 0;

    /**
     * This method is used to add the downloaded PDF file as an attachment to an email
     */
    private void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The recipient is the e-mail address of the stored user response.
        UserResponseDAO userResponseDAO = new UserResponseDAO(this, false);

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{userResponseDAO.getUserResponseData().getUserEmail()});
        // "packlistpdf" and "barcodepdf" pick their own subjects. Any other non-empty type gets no
        // subject, and a null or empty type gets the eWarranty subject.
        if (pdfFileType != null && !pdfFileType.equals("")) {
            if (pdfFileType.equals("packlistpdf")) {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.packlist_pdf));
            } else if (pdfFileType.equals("barcodepdf")) {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.barcode_pdf));
            }
        } else {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.eWarranty_pdf));
        }
        // The message/rfc822 type limits the chooser to apps that handle e-mail.
        emailIntent.setType("message/rfc822");

        File attachment = null;
        // An empty pdfUrl leaves attachment null, which leads to the finish() branch below.
        if (pdfUrl != null && !pdfUrl.equals("")) {
            String[] parts = pdfUrl.split("/");
            String fileName = parts.length > 0 ? parts[parts.length - 1] : "";
            attachment = new File(dir + File.separator + fileName);
        }

        // If the file is missing or unreadable, the activity closes instead of sending mail
        // without the attachment.
        if (attachment != null && attachment.exists() && attachment.canRead()) {
            // The authority string must match a FileProvider declared with it, and the file must
            // lie under a path that provider exposes, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(this, "com.brasano.ewarranty_prod.fileprovider", attachment);
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

            startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
        } else {
            finish();
        }
    }


    @Override
    public void callBackafterfinishingDownload(final String url) {
        // Posting to the UI thread means the WebView is touched only there, whichever thread the
        // downloader calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdfView.loadUrl(url);

            }
        });

    }

    public boolean isScreenLarge() {
        // The mask keeps only the size bits of screenLayout, so the comparisons ignore long/round
        // and direction flags.
        final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
}
