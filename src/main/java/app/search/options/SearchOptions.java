/*
 * Plain holder of search choices: the selected products and flags for direct connections only,
 * excluding ferries, excluding buses and wheelchair access.
 */
package app.search.options;

import java.util.ArrayList;
import java.util.List;

public class SearchOptions
{
	public List<String> selectedProducts = new ArrayList<>();
	public boolean onlyDirect;
	public boolean excludeFerries;
	public boolean excludeBuses;
	public boolean wheelchairOnly;
}
