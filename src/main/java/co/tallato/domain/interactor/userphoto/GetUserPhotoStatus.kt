package co.tallato.domain.interactor.userphoto

import android.app.Application

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.repository.UserPhotoRepository

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import rx.Scheduler
import rx.subjects.ReplaySubject

import timber.log.Timber

@Singleton
class GetUserPhotoStatus @Inject constructor(
    repository: UserPhotoRepository,
    @Named("Thread")
    threadScheduler: Scheduler,
    @Named("PostExecution")
    postExecutionScheduler: Scheduler,
    application: Application
) : UseCase<UseCase.EmptyRequestValues, String, UserPhotoRepository>(repository, threadScheduler, postExecutionScheduler, application) {

  /**
   * The subject emits the photo status once and then completes. The work starts here, before
   * getObservable's subscription reaches the subject on the thread scheduler, so the subject
   * replays the status to a subscriber that attaches after the emission.
   */
  override fun buildObservable(requestValues: UseCase.EmptyRequestValues): ReplaySubject<String> {
    return ReplaySubject.create<String>().apply {
      val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
          CoroutineExceptionHandler {
        // Exceptions from the coroutine are logged here and passed on to subscribers.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
          Timber.tag("GetUserPhotoStatusExcep").e(exception.message)
          this@apply.onError(exception)
        }
      }

      GlobalScope.launch(exceptionHandler) {
        async {
          val userPhoto = getUserPhoto()
          // This may emit null, as getUserPhoto can return null.
          onNext(userPhoto)
          doOnError { throwable -> onError(throwable) }
          onCompleted()
        }
      }
    }
  }

  /**
   * This returns null when the response data, its userPhoto or the status is missing.
   */
  internal suspend fun getUserPhoto(): String? {
    val userPhotoResponse = repository.getUserPhoto().data
    return userPhotoResponse?.userPhoto?.status
  }

}
