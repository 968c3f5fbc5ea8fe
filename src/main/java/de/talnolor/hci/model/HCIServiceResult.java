package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Base of the result bodies; the frame's meth names the concrete class.
 */
public class HCIServiceResult {

}
