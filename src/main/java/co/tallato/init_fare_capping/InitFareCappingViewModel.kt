package co.tallato.init_fare_capping

import androidx.lifecycle.MutableLiveData

import co.tallato.base.BaseViewModel
import co.tallato.domain.interactor.init_fare_capping.GetInitFareCappingUseCase
import co.tallato.domain.interactor.init_fare_capping.InitFareCappingRequestValues
import co.tallato.domain.model.common.Result
import co.tallato.domain.model.init_fare_capping.InitFareCappingData

import javax.inject.Inject

import kotlinx.coroutines.launch

class InitFareCappingViewModel @Inject constructor(private val getFareCappingUseCase: GetInitFareCappingUseCase) : BaseViewModel() {
    var fareCappingData : MutableLiveData<Result<InitFareCappingData>> = MutableLiveData()

    /**
     * Loads fare caps for the given fare medium id.
     * @param fareMediumId - id of fare medium used to get
     * user's fare caps.
     */
    fun loadFareCappings(fareMediumId : String) {
        // postValue keeps only the latest pending value, so a fast result may replace Loading
        // before observers see it.
        fareCappingData.postValue(Result.Loading(null))
        // The use case runs in uiScope and its Result, success or failure, replaces the value.
        uiScope.launch {
            val result = getFareCappingUseCase.invoke(InitFareCappingRequestValues(fareMediumId))
            fareCappingData.postValue(result)
        }
    }
}
