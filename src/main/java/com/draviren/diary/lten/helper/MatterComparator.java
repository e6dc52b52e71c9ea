package com.draviren.diary.lten.helper;

import com.draviren.diary.lten.entity.Matter;

import java.util.Comparator;

/**
 * Orders matters for the countdown lists: today and coming dates first, nearest first, then the
 * past ones, most recent first.
 */
public class MatterComparator implements Comparator<Matter> {

    @Override
    public int compare(Matter a, Matter b) {
        long daysA = Utility.getDateInterval(a.getTargetDate());
        long daysB = Utility.getDateInterval(b.getTargetDate());
        boolean pastA = daysA < 0;
        boolean pastB = daysB < 0;
        if (pastA != pastB) {
            return pastA ? 1 : -1;
        }
        return pastA ? Long.compare(daysB, daysA) : Long.compare(daysA, daysB);
    }
}
