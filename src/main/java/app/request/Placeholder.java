/*
 * Declares a class with no fields and an empty public constructor.
 */
package app.request;

public class Placeholder {

    public Placeholder() {

    }
}
