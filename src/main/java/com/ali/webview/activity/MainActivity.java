/*
 * Shows the home screen for one configured location. It reads the location index from the
 * launching intent and colors the layout, status bar, buttons and logo from that location's
 * config. Each of three buttons then launches WebActivity. onCreate must fill id, config and both
 * colors before updateViews runs, since that method reads them. The target page URL, title and
 * location index travel to WebActivity as intent extras.
 */
package com.ali.webview.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ali.webview.R;
import com.ali.webview.config.Config;
import com.ali.webview.config.ConfigItem;
import com.ali.webview.helper.Utils;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_ACTIVITY_NAME = "activity_name";
    @ColorInt
    private int colorPrimary;
    @ColorInt
    private int colorAccent;

    private ConfigItem config;
    private ImageView backgroundView;
    /**
     * Index into Config; stays 0 when there is no intent or no extra.
     */
    private int id = 0;

    public static void show(Activity activity, int id) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (getIntent() != null) {
            id = getIntent().getIntExtra(EXTRA_ID, 0);
        }
        backgroundView = findViewById(R.id.background);
        // When the resource flag is set, the background image is placed below the poweredLayout
        // view instead of filling the whole RelativeLayout; a view with no layout params is left
        // as it is.
        if(getResources().getBoolean(R.bool.isBackgroundBellowToolbar)) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backgroundView.getLayoutParams();
            if(params != null) {
                params.addRule(RelativeLayout.BELOW, R.id.poweredLayout);
            }
        }
        config = Config.getInstance().getItem(id);
        // Config holds color resource ids; getColor turns them into ARGB ints for the views.
        colorPrimary = getResources().getColor(config.getColorPrimary());
        colorAccent = getResources().getColor(config.getColorAccent());
        // The primary color is darkened twice for the status bar, and the tint for the status bar
        // icons is chosen from that same darker color.
        int darkerColorPrimary = Utils.getDarkerColor(colorPrimary);
        darkerColorPrimary = Utils.getDarkerColor(darkerColorPrimary);
        Utils.ColorTint tint = Utils.getStatusbarTinting(darkerColorPrimary);
        Utils.updateStatusbarColor(getWindow(), darkerColorPrimary, tint);

        ImageView button1 = findViewById(R.id.button1);
        ImageView button2 = findViewById(R.id.button2);
        ImageView button3 = findViewById(R.id.button3);
        // All three buttons share this activity as listener; onClick tells them apart by view id.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);

        updateViews();
    }

    private void updateViews() {
        View mainLayout = findViewById(R.id.layoutMain);
        mainLayout.setBackgroundColor(colorPrimary);
        ImageView btn1 = findViewById(R.id.button1);
        btn1.setColorFilter(colorAccent);
        ImageView btn2 = findViewById(R.id.button2);
        btn2.setColorFilter(colorAccent);

        ImageView btn3 = findViewById(R.id.button3);
        btn3.setColorFilter(colorAccent);
        ImageView img_logo = findViewById(R.id.img_logo);
        // The logo is looked up by drawable name at runtime; an unknown name gives id 0.
        img_logo.setImageResource(getResources().getIdentifier(config.getLocationLogo(), "drawable", getPackageName()));
    }

    @Override
    public void onClick(View clickedView) {

        try {
            Intent intent = new Intent(MainActivity.this, WebActivity.class);

            // Each branch sends the matching config link, a title string and the location index so
            // WebActivity can load the same config item.
            if (clickedView.getId() == R.id.button1) {

                intent.putExtra(EXTRA_URL, config.getOrderLink());
                intent.putExtra(EXTRA_ACTIVITY_NAME, getString(R.string.order));
                intent.putExtra(EXTRA_ID, id);
            } else if (clickedView.getId() == R.id.button2) {

                intent.putExtra(EXTRA_URL, config.getFindLink());
                intent.putExtra(EXTRA_ACTIVITY_NAME, getString(R.string.find));
                intent.putExtra(EXTRA_ID, id);
            } else if (clickedView.getId() == R.id.button3) {

                intent.putExtra(EXTRA_URL, config.getInfoLink());
                intent.putExtra(EXTRA_ACTIVITY_NAME, getString(R.string.info));
                intent.putExtra(EXTRA_ID, id);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
