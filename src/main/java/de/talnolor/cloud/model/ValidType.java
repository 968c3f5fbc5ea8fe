package de.talnolor.cloud.model;

/**
 * Whether the cloud accepted a login; ValidResult maps the position to its result code (0 valid).
 */
public enum ValidType {
	TRUE,
	FALSE
}
