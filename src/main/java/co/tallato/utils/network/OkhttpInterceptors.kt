/*
 * Builds the mocked fare capping data that FareCappingInterceptor serves: a success Response
 * wrapping three InitFareCapping entries, and a failure Response with one error and no entries.
 * Both are collected in responseList. Because these are top-level properties, every date is
 * computed once, on first use of the file, and not per request.
 */
package co.tallato.utils.network

import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.init_fare_capping.FareServiceLevel
import co.tallato.domain.model.init_fare_capping.InitFareCapping
import co.tallato.domain.model.init_fare_capping.InitFareCappingData
import co.tallato.sdk.Api.ApiUtility
import java.util.Calendar

/**
 * The window runs from now to ten days ahead. Both dates pass through ApiUtility.getSFromCalendar.
 */
val farecapping1 = InitFareCapping(
    "1",
    "Testing 1",
    ApiUtility.getSFromCalendar(Calendar.getInstance()),
    Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, 10)
    }.run {
        ApiUtility.getSFromCalendar(this)
    },
    500, 300, 200,
    "Demo FareCapping created for testing",
    40f,
    listOf(
        FareServiceLevel("Local", "123", true),
        FareServiceLevel("Commuter", "123", false)
    ),
    listOf(FareServiceLevel("Local", "123", true)),
)
/**
 * The window starts three days ahead and ends thirty-three days ahead. The first list is null and
 * the second holds both service levels.
 */
val farecapping2 = InitFareCapping(
    "2",
    "Testing 2",
    Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, 3)
    }.run {
        ApiUtility.getSFromCalendar(this)
    },
    Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, 33)
    }.run {
        ApiUtility.getSFromCalendar(this)
    }, 1000, 0, 1000,
    "Demo FareCapping created for testing",
    100f,
    null,
    listOf(
        FareServiceLevel("Local", "123", true),
        FareServiceLevel("Commuter", "123", false)
    )
)

/**
 * Uses the same window as farecapping2 but leaves out both service-level lists, so the constructor
 * defaults apply.
 */
val farecapping3 = InitFareCapping(
    "3",
    "Testing NickName",
    Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, 3)
    }.run {
        ApiUtility.getSFromCalendar(this)
    },
    Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, 33)
    }.run {
        ApiUtility.getSFromCalendar(this)
    }, 1000, 0, 0,
    "Demo FareCapping",
    0f
)

val fareCappingSuccessResponse: Response<InitFareCappingData> = Response(
    serverTime = ApiUtility.getSFromCalendar(Calendar.getInstance()),
    data = InitFareCappingData(
        listOf(
            farecapping1, farecapping2, farecapping3
        )
    )
)

/**
 * Still carries an empty data list beside the error, so readers of data get an empty list and not
 * null.
 */
val fareCappingFailureResponse: Response<InitFareCappingData> = Response(
    errors = listOf(
        BMError(1, "Invalid faremedium id")
    ),
    serverTime = ApiUtility.getSFromCalendar(Calendar.getInstance()),
    data = InitFareCappingData(emptyList())
)

val responseList : List<Response<InitFareCappingData>> = listOf(fareCappingSuccessResponse, fareCappingFailureResponse)
