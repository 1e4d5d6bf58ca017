/*
 * Holds storage for weighted float samples. Sample pairs an int weight with a float value, and two
 * comparators order samples by weight or by value. The constructor stores maxWeight as maxSamples,
 * makes a five-slot array and an empty list, and sets selectedIndex to -1.
 */
package com.draletro.play.utils;

import java.util.ArrayList;
import java.util.Comparator;

public class SlidingPercentile {

    private static class Sample {
        public int weight;
        public float value;
    }

    private static final Comparator<Sample> INDEX_COMPARATOR = new Comparator<Sample>() {
        @Override
        public int compare(Sample lhs, Sample rhs) {
            return lhs.weight - rhs.weight;
        }
    };

    private static final Comparator<Sample> VALUE_COMPARATOR = new Comparator<Sample>() {
        @Override
        public int compare(Sample lhs, Sample rhs) {
            // Explicit comparisons keep fractional gaps such as 0.3 against 0.1 from collapsing to
            // 0, and a NaN value compares equal to everything.
            return lhs.value < rhs.value ? -1 : (rhs.value < lhs.value ? 1 : 0);
        }
    };


    private final int maxSamples;
    private final Sample[] sampleArray;
    private final ArrayList<Sample> sampleList;

    private int selectedIndex;

    public SlidingPercentile(int maxWeight) {
        this.maxSamples = maxWeight;
        sampleArray = new Sample[5];
        sampleList = new ArrayList<>();
        // -1 lies outside every valid list index.
        selectedIndex = -1;
    }
}
