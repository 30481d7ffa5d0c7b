// Stand-in for the image-picker library's screen (the library is not served): lists the images in
// the device's media store by file path; in single mode a tap hands that image back, in multiple
// mode taps mark up to the maximum and the done button hands them back.
package e.l.a.k.c;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.util.ArrayList;

public class PickerActivity extends Activity {
    static final String EXTRA_MULTIPLE = "picker_multiple";
    static final String EXTRA_MAX = "picker_max";
    static final String EXTRA_TITLE = "picker_title";
    static final String EXTRA_DONE = "picker_done";

    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra(EXTRA_TITLE) != null) {
            setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        }
        boolean multiple = getIntent().getBooleanExtra(EXTRA_MULTIPLE, false);
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this,
                multiple ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1, paths));
        list.setChoiceMode(multiple ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (multiple) {
            Button done = new Button(this);
            done.setText(getIntent().getStringExtra(EXTRA_DONE) != null ? getIntent().getStringExtra(EXTRA_DONE) : "Done");
            done.setOnClickListener(v -> {
                ArrayList<Image> chosen = new ArrayList<>();
                for (int i = 0; i < paths.size() && chosen.size() < max; i++) {
                    if (list.isItemChecked(i)) {
                        chosen.add(new Image(paths.get(i)));
                    }
                }
                finishWith(chosen);
            });
            root.addView(done);
        } else {
            list.setOnItemClickListener((parent, view, position, id) -> {
                ArrayList<Image> chosen = new ArrayList<>();
                chosen.add(new Image(paths.get(position)));
                finishWith(chosen);
            });
        }
        setContentView(root);
    }

    private void finishWith(ArrayList<Image> chosen) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(c_2.EXTRA_IMAGES, chosen));
        finish();
    }
}
