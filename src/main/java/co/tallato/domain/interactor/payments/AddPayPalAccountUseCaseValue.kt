package co.tallato.domain.interactor.payments

import co.tallato.domain.interactor.UseCase
import com.google.gson.JsonObject

/**
 * Data Object - Request Values for UseCase
 */
class AddPayPalAccountUseCaseValue(val jsonObject: JsonObject) : UseCase.RequestValues
