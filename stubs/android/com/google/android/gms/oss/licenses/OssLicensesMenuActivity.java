// A stand-in for Play services' open-source licence screen (com.google.android.gms:
// play-services-oss-licenses), which no registry serves here: a plain list of the libraries named,
// one a line, in the app's raw resource third_party_license_metadata.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, libraries()));
        setContentView(list);
    }

    private List<String> libraries() {
        List<String> names = new ArrayList<>();
        int id = getResources().getIdentifier("third_party_license_metadata", "raw", getPackageName());
        if (id == 0) return names;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getResources().openRawResource(id), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // Lines show whole and open nothing; the library strips each line's offset:length
                // prefix and opens the licence on tap.
                if (!line.isBlank()) names.add(line.trim());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }
}
