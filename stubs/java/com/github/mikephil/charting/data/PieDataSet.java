// Stand-in for MPAndroidChart (not served here): the slices of a pie and their colours, written for the project's callers (util/ChartUtil).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private static final int[] DEFAULT_COLORS = {0xFF199DFF, 0xFFFF9F2E, 0xFF5CC98A, 0xFFF25C5C};

    private final List<PieEntry> entries;
    private final List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public void setColors(int... colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    /** The colour of slice index; colours repeat when there are fewer colours than slices. */
    public int getColor(int index) {
        if (colors.isEmpty()) {
            return DEFAULT_COLORS[index % DEFAULT_COLORS.length];
        }
        return colors.get(index % colors.size());
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }
}
