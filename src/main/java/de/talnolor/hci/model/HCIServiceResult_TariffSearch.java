/*
 * Wraps a single tariff result object, null until setTrfRes or a direct field write.
 */
package de.talnolor.hci.model;

import de.talnolor.gson.annotations.Expose;

public class HCIServiceResult_TariffSearch extends HCIServiceResult
{
    @Expose
    public HCITariffResult trfRes;

    public HCITariffResult getTrfRes() {
        return trfRes;
    }

    public void setTrfRes(HCITariffResult trfRes) {
        this.trfRes = trfRes;
    }
}
