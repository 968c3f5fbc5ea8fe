/*
 * Counts unread notifications and delivers the number through an RxJava PublishSubject, so the
 * suspend repository call fits the Observable-based UseCase API. buildObservable starts a
 * GlobalScope coroutine that runs getNotificationCount. On success it emits one value and
 * completes. On failure it logs the error and forwards it to subscribers.
 */
package co.tallato.domain.interactor.notification

import android.app.Application
import co.tallato.domain.interactor.UseCase
import co.tallato.domain.repository.NotificationRepository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rx.Scheduler
import rx.subjects.PublishSubject
import timber.log.Timber

class GetUnreadNotificationsCount @Inject constructor(repository: NotificationRepository,
                                                      @Named("Thread") threadScheduler: Scheduler,
                                                      @Named("PostExecution") postExecutionScheduler: Scheduler,
                                                      application: Application
) : UseCase<UseCase.EmptyRequestValues, @JvmSuppressWildcards Int, NotificationRepository>(repository, threadScheduler, postExecutionScheduler, application) {

    override fun buildObservable(requestValues: EmptyRequestValues?): PublishSubject<Int> {
        val publishSubject = PublishSubject.create<Int>()
        // The subject is returned before the coroutine finishes, so the count arrives later on a
        // Dispatchers.Default thread, because GlobalScope.launch is given no dispatcher.
        GlobalScope.launch {
            try {
                val unreadCount = getNotificationCount()
                publishSubject.onNext(unreadCount)
                publishSubject.onCompleted()
            } catch (throwable: Throwable) {
                Timber.e(throwable.message)
                publishSubject.onError(throwable)
            }
        }
        return publishSubject
    }

    internal suspend fun getNotificationCount(): Int {
        val response = repository.getNotifications()
        // Counts entries whose read flag is false, so three entries with one read give 2. A
        // missing data object or list gives 0.
        return response.data?.notifications?.count { !it.read }?: 0
    }
}
