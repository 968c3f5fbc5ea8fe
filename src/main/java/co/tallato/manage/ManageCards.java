/*
 * Presenter and view contract for the card list screen. The presenter fetches the account's fare
 * media and hands the list to the view, then sends one contents request per medium and pushes each
 * filled medium back as it arrives. Every callback checks that a view is still attached before
 * touching it, and cancelRequests unsubscribes both interactors. The presenter also passes the
 * configured card menu groups to the view and, when the checker's checkIfEmpty callback fires,
 * asks the view to enforce security questions.
 */
package co.tallato.manage;

import co.tallato.base.BaseMvpView;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import java.util.List;

import javax.inject.Inject;

import rx.SingleSubscriber;

/**
 * The fare media of the account and the actions of a card (ManageCardsFragment).
 */
public interface ManageCards {

    /**
     * Loads the fare media from the network, then the contents of each one; the card actions come
     * from the organization's fare medium card details.
     */
    class Presenter extends MvpBasePresenter<View> {

        private final ConfHelper confHelper;
        private final GetFareMedia getFareMedia;
        private final GetFareMediumContents getFareMediumContents;
        private final UserSecurityQuestionChecker userSecurityQuestionChecker;
        /**
         * Set the first time security questions are shown. It is never reset, so later checks on
         * the same presenter do nothing.
         */
        private boolean isSecurityQuestionsDisplayed;

        @Inject
        Presenter(RxUtils rxUtils, ConfHelper confHelper, GetFareMedia getFareMedia,
                  GetFareMediumContents getFareMediumContents, UserSecurityQuestionChecker userSecurityQuestionChecker) {
            this.confHelper = confHelper;
            this.getFareMedia = getFareMedia;
            this.getFareMediumContents = getFareMediumContents;
            this.userSecurityQuestionChecker = userSecurityQuestionChecker;
        }

        void loadFareMediumCardDetails() {
            if (isViewAttached()) {
                getView().setMenuGroups(confHelper.getFareMediumCardDetails().getMenuGroups());
            }
        }

        void loadFareMedia() {
            getFareMedia.singleExecute(new FareMediumRequestValues("", false, true), new SingleSubscriber<List<FareMedium>>() {
                @Override
                public void onSuccess(List<FareMedium> fareMedia) {
                    if (!isViewAttached()) return;
                    // An empty list ends loading and shows the no-fares view. A non-empty list is
                    // shown at once, still without contents, and hideLoading is not called on this
                    // path.
                    if (fareMedia.isEmpty()) {
                        getView().hideLoading();
                        getView().showNoFaresView();
                    } else {
                        getView().setFareMedia(fareMedia);
                        loadFareMediumContents(fareMedia);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    if (!isViewAttached()) return;
                    getView().hideLoading();
                    // A TallatoException carries a message meant for the user; any other failure
                    // is shown as the generic network error.
                    if (error instanceof TallatoException) {
                        getView().showError(((TallatoException) error).getUserFacingMessage());
                    } else {
                        getView().showLoadFareMediaNetworkError();
                    }
                }
            });
        }

        /** Each medium gets its passes and balance on its own, and is shown again once they arrive. */
        private void loadFareMediumContents(List<FareMedium> fareMedia) {
            // The requests run independently, so results can arrive in any order. With three media
            // there are three calls and up to three updateFareMedium calls.
            for (FareMedium medium : fareMedia) {
                getFareMediumContents.singleExecute(new FareMediumRequestValues(medium.getUuid(), false), new SingleSubscriber<FareMediumContents>() {
                    @Override
                    public void onSuccess(FareMediumContents fareMediumContents) {
                        // The contents are stored on the medium even when no view is attached;
                        // only the redraw needs a view.
                        medium.setFareMediumContents(fareMediumContents);
                        if (isViewAttached()) {
                            getView().updateFareMedium(medium);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Failures that are not TallatoException are dropped, so that medium
                        // simply stays without contents.
                        if (error instanceof TallatoException && isViewAttached()) {
                            getView().showError(((TallatoException) error).getUserFacingMessage());
                        }
                    }
                });
            }
        }

        /** Asks for security questions at most once while this presenter lives. */
        void checkIfSecurityQuestionsAreAnswered() {
            userSecurityQuestionChecker.checkIfEmpty(() -> {
                if (isViewAttached() && !isSecurityQuestionsDisplayed) {
                    isSecurityQuestionsDisplayed = true;
                    getView().enforceSecurityQuestions();
                }
            });
        }

        /**
         * Covers both the list request and every per-medium contents request started from it.
         */
        void cancelRequests() {
            getFareMedia.unsubscribe();
            getFareMediumContents.unsubscribe();
        }
    }

    interface View extends BaseMvpView {
        void setMenuGroups(List<MenuGroup> menuGroups);

        void enforceSecurityQuestions();

        void showLoading();

        void hideLoading();

        void showNoFaresView();

        void setFareMedia(List<FareMedium> fareMedia);

        void updateFareMedium(FareMedium fareMedium);

        void showError(String userFacingMessage);

        void showLoadFareMediaNetworkError();

        void handleError(BMError error);
    }
}
