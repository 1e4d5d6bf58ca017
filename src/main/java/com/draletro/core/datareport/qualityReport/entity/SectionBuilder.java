/*
 * Compresses an ordered map of samples into runs of consecutive entries that share a value. Each
 * run keeps its lowest key, highest key and value.
 */
package com.draletro.core.datareport.qualityReport.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SectionBuilder {
    public static class SectionList {
        public int lowIndex;
        public int highIndex;
        public int data;

        @Override
        public String toString() {
            return "SectionList{" +
                    "lowIndex=" + lowIndex +
                    ", highIndex=" + highIndex +
                    ", data=" + data +
                    '}';
        }
    }
    // 将连续相同取值的键合并为区间
    public static List<SectionList> buildSections(Map<Integer, Integer> samples) {
        List<SectionList> sections = new ArrayList<>();

        // Example: {1:5, 2:5, 3:7, 4:5} gives 1-2:5, 3:7, 4:5. Because lastValue starts at -1 and
        // the list is still empty, leading entries whose value is -1 yield no run.
        int lastValue = -1;
        for (Map.Entry<Integer, Integer> entry : samples.entrySet()) {
            int value = entry.getValue();
            if(lastValue != value) {
                SectionList section = new SectionList();
                section.lowIndex = entry.getKey();
                section.highIndex = entry.getKey();
                section.data = value;
                sections.add(section);
            } else if(sections.size() > 0) {
                SectionList section = sections.get(sections.size() - 1);
                section.highIndex = entry.getKey();
            }
            lastValue = value;
        }

        return sections;
    }
}
