// Stand-in for MPAndroidChart (not served): colours from colour resources.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public class ColorTemplate {
    public static List<Integer> createColors(Resources resources, int[] colorIds) {
        List<Integer> colors = new ArrayList<>();
        for (int id : colorIds) {
            colors.add(resources.getColor(id, null));
        }
        return colors;
    }
}
