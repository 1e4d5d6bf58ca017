// Stand-in for the Yt SDK's com.draletro.core.datareport.qualityReport.entity.QualityStats (not in the tree): the session summary,
// how often each summary event came and the last control-stream state.
package com.draletro.core.datareport.qualityReport.entity;

import com.draletro.core.controlstreamer.ControlStreamerState;

import java.util.Map;
import java.util.TreeMap;

public final class QualityStats {
    public final Map<Integer, Integer> eventCounts = new TreeMap<>();
    public ControlStreamerState controlState;
}
