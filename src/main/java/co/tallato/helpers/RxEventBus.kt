package co.tallato.helpers

import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.Subject

/**
 * Used to post and observe RxJava event
 */
@Singleton
class RxEventBus @Inject constructor() {

    /**
     * Serialized so events posted from several threads reach subscribers one at a time;
     * subscribers get only events posted after they subscribe.
     */
    private val publishSubject: Subject<Any, Any> = PublishSubject.create<Any>().toSerialized()

    /**
     * Used to post an event with subject
     *
     * @param event Any data
     */
    fun postEvent(event: Any) {
        publishSubject.onNext(event)
    }

    /**
     * Used to observe event changes of subject type
     *
     * @return Observable.
     */
    private fun observeEvents(): Observable<Any> = publishSubject

    /**
     * Used to observe event changes of subject type based on class type
     *
     * @param eventClass Class Type
     * @return Observable.
     */
    fun <T> observeEvents(eventClass: Class<T>): Observable<T> {
        // ofType passes instances of eventClass and its subclasses.
        return observeEvents()
                .ofType(eventClass)
    }
}
