/*
 * Empty marker type for the adapter's row-click handler; FragmentContactActionListener implements
 * it.
 */
package app.emergency.contacts.ui;

public interface ContactActionListener {
}
