package com.elerts.ecsdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the elerts SDK's message list screen (see ECUISDK): shows the "title" extra and the
 * rider's messages, one line each.
 */
public class ECMessageListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String message : ECUISDK.fetchMessages()) {
            TextView line = new TextView(this);
            line.setText(message);
            list.addView(line);
        }
        setContentView(list);
    }
}
