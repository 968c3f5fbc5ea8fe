/*
 * Runnable that, when run, asks the tariff list fragment's view model loader to load its filters
 * again.
 */
package app.tariff;

public final class ReloadTariffAction implements Runnable {
    public final TariffListFragment fragment;

    public ReloadTariffAction(TariffListFragment tariffListFragment) {
        this.fragment = tariffListFragment;
    }

    @Override
    public final void run() {
        this.fragment.viewModel.getLoader().loadFilters();
    }
}
