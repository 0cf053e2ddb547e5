package com.brabevel.bear;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Test shadows for printing: a page that has loaded, and a print service that keeps its jobs. */
public class PrintShadows {
    static final List<String> PRINT_JOBS = new ArrayList<>();
    static ShadowWebView lastPage;

    /** Each page load ends, as on a device, in the client's callbacks. */
    @Implements(WebView.class)
    public static class LoadedWebView extends ShadowWebView {
        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            lastPage = this;
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    @Implements(PrintManager.class)
    public static class PrintService {
        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            PRINT_JOBS.add(printJobName);
            return null;
        }
    }
}
