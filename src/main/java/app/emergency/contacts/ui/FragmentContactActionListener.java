/*
 * Carries the fragment to ContactListAdapter, which casts back to this type to open the edit
 * screen.
 */
package app.emergency.contacts.ui;

public class FragmentContactActionListener implements ContactActionListener {
    public final EmergencyContactFragment fragment;

    public FragmentContactActionListener(EmergencyContactFragment emergencyContactFragment) {
        fragment = emergencyContactFragment;
    }
}
