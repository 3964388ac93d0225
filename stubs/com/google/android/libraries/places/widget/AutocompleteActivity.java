/*
 * Stand-in for the place search screen of the Places SDK (its served 6.x versions dropped this widget).
 * The user types a place; the device's Geocoder looks it up (in the country the intent names, if any);
 * the place picked from the list goes back to the caller as RESULT_OK, read with
 * Autocomplete.getPlaceFromIntent.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AutocompleteActivity extends Activity {
    private static final int MAX_RESULTS = 10;
    private final ExecutorService lookup = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Address> found = new ArrayList<>();
    private ArrayAdapter<String> lines;
    private String query = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String country = getIntent().getStringExtra(Autocomplete.EXTRA_COUNTRY);
        EditText search = new EditText(this);
        search.setHint(android.R.string.search_go);
        search.setSingleLine(true);
        ListView list = new ListView(this);
        lines = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(lines);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(search);
        root.addView(list);
        setContentView(root);

        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { search(s.toString().trim(), country); }
        });
        list.setOnItemClickListener((parent, view, position, id) -> pick(found.get(position)));
    }

    private void search(String text, String country) {
        query = text;
        if (text.length() < 3) {
            show(new ArrayList<>());
            return;
        }
        lookup.execute(() -> {
            List<Address> result = new ArrayList<>();
            try {
                List<Address> all = new Geocoder(this, Places.getLocale()).getFromLocationName(text, MAX_RESULTS);
                if (all != null) {
                    for (Address a : all) {
                        if (a.hasLatitude() && a.hasLongitude()
                                && (country == null || country.equalsIgnoreCase(a.getCountryCode()))) result.add(a);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            main.post(() -> { if (text.equals(query)) show(result); });
        });
    }

    private void show(List<Address> result) {
        found.clear();
        found.addAll(result);
        lines.clear();
        for (Address a : result) lines.add(line(a));
        lines.notifyDataSetChanged();
    }

    private static String line(Address a) {
        return a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : a.getFeatureName();
    }

    private void pick(Address a) {
        String name = a.getFeatureName() != null ? a.getFeatureName() : line(a);
        Place place = new Place(null, name, line(a), new LatLng(a.getLatitude(), a.getLongitude()));
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        finish();
    }

    @Override
    protected void onDestroy() {
        lookup.shutdownNow();
        super.onDestroy();
    }
}
