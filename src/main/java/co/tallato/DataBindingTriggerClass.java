/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package co.tallato;

public class DataBindingTriggerClass {
}
