/*
 * Declares an empty notification-detail MVP view contract and a presenter typed to that view.
 */
package co.tallato.appnotification;

import co.tallato.mvp.MvpBasePresenter;
import co.tallato.mvp.MvpView;

public interface NotificationDetail {
    interface View extends MvpView {

    }

    class Presenter extends MvpBasePresenter<co.tallato.appnotification.NotificationDetail.View> {

    }
}
