/*
 * Stand-in for the media picker's screen: lists the pictures in the shared Pictures and DCIM
 * folders, lets the user tick up to the maximum and returns them.
 */
package com.doris.media.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.doris.media.picker.model.MediaModel;
import com.doris.media.picker.model.MediaPickerParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaPickerActivity extends Activity {

    public static final String PARAMETER = "parameter";
    public static final String RESULT = "result";

    private final List<File> pictures = new ArrayList<>();
    private ListView listView;
    private Button done;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaPickerParameter parameter = (MediaPickerParameter) getIntent().getSerializableExtra(PARAMETER);
        max = parameter.max;
        if (parameter.statusTextDark) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        for (String folder : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM}) {
            File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
            if (files == null) continue;
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)")) {
                    pictures.add(file);
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (File file : pictures) {
            names.add(file.getName());
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
            }
            updateDone();
        });
        done = new Button(this);
        done.setOnClickListener(v -> finishWithPicked());
        updateDone();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(done);
        setContentView(root);
    }

    private void updateDone() {
        done.setText("确定(" + listView.getCheckedItemCount() + "/" + max + ")");
    }

    private void finishWithPicked() {
        ArrayList<MediaModel> picked = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < pictures.size(); i++) {
            if (checked.get(i)) {
                File file = pictures.get(i);
                picked.add(new MediaModel(file.getAbsolutePath(), file.getName()));
            }
        }
        setResult(RESULT_OK, new Intent().putExtra(RESULT, picked));
        finish();
    }
}
