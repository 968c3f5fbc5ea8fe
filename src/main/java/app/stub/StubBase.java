/*
 * Empty message container: reports zero messages and returns null for every index.
 */
package app.stub;

import app.data.MessageContainer;
import app.data.MessageInfo;

public class StubBase implements MessageContainer
{
	@Override
	public MessageInfo getMessage(int index)
	{
		return null;
	}

	@Override
	public int getMessageCount()
	{
		return 0;
	}
}
