/*
 * Listener receiving events typed by the nested Event marker interface.
 */
package events;

public interface EventListener {
    void onEvent(Event event);

    // 事件标记接口
    interface Event {}
}
