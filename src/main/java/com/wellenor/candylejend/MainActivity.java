/*
 * Bare AppCompat activity whose onCreate only runs the default setup and sets no layout.
 */
package com.wellenor.candylejend;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
