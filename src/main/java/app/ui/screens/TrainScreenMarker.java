/*
 * Empty marker interface, implemented by MyTrainScreen and MyTrainEmptyScreen.
 */
package app.ui.screens;

public interface TrainScreenMarker {
}
