package proto;

/** Gives the {@link MessageInfo} of the message types it supports. */
public interface SchemaFactory {
    boolean isSupported(Class<?> messageType);

    MessageInfo messageInfoFor(Class<?> messageType);
}
