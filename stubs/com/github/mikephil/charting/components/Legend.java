// Stand-in for MPAndroidChart's chart legend (not served).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
