package com.beltato.supersdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows an advert page: the title and a WebView that setAdvertUrl fills.
 */
public class AdvertWebDialog extends Dialog {

    private final WebView webView;

    public AdvertWebDialog(Context context, String title) {
        super(context);
        setTitle(title);
        webView = new WebView(context);
        // Keeps links and redirects inside the dialog instead of handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // Without this the window keeps the default dialog size. MATCH_PARENT on both axes fills
        // the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setAdvertUrl(String url) {
        // Loads into the dialog's own WebView, as set up in the constructor.
        webView.loadUrl(url);
    }
}
