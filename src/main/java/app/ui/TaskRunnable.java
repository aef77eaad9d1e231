package app.ui;

import websocket.WebSocketMessage;

/**
 * A task run for a wrapper. Kind 9, the only one used, sends a WebSocket message's text through
 * the wrapper.
 */
public final class TaskRunnable implements Runnable {
    private final ViewWrapper wrapper;
    private final Object value;

    public TaskRunnable(int kind, ViewWrapper wrapper, Object value) {
        this.wrapper = wrapper;
        this.value = value;
    }

    @Override
    public void run() {
        wrapper.sendText(((WebSocketMessage) value).text);
    }
}
