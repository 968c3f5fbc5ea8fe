package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

/**
 * Base of the request bodies; the frame's meth names the concrete class.
 */
public class HCIServiceRequest {

}
