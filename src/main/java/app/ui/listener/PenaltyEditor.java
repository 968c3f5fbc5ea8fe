/*
 * Binds seek bars and a switch to the shared RouteDiagramSettings singleton, so the route diagram
 * penalties can be changed at runtime. bindViews, run from the constructor, looks up the views in
 * root, shows each current value as text, sets each bar's range and position, and attaches
 * listeners. Three penalties use a logarithmic scale over 0 to 100000, converted by toProgress and
 * SeekChangeListener.toValue, which undo each other; the two proportional penalties map one to one
 * onto 0 to 100. Each change writes the setting and then calls callback.refresh().
 */
package app.ui.listener;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import app.connection.details.FilterableSection;
import app.util2.RouteDiagramSettings;
import app.util2.ViewUtilsKt;

import de.talnolor.android.R;

public class PenaltyEditor {

    public ViewGroup root;
    /**
     * Asked to refresh after every settings change made through this editor.
     */
    public FilterableSection callback;

    public LinearLayout editorView;

    public SeekBar overlapSeek;
    public SeekBar noLabelSeek;
    public SeekBar monoSeek;
    public SeekBar sectionSeek;
    public SeekBar globalSeek;

    public TextView overlapText;
    public TextView noLabelText;
    public TextView monoText;
    public TextView sectionText;
    public TextView globalText;

    public Switch fullWidthSwitch;

    public PenaltyEditor(ViewGroup root, FilterableSection callback) {
        this.root = root;
        this.callback = callback;
        bindViews();
    }

    /**
     * Every view is looked up in root. Missing views are skipped by the null checks, except the
     * overlap label, which goes through setTextSafe.
     */
    public final void bindViews() {
        editorView = root.findViewById(R.id.penalty_editor_view);
        overlapSeek = root.findViewById(R.id.seek_overlap_editor);
        noLabelSeek = root.findViewById(R.id.seek_no_label_editor);
        monoSeek = root.findViewById(R.id.seek_mono_editor);
        sectionSeek = root.findViewById(R.id.seek_section_prop_editor);
        globalSeek = root.findViewById(R.id.seek_global_prop_editor);

        overlapText = root.findViewById(R.id.text_seek_overlap);
        noLabelText = root.findViewById(R.id.text_seek_no_label);
        monoText = root.findViewById(R.id.text_seek_mono);
        sectionText = root.findViewById(R.id.text_seek_section);
        globalText = root.findViewById(R.id.text_seek_global);

        fullWidthSwitch = root.findViewById(R.id.switch_signets_use_full_width);

        // Labels show the stored penalty itself, not the bar position, so a log-scaled bar reads
        // its real value.
        ViewUtilsKt.setTextSafe(overlapText, String.format("%d", RouteDiagramSettings.getInstance().overlapPenalty));
        String noLabel = String.format("%d", RouteDiagramSettings.getInstance().noLabelPenalty);
        if (noLabelText != null) {
            noLabelText.setText(noLabel);
        }
        String mono = String.format("%d", RouteDiagramSettings.getInstance().nonMonotonicPenalty);
        if (monoText != null) {
            monoText.setText(mono);
        }
        String section = String.format("%d", RouteDiagramSettings.getInstance().nonProportionalPenalty);
        if (sectionText != null) {
            sectionText.setText(section);
        }
        String global = String.format("%d", RouteDiagramSettings.getInstance().globalNonProportionalPenalty);
        if (globalText != null) {
            globalText.setText(global);
        }

        // One listener serves all five bars and tells them apart by view id.
        SeekChangeListener seekListener = new SeekChangeListener();

        if (overlapSeek != null) {
            overlapSeek.setOnSeekBarChangeListener(seekListener);
            // Max must be set before progress because a SeekBar clamps progress to its current
            // max, 100 by default; in the other order the log-scaled bars would stop at 100.
            // Setting progress here writes nothing back, since only onStopTrackingTouch stores
            // values.
            overlapSeek.setMax(100000);
            // A stored penalty of 100 lands at progress 40001, about 40% along the bar.
            overlapSeek.setProgress(toProgress(RouteDiagramSettings.getInstance().overlapPenalty, 100000));
        }

        if (noLabelSeek != null) {
            noLabelSeek.setOnSeekBarChangeListener(seekListener);
            noLabelSeek.setMax(100000);
            noLabelSeek.setProgress(toProgress(RouteDiagramSettings.getInstance().noLabelPenalty, 100000));
        }

        if (monoSeek != null) {
            monoSeek.setOnSeekBarChangeListener(seekListener);
            monoSeek.setMax(100000);
            monoSeek.setProgress(toProgress(RouteDiagramSettings.getInstance().nonMonotonicPenalty, 100000));
        }

        if (sectionSeek != null) {
            sectionSeek.setOnSeekBarChangeListener(seekListener);
            sectionSeek.setMax(100);
            // These two bars use the stored penalty as their position directly, so values outside
            // 0 to 100 are clamped on the bar.
            sectionSeek.setProgress(RouteDiagramSettings.getInstance().nonProportionalPenalty);
        }

        if (globalSeek != null) {
            globalSeek.setOnSeekBarChangeListener(seekListener);
            globalSeek.setMax(100);
            globalSeek.setProgress(RouteDiagramSettings.getInstance().globalNonProportionalPenalty);
        }

        if (fullWidthSwitch != null) {
            fullWidthSwitch.setChecked(RouteDiagramSettings.getInstance().useFullWidth);
            fullWidthSwitch.setOnCheckedChangeListener(new SwitchCheckListener());
        }
    }

