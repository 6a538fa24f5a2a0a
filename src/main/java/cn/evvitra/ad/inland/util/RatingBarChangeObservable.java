/*
 * Turns a RatingBar's rating changes into an RxJava stream of Float values. subscribeListener
 * installs a RatingChangeDisposable as the bar's change listener and hands it to the observer,
 * which then gets each new rating until disposal. currentRating reads the rating the bar holds at
 * that moment.
 */
package cn.evvitra.ad.inland.util;

import android.widget.RatingBar;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * 位于cn.evvitra.ad.inland.util包中的"RatingBarChangeObservable"类.
 * 描述：发射评分条的评分变化
 */
public final class RatingBarChangeObservable extends CurrentValueObservable<Float> {
    public final android.widget.RatingBar ratingBar;

    public RatingBarChangeObservable(RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void subscribeListener(Observer<? super Float> observer) {
        // 该方法必须在主线程中使用
        if (!MainThreadChecks.checkMainThread(observer)) {
            return;
        }
        RatingChangeDisposable listener = new RatingChangeDisposable(ratingBar, observer);
        // A RatingBar holds one change listener, so a new subscription replaces the listener of
        // any earlier subscriber.
        ratingBar.setOnRatingBarChangeListener(listener);
        observer.onSubscribe(listener);
    }

    @Override
    public Float currentRating() {
        return ratingBar.getRating();
    }

    public static final class RatingChangeDisposable extends MainThreadDisposable implements RatingBar.OnRatingBarChangeListener {
        public final RatingBar ratingBar;
        public final Observer<? super Float> observer;

        public RatingChangeDisposable(RatingBar ratingBar, Observer<? super Float> observer) {
            this.ratingBar = ratingBar;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, where clearing the listener
            // detaches the bar from this observer.
            ratingBar.setOnRatingBarChangeListener(null);
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Changes that arrive after dispose but before the listener is cleared are dropped.
            if (!isDisposed()) {
                observer.onNext(rating);
            }
        }
    }
}
