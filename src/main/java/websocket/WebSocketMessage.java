package websocket;

public final class WebSocketMessage {
    public final String text;

    public WebSocketMessage(String text) {
        this.text = text;
    }
}
