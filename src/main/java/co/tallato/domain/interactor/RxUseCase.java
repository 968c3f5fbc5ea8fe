package co.tallato.domain.interactor;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.domain.model.common.Result;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The Rx side of {@link UseCase}. Its members keep platform types, so a use case may take its
 * request values, repository and schedulers as nullable or not.
 */
public abstract class RxUseCase<Q, R, Repo> {

    protected final Repo repository;

    protected final Scheduler threadScheduler;

    protected final Scheduler postExecutionScheduler;

    protected final Context context;

    /** What execute and singleExecute started, until unsubscribe ends it. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected RxUseCase(Repo repository, Scheduler threadScheduler, Scheduler postExecutionScheduler,
                        Application application) {
        this.repository = repository;
        this.threadScheduler = threadScheduler;
        this.postExecutionScheduler = postExecutionScheduler;
        this.context = application;
    }

    /**
     * The observable that does the work of the use case.
     */
    public abstract Observable<R> buildObservable(Q requestValues);

    /**
     * buildObservable subscribed on the thread scheduler, delivering on the post-execution one.
     */
    public Observable<R> getObservable(Q requestValues) {
        return buildObservable(requestValues)
                .subscribeOn(threadScheduler)
                .observeOn(postExecutionScheduler);
    }

    /**
     * Runs the use case for a single result.
     */
    @SuppressWarnings("unchecked")
    public Subscription singleExecute(Q requestValues, SingleSubscriber<?> subscriber) {
        // Java callers name a Kotlin use case's List<? extends X> result as List<X>: the same object
        Subscription subscription = getObservable(requestValues).toSingle().subscribe((SingleSubscriber<R>) subscriber);
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Runs the use case with no request values, delivering each result to the subscriber.
     */
    public Subscription execute(Subscriber<R> subscriber) {
        Subscription subscription = getObservable(null).subscribe(subscriber);
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Ends what execute and singleExecute started; the use case can run again afterwards.
     */
    public void unsubscribe() {
        subscriptions.clear();
    }

    /**
     * Runs buildObservable on the thread scheduler and posts Loading, then Success with the last
     * item, or Failure with the error.
     */
    public LiveData<Result<R>> getLiveData(Q requestValues) {
        MutableLiveData<Result<R>> data = new MutableLiveData<>();
        data.postValue(new Result.Loading<>(null));
        getObservable(requestValues)
                .subscribe(
                        value -> data.postValue(new Result.Success<>(value)),
                        throwable -> data.postValue(new Result.Failure<>(getErrorsList(throwable))));
        return data;
    }

    protected boolean hasErrors(BMResponse response) {
        return response.hasErrors();
    }

    protected List<BMError> getErrorList(BMResponse response) {
        return response.getErrors() == null ? new ArrayList<>() : response.getErrors();
    }

    protected List<BMError> getErrorsList(Throwable throwable) {
        return Collections.singletonList(BMError.fromThrowable(throwable));
    }
}
