package co.tallato.domain.interactor.fare_medium

import co.tallato.domain.interactor.UseCase

/**
 * Which fare medium (an empty id: all of the rider's), whether the stored copy is enough, and
 * whether virtual cards are listed too.
 */
class FareMediumRequestValues @JvmOverloads constructor(
    val fareMediumId: String,
    val loadFromLocalStore: Boolean = false,
    val includeVirtual: Boolean = false
) : UseCase.RequestValues {

    val fareMediumUuid: String
        get() = fareMediumId
}
