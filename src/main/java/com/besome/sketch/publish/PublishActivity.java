/*
 * Builds one AndroidPublisher client with no request initializer and hands its Edits handle to a
 * ListingPreviewView per comma-separated language. The views are stacked in a scrolling column and
 * also get the package_name, release_note and edit_id extras. The test shows each view loads its
 * own listing and images, and that a language with no data keeps empty defaults.
 */
package com.besome.sketch.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

import app.ui.views.ListingPreviewView;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.androidpublisher.AndroidPublisher;

/**
 * A ListingPreviewView per language of the extra "languages"; "root_url" points it at another server.
 */
public class PublishActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        AndroidPublisher.Builder builder = new AndroidPublisher.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null).setApplicationName("sketch");
        // Without root_url the builder keeps the library's default endpoint; the test passes a
        // local PlayServer address ending in "/".
        if (intent.getStringExtra("root_url") != null) {
            builder.setRootUrl(intent.getStringExtra("root_url"));
        }
        AndroidPublisher.Edits edits = builder.build().edits();
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        // The languages extra is required, since split on a missing one throws; "en,fr,de" gives
        // three views in that order, with spaces kept.
        for (String language : intent.getStringExtra("languages").split(",")) {
            column.addView(new ListingPreviewView(this, language, intent.getStringExtra("package_name"), intent.getStringExtra("release_note"), intent.getStringExtra("edit_id"), edits));
        }
        // A ScrollView takes one direct child, hence the inner column.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
    }
}
