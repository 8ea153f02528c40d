/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not served on Maven Central: the description text drawn in a chart's lower right corner. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        super();
    }

    public String getText() {
        return text;
    }
}
