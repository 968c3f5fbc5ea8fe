package co.tallato.domain.interactor

import android.app.Application

import rx.Scheduler

/**
 * Base of the Rx use cases: a repository, the scheduler the work runs on and the one results are
 * delivered on.
 */
abstract class UseCase<Q, R, Repo>(
    repository: Repo?,
    threadScheduler: Scheduler?,
    postExecutionScheduler: Scheduler?,
    application: Application? = null
) : RxUseCase<Q, R, Repo>(repository, threadScheduler, postExecutionScheduler, application) {

    interface RequestValues

    class EmptyRequestValues : RequestValues
}
