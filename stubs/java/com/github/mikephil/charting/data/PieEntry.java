// Stand-in for MPAndroidChart (not served here): one pie slice (its label is not drawn), written for the project's callers (util/ChartUtil).
package com.github.mikephil.charting.data;

public class PieEntry {

    private final float value;

    public PieEntry(float value, String label) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
