/*
 * Runs the app under Robolectric as a command-driven session. main runs the single run method
 * through JUnitCore. That method writes a photo to device storage, launches the app with AppHost,
 * prints the first view tree, and then hands each command line to AppHost.run and prints what it
 * returns. Commands come from the app.commands property, split on ";", or from stdin lines when
 * the property is empty. The session stops at "quit", at the end of input, or after the last
 * listed command. A command that throws is reported and the loop goes on.
 */
package com.elrivio.tederen;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: hosts the app with the backend stand-in and reads commands from
 * -Dapp.commands (";"-separated) or, when that is empty, stdin; prints what it sees.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppMain {

    public static void main(String[] args) {
        // Running through JUnitCore instead of calling run() directly lets the Robolectric runner
        // and the class annotations set up the Android environment first. The exit status is 0
        // only if that run succeeds.
        Result r = new JUnitCore().run(Request.method(AppMain.class, "run"));
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in: " + TestApp.server.baseUrl() + " (SMS codes are printed here)");
        devicePhoto();
        AppHost host = AppHost.launch();
        System.out.println(host.run("tree"));
        String prop = System.getProperty("app.commands", "");
        List<String> cmds = prop.isEmpty() ? null : Arrays.asList(prop.split(";"));
        BufferedReader in = cmds == null ? new BufferedReader(new InputStreamReader(System.in)) : null;
        for (int i = 0; ; i++) {
            // In list mode, running past the last entry yields "quit". The reader is null then and
            // is never read. For example, "tree;;quit" prints one tree, and its empty middle entry
            // is skipped.
            String line = cmds != null ? (i < cmds.size() ? cmds.get(i) : "quit") : in.readLine();
            if (line == null || line.trim().equals("quit")) break;
            if (line.trim().isEmpty()) continue;
            try {
                System.out.println(host.run(line));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** A photo in the device's storage (DCIM/photo-1.png), as a phone has, for the file and picture pickers. */
    private static void devicePhoto() throws Exception {
        // mkdirs creates the DCIM folder first, since the stream cannot open a file in a missing
        // directory.
        java.io.File f = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "DCIM/photo-1.png");
        f.getParentFile().mkdirs();
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xFF4A90D9);
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(f)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
    }
}
