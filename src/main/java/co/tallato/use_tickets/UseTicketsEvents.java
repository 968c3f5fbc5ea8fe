/*
 * Defines four empty classes whose type alone is the signal, plus two that each carry one final
 * value: a pass or a fare medium.
 */
package co.tallato.use_tickets;

import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.sdk.Pass;

public class UseTicketsEvents {
  /**
   * Package-private, so only code in this package can create it or read its pass.
   */
  static class VptDownloaded {
    final Pass pass;

    VptDownloaded(Pass pass) {
      this.pass = pass;
    }
  }

  public static class ForceReload {
  }

  public static class QueueReload {
  }

  public static class ClearCacheReload {
  }

  public static class InitQrCodeReady {
  }

  public static class UpdateFareMedium {
    final FareMedium fareMedium;

    public UpdateFareMedium(FareMedium fareMedium) {
      this.fareMedium = fareMedium;
    }
  }
}
