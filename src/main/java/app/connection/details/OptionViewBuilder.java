/*
 * Builds the option screen's views from a tree of OptionUiDefinition objects and keeps them in
 * step with a shared ObservableState of request params. addDefinition dispatches on each
 * definition's type and recurses into groups through addGroupChildren. Each add method inflates a
 * view, attaches it to the parent and registers an update callback through observe, so later state
 * changes reach every view's enabled state, visibility and shown value. Input flows the other way:
 * the click, choice, seek and product handlers read dataSource's current params, change one value
 * and commit them. The views stay tied to lifecycleOwner through the registered observers.
 */
package app.connection.details;

import static app.util2.ViewUtils.nextViewId;
import static app.util2.ViewUtils.setImageDrawableSafe;
import static app.util2.ViewUtils.setTextOrGone;
import static app.util2.ViewUtils.setTextSafe;
import static app.util2.ViewUtils.setViewEnabled;
import static app.util2.ViewUtils.setVisibleOrGoneCompat;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.binding.WebViewScreen;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.config.NavigationController;
import app.request.ObservableState;
import app.request.RequestParams;
import app.http.UrlBuilder;
import app.ui.listener.IndexListener;
import app.ui.screens.DurationPickerDialog;
import app.ui.screens.OptionsScreen;
import app.ui.toolbar.DialogToolbar;
import app.core.util.AppUtils;
import app.util2.DrawableUtils;
import b.a.v0.description.DescriptionFactory;
import b.a.v0.description.OptionUiHelper;

import de.talnolor.android.R;
import de.talnolor.data.request.options.model.BoolRequestOption;
import de.talnolor.data.request.options.model.EnumerableRequestOption;
import de.talnolor.data.request.options.model.IntRequestOption;
import de.talnolor.data.request.options.model.RequestOption;
import de.talnolor.data.request.options.ui.OptionUiDefinition;
import de.talnolor.data.request.options.ui.OptionUiElement;
import de.talnolor.data.request.options.ui.OptionUiGroup;
import de.talnolor.ui.view.ComplexButton;
import de.talnolor.ui.view.DetailedSeekBar;
import de.talnolor.ui.view.ProductSelectionView;

import java.util.LinkedList;
import java.util.List;

/**
 * A class that builds up the UI of the options screen.
 *
 * @param <RP> the request params
 */
public abstract class OptionViewBuilder<RP extends RequestParams> {
    public final OptionUiGroup rootGroup;
    /**
     * This may be implemented in the options screen to provide the possibility to open URLs within the app.
     */
    public UrlOpener urlOpener;
    /**
     * Listener that is notified when the button of a complex group is clicked.
     */
    public GroupChangeListener changeListener;
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    /**
     * The single source of option values: views read it when they are built, observe its live data
     * for updates, and write changes back with commit.
     */
    public final ObservableState<RP> dataSource;

    /** The request state whose options the views set (dataSource), as the seek bars reach it. */
    public ObservableState<RP> getConnection() {
        return dataSource;
    }

