/*
 * Keeps two separate rolling histories of long values, each capped at the 120 most recent entries,
 * behind one lazily created shared instance. Each list is guarded by its own monitor, so adding to
 * or dumping one list never waits on the other. Dumps render the values oldest first, one per
 * line. clearRecords empties the lists one after the other, so a concurrent add can land between
 * the two clears.
 */
package com.draletro.core.datareport.perfstatics;

import java.util.Iterator;
import java.util.LinkedList;

public class PerfTimeHistory {
    private static volatile PerfTimeHistory instance;
    private final LinkedList<Long> recordsA = new LinkedList<>();
    private final LinkedList<Long> recordsB = new LinkedList<>();

    public void clearRecords() {
        synchronized (this.recordsA) {
            this.recordsA.clear();
        }
        synchronized (this.recordsB) {
            this.recordsB.clear();
        }
    }

    public String dumpRecordsB() {
        StringBuilder sb = new StringBuilder();
        synchronized (this.recordsB) {
            // The lock is held for the whole walk, so addRecordB cannot change the list
            // mid-iteration and cause a ConcurrentModificationException.
            Iterator<Long> it = this.recordsB.iterator();
            while (it.hasNext()) {
                sb.append(it.next());
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    public void addRecordB(long record) {
        synchronized (this.recordsB) {
            // At the cap the oldest value is dropped before appending, so size never exceeds 120.
            // For example, the 121st add evicts the first value recorded.
            if (this.recordsB.size() == 120) {
                this.recordsB.removeFirst();
            }
            this.recordsB.addLast(Long.valueOf(record));
        }
    }

    public void addRecordA(long record) {
        synchronized (this.recordsA) {
            if (this.recordsA.size() == 120) {
                this.recordsA.removeFirst();
            }
            this.recordsA.addLast(Long.valueOf(record));
        }
    }

    private PerfTimeHistory() {
    }

    public static PerfTimeHistory getInstance() {
        // Double-checked locking. The volatile field lets other threads see the instance fully
        // constructed, and the second null check stops two racing callers from each creating one.
        if (instance == null) {
            synchronized (PerfTimeHistory.class) {
                if (instance == null) {
                    instance = new PerfTimeHistory();
                }
            }
        }
        return instance;
    }

    public String dumpRecordsA() {
        StringBuilder sb = new StringBuilder();
        synchronized (this.recordsA) {
            Iterator<Long> it = this.recordsA.iterator();
            while (it.hasNext()) {
                sb.append(it.next());
                sb.append("\n");
            }
        }
        return sb.toString();
    }
}
