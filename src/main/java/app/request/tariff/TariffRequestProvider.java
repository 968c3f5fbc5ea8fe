package app.request.tariff;

import de.talnolor.hci.model.HCITariffRequest;

/**
 * Supplies the tariff part of a request; getTariffRequest asks for one on every call.
 */
public interface TariffRequestProvider
{
	/**
	 * @return the tariff request to attach to a service request
	 */
	HCITariffRequest createTariffRequest();
}
