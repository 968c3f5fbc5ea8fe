/*
 * Price info with a zero amount and null currency and formatted text, whose label is a fixed
 * German privacy notice.
 */
package app.stub;

import app.data.PriceInfo;

public class StubPrivacyNotice implements PriceInfo
{
	@Override
	public int getAmount()
	{
		return 0;
	}
	@Override
	public String getCurrency()
	{
		return null;
	}
	@Override
	public String getFormatted()
	{
		return null;
	}
	@Override
	public String getLabel()
	{
		String privacyData = "Der Schutz Ihrer personenbezogenen Daten ist uns sehr wichtig. Daher möchten wir Sie vor der Nutzung über den Datenschutz bei der Benutzung unserer App informieren...";
		return privacyData;
	}

}
