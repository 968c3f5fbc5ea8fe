/*
 * Pulls the tariff part out of a generic HCI result and wraps it as TariffInfo. It passes
 * trfCtxRecon as the reconstruction context and null for the other two arguments.
 */
package app.route.convert

import app.data.TariffInfo
import app.journey.TariffResultData
import de.talnolor.hci.model.HCIResult
import de.talnolor.hci.model.HCIServiceResult_TariffSearch

class TariffResultParser {

    /**
     * Extracts the TariffSearch part within a HCIResult.
     * @return TariffResultData
     */
    fun createTariffResult(result: HCIResult?): TariffInfo? {
        // Only the first service result is read. A null result, an empty list or a null trfRes
        // yields null.
        val tariffResult =
            result?.svcResL?.firstOrNull()?.res as HCIServiceResult_TariffSearch?
        return tariffResult?.trfRes?.let {
            TariffResultData(
                it,
                null,
                // reconContext from tariff result
                it.trfCtxRecon,
                null
            )
        }
    }
}
