/*
 * Started for a result through show. onCreate fills paths by scanning the public DCIM folder and
 * then the Pictures folder recursively, and the list shows the paths in that order. A tap returns
 * the path at the tapped position and closes the screen.
 */
package com.lormeza.training.popup;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The picture picker: lists the jpg/png files under DCIM and Pictures and returns the tapped one's path. */
public class PickerLauncher extends ListActivity {

    public static final int REQUEST_CODE = 2001;

    private final List<String> paths = new ArrayList<>();

    public static void show(Activity activity) {
        activity.startActivityForResult(new Intent(activity, PickerLauncher.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a folder that is missing or unreadable, so such a folder adds
        // nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                paths.add(file.getPath());
            }
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter wraps this same list, so position indexes paths directly; the extra's key is
        // REQUEST_CODE as text, "2001".
        setResult(RESULT_OK, new Intent().putExtra(String.valueOf(REQUEST_CODE), paths.get(position)));
        finish();
    }
}
