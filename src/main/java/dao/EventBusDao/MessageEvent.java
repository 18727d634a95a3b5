/*
 * Pairs a message string with a type string. The constructor sets both, but both fields are
 * public, so any holder can change them after the event is created.
 */
package dao.EventBusDao;

/**
 * 功能描述：EventBus 消息
 */

public class MessageEvent {
    public String message;
    public String type;

    public MessageEvent(String message, String type) {
        this.message = message;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }
}
