/*
 * Inflates the start layout and gives its three lesson buttons click listeners, each starting a
 * different screen with an explicit Intent. The activity never calls finish(), so it stays beneath
 * whatever screen it opens.
 */
package com.sysanex.munozviolin.appbribri;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The start: shows the vowel grid (Fragment2) and opens the first screen of each run of lessons.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first: before it, findViewById returns null and the
        // setOnClickListener calls below throw.
        setContentView(R.layout.activity_main);

        Button caso2 = (Button) findViewById(R.id.caso2);
        Button caso7 = (Button) findViewById(R.id.caso7);
        Button caso14 = (Button) findViewById(R.id.caso14);

        caso2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The target is picked by class alone, and it is started on this activity's task.
                startActivity(new Intent(getApplicationContext(), Caso2.class));
            }
        });
        caso7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Caso7.class));
            }
        });
        caso14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Caso14.class));
            }
        });
    }
}
