/*
 * Builds the option views for a WellaLinRequest and adds a direction row to the views the base
 * builder offers. addDefinition sends DIRECTION definitions to addDirectionView and every other
 * type to the base class. The row observes the shared data source and redraws from the request's
 * possibleDestinations on each change. Its delete button and clearValue both reset that array; the
 * button also commits the request back to the data source.
 */
package app.ui.options.direction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.request.ObservableState;
import app.request.RequestParams;
import app.search.online.WellaLinRequest;
import app.connection.details.OptionViewBuilder;

import de.talnolor.android.R;
import de.talnolor.data.Location;
import de.talnolor.data.request.options.ui.OptionUiDefinition;
import de.talnolor.data.request.options.ui.OptionUiGroup;

public class DirectionOptionAdapter extends OptionViewBuilder<WellaLinRequest> {

    /**
     * This listener is attached only if it is already set when addDirectionView runs, so assigning
     * it later does not reach rows built before.
     */
    public View.OnClickListener directionClickListener;

    public DirectionOptionAdapter(Context context, ObservableState<WellaLinRequest> dataSource,
                                  LifecycleOwner lifecycleOwner, OptionUiGroup uiGroup) {
        super(context, lifecycleOwner, uiGroup, dataSource);
    }

    /**
     * Matching by ordinal ties this branch to the enum's declaration order, so reordering its
     * constants changes which option skips the base clearing.
     */
    @Override
    public void clearValue(OptionUiDefinition optionUiDefinition, WellaLinRequest params) {
        WellaLinRequest request = (WellaLinRequest) params;
        // the option type with ordinal 6 only clears the destinations
        if (optionUiDefinition.getType().ordinal() != 6) {
            super.clearValue(optionUiDefinition, request);
        } else {
            request.possibleDestinations = null;
        }
    }

    public final void addDirectionView(ViewGroup parent) {
        // The row is inflated without attaching, so the listeners and the observer are wired
        // before it is added to parent; either child view may be absent from the layout.
        ViewGroup directionView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.haf_option_direction, parent, false);

        TextView inputView = directionView.findViewById(R.id.input_direction);
        if (inputView != null && directionClickListener != null) {
            inputView.setOnClickListener(directionClickListener);
        }

        View deleteButton = directionView.findViewById(R.id.button_direction_delete);
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new DeleteClickListener());
        }

        observe(request -> bindDirection(inputView, deleteButton, request));

        parent.addView(directionView);
    }

    @Override
    public void addDefinition(ViewGroup parent, OptionUiDefinition definition) {
        if (OptionUiDefinition.Type.DIRECTION.equals(definition.getType())) {
            addDirectionView(parent);
        } else {
            super.addDefinition(parent, definition);
        }
    }

    /**
     * Shows the first destination's name, with an accessibility description built from it, and
     * shows the delete button only while at least one destination exists. A null or empty array
     * clears the text and description and hides the button, and a null request leaves the views
     * untouched.
     */
    private void bindDirection(TextView inputView, View deleteButton, WellaLinRequest request) {
        if (request == null) {
            return;
        }

        Location[] possibleDestinations = request.possibleDestinations;
        if (inputView != null) {
            if (possibleDestinations != null && possibleDestinations.length > 0) {
                inputView.setText(possibleDestinations[0].getName());
                inputView.setContentDescription(context.getString(R.string.haf_descr_direction_text, possibleDestinations[0].getName()));
            } else {
                inputView.setText(null);
                inputView.setContentDescription(null);
            }
        }

        if (deleteButton != null) {
            if (possibleDestinations != null && possibleDestinations.length > 0) {
                deleteButton.setVisibility(View.VISIBLE);
            } else {
                deleteButton.setVisibility(View.GONE);
                if (inputView != null) {
                    inputView.setContentDescription(null);
                }
            }
        }
    }

    public class DeleteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Committing the changed request notifies the observer, so bindDirection then empties
            // the text and hides this button.
            WellaLinRequest request = dataSource.getValue();
            request.possibleDestinations = null;
            dataSource.commit(request);
        }
    }
}
