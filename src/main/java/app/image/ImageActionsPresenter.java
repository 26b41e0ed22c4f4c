package app.image;

/** The presenter that ImageActionsBinding's action bars bind. */
public class ImageActionsPresenter {
}
