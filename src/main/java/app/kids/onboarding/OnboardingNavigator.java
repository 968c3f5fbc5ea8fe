/*
 * View model tracking the current onboarding page index and deriving from it whether previous,
 * next and last apply, plus whether the user may advance. navigateTo moves the index and rewires
 * canAdvance to the new page's proceed signal.
 */
package app.kids.onboarding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * State which gives information about the current onboarding page and whether the user can navigate.
 */
public class OnboardingNavigator extends ViewModel {
    public final MutableLiveData<Integer> currentIndex = new MutableLiveData<>();
    public final LiveData<Boolean> hasPrevious = Transformations.map(currentIndex, i -> i > 0);
    /**
     * The map reads pages lazily, so it still works even though the field is assigned in the
     * constructor after this initializer.
     */
    public final LiveData<Boolean> hasNext = Transformations.map(currentIndex, i -> i < (this.pages.size() - 1));
    public final MediatorLiveData<Boolean> canAdvance = new MediatorLiveData<>();
    public final LiveData<Boolean> isLast = Transformations.map(currentIndex, i -> i == (this.pages.size() - 1));
    public List<Page> pages;

    public OnboardingNavigator(List<Page> pages) {
        this.pages = pages;
        navigateTo(0);
    }

    public void navigateTo(int index) {
        if (index < 0 || index >= pages.size()) {
            return;
        }

        // -1 stands for no page yet, so the constructor's navigateTo(0) skips removing a source.
        int current = (this.currentIndex.getValue() != null ? this.currentIndex.getValue() : -1);
        if (current == index) {
            return;
        }
        this.currentIndex.postValue(index);

        if (current >= 0) {
            canAdvance.removeSource(pages.get(current).getState().canProceed());
        }

        // On the last page canAdvance is forced to false and no source is added. For example, with
        // six pages, navigating to index 5 disables advance.
        if (index == (pages.size() - 1)) {
            canAdvance.setValue(false);
        } else {
            canAdvance.addSource(pages.get(index).getState().canProceed(), new CanAdvanceObserver(this));
        }
    }
}
