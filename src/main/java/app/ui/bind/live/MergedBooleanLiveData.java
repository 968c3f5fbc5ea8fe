/*
 * Emits the logical AND of several boolean LiveData sources: each source gets its own observer
 * that records the source's latest value by index and then recomputes the combined result.
 */
package app.ui.bind.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class MergedBooleanLiveData extends MediatorLiveData<Boolean> {

    /**
     * Latest value per source, in constructor order; all start false, so the result stays false
     * until every source has reported true.
     */
    public boolean[] flags;

    @SafeVarargs
    public MergedBooleanLiveData(LiveData<Boolean>... sources) {
        flags = new boolean[sources.length];

        for (int i = 0; i < sources.length; i++) {
            addSource(sources[i], new SourceObserver(i));
        }
    }

    public class SourceObserver implements Observer<Boolean> {
        public int sourceIndex;

        public SourceObserver(int sourceIndex) {
            this.sourceIndex = sourceIndex;
        }

        @Override
        public void onChanged(Boolean aBoolean) {
            // Null counts as false. Example with sources A and B: A emits true gives false (B
            // still false), then B emits true gives true.
            flags[sourceIndex] = aBoolean == null ? false : aBoolean;

            for (boolean flag : flags) {
                if (!flag) {
                    setValue(false);
                    return;
                }
            }

            setValue(true);
        }
    }
}
