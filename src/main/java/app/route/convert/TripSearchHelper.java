package app.route.convert;

/**
 * The helper that a trip search request builder keeps; the search service requires one before it
 * builds the result.
 */
public class TripSearchHelper {
}
