package app.callbacks;

/**
 * Callback interface that allows registering listeners.
 */
public interface ListenerRegistry {

    /**
     * Listeners get results only through onResult. This contract says nothing about ordering,
     * duplicate registration or removal.
     */
    void register(Listener listener);

    interface Listener {
        /**
         * Called with each Result the registry delivers to this listener.
         */
        void onResult(Result result);
    }
}
