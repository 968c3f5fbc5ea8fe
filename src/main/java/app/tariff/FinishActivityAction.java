/*
 * Runnable that, when run, finishes the activity hosting the given tariff list fragment through
 * requireActivity().
 */
package app.tariff;

public final class FinishActivityAction implements Runnable {
    public final TariffListFragment fragment;

    public FinishActivityAction(TariffListFragment tariffListFragment) {
        this.fragment = tariffListFragment;
    }

    @Override
    public final void run() {
        this.fragment.requireActivity().finish();
    }
}
