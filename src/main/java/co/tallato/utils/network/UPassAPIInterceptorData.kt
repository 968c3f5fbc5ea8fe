/*
 * Holds the canned U-Pass responses that UPassAPIInterceptor serializes: institution lists with
 * one and two entries, an institution failure, and a validation success and failure. The JvmName
 * makes Java see these as static getters on UPassAPIInterceptorKt. Each serverTime is fixed on
 * first use of the file.
 */
@file:JvmName("UPassAPIInterceptorKt")

package co.tallato.utils.network

import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.manage.Institution
import co.tallato.domain.model.manage.InstitutionListData
import co.tallato.domain.model.manage.UPassEligibilityResponseData
import co.tallato.sdk.Api.ApiUtility
import java.util.Calendar

val INSTITUTION_LIST_SUCCESS_ONE: Response<InstitutionListData> = Response(
    errors = emptyList(),
    serverTime = ApiUtility.getSFromCalendar(Calendar.getInstance()),
    data = InstitutionListData(listOf(Institution("1234", "Institution 1")))
)

val INSTITUTION_LIST_SUCCESS_TWO: Response<InstitutionListData> = Response(
    errors = emptyList(),
    serverTime = ApiUtility.getSFromCalendar(Calendar.getInstance()),
    data = InstitutionListData(listOf(Institution("1234", "Institution 1"), Institution("1233", "Institution 2")))
)

/**
 * The failure responses still carry data: an empty list here, and an empty message in
 * VALIDATION_FAILURE. The error itself appears only in errors, since the interceptor always
 * answers 200.
 */
val INSTITUTION_LIST_FAILURE: Response<InstitutionListData> = Response(
    errors = listOf(BMError(12344, "No associated institution found under this account")),
    serverTime = ApiUtility.getSFromCalendar(Calendar.getInstance()),
    data = InstitutionListData(emptyList())
)

val VALIDATION_SUCCESS: Response<UPassEligibilityResponseData> = Response(
    errors = emptyList(),
    serverTime = ApiUtility.getSFromCalendar(Calendar.getInstance()),
    data = UPassEligibilityResponseData("You have beed Successfully validated.")
)

val VALIDATION_FAILURE: Response<UPassEligibilityResponseData> = Response(
    errors = listOf(BMError(12342, "The transit benifits have already applied to another card")),
    serverTime = ApiUtility.getSFromCalendar(Calendar.getInstance()),
    data = UPassEligibilityResponseData("")
)
