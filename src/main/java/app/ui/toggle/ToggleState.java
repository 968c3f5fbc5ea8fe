package app.ui.toggle;

/**
 * Holds a toggle's checked state; isChecked reports what is shown.
 */
public interface ToggleState {

      /**
       * set the state
       *
       */
      void setChecked(boolean b);

      /**
       * ask for the state of the toggle
       *
       * return visible toggle state
       */
      boolean isChecked();


}
