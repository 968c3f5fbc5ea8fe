package co.tallato.use_tickets

/** Which list a pass is shown in: the presenter loads available passes for AVAILABLE, active ones otherwise. */
enum class PassType {
    ACTIVE, AVAILABLE, EXPIRED, UNATTACHED
}
