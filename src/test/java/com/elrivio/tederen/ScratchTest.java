package com.elrivio.tederen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void run() throws Exception {
        AppHost host = StartTest.signIn();
        for (String c : System.getProperty("cmds", "tree").split(";")) {
            System.out.println(">> " + c);
            if (c.startsWith("rv ")) { android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) host.view(c.substring(3)); System.out.println("h=" + rv.getHeight() + " children=" + rv.getChildCount() + " count=" + rv.getAdapter().getItemCount() + " lm=" + rv.getLayoutManager()); continue; }
            try { System.out.println(host.run(c)); } catch (Throwable e) { e.printStackTrace(System.out); }
        }
    }
}
