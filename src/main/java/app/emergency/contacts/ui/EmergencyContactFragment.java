/*
 * Shows the list of emergency contacts with an add button. onAttach builds the component, the
 * photo-picker flow and the adapter. onCreateView then wires them to the layout, the add and row
 * click handlers, the add button's visibility flag and the contact observer. The listeners keep a
 * reference to this fragment and reach the flow through it to open the edit screen.
 */
package app.emergency.contacts.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.emergencycontact.ContactPhotoPicker;
import app.emergencycontact.EmergencyContactComponent;
import app.binding.LiveDataBinder;
import app.binding.PageFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.talnolor.android.R;

public class EmergencyContactFragment extends LiveDataBinder {
    public EmergencyContactComponent dependencies;
    public ContactPhotoPicker flow;
    public View rootView;
    @Nullable
    public PageFragment args = null;
    public ContactListAdapter contactAdapter;

    /**
     * The argument is stored in args and passed to setBackActionToChild.
     */
    public EmergencyContactFragment(@Nullable PageFragment child) {
        args = child;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // These are created here rather than in onCreateView because the fragment lifecycle calls
        // onAttach first. That way the adapter and flow exist when the view is built and when the
        // listeners read them.
        dependencies = new EmergencyContactComponent(getContext());
        flow = new ContactPhotoPicker(talnolorContext, getActivity(), dependencies);

        contactAdapter = new ContactListAdapter(R.layout.haf_emergency_contact_row);
        setMenuPending();
        setBackActionToChild(args);
        setTitle3(getContext().getString(R.string.haf_title_emergency_contacts));
    }

    @Override
    public
    @Nullable
    View onCreateView(@NonNull LayoutInflater inflater,
                      @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.haf_screen_emergency_contact_overview,
                container, false);
        final RecyclerView contactList = rootView.findViewById(R.id.emergency_contact_list);
        contactList.setAdapter(contactAdapter);

        final FloatingActionButton addButton = rootView.findViewById(R.id.emergency_contact_fab_add);
        if (addButton != null) {
            addButton.setOnClickListener(new AddContactClickListener(this));
        }

        if (contactAdapter != null) {
            contactAdapter.actionListener = new FragmentContactActionListener(this);
        }

        final View addContactButton = rootView.findViewById(R.id.emergency_contact_fab_add);
        // The limit holder is created only when absent and is kept on the component. The
        // visibility binding and the list observer below therefore use the same contactsData and
        // limitReached instances.
        if (dependencies.helper == null) {
            dependencies.helper = new ContactLimitHolder(dependencies.storage);
        }
        // Ties the add button's visibility to the holder's flag, which turns false once the
        // configured contact limit is reached.
        bindVisibility(addContactButton, dependencies.helper.limitReached);

        if (dependencies.helper == null) {
            dependencies.helper = new ContactLimitHolder(dependencies.storage);
        }
        // Observed with the fragment's view lifecycle as owner, so contact updates arrive only
        // while the view is active.
        dependencies.helper.contactsData.observe(getViewLifecycleOwner(), new ContactListObserver(this));

        return rootView;
    }
}
