/*
 * Shows a list with one image row per configured location and opens MainActivity for the tapped
 * row. Rows are built in config index order, so a row's list position doubles as the location
 * index passed on.
 */
package com.ali.webview.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ali.webview.R;
import com.ali.webview.config.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseLocation extends AppCompatActivity {

    public static final String EXTRA_ID = "id";
    private static String TAG;

    public static void show(Activity activity, int id) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, ChooseLocation.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Stores the id under MainActivity's key, whose value is also "id", so either constant
        // reads it back.
        intent.putExtra(MainActivity.EXTRA_ID, id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_your_location);
        List<HashMap<String, String>> fillMaps = new ArrayList<HashMap<String, String>>();

        for(int i = 0; i < Config.getInstance().getCount(); ++i) {

            HashMap<String, String> map = new HashMap<String, String>();

            // getIdentifier maps the config's image name to a drawable id, or 0 when no such
            // drawable exists; the id is stored as a string, which SimpleAdapter parses back into
            // a resource id when binding the ImageView.
            map.put("listview_image", Integer.toString(getResources().getIdentifier(Config.getInstance().getItem(i).getLocationImage(), "drawable", getPackageName())));
            fillMaps.add(map);
        }

        String[] from = new String[] {"listview_image"};
        int[] to = new int[] { R.id.img_location};



        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), fillMaps, R.layout.cell_location, from, to);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // position is the config index because rows were added in that order.
                MainActivity.show(ChooseLocation.this, position);
            }
        });

    }
}
