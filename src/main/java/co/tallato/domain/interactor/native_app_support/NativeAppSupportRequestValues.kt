/*
 * Carries the string key/value map that NativeAppSupportUseCase forwards as email parameters.
 */
package co.tallato.domain.interactor.native_app_support

import co.tallato.domain.interactor.UseCase

class NativeAppSupportRequestValues(
    var params: @JvmSuppressWildcards Map<String, String>
) : UseCase.RequestValues
