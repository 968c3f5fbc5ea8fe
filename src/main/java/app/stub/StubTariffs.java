/*
 * Tariff info with no categories, messages, locations, product data or sub-products: all are null
 * and the message count is 0. Its only non-null value is getPriceInfo, the shared
 * StubPrivacyNotice, reached from StubTrip.getTariff.
 */
package app.stub;

import app.data.AboCategory;
import app.data.ExtendedLocation;
import app.data.MessageInfo;
import app.data.Named;
import app.data.PriceInfo;
import app.data.ProductGroup2;
import app.data.TariffInfo;

import de.talnolor.data.TariffProductData;

import java.util.Collection;
import java.util.List;

public class StubTariffs implements TariffInfo
{
	@Override
	public Collection<AboCategory> getAboCategories()
	{
		return null;
	}
	@Override
	public ProductGroup2 getExternalContent()
	{
		return null;
	}
	@Override
	public TariffProductData getProductData(String tariffName)
	{
		return null;
	}
	@Override
	public PriceInfo getPriceInfo()
	{
		// Callers reading this price get amount 0 and null currency and formatted text, with the
		// privacy text as label.
		return StubRegistry.tariffProducts;
	}
	@Override
	public List<MessageInfo> getMessages()
	{
		return null;
	}
	@Override
	public Collection<ExtendedLocation> getExtendedLocations()
	{
		return null;
	}
	@Override
	public ProductGroup2 getOverview()
	{
		return null;
	}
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
	@Override
	public List<Named> getSubProducts()
	{
		return null;
	}

}
