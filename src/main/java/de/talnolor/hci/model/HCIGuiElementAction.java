/*
 * Empty model class with no fields, so an instance carries no data.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIGuiElementAction {

}
