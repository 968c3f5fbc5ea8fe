package de.talnolor.data.request.options.model;

import java.util.HashMap;

/**
 * The search request's options by key.
 */
public class RequestOptionMap extends HashMap<String, RequestOption> {
}
