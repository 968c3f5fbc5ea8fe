package app.config;

import androidx.fragment.app.DialogFragment;

import app.binding.PageFragment;

import java.util.List;

/**
 * Moves between the planner's screens. Screens lie on named stacks (one for each entry of the
 * main menu); a screen is shown on the current stack, or on the stack that is named, above the
 * screen that opened it (the parent, which may be null); the mode is the code that the screens
 * pass for how it is shown (7 for most screens).
 */
public interface NavigationController {

    void navigateAnimated(PageFragment screen, PageFragment parent, String stack, int mode, boolean animated);

    /** Whether the screen can be shown now. */
    boolean canNavigate(PageFragment screen, PageFragment parent, String stack, int mode);

    /**
     * Shows the screen as a dialog over the current one while it is not shown yet; a screen that is
     * shown is dismissed (as a dialog) or taken off its stack.
     */
    void remove(DialogFragment screen);

    /** Removes the stack of the given name with its screens. */
    void removeByName(String stack);

    void clearStack(String stack, boolean keepRoot);

    /** The screens of the stack, the root first. */
    List<PageFragment> getStack(String stack);

    String getCurrentStack();

    String getDefaultStack();

    String getLastTag();

    /** The screen on top of the current stack, or null. */
    PageFragment getCurrentPage(boolean includeDialogs);

    PageFragment getRootScreen(boolean ofCurrentStack);

    void showStack(String stack);

    void setBackStackEnabled(String stack, boolean enabled);

    /** Whether showStack changes the stack: off while a screen keeps the user on its own stack. */
    void setNavigationEnabled(boolean enabled);

    void setMenuEnabled(boolean enabled);

    // The same moves under the names that the screens call them by.

    default void navigate(PageFragment screen, PageFragment parent, int mode) {
        navigateAnimated(screen, parent, null, mode, true);
    }

    default void navigate(PageFragment screen, PageFragment parent, String stack, int mode) {
        navigateAnimated(screen, parent, stack, mode, true);
    }

    default void navigateTo(PageFragment screen, PageFragment parent, String stack, int mode) {
        navigateAnimated(screen, parent, stack, mode, true);
    }

    default void navigateTo(PageFragment screen, PageFragment parent, int mode) {
        navigateAnimated(screen, parent, null, mode, true);
    }

    default void navigateForResult(PageFragment screen, PageFragment parent, int mode) {
        navigateAnimated(screen, parent, null, mode, true);
    }

    /** The first page of a stack (the one it was opened with), or null while the stack is empty. */
    default PageFragment findPage(String stack) {
        List<PageFragment> pages = getStack(stack);
        return pages == null || pages.isEmpty() ? null : pages.get(0);
    }

    default void startPage(PageFragment screen, PageFragment parent, int mode) {
        navigateAnimated(screen, parent, null, mode, true);
    }

    default void push(PageFragment screen) {
        navigateAnimated(screen, null, null, 7, true);
    }

    default void push(PageFragment screen, PageFragment parent, int mode) {
        navigateAnimated(screen, parent, null, mode, true);
    }

    default void push(PageFragment screen, PageFragment parent, String stack, int mode) {
        navigateAnimated(screen, parent, stack, mode, true);
    }

    default void show(PageFragment screen, PageFragment parent, int mode) {
        navigateAnimated(screen, parent, null, mode, true);
    }

    default void show(PageFragment screen, PageFragment parent, String stack, int mode) {
        navigateAnimated(screen, parent, stack, mode, true);
    }

    default void navigateToChild(DialogFragment dialog) {
        if (dialog instanceof PageFragment) {
            navigateAnimated((PageFragment) dialog, getCurrentPage(true), null, 7, true);
        }
    }

    default boolean canNavigate(PageFragment screen, PageFragment parent, int mode) {
        return canNavigate(screen, parent, null, mode);
    }

    default PageFragment getTop() {
        return getCurrentPage(true);
    }

    default PageFragment getCurrentPage() {
        return getCurrentPage(true);
    }

    default PageFragment getCurrentScreen() {
        return getCurrentPage(false);
    }

    default PageFragment getCurrentScreen(boolean includeDialogs) {
        return getCurrentPage(includeDialogs);
    }

    /** Shows the stack; with asMain it is kept as the main stack ("mainstack" of "appstack"). */
    default void navigateToStack(String stack, boolean asMain) {
        if (asMain) {
            app.storage.Storage.openPreferences("appstack").putString("mainstack", stack);
        }
        showStack(stack);
    }

    default String getCurrentTag() {
        return getCurrentStack();
    }

    /** The onboarding's name for setMenuEnabled: false while it shows, true as it closes. */
    default void setLocked(boolean locked) {
        setMenuEnabled(locked);
    }

    /** The onboarding's name for setNavigationEnabled: false while it shows, true as it closes. */
    default void setAnimating(boolean animating) {
        setNavigationEnabled(animating);
    }
}
