/*
 * Opens the web screen for one link straight from an intent and checks how it loads the link,
 * shows its title and colours, switches between the page and an error view on lost connections and
 * load errors, and answers its reload, refresh and home controls. Page events are simulated by
 * calling the screen's own WebViewClient directly.
 */
package com.ali.webview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ali.webview.AppTest;
import com.ali.webview.R;
import com.ali.webview.Start;
import com.ali.webview.helper.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WebActivityTest extends AppTest {

    private static final String URL = "https://downtown.example.com/info";

    /**
     * Set by open, which each test calls before touching them.
     */
    private Activity screen;
    private WebView webView;

    /**
     * Passes the three extras MainActivity sends: link, title and location id 0.
     */
    private void open() {
        Context app = RuntimeEnvironment.getApplication();
        screen = Start.open(new Intent(app, WebActivity.class)
                .putExtra(MainActivity.EXTRA_URL, URL)
                .putExtra(MainActivity.EXTRA_ACTIVITY_NAME, "Info")
                .putExtra(MainActivity.EXTRA_ID, 0));
        webView = (WebView) screen.findViewById(R.id.webView1);
    }

    /**
     * Null makes the shadowed connectivity service report no active network, so isConnected
     * returns false.
     */
    private static void setActiveNetwork(NetworkInfo network) {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The client the screen installed on its WebView; tests call its callbacks to simulate page
     * events.
     */
    private WebViewClient client() {
        return shadowOf(webView).getWebViewClient();
    }

    private int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    private String errorText() {
        return ((TextView) screen.findViewById(R.id.textError)).getText().toString();
    }

    @Test
    public void theLinkLoadsUnderItsTitle() {
        open();
        int primary = screen.getColor(R.color.colorPrimary);
        int accent = screen.getColor(R.color.colorAccent);

        // getLastLoadedUrl records loadUrl calls, so this shows the link was requested as the
        // screen opened.
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        TextView title = (TextView) screen.findViewById(R.id.titleText);
        assertEquals("Info", title.getText().toString());
        assertEquals(accent, title.getCurrentTextColor());
        // The title bar is one darkening step from primary and the status bar two; a red part of
        // 100 becomes 80, then 64.
        assertEquals(Utils.getDarkerColor(primary),
                ((ColorDrawable) screen.findViewById(R.id.titleLayout).getBackground()).getColor());
        assertEquals(Utils.getDarkerColor(Utils.getDarkerColor(primary)), screen.getWindow().getStatusBarColor());

        // The progress view must show while a page starts and hide once it finishes.
        client().onPageStarted(webView, URL, null);
        assertEquals(View.VISIBLE, visibility(R.id.progress));
        client().onPageFinished(webView, URL);
        assertEquals(View.GONE, visibility(R.id.progress));
    }

    @Test
    public void withoutAConnectionTheErrorShowsAndReloadLoadsOnceConnected() {
        // Keeps the current network to restore before reload; clearing it first means open sees no
        // connection.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        setActiveNetwork(null);
        open();
        // Offline, loadUrl must not be called at all, so no URL is recorded.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, visibility(R.id.error));
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(screen.getString(R.string.error_no_internet_connection), errorText());
        assertEquals(screen.getColor(R.color.error_text_color),
                ((TextView) screen.findViewById(R.id.textError)).getCurrentTextColor());

        setActiveNetwork(network);
        // Reload is expected to load the link now that a network is back; the following
        // onPageStarted is what hides the error and shows the page.
        screen.findViewById(R.id.reload).performClick();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        client().onPageStarted(webView, URL, null);
        assertEquals(View.GONE, visibility(R.id.error));
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void loadErrorsTellAFailedLookupFromOthers() {
        open();
        // A host-lookup failure shows the no-connection message; another code, here a timeout,
        // shows the failed-load message, with the page kept hidden.
        client().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "lookup", URL);
        assertEquals(screen.getString(R.string.error_no_internet_connection), errorText());
        assertEquals(View.VISIBLE, visibility(R.id.error));

        client().onReceivedError(webView, WebViewClient.ERROR_TIMEOUT, "timeout", URL);
        assertEquals(screen.getString(R.string.failed_load_data), errorText());
        assertEquals(View.GONE, webView.getVisibility());
    }

    @Test
    public void theIconsRefreshAndGoHome() {
        open();
        // Loading a different page first means the next assertion passes only if refresh loads the
        // screen's own link again.
        webView.loadUrl("about:blank");
        screen.findViewById(R.id.refreshIcon).performClick();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        // Home must finish the screen rather than start another.
        screen.findViewById(R.id.homeIcon).performClick();
        assertTrue(screen.isFinishing());
    }
}
