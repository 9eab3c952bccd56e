/*
 * Checks two manifest entries other than the launcher: MainActivity is declared and starts with an
 * action bar, and the app declares its own C2D_MESSAGE permission.
 */
package com.wellenor.candylejend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the manifest declares beside the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void mainActivity_startsFromItsEntryWithActionBar() throws Exception {
        ComponentName main = new ComponentName(app, MainActivity.class);
        // Throws NameNotFoundException if MainActivity is not declared, which fails the test
        // before the activity is built.
        app.getPackageManager().getActivityInfo(main, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent().setComponent(main)).setup().get();
        // A non-null action bar means the declared theme provides one.
        assertNotNull(activity.getSupportActionBar());
    }

    @Test
    public void c2dMessage_namesTheDeclaredPermission() throws Exception {
        // Manifest here is the app's own generated class, and the permission's packageName must be
        // this app's package, showing the app declares it.
        assertEquals("com.wellenor.candylejend", app.getPackageManager()
                .getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).packageName);
    }
}