    public OptionViewBuilder(Context context, LifecycleOwner lifecycleOwner, OptionUiGroup rootGroup, ObservableState<RP> dataSource) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.rootGroup = rootGroup;
        this.dataSource = dataSource;
    }

    /**
     * Shows the given OptionUiDefinition by adding an appropriate view to the parent.
     *
     * @param parent     the parent view group
     * @param definition the definition
     */
    public void addDefinition(ViewGroup parent, @NonNull OptionUiDefinition definition) {
        // the cases are the ordinals of the definition, element and group types
        switch (definition.getType().ordinal()) {
            case 0:
                OptionUiElement element = (OptionUiElement) definition;
                if (element.getUiElement() == null) {
                    return;
                }
                switch (element.getUiElement().ordinal()) {
                    case 0:
                        // The checkbox is only added when the option stored under the element's
                        // key is a BoolRequestOption. A missing option, or one of another type,
                        // adds nothing.
                        RP params = dataSource.getValue();
                        if (params.getOptionMap().get(element.getOptionKey()) instanceof BoolRequestOption) {
                            // Elements with an icon id get the icon layout, whose image view
                            // bindCheckBox then fills.
                            int layout = element.getIconId() == null ? R.layout.haf_option_checkbox : R.layout.haf_option_icon_checkbox;
                            View checkBoxLayout = LayoutInflater.from(context).inflate(layout, parent, false);
                            bindCheckBox(element, checkBoxLayout);
                            parent.addView(checkBoxLayout);
                        }
                        break;
                    case 5:
                        addRadioGroup(parent, element);
                        break;
                    case 1:
                        addEnumButton(parent, element);
                        break;
                    case 3:
                        addIntButton(parent, element);
                        break;
                    case 2:
                        addSeekBar(parent, element);
                        break;
                    case 4:
                        addHintText(parent, element);
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                OptionUiGroup group = (OptionUiGroup) definition;
                if (group.getGroupType() == null) {
                    return;
                }
                // A group without a group type or without children adds neither views nor
                // observers.
                List<OptionUiDefinition> children = group.getChildren();
                if (children.isEmpty()) {
                    // skip groups with no children
                    return;
                }
                switch (group.getGroupType().ordinal()) {
                    case 1:
                        addInfoGroup(parent, group);
                        // the children of an info group follow its info bar
                    case 0: {
                        addGroupChildren(parent, group);
                        break;
                    }
                    case 2:
                        addComplexGroup(parent, group);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                addProducts(parent);
                break;
        }
    }

    /**
     * The header title disappears when the label is empty. The info icon and the click handler are
     * only set up when the group has a non-empty URL and urlOpener is already set at build time.
     * The bar's visibility then follows group.isVisible for every non-null state.
     */
    public final void addInfoGroup(@NonNull ViewGroup parent, @NonNull OptionUiGroup group) {
        ViewGroup infoBar = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.haf_option_info_bar, parent, false);
        String title = OptionUiHelper.getLabel(context, group);
        setTextOrGone(infoBar.findViewById(R.id.text_option_header), title);
        if (!TextUtils.isEmpty(group.getUrl()) && urlOpener != null) {
            ImageView imageView = infoBar.findViewById(R.id.image_option_header_info);
            imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.haf_ic_options_info));
            infoBar.setOnClickListener(v -> openUrl(group, title, v));
        }
        observe(optionState -> {
            if (optionState != null) {
                setVisibleOrGoneCompat(infoBar, group.isVisible(optionState));
            }
        });
        parent.addView(infoBar);
    }

    /**
     * The button stands for the whole group, not one option. Clicks are only wired when
     * changeListener is non-null while the button is built, so setting the listener later leaves
     * existing buttons without a click handler.
     */
    public final void addComplexGroup(@NonNull ViewGroup parent, @NonNull OptionUiGroup group) {
        ComplexButton button = (ComplexButton) LayoutInflater.from(context).inflate(R.layout.haf_option_complex_button, parent, false);
        button.setTitleText(OptionUiHelper.getLabel(context, group));
        if (changeListener != null) {
            button.setOnClickListener(view -> showGroupInfo(group, view));
        }
        // When the group hides its description, updateComplexButton updates only enabled state
        // and visibility, not the summary.
        observe(optionState -> updateComplexButton(group, button, optionState));
        parent.addView(button);
    }

    /**
     * The hint's text is fixed when it is built. Only its enabled state and visibility follow
     * later states.
     */
    public final void addHintText(@NonNull ViewGroup parent, @NonNull OptionUiElement element) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.haf_option_hint_text, parent, false);
        textView.setText(OptionUiHelper.getLabel(context, element));
        observe(state -> updateTextView(textView, element, state));
        parent.addView(textView);
    }

    /**
     * Only int options with both bounds get a button (see findIntOption). The current value is
     * read when the picker opens, not when the button is built.
     */
    public final void addIntButton(@NonNull ViewGroup parent, @NonNull OptionUiElement element) {
        IntRequestOption option = findIntOption(dataSource.getValue(), element.getOptionKey());
        if (option == null) {
            return;
        }
        ComplexButton button = (ComplexButton) LayoutInflater.from(context).inflate(R.layout.haf_option_complex_button, parent, false);
        String label = OptionUiHelper.getLabel(context, element);
        button.setTitleText(label);
        button.setOnClickListener(view -> showNumberPicker(option, label, view));
        parent.addView(button);
    }

    /**
     * Seek bar progress is the option value shifted by the minimum, so the bar always runs from 0
     * up to max minus min.
     */
    public final void addSeekBar(@NonNull ViewGroup parent, @NonNull OptionUiElement element) {
        IntRequestOption option = findIntOption(dataSource.getValue(), element.getOptionKey());
        if (option == null) {
            return;
        }
        DetailedSeekBar seekBar = (DetailedSeekBar) LayoutInflater.from(context).inflate(R.layout.haf_option_seekbar, parent, false);
        if (!element.isHideOptionName()) {
            seekBar.setTitle(OptionUiHelper.getLabel(context, element));
        }
        // For example, min 100 and max 1000 give a bar maximum of 900, and a stored value of 350
        // sits at progress 250.
        seekBar.seekBar.setMax(option.getMaxValue() - option.getMinValue());
        // A missing step falls back to 1.
        int step = option.getStep() != null ? option.getStep() : 1;
        seekBar.seekBar.setOnSeekBarChangeListener(new SettingSeekBarListener(step, 0, option, this));
        observe(state -> updateSeekBar(seekBar, element, option, state));
        parent.addView(seekBar);
    }

    public final void addRadioGroup(@NonNull ViewGroup parent, @NonNull OptionUiElement element) {
        EnumerableRequestOption option = OptionUiHelper.findEnumOption(dataSource.getValue(), element.getOptionKey());
        // Label i and button i both map to option.getValues()[i], so there must be at least as
        // many values as descriptions. With fewer values, or with no descriptions, nothing is
        // added.
        if (option == null || element.getValueDescriptions() == null || option.getValues().length < element.getValueDescriptions().length) {
            return;
        }
        View radioGroupParent = LayoutInflater.from(context).inflate(R.layout.haf_option_radio_group, parent, false);
        RadioGroup radioGroup = radioGroupParent.findViewById(R.id.radio_option);
        TextView title = radioGroupParent.findViewById(R.id.text_radio_option);
        setTextSafe(title, (CharSequence) AppUtils.getStringByName(context, element.getNameId(), -1));
        setVisibleOrGoneCompat(title, !element.isHideOptionName());
        int optionCount = element.getValueDescriptions().length;
        String[] optionLabels = new String[optionCount];
        for (int i = 0; i < optionLabels.length; i++) {
            // A description without a matching string resource falls back to the value's toString.
            optionLabels[i] = AppUtils.getStringResourceOr(context, element.getValueDescriptions()[i], option.getValues()[i].toString());
        }
        for (int i = 0; i < optionLabels.length; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.haf_option_radio_button, parent, false);
            // Button ids are the value indices 0 to n-1. onRadioChecked and updateRadioGroup rely
            // on this to map between checked ids and option values.
            radioButton.setId(i);
            radioButton.setText(optionLabels[i]);
            radioGroup.addView(radioButton);
            // Dividers go between buttons, never after the last one. They are children of the
            // radio group as well, so updateRadioGroup's enable loop reaches them too.
            if (element.isAddDividers() && i < optionLabels.length - 1) {
                addDivider(radioGroup);
            }
        }
        radioGroup.setOnCheckedChangeListener((buttonView, optionId) -> onRadioChecked(option, buttonView, optionId));
        observe(state -> updateRadioGroup(element, radioGroup, radioGroupParent, option, state));
        parent.addView(radioGroupParent);
    }

    /**
     * Every view's update callback goes through here. LiveData delivers to an observer only while
     * lifecycleOwner is at least started, removes it when the owner is destroyed, and hands a
     * newly registered observer the current value if one is set.
     */
    public void observe(Observer<RP> observer) {
        // observe live data
        dataSource.getLiveData().observe(lifecycleOwner, observer);
    }

    public final void addGroupChildren(ViewGroup parent, OptionUiGroup group) {
        List<OptionUiDefinition> children = group.getChildren();
        // When dividers are on, this holds one entry per child, with null for the first, so entry
        // i is the divider placed before child i. updateDividerVisibility indexes it that way.
        List<View> dividers = new LinkedList<>();

        for (int i = 0, m = children.size(); i < m; i++) {
            if (group.isAddDividers()) {
                // A divider is added even if the child that follows ends up adding no view. Its
                // visibility is left to isVisible in updateDividerVisibility.
                dividers.add(i > 0 ? addDivider(parent) : null);
            }
            addDefinition(parent, children.get(i));
        }
        if (group.isAddDividers()) {
            // Divider visibility is recomputed on each state, because children can appear and
            // disappear.
            observe(optionState -> updateDividerVisibility(children, dividers, optionState));
        }
    }

    /**
     * Returns the inflated divider so that addGroupChildren can toggle its visibility later.
     */
    public final View addDivider(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.haf_divider_horizontal, parent, false);
        view.setBackground(ContextCompat.getDrawable(context, R.drawable.haf_divider_indent_big));
        parent.addView(view);
        return view;
    }

    /**
     * The product picker's selection follows the state's products string, and user changes go back
     * through ProductSelectionListener.
     */
    public final void addProducts(ViewGroup parent) {
        ProductSelectionView productSelection = (ProductSelectionView) LayoutInflater.from(context).inflate(R.layout.haf_option_products, parent, false);
        productSelection.setSelectionChangedListener(new ProductSelectionListener());
        observe(optionState -> updateProducts(productSelection, optionState));
        parent.addView(productSelection);
    }

    private void updateDividerVisibility(@NonNull List<OptionUiDefinition> definitions, @NonNull List<View> dividers, @Nullable RequestParams optionState) {
        if (optionState == null) {
            return;
        }
        // a divider is only shown between two visible definitions
        boolean addDivider = false;
        // Example: children visible as false, true, true give divider 1 GONE, because the first
        // visible child only sets addDivider, and divider 2 VISIBLE. A hidden child's divider is
        // always GONE.
        for (int i = 0, m = definitions.size(); i < m; i++) {
            int dividerVisibility = View.GONE;
            if (definitions.get(i).isVisible(optionState)) {
                if (addDivider) {
                    dividerVisibility = View.VISIBLE;
                } else {
                    addDivider = true;
                }
            }
            if (dividers.get(i) != null) {
                dividers.get(i).setVisibility(dividerVisibility);
            }
        }
    }

    /**
     * Removes the values of the given definition and of all its children from the params.
     *
     * @param definition child definition
     * @param optionState current view state
     */
    public void clearValue(@NonNull OptionUiDefinition definition, @NonNull RP optionState) {
        // Changes optionState in place and commits nothing, so handing the params back to
        // dataSource is left to the caller.
        switch (definition.getType().ordinal()) {
            case 0:
                final OptionUiElement element = (OptionUiElement) definition;
                String optionKey = element.getOptionKey();
                // An element is cleared by removing its key from the options map.
                optionState.options.remove(optionKey);
                break;
            case 1:
                clearGroupValues((OptionUiGroup) definition, optionState);
                break;
            case 2:
                // The products selection is cleared by setting it to the empty string.
                optionState.products = "";
                break;
        }
    }

    /**
     * Recurses through clearValue, so nested groups are cleared to any depth.
     */
    public final void clearGroupValues(OptionUiGroup group, @NonNull RP optionState) {
        for (OptionUiDefinition definition : group.getChildren()) {
            clearValue(definition, optionState);
        }
    }

    /**
     * urlOpener is copied to a local first. It must be an OptionsScreen.DefaultOptionsListener, because the cast
     * throws for any other implementation.
     */
    private void openUrl(OptionUiGroup group, String title, View v) {
        UrlOpener opener = urlOpener;
        if (opener != null) {
            String url = group.getUrl();
            OptionsScreen.DefaultOptionsListener screenOpener = (OptionsScreen.DefaultOptionsListener) opener;
            // The <BASE_URL> placeholder is replaced by the configured header base URL, or by an
            // empty string when the setting is absent, before the URL is resolved against the
            // screen's context.
            String resolvedUrl = url.replace("<BASE_URL>", AppConfig.AppSettings.getString("CONN_OPTIONS_IV_HEADER_BASE_URL", ""));
            String fullUrl = UrlBuilder.resolveUrl(screenOpener.screen.getContext(), resolvedUrl);
            NavigationController navigation = screenOpener.screen.talnolorContext.getNavigation();
            // The resolved URL opens in a WebViewScreen with the group title, shown through the
            // screen's navigation controller on top of the current screen.
            navigation.show(new WebViewScreen(navigation.getCurrentScreen(true), fullUrl, title, false), navigation.getCurrentScreen(true), 7);
        }
    }

    private void showGroupInfo(OptionUiGroup group, View v) {
        changeListener.onGroupChanged(group);
    }

    private void updateComplexButton(OptionUiGroup group, ComplexButton button, RequestParams optionState) {
        // Like the other update callbacks, a null state is ignored and the view keeps its last
        // look.
        if (optionState == null) {
            return;
        }
        setViewEnabled(button, group.isActive(optionState));
        setVisibleOrGoneCompat(button, group.isVisible(optionState));
        if (group.isHideOptionDescription()) {
            return;
        }
        // The summary is rebuilt from the whole group and state, including whether product
        // descriptions are shown, so it follows changes to any of the group's options.
        button.setSummaryText(DescriptionFactory.create(context, group, optionState, AppConfig.getInstance().showsProductDescription(optionState)).getText());
    }

    private void updateEnumButton(@NonNull ComplexButton button, @NonNull OptionUiElement element, EnumerableRequestOption option, String[] optionLabels, RequestParams optionState) {
        if (optionState == null) {
            return;
        }
        setViewEnabled(button, element.isActive(optionState));
        setVisibleOrGoneCompat(button, element.isVisible(optionState));
        int optionValueIndex = option.getValueOrdinal(optionState.getOption(option.getKey(), true));
        // The ordinal is bounds-checked against the labels because there can be fewer labels than
        // values. With 4 values and 3 labels, ordinal 3 leaves the previous summary in place, as
        // does a negative ordinal.
        if (optionValueIndex >= 0 && optionValueIndex < optionLabels.length) {
            button.setSummaryText(optionLabels[optionValueIndex]);
        }
    }

    private void updateSeekBar(@NonNull DetailedSeekBar seekBar, @NonNull OptionUiElement element, IntRequestOption option, RequestParams optionState) {
        if (optionState == null) {
            return;
        }
        setViewEnabled(seekBar, element.isActive(optionState));
        setVisibleOrGoneCompat(seekBar, element.isVisible(optionState));
        // A null stored value leaves both the progress and the value text unchanged.
        Integer optionValue = (Integer) optionState.getOption(option.getKey(), true);
        if (optionValue != null) {
            // Progress is set only when it differs from the bar's current position, so a state
            // carrying the same value does not call setProgress again.
            if (seekBar.seekBar.getProgress() != optionValue - option.getMinValue()) {
                seekBar.setProgress(optionValue - option.getMinValue());
            }
            // The value text is formatted as a distance from the raw option value, not from the
            // shifted progress.
            seekBar.setValueText(AppUtils.formatDistance(context, optionValue));
        }
    }

    private void updateTextView(@NonNull TextView textView, @NonNull OptionUiElement element, RequestParams optionState) {
        if (optionState == null) {
            return;
        }
        setViewEnabled(textView, element.isActive(optionState));
        setVisibleOrGoneCompat(textView, element.isVisible(optionState));
    }

    private void updateCheckBox(View checkBoxLayout, @NonNull OptionUiElement element, CheckBox checkBox, RequestParams optionState) {
        if (optionState == null) {
            return;
        }
        setViewEnabled(checkBoxLayout, element.isActive(optionState));
        setVisibleOrGoneCompat(checkBoxLayout, element.isVisible(optionState));
        // When the checkbox sits inside the layout and the element disables on constraint, the
        // checkbox itself is also enabled or disabled. When the layout is the checkbox,
        // setViewEnabled above already did this.
        if (checkBox != checkBoxLayout && element.isConstraintDisablesOption()) {
            checkBox.setEnabled(element.isActive(optionState));
        }
        Boolean optionValue = (Boolean) optionState.getOption(element.getOptionKey(), true);
        // Only a stored true checks the box. A missing value unchecks it.
        checkBox.setChecked(optionValue != null && optionValue);
    }

    public final void bindCheckBox(@NonNull OptionUiElement element, @NonNull View checkBoxLayout) {
        CheckBox checkBox = checkBoxLayout.findViewById(R.id.check_my_checkbox);
        checkBox.setText(OptionUiHelper.getLabel(context, element));
        checkBox.setOnClickListener(v -> onCheckBoxClicked(element, checkBox, v));
        observe(optionState -> updateCheckBox(checkBoxLayout, element, checkBox, optionState));
        ImageView imageView = checkBoxLayout.findViewById(R.id.image_product_icon);
        setImageDrawableSafe(imageView, DrawableUtils.getDrawableByName(context, element.getIconId()));
        // The id is replaced after the lookup with a fresh one from nextViewId, so several
        // checkboxes inflated from the same layout do not share R.id.check_my_checkbox.
        checkBox.setId(nextViewId());
    }

    private void onCheckBoxClicked(@NonNull OptionUiElement element, CheckBox checkBox, View view1) {
        RP params = dataSource.getValue();
        // The box has already toggled when the click arrives, so isChecked is the new value. As in
        // the other input handlers, the current params object gets one option set and is
        // committed.
        params.putOption(element.getOptionKey(), checkBox.isChecked());
        dataSource.commit(params);
    }

    public final void addEnumButton(@NonNull ViewGroup parent, @NonNull OptionUiElement element) {
        final EnumerableRequestOption option = OptionUiHelper.findEnumOption(dataSource.getValue(), element.getOptionKey());
        if (option == null) {
            return;
        }
        // The same rule as in addRadioGroup applies: label i needs value i, so there can be no
        // more descriptions than values.
        if (element.getValueDescriptions() == null || option.getValues().length < element.getValueDescriptions().length) {
            element.getOptionKey();
            return;
        }
        ComplexButton button = (ComplexButton) LayoutInflater.from(context).inflate(R.layout.haf_option_complex_button, parent, false);

        String label = AppUtils.getStringByName(context, element.getNameId(), -1);
        String[] optionLabels = new String[element.getValueDescriptions().length];
        for (int i = 0; i < optionLabels.length; i++) {
            optionLabels[i] = AppUtils.getStringResourceOr(context, element.getValueDescriptions()[i], option.getValues()[i].toString());
        }
        button.setTitleText(label);
        // The labels array is captured by both the dialog and the summary callback, so both show
        // the same text for an ordinal.
        button.setOnClickListener(view -> showChoiceDialog(option, label, optionLabels, view));
        observe(optionState -> updateEnumButton(button, element, option, optionLabels, optionState));
        parent.addView(button);
    }

    private void showChoiceDialog(final EnumerableRequestOption option, String label, String[] optionLabels, View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The current ordinal preselects the matching item. The index chosen later maps straight
        // to option.getValues()[which], since labels were built in value order.
        int currentValue = option.getValueOrdinal(dataSource.getValue().getOption(option.getKey(), true));
        builder.setTitle(label)
                .setSingleChoiceItems(optionLabels, currentValue, (dialog, which) -> onChoiceSelected(option, dialog, which));
        // The toolbar dialog is used once the app is initialized, as elsewhere.
        AlertDialog dialog = AppUtils.isInitialized ? DialogToolbar.showToolbarDialog(builder, label) : builder.create();
        dialog.show();
    }

    private void onChoiceSelected(EnumerableRequestOption option, DialogInterface dialog, int which) {
        RP params = dataSource.getValue();
        params.putOption(option.getKey(), option.getValues()[which]);
        dataSource.commit(params);
        dialog.dismiss();
    }

    /**
     * Shows a duration picker that sets the value of an int request option.
     *
     * @param option the int request option
     * @param label  the label
     * @param v      the view that has been clicked
     */
    private void showNumberPicker(final IntRequestOption option, String label, View v) {
        // The picker starts from the stored value, or 0 when none is set. maxMinutes falls back to
        // 24 * 60 = 1440 and minuteStep to 1 when the option leaves them out.
        Integer presetValue = (Integer) dataSource.getValue().getOption(option.getKey(), true);
        DurationPickerDialog dialog = new DurationPickerDialog();
        dialog.title = label;
        dialog.maxMinutes = option.getMaxValue() != null ? option.getMaxValue() : 24 * 60;
        dialog.minuteStep = option.getStep() != null ? option.getStep() : 1;
        dialog.initialValue = option.getDefaultValue();
        dialog.value = presetValue != null ? presetValue : 0;
        // The picked value is written back through onIntSelected, which commits it as the option's
        // new value.
        dialog.listener = value -> onIntSelected(option, value);
        dialog.createDialog(context).show();
    }

    private void onIntSelected(IntRequestOption option, int value) {
        RP params = dataSource.getValue();
        params.putOption(option.getKey(), value);
        dataSource.commit(params);
    }

    private void onRadioChecked(EnumerableRequestOption option, RadioGroup radioGroup, int optionId) {
        // A negative id arrives when the group's check is cleared, as updateRadioGroup does with
        // check(-1). That leaves the params untouched. Any other id is the value index assigned in
        // addRadioGroup.
        if (optionId < 0) {
            return;
        }
        RP params = dataSource.getValue();
        params.putOption(option.getKey(), option.getValues()[optionId]);
        dataSource.commit(params);
    }

    /**
     * Static because it works only on its arguments. With isConstraintDisablesOption, the group
     * stays visible, its children (dividers included) are enabled or disabled, and the check is
     * cleared while inactive. Otherwise the whole parent is shown or hidden.
     */
    public static void updateRadioGroup(@NonNull OptionUiElement element, RadioGroup radioGroup, View parent, EnumerableRequestOption option, RequestParams optionState) {
        if (optionState == null) {
            return;
        }
        if (element.isConstraintDisablesOption()) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                setViewEnabled(radioGroup.getChildAt(i), element.isActive(optionState));
            }
            if (!element.isActive(optionState)) {
                radioGroup.check(-1);
            }
        } else {
            setVisibleOrGoneCompat(parent, element.isVisible(optionState));
        }
        int optionValue = option.getValueOrdinal(optionState.getOption(option.getKey(), true));
        // A non-negative ordinal checks the button whose id equals it, relying on the ids set in
        // addRadioGroup.
        if (optionValue >= 0) {
            radioGroup.check(optionValue);
        }
    }

    @Nullable
    public final IntRequestOption findIntOption(@Nullable RP optionState, @Nullable String key) {
        if (optionState == null) {
            return null;
        }
        RequestOption option = optionState.getOptionMap().get(key);
        if (!(option instanceof IntRequestOption)) {
            return null;
        }
        IntRequestOption intOption = (IntRequestOption) option;
        return intOption.getMinValue() == null || intOption.getMaxValue() == null ? null : intOption;
    }

    private void updateProducts(ProductSelectionView productSelection, RequestParams optionState) {
        if (optionState == null) {
            return;
        }
        // The products string is read with parseBinaryReversed. ProductSelectionListener writes
        // the same field with reverseBinaryString.
        int selectedProducts = AppUtils.parseBinaryReversed(optionState.getProducts());
        // A zero product mask is replaced by the configured default product bits.
        if (selectedProducts == 0) {
            selectedProducts = ConfigStore.instance.products;
        }
        productSelection.setSelectedProducts(selectedProducts);
    }

    /**
     * Has no methods; openUrl only accepts an OptionsScreen.DefaultOptionsListener.
     */
    public interface UrlOpener {
    }

    /**
     * Receives the group whose complex button was clicked.
     */
    public interface GroupChangeListener {
        void onGroupChanged(OptionUiGroup group);
    }

    /**
     * An inner class, so it commits through the enclosing builder's dataSource. The selected index
     * is stored as a string via reverseBinaryString, replacing the previous products value.
     */
    public class ProductSelectionListener implements IndexListener {
        @Override
        public void onSelected(int index) {
            RP params = dataSource.getValue();
            params.setProducts(AppUtils.reverseBinaryString(index));
            dataSource.commit(params);
        }
    }
}
