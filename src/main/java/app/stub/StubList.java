/*
 * Indexed list that is always empty; get returns null for any index.
 */
package app.stub;

import app.data.Holder;
import app.data.Indexed;

public class StubList implements Indexed
{
	@Override
	public int size()
	{
		return 0;
	}
	@Override
	public Holder get(int index)
	{
		return null;
	}
}
