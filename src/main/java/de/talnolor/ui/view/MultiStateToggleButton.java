package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.livemap.controller.MapModeController;
import app.map.overlay2.MobilityMapState;

import de.talnolor.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A row of toggle buttons which allows single or multiple choice.
 */
public class MultiStateToggleButton extends LinearLayout {

    /**
     * Null until setElements runs. setValue, setValueByTag and getSelectedTags dereference it, so
     * setElements must come first.
     */
    public List<View> buttons;

    public SelectionListener selectionListener;
    public MapContentVisibilityListener visibilityListener;

    /**
     * Default to the bundled layouts. When attributes are given, they may override them.
     */
    public int layoutLeftId;
    public int layoutCenterId;
    public int layoutRightId;
    public boolean multipleChoice;

    public MultiStateToggleButton(Context context) {
        super(context);
        readAttributes(null);
    }

    public MultiStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public MultiStateToggleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public final void readAttributes(AttributeSet attrs) {
        // Default values...
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);

        layoutLeftId = R.layout.haf_view_mstb_left;
        layoutCenterId = R.layout.haf_view_mstb_single;
        layoutRightId = R.layout.haf_view_mstb_right;

        // read attributes if available
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MultiStateToggleButton, 0, 0);

            try {
                multipleChoice = typedArray.getBoolean(R.styleable.MultiStateToggleButton_multipleChoice, false);
                // If a layout attribute is missing, the bundled left, single and right layouts are
                // used.
                layoutLeftId = typedArray.getResourceId(R.styleable.MultiStateToggleButton_layout_left, R.layout.haf_view_mstb_left);
                layoutCenterId = typedArray.getResourceId(R.styleable.MultiStateToggleButton_layout_center, R.layout.haf_view_mstb_single);
                layoutRightId = typedArray.getResourceId(R.styleable.MultiStateToggleButton_layout_right, R.layout.haf_view_mstb_right);
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // The listener must be a MapModeController.ModeToggleListener, because it is cast to one
        // to reach its controller.
        if (visibilityListener != null) {
            // the listener belongs to the controller that shows this toggle
            MapModeController controller = ((MapModeController.ModeToggleListener) visibilityListener).controller;
            MobilityMapState mapState = controller.mapScreen.mobilityState;
            // On becoming visible, the selection is synced to the current map mode. An unknown
            // mode gives index -1, which in single choice clears every button without notifying.
            if (mapState != null && visibility == VISIBLE) {
                setValue(controller.modeList.indexOfMode(mapState.mapMode));
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super is not called, so only the children (buttons and spacers) change state, not this
        // layout itself.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    /**
     * Use either this method to setup all buttons with icons, or use
     * {@link #setIcons(List, List, List, int...)}.
     *
     * <p>The {@code tagsRes} array has the same number of elements as the {@code imageRes} array,
     * and their order reflects the order of buttons.
     *
     * @param tagsRes       the resource of a string array with tags for all buttons
     * @param imageRes      the resource of an integer array with image
     * @param selectedRes   the indices of those buttons which should be marked as selected
     */
    public void setIcons(int tagsRes, int imageRes, int... selectedRes) {
        // read resources if available
        int[] icons = null;
        String[] tags = null;
        // Resource lookup failures are swallowed here and surface as the tag-count exception
        // below.
        try {
            icons = getResources().getIntArray(imageRes);
            tags = getResources().getStringArray(tagsRes);
        } catch (Exception e) {/* checked below */}

        if (tags == null || icons == null || tags.length != icons.length) {
            throw new IllegalArgumentException("wrong number of tags specified");
        }

        int count = icons.length;
        boolean[] selected = new boolean[count];
        // for all selected use 'true' instead
        if (selectedRes != null) {
            for (int index : selectedRes) {
                // Out-of-range indices are ignored. For example, with 3 icons, an index of 5
                // selects nothing.
                if (index >= 0 && index < count) {
                    selected[index] = true;
                }
            }
        }

        // No titles or descriptions are passed, so each button gets empty text and an empty
        // content description.
        setElements(tags, null, null, icons, selected);
    }

    /**
     * Use either this method to setup all buttons with icons, or use
     * {@link #setIcons(int, int, int...)}.
     *
     * @param tags          the tags that should be set for all created buttons
     * @param imageRes      the image resources used as icons for all created buttons
     * @param descriptions  the content descriptions for all created buttons
     * @param selected      the indices of those buttons which should be marked as selected
     */
    public void setIcons(List<String> tags, List<Integer> imageRes, List<String> descriptions, int... selected) {
        // Null lists become empty lists, and null descriptions become empty descriptions. If all
        // are empty, setElements throws because nothing is set up.
        if (imageRes == null) {
            imageRes = new ArrayList<>(0);
        }
        if (tags == null) {
            tags = new ArrayList<>(0);
        }
        if (descriptions == null) {
            descriptions = Collections.nCopies(imageRes.size(), "");
        }
        if (tags.size() != imageRes.size()) {
            throw new IllegalArgumentException("wrong number of tags specified");
        }

        int size = imageRes.size();
        boolean[] selectedArray = new boolean[size];
        // for all selected use 'true' instead
        if (selected != null) {
            for (int index : selected) {
                if (index >= 0 && index < size) {
                    selectedArray[index] = true;
                }
            }
        }
        String[] tagArray = new String[size];
        int[] imageResArray = new int[imageRes.size()];
        String[] descResArray = new String[size];
        // descriptions needs at least as many entries as imageRes, or get(i) throws.
        for (int i = 0; i < size; i++) {
            tagArray[i] = tags.get(i);
            imageResArray[i] = imageRes.get(i);
            descResArray[i] = descriptions.get(i);
        }
        setElements(tagArray, null, descResArray, imageResArray, selectedArray);
    }

    /**
     * Use this method to setup all buttons. The {@code titles} and
     * {@code imageResources} can individually be empty or {@code null}, but their values
     * need to be there for at least one of these elements, i.e. this is mandatory.
     *
     * <p>The {@code tags} list has the same number of elements as the {@code titles} list,
     * and these and the number of elements of the {@code imageResources} list, if available,
     * reflect the order of buttons.
     *
     * @param tags              the tags that should be set for all created buttons
     * @param titles            the titles used as headers for all created buttons
     * @param descriptions      the content descriptions for all created buttons
     * @param imageResources    the image resources used as icons for all created buttons
     * @param selected          the selection states of the buttons
     */
    public void setElements(String tags[], CharSequence[] titles, CharSequence[] descriptions,
            int[] imageResources, boolean[] selected) {
        // The count is the longer of titles and images. Both are indexed up to that count, so when
        // both are given their lengths must match.
        int tSize = titles == null ? 0 : titles.length;
        int iSize = imageResources == null ? 0 : imageResources.length;
        int size = Math.max(tSize, iSize);
        if (size == 0) {
            throw new IllegalArgumentException("neither texts nor images are setup");
        }
        if (tags == null || tags.length != size) {
            throw new IllegalArgumentException("wrong number of tags specified");
        }
        // Selection is applied only when the array length equals the button count. Otherwise
        // buttons keep their layout's default state.
        boolean setSelected = (selected != null) && (size == selected.length);

        // remove existing elements
        removeAllViews();

        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        buttons = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            // create the current button w/distinct layout
            final ComplexToggleButton button;
            // The first button uses the left layout and the last uses the right one. A single
            // button gets the left layout. For example, 3 buttons give left, center, right, and 2
            // give left, right.
            if (i == 0) {
                button = (ComplexToggleButton) li.inflate(layoutLeftId, this, false);
            } else if (i == size - 1) {
                button = (ComplexToggleButton) li.inflate(layoutRightId, this, false);
            } else {
                button = (ComplexToggleButton) li.inflate(layoutCenterId, this, false);
            }
            // set tag
            button.setTag(tags[i]);
            // set title
            button.setText(titles == null ? "" : titles[i]);
            button.setContentDescription(descriptions == null ? "" : descriptions[i]);
            // set image
            if (imageResources != null && imageResources[i] != 0) {
                button.setImageResource(imageResources[i]);
            }
            // set click callback
            final int position = i;
            // Clicks go through setValue, so single or multiple choice and listener notification
            // apply.
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setValue(position);
                }
            });

            // add a spacer
            addSpacer(i == 0 ? 1 : 2);
            // add the new button to the parent view
            addView(button);
            // update selection of button
            if (setSelected) {
                setButtonSelected(button, selected[i]);
            }
            // add button to internal list
            buttons.add(button);
        }

        // add final spacer
        addSpacer(1);

        // call callback
        if (selectionListener != null) {
            // The listener fires after every rebuild, even when nothing is selected.
            selectionListener.onSelectionChanged(getSelectedTags());
        }
    }

    /**
     * Needs layout params to be present, as when inflated from XML. Otherwise getLayoutParams()
     * returns null here.
     */
    public final void addSpacer(int space) {
        // no spacers if the width wraps its content
        if (this.getLayoutParams().width == LayoutParams.WRAP_CONTENT) {
            return;
        }
        // add spacer
        View space1 = new View(getContext());
        space1.setLayoutParams(new LayoutParams(0, 0, space));
        this.addView(space1);
    }

    /**
     * Changes the named button's value.
     *  @param position the position of the value which should be changed
     *
     */
    public void setValue(int position) {
        String[] selectedTagsBefore = getSelectedTags();

        // Multiple choice toggles only the button at position. Single choice selects it and clears
        // all others, so an out-of-range position clears everything.
        for (int i = 0; i < buttons.size(); i++) {
            if (multipleChoice) {
                if (i == position) {
                    View target = buttons.get(i);

                    if (target != null) {
                        setButtonSelected(target, !target.isSelected());
                    }
                }
            } else {
                if (i == position) {
                    setButtonSelected(buttons.get(i), true);
                } else if (!multipleChoice) {
                    setButtonSelected(buttons.get(i), false);
                }
            }
        }


        // The listener fires only for a valid position and only if the set of selected tags
        // actually changed.
        if (position >= 0
                && position < buttons.size()
                && selectionListener != null
                && !Arrays.equals(selectedTagsBefore, getSelectedTags())) {
            selectionListener.onSelectionChanged(getSelectedTags());
        }
    }

    /**
     * Changes the value of the item with the given tag, if any.
     *
     * @param tag the tag of the element to be changed
     *
     */
    public void setValueByTag(String tag) {
        // An empty or null tag changes nothing.
        if (!TextUtils.isEmpty(tag)) {
            for (int i = 0; i < buttons.size(); i++) {
                if (tag.equals(buttons.get(i).getTag())) {
                    setValue(i);
                    break; // first match will do here
                }
            }
        }
    }

    /**
     * Changes the checked state of the given target button.
     *
     * @param target    the button to be checked, may be null
     * @param selected  the new value
     */
    public final void setButtonSelected(View target, boolean selected) {
        if (target == null) {
            return;
        }
        target.setSelected(selected);
    }

    public final String[] getSelectedTags() {
        List<String> selectedTags = new ArrayList<>();


        for (View button : buttons) {
            if (button.isSelected()) {
                // Every selected button needs a non-null tag, since its toString() is taken.
                selectedTags.add(button.getTag().toString());
            }
        }

        return selectedTags.toArray(new String[selectedTags.size()]);
    }

    public void setOnSelectionChangedListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setOnMapContentVisibilityChangedListener(MapContentVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    /**
     * Called to indicate that the selection state has changed.
     * The currently selected tags can be retrieved from the
     * {@link MultiStateToggleButton#getSelectedTags()} method.
     *
     * @param selectedTags tags of the currently selected elements
     */
    public interface SelectionListener {
        void onSelectionChanged(String... selectedTags);
    }

    /**
     * Listener for visibility changes of the {@link MultiStateToggleButton}.
     */
    public interface MapContentVisibilityListener {

    }
}
