/*
 * Packs the arguments for saving a fare medium autoload into a PostAutoload, which
 * SaveFareMediumAutoloadUseCase sends to the manage repository. The init block sets the object's
 * fields once, at construction.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.autoload.PostAutoload
import co.tallato.sdk.post_body.Payment

class FareMediaAutoloadRequestValues(paymentList: List<Payment>, fareMediaId: String, traceNumber: String, lat: Double, lon: Double, saveToDevice: Int, value: Int, thresholdValue: Int, autoloadValueId: Int?) : UseCase.RequestValues {

    val postAutoload: PostAutoload = PostAutoload()

    init {
        postAutoload.payments = paymentList
        postAutoload.faremediaId = fareMediaId
        postAutoload.traceNumber = traceNumber
        postAutoload.lat = lat
        postAutoload.lon = lon
        // Both flags are set to true whatever the caller passes.
        postAutoload.fulfillDigitalPasses = true
        postAutoload.process = true
        // The int is inverted: 0 gives true, and 1 or any other value gives false.
        postAutoload.saveToDevice = saveToDevice == 0
        postAutoload.autoloadThresholdValue = thresholdValue
        postAutoload.autoloadValue = value
        postAutoload.autoloadValueId = autoloadValueId
    }

}