    public class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The new value is written before refresh so the refreshed section reads it.
            RouteDiagramSettings.getInstance().useFullWidth = isChecked;
            callback.refresh();
        }
    }
    public class SeekChangeListener implements SeekBar.OnSeekBarChangeListener {

        /**
         * Lower end of the log scale; with 1, ln(minimum) is 0 and toValue reduces to exp((percent
         * - 1) * ln(max) / (max - 1)).
         */
        public int minimum = 1;

        // maps a seek bar position back onto the logarithmic penalty scale
        public final int toValue(int percent, int max) {
            // Progress 1 gives exp(0) = 1 and progress 100000 gives 100000; progress 40001 gives
            // about 100.005, truncated to 100, which undoes toProgress.
            double minLn = Math.log(minimum);
            return (int) Math.exp((percent - 1 + minLn) * (Math.log(max) - minLn) / (max - minimum));
        }

        /**
         * Left empty, so settings and labels change only when the user releases the bar, not while
         * dragging.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Position 0 bypasses toValue and stores a penalty of 0, matching toProgress, which
            // maps values below 1 to 0.
            int progress = seekBar.getProgress();
            int id = seekBar.getId();
            if (id == R.id.seek_overlap_editor) {
                if (progress > 0) {
                    RouteDiagramSettings.getInstance().overlapPenalty = toValue(progress, 100000);
                } else {
                    RouteDiagramSettings.getInstance().overlapPenalty = progress;
                }
                overlapText.setText((String.format("%d", RouteDiagramSettings.getInstance().overlapPenalty)));
            } else if (id == R.id.seek_no_label_editor) {
                if (progress > 0) {
                    RouteDiagramSettings.getInstance().noLabelPenalty = toValue(progress, 100000);
                } else {
                    RouteDiagramSettings.getInstance().noLabelPenalty = progress;
                }
                noLabelText.setText((String.format("%d", RouteDiagramSettings.getInstance().noLabelPenalty)));
            } else if (id == R.id.seek_mono_editor) {
                if (progress > 0) {
                    RouteDiagramSettings.getInstance().nonMonotonicPenalty = toValue(progress, 100000);
                } else {
                    RouteDiagramSettings.getInstance().nonMonotonicPenalty = progress;
                }
                monoText.setText((String.format("%d", RouteDiagramSettings.getInstance().nonMonotonicPenalty)));
            } else if (id == R.id.seek_section_prop_editor) {
                RouteDiagramSettings.getInstance().nonProportionalPenalty = progress;
                sectionText.setText((String.format("%d", RouteDiagramSettings.getInstance().nonProportionalPenalty)));
            } else if (id == R.id.seek_global_prop_editor) {
                RouteDiagramSettings.getInstance().globalNonProportionalPenalty = progress;
                globalText.setText((String.format("%d", RouteDiagramSettings.getInstance().globalNonProportionalPenalty)));
            }
            // Runs after any bar is released, even one whose id matches no branch.
            callback.refresh();
        }
    }

    // maps a penalty logarithmically onto the seek bar range
    public final int toProgress(int value, int max) {
        // Values below 1 map to 0, which also keeps Math.log away from zero and negative input.
        if (value < 1) {
            return 0;
        }
        // Value 1 gives 1 and value max gives max; value 100 with max 100000 gives ceil(1 + 4.6052
        // * 99999 / 11.5129) = 40001.
        return (int) Math.ceil(1 + Math.log(value) * (max - 1) / Math.log(max));
    }
}
