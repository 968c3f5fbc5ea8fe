/*
 * Estimates the current position along the stop list from the clock and stores it in position as
 * an encoded value. reset() walks the stops in order and compares now with each arrival and the
 * next departure. It interpolates only while now lies between an arrival and the following
 * departure at a marked item.
 */
package app.util2;

import app.hci.HciUtils;
import app.data.DateTime;

public class EstimatedProgress extends SectionIndex {

    public EstimatedProgress(boolean withTimesOnly) {
        super(withTimesOnly);
    }

    /**
     * Returns getMillis()/1000 of a DateTime built by fromHhmm from extraCount and the item's
     * arrival or departure value, or -1 when the item has no such time.
     */
    public final int timeAt(int pos, boolean arrival) {
        int t = HciUtils.toHciTime(items.get(pos), arrival);
        if (t < 0) {
            return -1;
        }
        return (int) (new DateTime(DateTime.fromHhmm(extraCount, t)).getMillis() / 1000);
    }

    @Override
    public void reset() {
        int p;
        DateTime now = new DateTime();
        search:
        synchronized (this) {

            // With fewer than two items there is no position, so it is -1.
            if (items.size() < 2) {
                p = -1;
            }
            else {

                int startPos = 0;
                // Skips leading items without an arrival time; if no item has one, the position is
                // the start.
                while (startPos < items.size() && HciUtils.toHciTime(items.get(startPos), true) < 0) {
                    startPos++;
                }
                if (startPos < items.size()) {
                    // A missing departure gives -1 here, which never blocks the comparison with
                    // now.
                    int sectionStartTime = timeAt(startPos, false);
                    int nowSec = (int) (now.getMillis() / 1000);
                    int lastSectionPos = 0;
                    while (startPos < items.size()) {
                        // lastSectionPos is the latest marked item at or before startPos, and the
                        // result snaps to it unless interpolation applies.
                        if (isSectionMarked(startPos)) {
                            lastSectionPos = startPos;
                        }
                        int startPosAt = encodePosition(lastSectionPos);
                        int sectionEndTime = timeAt(startPos, true);
                        // is now already past the arrival at startPos?
                        if (nowSec > sectionEndTime && nowSec > sectionStartTime) {
                            int endPos = startPos + 1;
                            // Finds the next item that has a departure time, passing over items
                            // without one.
                            while (endPos < items.size() && HciUtils.toHciTime(items.get(endPos), false) < 0) {
                                endPos++;
                            }
                            if (endPos < items.size()) {
                                int nextStartTime = timeAt(endPos, false);
                                if (nextStartTime > sectionEndTime && nowSec < nextStartTime) {
                                    if (isSectionMarked(startPos)) {
                                        // Linear interpolation between two encoded positions. With
                                        // startPosAt 100, encodePosition(endPos) 200, arrival 1000
                                        // s, next departure 1600 s and now 1150 s, the result is
                                        // 100 + 100*150/600 = 125.
                                        startPosAt += (encodePosition(endPos) - startPosAt) * (nowSec - sectionEndTime) / (nextStartTime - sectionEndTime);
                                    }
                                    p = startPosAt;
                                    break search;
                                }
                                startPos = endPos;
                                sectionStartTime = nextStartTime;
                                continue;
                            }
                            // No later departure: this plain break leaves only the while loop, so
                            // the last item's position is used. break search skips that assignment
                            // instead.
                            break;
                        }
                        p = startPosAt;
                        break search;
                    }
                    p = encodePosition(items.size() - 1);
                }
                else {
                    p = encodePosition(0);
                }
            }

        }
        position = p;
    }

}
