/*
 * Contract for reporting a location-fix lookup, with a LookupResult status and a first-fix flag.
 */
package app.home.module;

import app.location2.LocationFix;

public interface ConnectionLookupCallback {
	
	enum LookupResult {
        ERROR_NOTFOUND, ERROR_INACTIVE, TIMEOUT, FOUND,
    }


	void onLookupResult(LocationFix result, LookupResult status, boolean firstFix);

}
