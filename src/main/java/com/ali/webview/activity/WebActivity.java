/*
 * Loads one config page URL in a WebView under a colored title bar, swapping to an error panel
 * when there is no connection or the load fails. onCreate reads the location index, URL and title
 * from the intent extras and wires a WebViewClient that toggles the progress, error and web views.
 * It then calls reload. reload, the reload button and refresh_OnClick all share the same
 * connectivity check before loading, so an offline device shows the no-internet message without
 * trying the request.
 */
package com.ali.webview.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.webview.R;
import com.ali.webview.config.Config;
import com.ali.webview.config.ConfigItem;
import com.ali.webview.helper.ConnectionHelper;
import com.ali.webview.helper.Utils;

public class WebActivity extends AppCompatActivity {

    /**
     * Starts empty and keeps that value when the intent carries no extras.
     */
    private String url = "";
    private int id = 0;
    @ColorInt
    private int colorPrimary;
    @ColorInt
    private int colorAccent;

    private ViewGroup layoutError;
    private TextView textError;
    private WebView webView;
    private ConfigItem config;
    private ViewGroup progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        id = getIntent().getIntExtra(MainActivity.EXTRA_ID, 0);

        config = Config.getInstance().getItem(id);
        colorPrimary = getResources().getColor(config.getColorPrimary());
        colorAccent = getResources().getColor(config.getColorAccent());
        ViewGroup titleLayout = findViewById(R.id.titleLayout);

        // The status bar uses the primary color darkened twice, and the title bar uses the same
        // color darkened once.
        int darkerColorPrimary = Utils.getDarkerColor(colorPrimary);
        darkerColorPrimary = Utils.getDarkerColor(darkerColorPrimary);
        Utils.ColorTint tint = Utils.getStatusbarTinting(darkerColorPrimary);
        Utils.updateStatusbarColor(getWindow(), darkerColorPrimary, tint);

        titleLayout.setBackgroundColor(Utils.getDarkerColor(colorPrimary));
        progressBar = findViewById(R.id.progress);

        try {
            TextView titleText = findViewById(R.id.titleText);
            layoutError = findViewById(R.id.error);
            textError = findViewById(R.id.textError);
            AppCompatButton reload = findViewById(R.id.reload);
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });

            webView = findViewById(R.id.webView1);

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                url = extras.getString(MainActivity.EXTRA_URL);
                titleText.setText(extras.getString(MainActivity.EXTRA_ACTIVITY_NAME));
            }
            webView.setWebViewClient(new WebViewClient());

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // This client takes over from the plain one set just above; its callbacks drive the
            // visibility of the progress, error and web views.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                    // A fresh load hides any earlier error and shows the WebView again, undoing
                    // showError.
                    progressBar.setVisibility(View.VISIBLE);
                    layoutError.setVisibility(View.GONE);
                    WebActivity.this.webView.setVisibility(View.VISIBLE);
                    super.onPageStarted(webView, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, int errno, String description, String failingUrl) {
                    super.onReceivedError(view, errno, description, failingUrl);
                    // A failed host lookup is taken as no connection; every other error shows the
                    // generic failure text.
                    if(errno == WebViewClient.ERROR_HOST_LOOKUP) {
                        showNoInternetError();
                    } else {
                        showError(getString(R.string.failed_load_data));
                    }
                }
            });

            // The first load happens here, after the client is installed, so onPageStarted and the
            // error callbacks already apply.
            reload();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateViews();
    }

    private void updateViews() {
        TextView titleText = findViewById(R.id.titleText);
        titleText.setTextColor(colorAccent);

        ImageView imageHome = findViewById(R.id.homeIcon);
        imageHome.setColorFilter(colorAccent);

        ImageView imageRefresh = findViewById(R.id.refreshIcon);
        imageRefresh.setColorFilter(colorAccent);

        TextView textError = findViewById(R.id.textError);
        textError.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        // The error text size is fixed at 22 sp, and its color comes from the config's color
        // resource.
        textError.setTextColor(getResources().getColor(config.getErrorTextColor()));

    }

    private void reload() {
        // Checks connectivity before each load, so the error panel appears without waiting on the
        // WebView.
        if(ConnectionHelper.isConnected(this)) {
            webView.loadUrl(url);
        } else {
            showNoInternetError();
        }
    }

    private void showNoInternetError() {
        showError(getString(R.string.error_no_internet_connection));
    }

    private void showError(String message) {
        textError.setText(message);
        layoutError.setVisibility(View.VISIBLE);
        // The WebView stays hidden until the next onPageStarted.
        webView.setVisibility(View.GONE);
    }

    /**
     * Public with one View parameter, the shape android:onClick handlers need; closes the screen
     * and returns to whatever started it.
     */
    public void home_OnClick(View view) {
        finish();
    }

    public void refresh_OnClick(View view) {
        reload();
    }

}
