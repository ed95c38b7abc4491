package proto;

/** Describes a message type for its schema; a message answers it through {@code k(3, null, null)}. */
public interface MessageInfo {
}
