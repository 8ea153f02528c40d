/* Stand-in for MPAndroidChart (com.github.mikephil.charting), not served on Maven Central: the legend under a chart (a color box and the label of each data set). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
