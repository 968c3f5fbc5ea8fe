/*
 * Loads transit stops, agencies and schedules through injected use cases and publishes each result
 * to its own LiveData for observers. Every fetch method starts a coroutine in uiScope, awaits one
 * use case and stores the data only on Result.Success; any other result is dropped and the
 * previous value stays. Destinations need a chosen origin Stop, and schedules need origin and
 * destination strings.
 */
package co.tallato.schedules

import androidx.lifecycle.MutableLiveData
import co.tallato.CustomerMobileApp
import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.interactor.schedules.GTFSRequestValues
import co.tallato.domain.interactor.schedules.GetAgenciesUseCase
import co.tallato.domain.interactor.schedules.GetDestinationStops
import co.tallato.domain.interactor.schedules.GetOriginStops
import co.tallato.domain.interactor.schedules.GetSchedules
import co.tallato.domain.model.common.Result
import co.tallato.gtfs.Agency
import co.tallato.gtfs.DataObjects.Schedule
import co.tallato.gtfs.Stop
import co.tallato.sdk.schedules.ScheduleItem
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SchedulesViewModel @Inject constructor(
    private val getOriginStops: GetOriginStops,
    private val getDestinationStops: GetDestinationStops,
    private val getSchedules: GetSchedules,
    private val getAgenciesUseCase: GetAgenciesUseCase
) : BaseViewModel() {
    /**
     * Each holder is created on first access, so observing before any fetch gives a LiveData with
     * no value yet.
     */
    val originListLiveData: MutableLiveData<List<Stop>> by lazy { MutableLiveData<List<Stop>>() }
    val stopListLiveData: MutableLiveData<List<Schedule>> by lazy { MutableLiveData<List<Schedule>>() }
    val agenciesLiveData: MutableLiveData<List<Agency>> by lazy { MutableLiveData<List<Agency>>() }
    val destinationsLiveData: MutableLiveData<List<Stop>> by lazy { MutableLiveData<List<Stop>>() }
    val scheduleLiveData: MutableLiveData<List<ScheduleItem>> by lazy { MutableLiveData<List<ScheduleItem>>() }


    init {
        // Runs after constructor injection and also injects this instance through the application
        // component.
        CustomerMobileApp.getComponent().inject(this)
    }

    /**
     * Returns the launched Job, so a caller can cancel the request; assigning value directly must
     * happen on the main thread.
     */
    fun getOriginList() = uiScope.launch {
        val requestValues = UseCase.EmptyRequestValues()
        val response = getOriginStops.invoke(requestValues)
        if (response is Result.Success) {
            originListLiveData.value = response.data
        }
    }

    /**
     * A null date goes into the request unchanged; the resulting Schedule list lands in
     * stopListLiveData, not scheduleLiveData.
     */
    fun getStopTimes(origin: String, destination: String, date: Date?) = uiScope.launch {
        val scheduleRequest = GTFSRequestValues(origin, destination, date)
        val response = getSchedules.invoke(scheduleRequest)
        if (response is Result.Success) {
            stopListLiveData.value = response.data
        }
    }

    fun getAgencies() = uiScope.launch {
        val requestValues = UseCase.EmptyRequestValues()
        val response = getAgenciesUseCase.invoke(requestValues)
        if (response is Result.Success) {
            agenciesLiveData.value = response.data
        }
    }

    fun getDestinations(stop: Stop) = uiScope.launch {
        // Only the stop's identifier is sent.
        val requestValues = GTFSRequestValues(stop.identifier)
        val response = getDestinationStops.invoke(requestValues)
        if (response is Result.Success) {
            destinationsLiveData.value = response.data
        }
    }

    fun loadScheduleItems(scheduleItem: List<ScheduleItem>) = uiScope.launch {
        // No use case is called; the given list is published as is, replacing the previous value.
        scheduleLiveData.value = scheduleItem
    }
}
