/*
 * Empty class with no fields or methods, used as the ResultListener result type.
 */
package app.listener;

public class Payload {
}
