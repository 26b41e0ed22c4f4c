package shop

/** The header model that RecyclerPanelBinding's panels bind. */
class HeaderModel
