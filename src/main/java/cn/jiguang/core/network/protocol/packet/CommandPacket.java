package cn.jiguang.core.network.protocol.packet;

/** A command that came in on the push connection, and the request id it answers. */
public class CommandPacket {
    private final int command;
    private Long requestId;

    public CommandPacket(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }

    public void setRequestId(Long requestId) {
        this.requestId = requestId;
    }
}
